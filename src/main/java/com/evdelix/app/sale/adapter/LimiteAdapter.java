/*
 * Feeds a list or grid widget from a list of SpecialBannerModel entries, one diy_item row per
 * entry, each showing that entry's compressed banner image and a fixed market badge.
 */
package com.evdelix.app.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.sale.SpecialBannerModel;

import java.util.List;

public class LimiteAdapter extends BaseAdapter {
    private Context context;
    private List<SpecialBannerModel> bannerModels;
    private LayoutInflater inflater;

    public LimiteAdapter(Context context, List<SpecialBannerModel> bannerModels) {
        this.context = context;
        this.bannerModels = bannerModels;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bannerModels.size();
    }

    @Override
    public Object getItem(int i) {
        return bannerModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when one is passed; otherwise it inflates without a parent, so
        // the layout_* attributes on the root view are not applied.
        if (view == null) {
            view = inflater.inflate(R.layout.diy_item,null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.sale_sapecial);
        ImageView sale_icon = (ImageView) view.findViewById(R.id.sale_icon);
        // Shows app_error if loading fails and bypasses both Glide caches, so each getView call
        // fetches the image again from its URL.
        RequestOptions options =new RequestOptions();
        options.error(R.mipmap.app_error).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                skipMemoryCache(true);
       Glide.with(context).load(bannerModels.get(i).getBannerVO().getImgUrlCompress()).apply(options).into(imageView);
        sale_icon.setImageResource(R.mipmap.market);
        return view;
    }
}
