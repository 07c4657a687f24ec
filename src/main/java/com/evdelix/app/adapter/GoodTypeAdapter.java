/*
 * Lays out category cells four to a screen width, each with an icon loaded through Glide and a
 * name.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.GoodType;
import com.evdelix.app.util.GlideCircleTransform;

import java.util.List;

public class GoodTypeAdapter extends BaseQuickAdapter<GoodType, BaseViewHolder> {

    public GoodTypeAdapter(@Nullable List<GoodType> data) {
        super(R.layout.first_page_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodType item) {
        LinearLayout linearLayout = helper.getView(R.id.item_box);
        DisplayMetrics dm = linearLayout.getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // On a 1080-pixel screen each cell is 1080 / 4 = 270 pixels wide, and its height follows
        // its content.
        int itemWidth = screenWidth / 4;
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        lp.width = itemWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(lp);

        ImageView item_pic = helper.getView(R.id.item_pic);
        // An empty or null URL loads the bundled selected drawable instead. Both paths apply
        // GlideCircleTransform, fall back to ic_launcher on error and skip Glide's transition
        // animation.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(item_pic.getContext()).load(R.drawable.selected).apply(new RequestOptions().error(R.mipmap.ic_launcher).transform(new GlideCircleTransform(linearLayout.getContext())).dontAnimate()).into(item_pic);
        } else {
            Glide.with(item_pic.getContext()).load(item.getImgUrl()).apply(new RequestOptions().error(R.mipmap.ic_launcher).transform(new GlideCircleTransform(linearLayout.getContext())).dontAnimate()).into(item_pic);

        }
        TextView name = helper.getView(R.id.item_name);
        name.setText(item.getName());
    }
}
