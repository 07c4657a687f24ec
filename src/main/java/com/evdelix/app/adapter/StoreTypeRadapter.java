/*
 * Binds store goods wrapped in StoreItemTypeBean into the fixed item_store_detail layout, reading
 * every field from the wrapped DataBean. It sets the title and description line limits, a
 * local-goods tag, up to two area tags from a comma list, then a commission or price block chosen
 * by template. Group-buy items take their commission from the group activity. Prices and
 * commissions pass through MyUtil.isEndWithZero before display, and only the first image URL is
 * loaded.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.StoreItemTypeBean;
import com.evdelix.app.util.MyUtil;

import java.util.List;

public class StoreTypeRadapter extends BaseQuickAdapter<StoreItemTypeBean, BaseViewHolder> {


    public StoreTypeRadapter(@Nullable List<StoreItemTypeBean> data) {
        super(R.layout.item_store_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreItemTypeBean itemTypeBean) {
        TextView tvTitle = helper.getView(R.id.tv_goods_name);
        // The wrapped DataBean must not be null, since every later field read goes through it.
        StoreItemTypeBean.DataBean item = itemTypeBean.getData();
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        TextView tv_service_des = helper.getView(R.id.tv_service_des);

        String describe = item.getFeature();
        if (describe != null && !"".equals(describe)) {
            tvTitle.setMaxLines(1);
            helper.setVisible(R.id.tv_describe, true);
            helper.setText(R.id.tv_describe, item.getFeature());
        } else {
            helper.setVisible(R.id.tv_describe, false);
            tvTitle.setMaxLines(2);
        }

        //处理本土商品标签
        String isOwnTown = item.getIsOwnTown();
        // The tag is shown for local items and hidden otherwise, so a recycled row does not keep
        // a tag from another item.
        if(!TextUtils.isEmpty(isOwnTown)&&"1".equals(isOwnTown)){
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
        }

        // Area tags come from a comma-separated string: "A" fills tag one and hides tag two,
        // "A,B,C" shows A and B and drops C, and an empty or null value hides the whole tag row.
        String areaAdress = item.getAreaAdress();
        if(!TextUtils.isEmpty(areaAdress)){
            helper.getView(R.id.ll_tags).setVisibility(View.VISIBLE);
            if(areaAdress.indexOf(",")==-1){
                //只有一个标签
                helper.setText(R.id.tv_tag_one,areaAdress);
                helper.getView(R.id.tv_tag_two).setVisibility(View.GONE);
            }else{
                String[] tags = areaAdress.split(",");
                helper.setText(R.id.tv_tag_one,tags[0]);
                // Guards inputs such as "A,", where split drops the trailing empty part and
                // returns a single element.
                if(tags.length>1){
                    helper.setText(R.id.tv_tag_two,tags[1]);
                    helper.getView(R.id.tv_tag_two).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.tv_tag_two).setVisibility(View.GONE);
                }
            }
        }else{
            helper.getView(R.id.ll_tags).setVisibility(View.GONE);
        }

        if ("1".equals(item.getTemplate())) {
            ll_price.setVisibility(View.GONE);
            tv_service_des.setVisibility(View.VISIBLE);
            // Group-buy items read their commission from the group activity, which must be present
            // whenever isGroup is true.
            if (item.isGroup()) {
                helper.setText(R.id.tv_service_des, "赚" + MyUtil.isEndWithZero(item.getGroupActivityVO().getGroupCommissionStr()));
            } else {
                helper.setText(R.id.tv_service_des, "赚" + MyUtil.isEndWithZero(item.getCommisonIntroduce()));
            }
            helper.setText(R.id.tv_sale_count, item.getSaleQuantity() + "   报名");//报名人数

        } else {
            ll_price.setVisibility(View.VISIBLE);
            tv_service_des.setVisibility(View.GONE);
            String platSalePrice = item.getPlatSalePrice();
            // The price and the commission below both go through MyUtil.isEndWithZero, so they
            // share one formatting rule.
            helper.setText(R.id.tv_sale, "￥" + MyUtil.isEndWithZero(platSalePrice));//销售价

            helper.setText(R.id.tv_make_money, "/赚" + MyUtil.isEndWithZero(item.getCommissionsStr()));//卖手佣金
            helper.setText(R.id.tv_sale_count, item.getSaleQuantity() + "  已售");//销售数量
        }
        //商品信息
        helper.setText(R.id.tv_goods_name, item.getGoodsTitle());
        // Setting tv_describe again does not change its visibility, so a description hidden above
        // stays hidden.
        helper.setText(R.id.tv_describe, item.getFeature());


        //图片处理
        ImageView iv_goods = helper.getView(R.id.iv_goods);

        String imgUrl = item.getImgUrl();
        // Only the first comma-separated URL is loaded; a null image field clears the image.
        if (imgUrl == null || imgUrl.indexOf(",") == -1) {

            Glide.with(mContext).load(item.getImgUrl()).into(iv_goods);
        } else {
            String currentImgUrl = imgUrl.substring(0, imgUrl.indexOf(","));
            Glide.with(mContext).load(currentImgUrl).into(iv_goods);
        }

        // Registered on every bind, so the hosting screen's child-click listener receives taps on
        // both icons.
        helper.addOnClickListener(R.id.iv_add_or_reduce);
        helper.addOnClickListener(R.id.iv_share);
    }
}
