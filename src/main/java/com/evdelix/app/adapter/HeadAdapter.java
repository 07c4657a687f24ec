/*
 * Shows avatar strings as circle-cropped images, with a flag on the first row only when the
 * constructor's need argument is true.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;

import java.util.List;

public class HeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Fixed at construction; when false, the flag stays hidden on every row.
     */
    private boolean need;

    public HeadAdapter(int layoutResId, @Nullable List<String> data, boolean need) {
        super(layoutResId, data);
        this.need = need;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView head = helper.getView(R.id.img_head);
        // The literal "default" selects the bundled head_default drawable, and any other string is
        // handed to Glide as the image source.
        if ("default".equals(item)){
            Glide.with(head).load(R.drawable.head_default).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);
        } else {
            Glide.with(head).load(item).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);
        }

        TextView flag = helper.getView(R.id.flag);
        // getAdapterPosition is the holder's current place in the adapter, so only the row at
        // position 0 can show the flag.
        if (helper.getAdapterPosition() == 0 && need){
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
    }
}
