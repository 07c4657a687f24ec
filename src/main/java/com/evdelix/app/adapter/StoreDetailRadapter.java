/*
 * Each bind first registers the add-or-remove and share icons as child clicks, before the null
 * check, so they stay wired even for a null item. Source type "7" hides the price block and shows
 * the commission text with a sign-up count. Every other source type shows a trimmed sale price,
 * commission and sales count, then the title, description and first product image.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.StoreHomeBean;

import java.util.List;

/**
 * Store product list; each row shows its goods' title, price or commission, description and
 * picture.
 */
public class StoreDetailRadapter extends BaseQuickAdapter<StoreHomeBean,BaseViewHolder> {

    public StoreDetailRadapter(int layoutResId, @Nullable List<StoreHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeBean item) {
        TextView tvTitle = helper.getView(R.id.tv_goods_name);
        helper.addOnClickListener(R.id.iv_add_or_reduce);
        helper.addOnClickListener(R.id.iv_share);
        // A null item leaves every text and image as the recycled row last had them.
        if(item!=null){
            LinearLayout ll_price = helper.getView(R.id.ll_price);
            TextView tv_service_des = helper.getView(R.id.tv_service_des);
            // The count is prefixed here but suffixed in the priced branch: a count of 5 reads
            // "报名人数  5" here and "5  已售" there.
            if ("7".equals(item.getSourceType())) {
                ll_price.setVisibility(View.GONE);
                tv_service_des.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_service_des, item.getCommisonIntroduce());
                helper.setText(R.id.tv_sale_count, "报名人数  " + item.getSaleQuantity());//报名人数
            } else {
                ll_price.setVisibility(View.VISIBLE);
                tv_service_des.setVisibility(View.GONE);
                String platSalePrice = item.getPlatSalePrice();
                // Drops the last character, e.g. "12.50" becomes "12.5"; an empty price throws
                // here.
                String subSalePrice = platSalePrice.substring(0, platSalePrice.length() - 1);
                //销售价含小数且以0结尾时去掉最后一位
                if (platSalePrice.contains(".") && platSalePrice.endsWith("0")) {
                    // Only one character is removed, so "12.00" shows "12.0", while "120" keeps
                    // its zero because it has no decimal point.
                    helper.setText(R.id.tv_sale, "￥" + subSalePrice);//销售价
                } else {
                    helper.setText(R.id.tv_sale, "￥" + platSalePrice);//销售价
                }
                // The commission is shown exactly as delivered, without the trailing-zero trimming
                // applied to the price.
                helper.setText(R.id.tv_make_money, "/赚" + item.getCommissionsStr());//卖手佣金
                helper.setText(R.id.tv_sale_count, item.getSaleQuantity() + "  已售");//销售数量

            }
            //商品信息
            helper.setText(R.id.tv_goods_name, item.getGoodsTitle());
            String describe = item.getFeature();
            // A non-empty feature caps the title at one line to leave room for it; otherwise the
            // title may wrap to two lines.
            if (describe != null && !"".equals(describe)) {
                tvTitle.setMaxLines(1);
                helper.setVisible(R.id.tv_describe, true);
                helper.setText(R.id.tv_describe, item.getFeature());
            } else {
                helper.setVisible(R.id.tv_describe, false);
                tvTitle.setMaxLines(2);
            }


            //图片处理

            ImageView iv_goods = helper.getView(R.id.iv_goods);

            String imgUrl = item.getImgUrl();
            // Only the first of several comma-separated URLs is loaded; a null image field clears the
            // image.
            if (imgUrl == null || imgUrl.indexOf(",") == -1) {

                Glide.with(mContext).load(item.getImgUrl()).into(iv_goods);
            } else {
                String currentImgUrl = imgUrl.substring(0, imgUrl.indexOf(","));
                Glide.with(mContext).load(currentImgUrl).into(iv_goods);
            }
        }


    }
}
