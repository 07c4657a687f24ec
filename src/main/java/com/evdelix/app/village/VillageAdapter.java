/*
 * Binds each goods item to a row of item_village_layout, showing the compressed image of its first
 * attachment along with its title, market price and trade price.
 */
package com.evdelix.app.village;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.home.model.CountyGoodsModel;
import com.evdelix.app.util.LogUtils;

import java.util.List;

public class VillageAdapter extends BaseQuickAdapter<CountyGoodsModel,BaseViewHolder> {

    private Context context;


    public VillageAdapter(Context context ,List<CountyGoodsModel> data) {
        super(R.layout.item_village_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountyGoodsModel item) {

        View view = helper.itemView;
        ImageView category_picture = (ImageView) view.findViewById(R.id.villagePicUrl);
        // Loads the image with Glide through the constructor's context; get(0) requires every item
        // to have at least one attachment.
        Glide.with(context)
                .load(item.getAttachments().get(0).getAttachmentCompressUrl())
                .into(category_picture);
        LogUtils.showLogs("Village",item.getTitle() + "," + item.getMarketPriceStr());
        helper.setText(R.id.villageIntro, item.getTitle());
        helper.setText(R.id.village_marketPriceStr, item.getMarketPriceStr());
        helper.setText(R.id.village_tradePriceStr, item.getTradePriceStr());
    }
}
