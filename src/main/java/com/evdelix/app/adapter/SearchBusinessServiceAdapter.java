/*
 * Binds each InfoDetailBean into one list row. It fills the order number, status, applicant name,
 * phone, presenter and date, then switches which action area is visible based on the status code.
 * The cancel and confirm buttons are registered as child clicks, so the hosting screen handles
 * them through the adapter's child-click listener.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.InfoDetailBean;

import java.util.List;

public class SearchBusinessServiceAdapter extends BaseQuickAdapter<InfoDetailBean,BaseViewHolder> {
    public SearchBusinessServiceAdapter(int layoutResId, @Nullable List<InfoDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoDetailBean item) {
        TextView order_num = helper.getView(R.id.order_num);
        order_num.setText(item.getBizId());
        TextView order_state = helper.getView(R.id.order_state);
        order_state.setText(item.getStatusName());

        TextView tv_signUp = helper.getView(R.id.tv_signUp);
        tv_signUp.setText(item.getName());
        TextView tv_phone = helper.getView(R.id.tv_phone);
        tv_phone.setText(item.getPhone());
        TextView tv_offer = helper.getView(R.id.tv_offer);
        tv_offer.setText(item.getPresenterName());
        TextView tv_date = helper.getView(R.id.tv_date);
        // Keeps only the first ten characters of the time string, so a value holding a date
        // followed by a clock time shows just the date part; a non-null time shorter than ten
        // characters throws.
        tv_date.setText(item.getTime()!=null?item.getTime().substring(0,10):"");

        // Status "0" shows handle_on and hides handle_off; any other value, null included, does
        // the reverse, so a recycled row never keeps the previous item's state.
        if("0".equals(item.getStatus())){
            helper.getView(R.id.handle_on).setVisibility(View.VISIBLE);
            helper.getView(R.id.handle_off).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.handle_on).setVisibility(View.GONE);
            helper.getView(R.id.handle_off).setVisibility(View.VISIBLE);
        }

        // 设置点击事件
        helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_ok);
    }
}
