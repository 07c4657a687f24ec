/*
 * Binds each of the partner's service goods to a row. It shows the name, the application count
 * after a fixed label, and the picture loaded by Glide when a URL is present.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.BusinessServiceGoodsListBean;
import com.evdelix.app.personal.BusinessService;

import java.util.List;

/**
 * The partner's service goods, one per row with picture, name and number of applications.
 */
public class BusinessServicegoodsAdapter
        extends BaseQuickAdapter<BusinessServiceGoodsListBean.DataBeanX.DataBean, BaseViewHolder> {

    public BusinessServicegoodsAdapter(BusinessService activity,
                                       @Nullable List<BusinessServiceGoodsListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_business_service_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessServiceGoodsListBean.DataBeanX.DataBean item) {
        // The int count is appended to the label text, so an applyCount of 3 shows as the label
        // followed by 3.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_apply_count, "报名人数：" + item.getApplyCount());
        ImageView pic = helper.getView(R.id.iv_goods);
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(pic).load(item.getGoodsImg()).into(pic);
        } else {
            // Rows are recycled, so the pending load for the row's previous item is cancelled
            // here; without this, an older picture could still arrive in this row.
            Glide.with(pic).clear(pic);
            // Empties the view so a row without a picture shows nothing rather than the last image
            // it held.
            pic.setImageDrawable(null);
        }
    }
}
