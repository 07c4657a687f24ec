/*
 * Binds FinancialModel items to the item_financial row layout in a BaseQuickAdapter list. For each
 * row it shows the title, three key/value pairs parsed from the item's remark JSON and the booking
 * count, and marks the reservation button as a child-click target. A child click shows the row
 * position as a toast, using the Context kept from construction.
 */
package com.evdelix.app.home.viewadapter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.home.model.FinancialModel;
import com.evdelix.app.util.LogUtils;

import java.util.List;

public class FinancialAdapter  extends BaseQuickAdapter<FinancialModel,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{

    private Context context;


    public FinancialAdapter(Context context, List<FinancialModel> data) {
        super(R.layout.item_financial, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialModel item) {
        helper.setText(R.id.title,item.getTitle());
        LogUtils.showLogs("FinancialAdapter",item.getTitle()+","+item.getBespokeCount());
        // The remark text must be a JSON array with at least three entries. The fixed indexes 0–2
        // throw IndexOutOfBoundsException on a shorter list, and entries past the third are
        // ignored.
        JSONArray jsonArray = JSON.parseArray(item.getRemark());
        List<FinancialModel.Remark> remarks = jsonArray.toJavaList(FinancialModel.Remark.class);
        // Prefixing with "" turns each value into text, so a null key or value shows as the word
        // null.
        helper.setText(R.id.columnKey1,""+remarks.get(0).getColumnKey());
        helper.setText(R.id.columnVal1,""+remarks.get(0).getColumnVal());
        helper.setText(R.id.columnKey2,""+remarks.get(1).getColumnKey());
        helper.setText(R.id.columnVal2,""+remarks.get(1).getColumnVal());
        helper.setText(R.id.columnKey3,""+remarks.get(2).getColumnKey());
        helper.setText(R.id.columnVal3,""+remarks.get(2).getColumnVal());
        helper.setText(R.id.bespokeCount,""+item.getBespokeCount());
        helper.addOnClickListener(R.id.btn_reservation);
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.showToast(context,""+position);
    }
}
