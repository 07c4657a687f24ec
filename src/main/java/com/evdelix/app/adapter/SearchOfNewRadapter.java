/*
 * Binds SearchNewBean goods into product rows whose content depends on two switches. The item's
 * template chooses between a commission line with a sign-up count and a price block with a sales
 * count. The user_share value in the nativeData preferences chooses between a seller view, with
 * sale price, commission and add-or-share controls, and a plain price view. The share and
 * add-or-remove icons are child clicks handled by the hosting screen, and the recommend value
 * toggles a badge.
 */
package com.evdelix.app.adapter;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.SearchNewBean;
import com.evdelix.app.util.MyUtil;

import java.util.List;

public class SearchOfNewRadapter extends BaseQuickAdapter<SearchNewBean,BaseViewHolder> {
    /**
     * Reassigned from the context on every bind, so it only ever holds the latest lookup of the
     * nativeData preferences.
     */
    SharedPreferences sharedPreferences;
    public SearchOfNewRadapter(int layoutResId, @Nullable List<SearchNewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNewBean item) {
        TextView tvTitle = helper.getView(R.id.tv_goods_name);
        sharedPreferences = mContext.getSharedPreferences("nativeData", 0);
        ImageView iv_add_or_reduce = (ImageView) helper.getView(R.id.iv_add_or_reduce);
        helper.setText(R.id.tv_goods_name, item.getGoodsTitle());
        helper.setText(R.id.tv_describe, item.getFeature());

        // A non-empty feature limits the title to one line so the description fits beneath it;
        // without one, the title may take two lines.
        String describe = item.getFeature();
        if (describe != null && !"".equals(describe)) {
            tvTitle.setMaxLines(1);
            helper.setVisible(R.id.tv_describe, true);
            helper.setText(R.id.tv_describe, item.getFeature());
        } else {
            helper.setVisible(R.id.tv_describe, false);
            tvTitle.setMaxLines(2);
        }
        ImageView img_product = helper.getView(R.id.img_product);
        String imgUrl;
        // Keeps only the first comma-separated URL, so "a.jpg,b.jpg" loads a.jpg; the image field
        // must not be null here.
        if (item.getImgUrl().indexOf(",") == -1) {
            imgUrl = item.getImgUrl();
        } else {
            imgUrl = item.getImgUrl().substring(0, item.getImgUrl().indexOf(","));
        }
        if ("1".equals(item.getTemplate())) {
            helper.setVisible(R.id.tv_service_des, true);
            helper.setText(R.id.tv_service_des, "赚"+MyUtil.isEndWithZero(item.getCommisonIntroduce()));
            helper.setVisible(R.id.ll_price, false);
            helper.setText(R.id.tv_sale_count, item.getSaleQuantity() + "  报名");

        } else {
            helper.setVisible(R.id.tv_service_des, false);
            helper.setVisible(R.id.ll_price, true);
            helper.setText(R.id.tv_sale_count, item.getSaleQuantity() + "  已售");

        }
        Glide.with(mContext).load(imgUrl).into(img_product);
        String userType = sharedPreferences.getString("user_share", "");

        // User type "1" gets the sale price, commission and add/share controls. Any other value,
        // including a missing key (which reads as an empty string), shows only the price in
        // tv_profit.
        if ("1".equals(userType)) {
            helper.setText(R.id.tv_money, "¥" + MyUtil.isEndWithZero(item.getPlatSalePrice()) + "/");//销售价
            helper.setText(R.id.tv_profit, "赚¥" + MyUtil.isEndWithZero(item.getCommissionsStr()));//卖手佣金

            helper.getView(R.id.ll_add_and_share).setVisibility(View.VISIBLE);
            //添加或删除
            ImageView view = helper.getView(R.id.iv_add_or_reduce);

            // Any value other than "1", null included, shows the add icon.
            String isAddMyShop = item.getIsAddMyShop();

            //0-能否添加我的店铺 :0能添加 1不能添加
            if ("1".equals(isAddMyShop)) {
                iv_add_or_reduce.setImageResource(R.drawable.home_selected);

            } else {
                iv_add_or_reduce.setImageResource(R.drawable.home_add);

            }
        } else {
            helper.getView(R.id.tv_money).setVisibility(View.GONE);
            helper.setText(R.id.tv_profit, "¥" + item.getPlatSalePrice());//进货价
            helper.getView(R.id.ll_add_and_share).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.iv_add_or_reduce);
        ImageView flag = helper.getView(R.id.flag);
        // The recommend value is compared as a number; only 1 shows the flag badge.
        if (1==(item.getRecommend())) {
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);

        }
    }
}
