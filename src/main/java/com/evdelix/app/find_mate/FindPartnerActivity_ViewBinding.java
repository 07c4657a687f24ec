/*
 * Connects FindPartnerActivity to its layout in the Butterknife manner. The constructor finds the
 * five annotated views by id and stores them in the activity's fields. It then gives each
 * clickable view a DebouncingOnClickListener that forwards to the matching @OnClick method, so
 * rbn_all, rbn_male, rbn_famale and background all go to chooseSex with the tapped view. The
 * clickable views are kept in the view fields only so that unbind can detach their listeners and
 * drop every reference.
 */
package com.evdelix.app.find_mate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FindPartnerActivity_ViewBinding implements Unbinder {
  /**
   * This field is set by the constructor and cleared by unbind. Its being null is how a second
   * unbind is detected.
   */
  private FindPartnerActivity target;

  private View view2131297227;

  private View view2131296892;

  private View view2131296809;

  private View view2131297151;

  private View view2131297153;

  private View view2131297152;

  private View view2131296319;

  @UiThread
  public FindPartnerActivity_ViewBinding(FindPartnerActivity target) {
    // For an activity, view lookups start from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPartnerActivity_ViewBinding(final FindPartnerActivity target, View source) {
    this.target = target;

    View view;
    // The "field ..." text is only for the error Butterknife raises when a required id is missing
    // from source.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_dialog_parent = Utils.findRequiredViewAsType(source, R.id.rl_dialog_parent, "field 'rl_dialog_parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'goBack'");
    view2131297227 = view;
    // A DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'chooseAddress'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'screen'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen();
      }
    });
    // The tapped view p0 is passed through, because chooseSex chooses its branch from that view's
    // id.
    view = Utils.findRequiredView(source, R.id.rbn_all, "method 'chooseSex'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbn_male, "method 'chooseSex'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbn_famale, "method 'chooseSex'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
    // The background view shares chooseSex, so a tap outside the filter options also reloads and
    // hides the panel.
    view = Utils.findRequiredView(source, R.id.background, "method 'chooseSex'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPartnerActivity target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.refreshView = null;
    target.recyclerView = null;
    target.tv_address = null;
    target.rl_dialog_parent = null;

    // Each listener is detached before its reference is dropped, so the views no longer keep the
    // activity reachable through their click handlers.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
