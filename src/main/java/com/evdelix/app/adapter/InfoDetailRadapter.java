/*
 * Fills one row per commission record with its business id, three commission values and the date
 * part of its modified time.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.InfoDetailBean;

import java.util.List;

public class InfoDetailRadapter extends BaseQuickAdapter<InfoDetailBean.ReturnCommissionListBean, BaseViewHolder> {

    public InfoDetailRadapter(@Nullable List<InfoDetailBean.ReturnCommissionListBean> data) {
        super(R.layout.include_reback_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoDetailBean.ReturnCommissionListBean item) {
        helper.setText(R.id.tv_number, item.getBizId());
        helper.setText(R.id.tv_one, item.getThirdPartnerCommission());
        helper.setText(R.id.tv_two, item.getTownCommission());
        helper.setText(R.id.tv_three, item.getCountryCommission());
        // Keeps the text before the first space, so "day time" becomes "day" and a value with no
        // space is shown whole. getGmtModified must be non-null.
        String date = item.getGmtModified().split(" ")[0];
        helper.setText(R.id.tv_date, date);
    }

}
