/*
 * Connects the fragment's annotated view fields to views in the inflated layout and routes clicks
 * on the send container to send(). unbind undoes both steps. Every lookup is required, so a layout
 * missing one of these ids fails while binding rather than later.
 */
package com.evdelix.app.find_mate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class FindMateMessageFragment_ViewBinding implements Unbinder {
  private FindMateMessageFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View rlSendView;

  @UiThread
  public FindMateMessageFragment_ViewBinding(final FindMateMessageFragment target, View source) {
    this.target = target;

    View view;
    target.findmate_msg_recycler = Utils.findRequiredViewAsType(source, R.id.findmate_msg_recycler, "field 'findmate_msg_recycler'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'rl_send' and method 'send'");
    target.rl_send = Utils.castView(view, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    rlSendView = view;
    // A debouncing listener wraps send, so quick repeated taps are not all delivered as separate
    // sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.iv_plane = Utils.findRequiredViewAsType(source, R.id.iv_plane, "field 'iv_plane'", ImageView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMateMessageFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to the views.
    target.findmate_msg_recycler = null;
    target.et_comment = null;
    target.rl_send = null;
    target.iv_plane = null;
    target.tv_send = null;

    rlSendView.setOnClickListener(null);
    rlSendView = null;
  }
}
