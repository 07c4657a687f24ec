/*
 * Connects ForShareActivity to its layout: the constructor finds each required view by id, stores
 * it in the activity's fields, and attaches click listeners that call savePicture, shareToFriend,
 * shareToShare and close. The clickable views are kept in fields here so unbind can detach their
 * listeners later. Bind once after the activity's content view is set, and call unbind at most
 * once.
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

public class ForShareActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ForShareActivity target;

  private View view2131297317;

  private View view2131297466;

  private View view2131297467;

  private View view2131296442;

  @UiThread
  public ForShareActivity_ViewBinding(ForShareActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForShareActivity_ViewBinding(final ForShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout mismatch fails at bind time instead of on first
    // use.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_Qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.toSharePicture = Utils.findRequiredViewAsType(source, R.id.toSharePicture, "field 'toSharePicture'", LinearLayout.class);
    target.mtv_buy = Utils.findRequiredViewAsType(source, R.id.mtv_buy, "field 'mtv_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.savePic, "method 'savePicture'");
    view2131297317 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable runs on the
    // main thread, so a fast double tap saves one picture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.toFriend, "method 'shareToFriend'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.toShare, "method 'shareToShare'");
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call throws instead of touching already-nulled
    // listener views.
    this.target = null;

    // Releasing these references lets the activity stop holding its views once unbound.
    target.iv_goods = null;
    target.iv_qr_code = null;
    target.tv_store_name = null;
    target.tv_goods_name = null;
    target.tv_describe = null;
    target.tv_money = null;
    target.toSharePicture = null;
    target.mtv_buy = null;

    // Removing each listener stops the views from calling into the activity after unbind.
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
