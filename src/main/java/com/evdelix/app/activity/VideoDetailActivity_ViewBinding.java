/*
 * Connects VideoDetailActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields, and gives seven views click listeners that call clicks,
 * sendComment, back or menu on the activity. The view-holding fields keep those clickable views so
 * unbind can later remove their listeners. unbind clears every activity field it set and detaches
 * each listener. It may run only once, and a second call throws IllegalStateException.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.home.CustomVideo;
import com.evdelix.app.view.MyListView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VideoDetailActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can detach its listener.
   */
  private View view2131297500;

  private View view2131297268;

  private View view2131296772;

  private View view2131296794;

  private View view2131297233;

  private View view2131297714;

  private View view2131297727;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // the wrong type, instead of leaving the field null.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'mListView'", MyListView.class);
    target.customVideo = Utils.findRequiredViewAsType(source, R.id.custom_video, "field 'customVideo'", CustomVideo.class);
    target.tv_video_describe = Utils.findRequiredViewAsType(source, R.id.tv_video_describe, "field 'tv_video_describe'", TextView.class);
    target.tv_collect_count = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tv_collect_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_watch_times = Utils.findRequiredViewAsType(source, R.id.tv_watch_times, "field 'tv_watch_times'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    // tv_add_focus_on is both a field and a click target, so it is found once, cast, stored on the
    // activity and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add_focus_on, "field 'tv_add_focus_on' and method 'clicks'");
    target.tv_add_focus_on = Utils.castView(view, R.id.tv_add_focus_on, "field 'tv_add_focus_on'", TextView.class);
    view2131297500 = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap does not run clicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // rl_send routes to sendComment, which takes no View argument.
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'rl_send' and method 'sendComment'");
    target.rl_send = Utils.castView(view, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    target.iv_plane = Utils.findRequiredViewAsType(source, R.id.iv_plane, "field 'iv_plane'", ImageView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    // Views bound only for clicks are not stored on the activity, only in the local view fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menu'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    // rl_collect, tv_report and tv_share all go to clicks, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'clicks'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'clicks'");
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clicks'");
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail on the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.mListView = null;
    target.customVideo = null;
    target.tv_video_describe = null;
    target.tv_collect_count = null;
    target.tv_comment_count = null;
    target.iv_head_portrait = null;
    target.tv_user_name = null;
    target.tv_watch_times = null;
    target.iv_like = null;
    target.tv_add_focus_on = null;
    target.et_comment = null;
    target.rl_title = null;
    target.rl_send = null;
    target.iv_plane = null;
    target.rl_parent = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
  }
}
