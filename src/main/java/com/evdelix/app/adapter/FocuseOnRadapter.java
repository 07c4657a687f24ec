/*
 * Shows one follow-state image per Boolean in the list and forwards taps on it to the adapter's
 * child click listener.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;

import java.util.List;

public class FocuseOnRadapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    public FocuseOnRadapter(@Nullable List<Boolean> data) {
        super(R.layout.item_focuse_on, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        // The Boolean is unboxed, so a null element throws. true picks guanzhu and false picks
        // quxiaoguanz.
        if (item) {
            helper.setImageResource(R.id.cb_is_focused, R.drawable.guanzhu);
        } else {
            helper.setImageResource(R.id.cb_is_focused, R.drawable.quxiaoguanz);
        }
        helper.addOnClickListener(R.id.cb_is_focused);
    }


}
