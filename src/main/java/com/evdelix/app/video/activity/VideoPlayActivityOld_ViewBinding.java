/*
 * Binds the upload text, cover image, video view and play button of VideoPlayActivityOld, and
 * sends taps on upload and play to uploadVideo and play. The one-argument constructor binds
 * against the activity window's decor view. The two-argument one does the lookups and throws if an
 * id is missing or has another type. unbind nulls the four fields, removes both listeners and
 * throws if the bindings were already cleared.
 */
package com.evdelix.app.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class VideoPlayActivityOld_ViewBinding implements Unbinder {
  private VideoPlayActivityOld target;

  private View view2131297797;

  private View view2131296390;

  @UiThread
  public VideoPlayActivityOld_ViewBinding(VideoPlayActivityOld target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivityOld_ViewBinding(final VideoPlayActivityOld target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_video, "field 'upload_video' and method 'uploadVideo'");
    target.upload_video = Utils.castView(view, R.id.upload_video, "field 'upload_video'", TextView.class);
    // Kept so unbind can remove the listener even after the target's field is null.
    view2131297797 = view;
    // The debouncing listener drops a second tap that arrives before the main thread resets it, so
    // one quick double tap starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadVideo();
      }
    });
    target.play_video_img = Utils.findRequiredViewAsType(source, R.id.play_video_img, "field 'play_video_img'", ImageView.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_video_play, "field 'btn_video_play' and method 'play'");
    target.btn_video_play = Utils.castView(view, R.id.btn_video_play, "field 'btn_video_play'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivityOld target = this.target;
    // One-shot guard: the target is held in a local so its fields can still be cleared after
    // this.target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_video = null;
    target.play_video_img = null;
    target.video_play = null;
    target.btn_video_play = null;

    view2131297797.setOnClickListener(null);
    view2131297797 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
