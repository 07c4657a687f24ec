/*
 * Binds each home-page product record to one row of item_homeproduct and decides from the record's
 * fields which views show and what text they carry. convert runs once per bound row and touches
 * only that row's views, so visibility is set on both sides of each choice. Money values pass
 * through MoneyShowUtil.moneyNum before their prefixes are added. Group items take price and
 * commission from the nested group activity object rather than from the record itself. Taps on the
 * add and share icons are registered as child clicks and left to whoever listens on the adapter.
 */
package com.evdelix.app.home.viewadapter;

import android.content.Context;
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
import com.evdelix.app.home.model.Data;
import com.evdelix.app.util.MoneyShowUtil;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {
    /**
     * Used only as the Glide load context for this adapter's images.
     */
    private Context context;

    public HomeProductAdapter(Context context,@Nullable List<Data> list) {
        // Passing the layout id lets the base adapter inflate every row itself.
        super(R.layout.item_homeproduct,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        TextView title = (TextView) helper.getView(R.id.tv_product_title);
        TextView salePoint = (TextView) helper.getView(R.id.tv_product_);
        //标题
        if (TextUtils.isEmpty(item.getFeature())) {
            title.setMaxLines(2);
            salePoint.setVisibility(View.GONE);
            title.setEllipsize(TextUtils.TruncateAt.END);
        }else {
            title.setMaxLines(1);
            salePoint.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_product_title, item.getGoodsTitle());
        helper.setText(R.id.tv_product_, item.getFeature());
        helper.setText(R.id.tv_product_stock, String.valueOf(item.getSaleQuantity()));
        LinearLayout ll_price = (LinearLayout) helper.getView(R.id.ll_price);
        TextView tv_service_des = (TextView) helper.getView(R.id.tv_service_des);
        Data.GroupActivityVO groupActivityVO = item.getGroupActivityVO();
        // Template "1" rows hide the price block, show an earnings line in its place and label the
        // count "报名". All other templates show price plus commission and label the count "已售".
        if ("1".equals(item.getGoodsTemplate())) {
            ll_price.setVisibility(View.GONE);
            tv_service_des.setVisibility(View.VISIBLE);
            // Group items read their commission from groupActivityVO, not from the record's own
            // commission field.
            if (item.isGroup()) {
                helper.setText(R.id.tv_service_des, "赚" + MoneyShowUtil.moneyNum(groupActivityVO.getGroupCommissionStr()));
            }else {
                helper.setText(R.id.tv_service_des, "赚" + MoneyShowUtil.moneyNum(item.getCommisonIntroduce()));
            }
            helper.setText(R.id.mtv_sale_value, "报名");
        }else {
            ll_price.setVisibility(View.VISIBLE);
            tv_service_des.setVisibility(View.GONE);
            // The same group split applies to the price, so a group row shows the group price and
            // group commission together.
            if (item.isGroup()) {
                helper.setText(R.id.tv_product_money,"￥" + MoneyShowUtil.moneyNum(groupActivityVO.getGroupPriceStr()));
                helper.setText(R.id.tv_product_commission, "/赚" + MoneyShowUtil.moneyNum(groupActivityVO.getGroupCommissionStr()));
            }else {
                helper.setText(R.id.tv_product_money,"￥" + MoneyShowUtil.moneyNum(item.getPlatSalePrice()));
                helper.setText(R.id.tv_product_commission, "/赚" + MoneyShowUtil.moneyNum(item.getCommissionsStr()));
            }
            helper.setText(R.id.mtv_sale_value, "已售");
        }
        helper.setText(R.id.tv_product_title, item.getGoodsTitle());
        helper.setText(R.id.tv_product_, item.getFeature());
        helper.setText(R.id.tv_product_stock, String.valueOf(item.getSaleQuantity()));
        //图片的设置
        ImageView img_product = (ImageView) helper.getView(R.id.img_product);
        String imgUrl = item.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Only the first of the comma-separated URLs is loaded: "a.jpg,b.jpg" shows "a.jpg".
            String[] urls = imgUrl.split(",");
            String s = urls[0].toString();
            Glide.with(context).load(s).into(img_product);
        }
        ImageView imgAdd = (ImageView) helper.getView(R.id.img_add);
        int isAddMyShop = item.getIsAddMyShop();
        // A value of 1 shows the selected icon; any other value shows the add icon.
        if(isAddMyShop == 1){
            imgAdd.setImageResource(R.drawable.home_selected);
        }else {
            imgAdd.setImageResource(R.drawable.home_add);
        }
        // These register the icons with the base adapter's child-click handling, so the row itself
        // does nothing on these taps.
        helper.addOnClickListener(R.id.img_add);
        helper.addOnClickListener(R.id.img_share);
        //拼团标志ImageView
        ImageView flag = (ImageView) helper.getView(R.id.flag);
        //推荐标志
        if (1 == item.getRecommend() || item.isGroup()) {
            // The badge shows for recommended items or group items. For group items the icon
            // loaded here is replaced at the end of convert.
            flag.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.assemble_recommend).into(flag);
        }else {
            flag.setVisibility(View.GONE);
        }
        //对城市进行分割
        TextView first = (TextView) helper.getView(R.id.first_town);
        TextView second = (TextView) helper.getView(R.id.second_town);
        if (!TextUtils.isEmpty(item.getAreaAdress())) {
            // Java's split drops trailing empty strings. "A,B" shows both towns, "A," gives ["A"]
            // and hides the second, and "," gives an empty array and hides both.
            String[] addressArr = item.getAreaAdress().split(",");
            if (addressArr.length > 0){
                first.setVisibility(View.VISIBLE);
                first.setText(addressArr[0]);
                // The emptiness check covers input like "A, " cut to a blank-free second part; an
                // empty second entry keeps the second view hidden.
                if (addressArr.length > 1 && !TextUtils.isEmpty(addressArr[1])) {
                    second.setVisibility(View.VISIBLE);
                    second.setText(addressArr[1]);
                }else {
                    second.setVisibility(View.GONE);
                }
            }else {
                first.setVisibility(View.GONE);
                second.setVisibility(View.GONE);
            }
        }else {
            first.setVisibility(View.GONE);
            second.setVisibility(View.GONE);
        }
        if (item.isGroup()){
            // Loaded after the recommend badge, so on group items the group icon wins when both
            // conditions hold.
            Glide.with(context).load(R.drawable.assemble_team).into(flag);//拼团图标
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position itself, so an item's id changes whenever items before it
        // are added or removed.
        return position;
    }
}
