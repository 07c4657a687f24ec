/*
 * Supplies diy_item rows for a list or grid from SpecialBannerModel entries, each showing that
 * entry's compressed banner image with a fixed special_sale badge. getItemId simply returns the
 * position.
 */
package com.evdelix.app.sale.adapter;

import android.content.Context;
import android.os.Looper;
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

public class SpecialAdapter extends BaseAdapter {
    private Context context;
    private List<SpecialBannerModel> specialBannerModels;
    private LayoutInflater inflater;

    public SpecialAdapter(Context context, List<SpecialBannerModel> specialBannerModels) {
        this.context = context;
        this.specialBannerModels = specialBannerModels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return specialBannerModels.size();
    }

    @Override
    public Object getItem(int i) {
        return specialBannerModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row if one is passed, so inflation happens only for new rows, while
        // findViewById and image loading run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.diy_item, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.sale_sapecial);
        ImageView sale_icon = (ImageView) view.findViewById(R.id.sale_icon);
        // Image loading is skipped unless getView runs on the main thread. When it runs, a failed
        // load shows app_error, and neither Glide's disk nor memory cache is used, so each bind
        // fetches from the URL again.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.app_error).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    skipMemoryCache(true);
            Glide.with(context).load(specialBannerModels.get(i).getBannerVO().getImgUrlCompress()).apply(options).into(imageView);
        }

        sale_icon.setImageResource(R.mipmap.special_sale);
        return view;
    }
}
