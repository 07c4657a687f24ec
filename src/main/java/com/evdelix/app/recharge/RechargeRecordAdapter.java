/*
 * Binds each recharge order to one list row. The title joins the total amount and the phone, the
 * time and paid amount are shown as given, and the order status and carrier name choose the status
 * text and the icon. The activity creates it with the first page and adds later pages to it.
 */
package com.evdelix.app.recharge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean.DataBeanX.DataBean, BaseViewHolder> {

    private Context context;

    public RechargeRecordAdapter(Context context, List<RechargeRecordBean.DataBeanX.DataBean> data) {
        super(R.layout.item_recharge_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean.DataBeanX.DataBean item) {
        // With totalAmountStr "6.00" the title reads 充值6.00元- followed by the phone.
        helper.setText(R.id.tv_type, "充值" + item.totalAmountStr + "元-" + item.phone);
        helper.setText(R.id.tv_time, item.gmtCreatedStr);
        helper.setText(R.id.tv_money, item.buyerPayAmountStr);
        View view = helper.getView(R.id.tv_state);

        String str = "";
        // Status 1 is the only one that leaves tv_state selected. Statuses 2, 4 and 6 set their
        // own text, and any other status shows empty text.
        switch (item.orderStatus) {
            case 1:
                str = "待付款";
                view.setSelected(true);
                break;
            case 2:
                view.setSelected(true);
                str = "充值中";
                view.setSelected(false);
                break;
            case 4:
                str = "交易成功";
                view.setSelected(false);
                break;
            case 6:
                str = "交易关闭";
                view.setSelected(false);
                break;
            default:
                view.setSelected(false);
                break;
        }
        helper.setText(R.id.tv_state, str);

        ImageView img = helper.getView(R.id.img_head);
        // A null carrier name counts as empty and, like any unmatched name, gets the default icon;
        // each of the three named carriers has its own icon.
        switch (item.companyName == null ? "" : item.companyName) {
            case "中国移动":
                img.setImageResource(R.drawable.icon_yidong);
                break;
            case "中国联通":
                img.setImageResource(R.drawable.icon_liantong);
                break;
            case "中国电信":
                img.setImageResource(R.drawable.icon_dianxin);
                break;
            default:
                img.setImageResource(R.drawable.icon_weizi);
        }

    }

}
