package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.personal.view.MyWaveView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of IntegralDetaileActivity (written by hand in the generated form).
 */
public class IntegralDetaileActivity_ViewBinding implements Unbinder {
    private IntegralDetaileActivity target;

    private View viewImgBackIntegral;

    @UiThread
    public IntegralDetaileActivity_ViewBinding(IntegralDetaileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetaileActivity_ViewBinding(final IntegralDetaileActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_integral = Utils.findRequiredViewAsType(source, R.id.recycler_integral, "field 'recycler_integral'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.mywave_view = Utils.findRequiredViewAsType(source, R.id.mywave_view, "field 'mywave_view'", MyWaveView.class);
        target.tv_intrgraldetaile = Utils.findRequiredViewAsType(source, R.id.tv_intrgraldetaile, "field 'tv_intrgraldetaile'", TextView.class);
        target.img_back_integral = Utils.findRequiredViewAsType(source, R.id.img_back_integral, "field 'img_back_integral'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_back_integral, "field 'img_back_integral'  and method 'back'");
        viewImgBackIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetaileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_integral = null;
        target.refresh = null;
        target.mywave_view = null;
        target.tv_intrgraldetaile = null;
        target.img_back_integral = null;

        viewImgBackIntegral.setOnClickListener(null);
        viewImgBackIntegral = null;
    }
}
