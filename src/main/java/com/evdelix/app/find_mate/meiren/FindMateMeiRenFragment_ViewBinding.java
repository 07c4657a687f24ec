/*
 * Connects FindMateMeiRenFragment's @BindView fields to views in an inflated layout and later
 * releases them. The constructor fills all five fields from source, and unbind() clears them; a
 * second unbind() throws.
 */
package com.evdelix.app.find_mate.meiren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;

public class FindMateMeiRenFragment_ViewBinding implements Unbinder {
    private FindMateMeiRenFragment target;
    
    @UiThread
    public FindMateMeiRenFragment_ViewBinding(FindMateMeiRenFragment target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name appears in that error.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", MySwipeRefreshLayout.class);
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
        target.mImgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'mImgError'", ImageView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        FindMateMeiRenFragment target = this.target;
        // A null target means unbind already ran, so calling it twice fails loudly instead of
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Clearing the fields drops the fragment's references to the destroyed views.
        target.mRvList = null;
        target.mSrlRefresh = null;
        target.mLlNull = null;
        target.mImgError = null;
        target.mTvError = null;
    }
}
