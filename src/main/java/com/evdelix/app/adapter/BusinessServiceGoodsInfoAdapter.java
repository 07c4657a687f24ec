/*
 * Binds one service-goods application per row: business id, status name, applicant name and phone,
 * presenter and time. The pass and reject area shows only for status "0".
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.BusinessServiceGoodsInfoBean;
import com.evdelix.app.personal.view.BusinessServiceGoodsInfoActivity;

import java.util.List;

/**
 * Applications for one service goods; unreviewed rows (status "0") carry the pass and reject
 * buttons, which go to the activity's child-click listener.
 */
public class BusinessServiceGoodsInfoAdapter
        extends BaseQuickAdapter<BusinessServiceGoodsInfoBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * The row layout is fixed, so the base adapter gets only the data list.
     */
    public BusinessServiceGoodsInfoAdapter(BusinessServiceGoodsInfoActivity activity,
                                           @Nullable List<BusinessServiceGoodsInfoBean.DataBeanX.DataBean> data) {
        super(R.layout.item_business_service_goods_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessServiceGoodsInfoBean.DataBeanX.DataBean item) {
        helper.setText(R.id.order_num, item.getBizId())
                .setText(R.id.order_state, item.getStatusName())
                .setText(R.id.tv_signUp, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_offer, item.getPresenterName())
                .setText(R.id.tv_date, item.getTime());
        // The string literal comes first, so a null status gives false and the handling area is
        // hidden, not a crash.
        boolean open = "0".equals(item.getStatus());
        helper.getView(R.id.handle_on).setVisibility(open ? View.VISIBLE : View.GONE);
        // Both buttons are registered on every row whatever its status, and the activity's
        // child-click listener tells them apart by view id.
        helper.addOnClickListener(R.id.btn_pass).addOnClickListener(R.id.btn_reject);
    }
}
