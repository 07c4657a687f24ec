/*
 * Connects the activity's four views by id, wires its back button to onViewClicked, and releases
 * both again in unbind. The constructor that takes only the activity binds against the window's
 * decor view. unbind may run only once; a second call throws.
 */
package com.evdelix.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;

public class RechargeRecordActivityOld_ViewBinding implements Unbinder {
    private RechargeRecordActivityOld target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View llBackView;

    @UiThread
    public RechargeRecordActivityOld_ViewBinding(RechargeRecordActivityOld target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeRecordActivityOld_ViewBinding(final RechargeRecordActivityOld target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // ButterKnife's debouncing listener drops clicks that follow too closely on one another,
        // so quick repeat taps do not each call the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", MySwipeRefreshLayout.class);
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordActivityOld target = this.target;
        // Clearing target first makes a second call fail here instead of touching fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mRvList = null;
        target.mSrlRefresh = null;
        target.mLlNull = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
