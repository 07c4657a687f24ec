/*
 * Binds each recruitment entry to the item layout and turns numeric codes into labels. A needSex
 * of 1 or 2 restricts gender and any other value means either. A recruitType of 1 picks the
 * personal icon and anything else the company icon. Rows come from the list passed in and from
 * later addData and setNewData calls made by the message fragment.
 */
package com.evdelix.app.find_job.message;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_job.modle.WorkItemBean;

import java.util.List;

public class FindJobMessageAdapter extends BaseQuickAdapter<WorkItemBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public FindJobMessageAdapter(Context context, List<WorkItemBean.DataBean.ListBean> list) {
        super(R.layout.item_find_job_message, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_name, item.userName);
        helper.setText(R.id.tv_time, item.gmtModifiedStr);
        helper.setText(R.id.tv_title_body, item.recruitTitle);
        helper.setText(R.id.tv_other, "介绍费：" + item.introFee + "元/人");
        switch (item.needSex) {
            case 1:
                helper.setText(R.id.tv_men_type, "限男性");
                break;
            case 2:
                helper.setText(R.id.tv_men_type, "限女性");
                break;
            default:
                helper.setText(R.id.tv_men_type, "男女不限");
                break;
        }
        ImageView head = helper.getView(R.id.civ_head);
        switch (item.recruitType) {
            case 1:
                head.setImageResource(R.drawable.geren);
                break;
            default:
                head.setImageResource(R.drawable.qiye);
                break;
        }
        // accountWay 1 and 2 show the amount with a per-day or per-month unit. Any other value
        // replaces the amount with the negotiable label and clears the unit, so a recycled row
        // never keeps an old unit.
        switch (item.accountWay) {
            case 1:
                helper.setText(R.id.tv_money, "" + item.accountMoney);
                helper.setText(R.id.tv_money_type, "元/日");
                break;
            case 2:
                helper.setText(R.id.tv_money, "" + item.accountMoney);
                helper.setText(R.id.tv_money_type, "元/月");
                break;
            default:
                helper.setText(R.id.tv_money, "面谈");
                helper.setText(R.id.tv_money_type, "");
                break;
        }
        helper.setText(R.id.tv_num, "招" + item.needNum + "人");
        helper.setText(R.id.tv_address, item.publishCountyName);

        // Set on every bind, so the pin marker shows only for rows whose isTop is true.
        helper.setVisible(R.id.img_top, item.isTop);
    }

}
