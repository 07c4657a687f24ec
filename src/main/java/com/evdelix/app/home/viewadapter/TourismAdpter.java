/*
 * Binds each tourism record to a row of item_tourism_layout. The first image of its list goes into
 * the picture view through Glide, and the name, dates, per-person price and group size are written
 * as text.
 */
package com.evdelix.app.home.viewadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.home.model.TourismModel;

import java.util.List;

public class TourismAdpter extends BaseQuickAdapter<TourismModel, BaseViewHolder> {
    private Context context;
    public TourismAdpter(Context context,List<TourismModel> data) {
        super(R.layout.item_tourism_layout,data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TourismModel item) {
        ImageView imgUrl = (ImageView) helper.itemView.findViewById(R.id.imgUrl);
        // Only the first URL is loaded; the list must hold at least one entry, or get(0) throws.
        Glide.with(context).load(item.getImgUrlList().get(0)).into(imgUrl);

        helper.setText(R.id.productName, item.getProductName());
        helper.setText(R.id.endDateStr, item.getEndDateStr());
        helper.setText(R.id.travelDateStr, item.getTravelDateStr());
        // A price of 99 reads "￥99/人", and a clusterNumOnce of 10 reads "已成10人团".
        helper.setText(R.id.price,"￥"+item.getPrice()+"/人");
        helper.setText(R.id.clusterNumOnce,"已成"+item.getClusterNumOnce()+"人团");
    }
}
