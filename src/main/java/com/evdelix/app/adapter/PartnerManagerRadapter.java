/*
 * Binds partner-manager entries into a caller-chosen layout, showing the real name, creation time
 * and a head picture. Glide loads the picture with default_head_portrait shown both while it loads
 * and if it fails.
 */
package com.evdelix.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.PartnerManagerBean;

import java.util.List;

public class PartnerManagerRadapter extends BaseQuickAdapter<PartnerManagerBean, BaseViewHolder> {
    private Context context;
    /**
     * The layout must contain tv_user_name, tv_create_time and iv_head_portrait, because convert
     * looks up those ids.
     */
    public PartnerManagerRadapter(Context context, @LayoutRes int layoutResId, @Nullable List<PartnerManagerBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerManagerBean item) {
        String name = item.getRealName();
        helper.setText(R.id.tv_user_name,name);
        helper.setText(R.id.tv_create_time,item.getGmtCreatedStr());
        ImageView iv_head_portrait = (ImageView) helper.getView(R.id.iv_head_portrait);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.drawable.default_head_portrait).error(R.drawable.default_head_portrait).dontAnimate();
        // Glide is tied to the base adapter's mContext, so its loads follow that context's
        // lifecycle.
        Glide.with(mContext).load(item.getPhoto()).apply(mRequestOptions).into(iv_head_portrait);

    }
}
