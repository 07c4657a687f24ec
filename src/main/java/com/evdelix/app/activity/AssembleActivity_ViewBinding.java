/*
 * Connects AssembleActivity to its layout by looking up twenty-two required views under source and
 * storing each in the activity field of the same name, including a MaxHeightRecyclerView for
 * rv_heads. Only the iv_back view gets a click handler, and it forwards the clicked view to the
 * activity's onClick. unbind clears all those fields and the listener, and calling it twice throws
 * IllegalStateException.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.view.MaxHeightRecyclerView;

public class AssembleActivity_ViewBinding implements Unbinder {
  private AssembleActivity target;

  /**
   * Holds the iv_back view only so unbind can remove its listener.
   */
  private View view2131296772;

  @UiThread
  public AssembleActivity_ViewBinding(AssembleActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssembleActivity_ViewBinding(final AssembleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is absent or of another
    // type. A layout change therefore shows up here at bind time rather than as a null later on.
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.groupPeopleCount = Utils.findRequiredViewAsType(source, R.id.groupPeopleCount, "field 'groupPeopleCount'", TextView.class);
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.groupPrice, "field 'groupPrice'", TextView.class);
    target.goodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.goodsOriginalPrice, "field 'goodsOriginalPrice'", TextView.class);
    target.leaderPic = Utils.findRequiredViewAsType(source, R.id.leaderPic, "field 'leaderPic'", ImageView.class);
    target.groupSlogan = Utils.findRequiredViewAsType(source, R.id.groupSlogan, "field 'groupSlogan'", TextView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.groupStatus = Utils.findRequiredViewAsType(source, R.id.groupStatus, "field 'groupStatus'", TextView.class);
    target.groupTips = Utils.findRequiredViewAsType(source, R.id.groupTips, "field 'groupTips'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.timeDes = Utils.findRequiredViewAsType(source, R.id.timeDes, "field 'timeDes'", TextView.class);
    target.timeHH = Utils.findRequiredViewAsType(source, R.id.timeHH, "field 'timeHH'", TextView.class);
    target.timeMM = Utils.findRequiredViewAsType(source, R.id.timeMM, "field 'timeMM'", TextView.class);
    target.timeSS = Utils.findRequiredViewAsType(source, R.id.timeSS, "field 'timeSS'", TextView.class);
    target.rv_heads = Utils.findRequiredViewAsType(source, R.id.rv_heads, "field 'rv_heads'", MaxHeightRecyclerView.class);
    target.btn_first = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btn_first'", TextView.class);
    target.btn_second = Utils.findRequiredViewAsType(source, R.id.btn_second, "field 'btn_second'", TextView.class);
    target.leaderName = Utils.findRequiredViewAsType(source, R.id.leaderName, "field 'leaderName'", TextView.class);
    target.leaderPhone = Utils.findRequiredViewAsType(source, R.id.leaderPhone, "field 'leaderPhone'", TextView.class);
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiverAddress, "field 'receiverAddress'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // The handler passes the clicked view on, which lets one onClick method tell its sources apart
    // by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssembleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    // Nulling every view field lets the views be collected even while the activity object is still
    // referenced.
    target.goodsPic = null;
    target.goodsTitle = null;
    target.groupPeopleCount = null;
    target.groupPrice = null;
    target.goodsOriginalPrice = null;
    target.leaderPic = null;
    target.groupSlogan = null;
    target.img_status = null;
    target.groupStatus = null;
    target.groupTips = null;
    target.ll_time = null;
    target.timeDes = null;
    target.timeHH = null;
    target.timeMM = null;
    target.timeSS = null;
    target.rv_heads = null;
    target.btn_first = null;
    target.btn_second = null;
    target.leaderName = null;
    target.leaderPhone = null;
    target.receiverAddress = null;
    target.ll_parent = null;

    // Detaching the listener drops its reference to the activity.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
