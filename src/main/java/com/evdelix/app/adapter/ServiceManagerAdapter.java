/*
 * Lists service submissions with contact details, submission channel and review status, each with
 * an order-detail panel the user expands or collapses by tapping the status area. The expanded
 * state lives in the showInOut preferences under "isIn" plus the item id, so it survives row
 * recycling. convert reads that key to set the panel's visibility, and the click listener flips
 * and commits it.
 */
package com.evdelix.app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.ServiceManagerBean;

import java.util.List;

public class ServiceManagerAdapter extends BaseQuickAdapter<ServiceManagerBean, BaseViewHolder> {
    private Context context;
    /**
     * Scratch flag shared by all rows; convert and the click listener both reload it from
     * preferences before use, so it carries nothing from one row to another.
     */
    private boolean inOut;
    private boolean isFirstLoad = true;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    public ServiceManagerAdapter(int layoutResId, @Nullable List<ServiceManagerBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Clearing and committing here means each new adapter starts with every panel collapsed,
        // even for ids that were expanded under an earlier adapter.
        sharedPreferences = context.getSharedPreferences("showInOut",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceManagerBean item) {
        TextView name = helper.getView(R.id.name);
        TextView phone = helper.getView(R.id.phone);
        TextView type = helper.getView(R.id.type);//提报方式
        TextView status = helper.getView(R.id.status);//审核状态
        LinearLayout ll_status= helper.getView(R.id.ll_status);

        //订单信息
        TextView item_name = helper.getView(R.id.item_name);
        TextView item_time = helper.getView(R.id.item_time);
        TextView item_desc = helper.getView(R.id.item_desc);
        TextView item_reason = helper.getView(R.id.item_reason);
        LinearLayout item_inOut = helper.getView(R.id.item_inOut);
        LinearLayout ll_item_reason = helper.getView(R.id.ll_item_reason);
        // An empty or null name or phone falls back to a no-information placeholder.
        name.setText(TextUtils.isEmpty(item.getName()) ? "暂无信息" : item.getName());
        phone.setText(TextUtils.isEmpty(item.getPhone()) ? "暂无信息" : item.getPhone());
        // The channel label comes from getType. In the review switch below, a value outside 0, 1
        // and 2 leaves the status text, colour and reason visibility as the recycled row had them.
        type.setText(getType(item.getType()));


        //0-待审批 1-已同意 2-已驳回
        if ("0".equals(item.getIsReview())) {
            status.setText("待审核");
            status.setTextColor(context.getResources().getColor(R.color.blackText));
            ll_item_reason.setVisibility(View.GONE);
        } else if ("1".equals(item.getIsReview())) {
            status.setText("已同意");
            status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ll_item_reason.setVisibility(View.GONE);
        } else if("2".equals(item.getIsReview())){
            status.setText("已驳回");
            status.setTextColor(context.getResources().getColor(R.color.blackText));
            ll_item_reason.setVisibility(View.VISIBLE);
        }

        // A missing key reads as false, so an item that was never toggled shows collapsed.
        inOut = sharedPreferences.getBoolean("isIn"+item.getId(),false);

        if (inOut) {
            item_inOut.setVisibility(View.VISIBLE);
        } else {
            item_inOut.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so the captured item and views always match the row
        // currently shown.
        ll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 以当前条目保存的展开状态为准
                inOut = sharedPreferences.getBoolean("isIn"+item.getId(),false);
                if (inOut) {
                    inOut = false;
                    item_inOut.setVisibility(View.GONE);
                } else {
                    inOut = true;
                    item_inOut.setVisibility(View.VISIBLE);
                }
                // commit writes synchronously, so the next bind of this id sees the new state.
                editor.putBoolean("isIn"+item.getId(),inOut);
                editor.commit();
            }
        });
        item_name.setText(item.getGoodsTitle());
        item_time.setText(item.getGmtCreatedStr());
        item_desc.setText(getDesc(item.getCommissionArrival()));
        item_reason.setText(item.getReason());


    }

    /**
     * Maps "1" and "2" to the two channel labels; any other value, null included, gets the unknown
     * label.
     */
    private String getType(String type) {
        //1app提报 2微信提报
        return "1".equals(type)?"App提报":"2".equals(type)?"微信提报":"未知";
    }

    private String getDesc(String desc) {
        //0否  1是
        return "0".equals(desc)?"否":"1".equals(desc)?"是":"未知";
    }
}
