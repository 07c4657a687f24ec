/*
 * Shows each withdrawal record's amount, creation time and method as delivered, and maps its
 * numeric status to a label and a colour.
 */
package com.evdelix.app.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.WithDrawBean;

import java.util.List;

public class WithDrawRadapter extends BaseQuickAdapter<WithDrawBean,BaseViewHolder> {
    public WithDrawRadapter(int layoutResId, @Nullable List<WithDrawBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawBean item) {
        helper.setText(R.id.tv_money,item.getAmountStr());
        helper.setText(R.id.tv_withdrawals_time,item.getGmtCreatedStr());
        helper.setText(R.id.tv_way_of_withdraw,item.getTypeStr());
        // Text and colour are set in every branch, so a recycled row never keeps another record's
        // status styling.
        TextView tv_state = helper.getView(R.id.tv_state);
        // Statuses 1 and 2 share orange, 3 and unknown codes share grey, and 4 uses blue; status
        // 5, for example, falls to the default and shows the unknown label in grey.
        switch (item.getStatus()){
            case 1:
                tv_state.setText("待审核");
                tv_state.setTextColor(Color.parseColor("#ff802f"));
                break;
            case 2:
                tv_state.setText("审核成功");
                tv_state.setTextColor(Color.parseColor("#ff802f"));
                break;
            case 3:
                tv_state.setText("提现失败");
                tv_state.setTextColor(Color.parseColor("#999999"));
                break;
            case 4:
                tv_state.setText("提现完成");
                tv_state.setTextColor(Color.parseColor("#00A0E9"));
                break;
            default:
                tv_state.setText("未知");
                tv_state.setTextColor(Color.parseColor("#999999"));
                break;

        }
    }


}
