/*
 * Binds each points-history entry into item_interaldetaile, showing its task title, creation time
 * and the score with a sign taken from its score status.
 */
package com.evdelix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.IntegralDetaileBean;

import java.util.List;

public class InteralDetaileAdapter extends BaseQuickAdapter<IntegralDetaileBean.Data,BaseViewHolder>{
    private Context context;
    public InteralDetaileAdapter(Context context,@Nullable List<IntegralDetaileBean.Data> data) {
        super(R.layout.item_interaldetaile, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetaileBean.Data item) {
        helper.setText(R.id.tv_title,item.getTaskTitle());
        helper.setText(R.id.tv_time,item.getGmtCreated());
        // Status 1 shows "+" before the score and status 0 shows "-", so a score of 20 shows "+20"
        // or "-20". Any other status sets no text on tv_status.
        int scoreStatus = item.getScoreStatus();
        if (scoreStatus == 1){
            helper.setText(R.id.tv_status,"+"+item.getScore());//增积分
        }else if (scoreStatus == 0){
            helper.setText(R.id.tv_status,"-"+item.getScore());//减积分
        }
    }


}
