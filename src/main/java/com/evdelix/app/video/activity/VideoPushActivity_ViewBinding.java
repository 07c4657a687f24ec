/*
 * Wires VideoPushActivity to its layout: the constructor looks up four required views and assigns
 * them to the activity's fields. It attaches debounced click listeners that call back() and
 * releaseVideo(), and keeps those two views. unbind later uses them to detach the listeners and
 * null every field.
 */
package com.evdelix.app.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VideoPushActivity_ViewBinding implements Unbinder {
  private VideoPushActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297227;

  private View view2131296383;

  @UiThread
  public VideoPushActivity_ViewBinding(VideoPushActivity target) {
    // Views are looked up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPushActivity_ViewBinding(final VideoPushActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type, so a layout change
    // surfaces here at once.
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'iv_preview'", ImageView.class);
    target.tv_mdescribe = Utils.findRequiredViewAsType(source, R.id.tv_mdescribe, "field 'tv_mdescribe'", TextView.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view2131297227 = view;
    // The debouncing listener drops repeat clicks that arrive in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'releaseVideo'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPushActivity target = this.target;
    // A second call throws, because target has already been cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_preview = null;
    target.tv_mdescribe = null;
    target.et_intro = null;
    target.flowLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
