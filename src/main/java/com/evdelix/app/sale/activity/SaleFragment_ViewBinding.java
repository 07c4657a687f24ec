/*
 * Binds SaleFragment's annotated fields to views found in the given source view, and connects four
 * of those views to its click methods; unbind undoes both. The constructor needs the layout
 * already inflated, since every lookup requires its view to exist. unbind works once, and a second
 * call throws because target is already null.
 */
package com.evdelix.app.sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.sale.ListViewForScrollView;
import com.youth.banner.Banner;

public class SaleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that null is its guard
     * against a second call.
     */
    private SaleFragment target;

    /**
     * One field per clickable view, kept only so unbind can remove the listener it set on that
     * view.
     */
    private View view2131297316;
    private View view2131297312;
    private View view2131296873;
    private View view2131296858;

    @UiThread
    public SaleFragment_ViewBinding(final SaleFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup fail, and the quoted text names
        // the field in that error.
        target.sale_header_banner = Utils.findRequiredViewAsType(source, R.id.sale_header_banner, "field 'sale_header_banner'", Banner.class);
        target.sale_recycle_view = Utils.findRequiredViewAsType(source, R.id.sale_recycle_view, "field 'sale_recycle_view'", RecyclerView.class);
        target.relative_temai = Utils.findRequiredViewAsType(source, R.id.relative_temai, "field 'relative_temai'", LinearLayout.class);
        // The view is found once as a plain View, so the same object becomes both the field and
        // the click target.
        view = Utils.findRequiredView(source, R.id.sale_shopcart, "field 'sale_shopcart' and method 'shopping'");
        target.sale_shopcart = Utils.castView(view, R.id.sale_shopcart, "field 'sale_shopcart'", LinearLayout.class);
        view2131297316 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls shopping once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopping();
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_mine, "field 'sale_mine' and method 'mySale'");
        target.sale_mine = Utils.castView(view, R.id.sale_mine, "field 'sale_mine'", LinearLayout.class);
        view2131297312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mySale();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_special, "field 'linear_special' and method 'moreSpecial'");
        target.linear_special = Utils.castView(view, R.id.linear_special, "field 'linear_special'", LinearLayout.class);
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreSpecial();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_county, "field 'linear_county' and method 'setCountry'");
        target.linear_county = Utils.castView(view, R.id.linear_county, "field 'linear_county'", LinearLayout.class);
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCountry();
            }
        });
        // These three views are bound without listeners; their clicks are set up elsewhere or not
        // at all.
        target.sale_county = Utils.findRequiredViewAsType(source, R.id.sale_county, "field 'sale_county'", TextView.class);
        target.limite_img = Utils.findRequiredViewAsType(source, R.id.limite_img, "field 'limite_img'", ListViewForScrollView.class);
        target.special_img = Utils.findRequiredViewAsType(source, R.id.special_img, "field 'special_img'", ListViewForScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment no longer holds these views; touching them after
        // unbind finds null.
        target.sale_header_banner = null;
        target.sale_recycle_view = null;
        target.relative_temai = null;
        target.sale_shopcart = null;
        target.sale_mine = null;
        target.linear_special = null;
        target.linear_county = null;
        target.sale_county = null;
        target.limite_img = null;
        target.special_img = null;

        // Removing each listener drops the view's reference to target before the field itself is
        // cleared.
        view2131297316.setOnClickListener(null);
        view2131297316 = null;
        view2131297312.setOnClickListener(null);
        view2131297312 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
    }
}
