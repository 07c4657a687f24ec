/*
 * Binds one product card per Data item into a single layout. The goods template chooses between a
 * sign-up card and a priced card. A feature line, when present, limits the title to one line. The
 * card shows up to two area names and a badge image for recommended or group items. Visibility for
 * the feature line, the price area, the badge and both area labels is set in both branches of each
 * check, so recycled cards don't keep these from a previous item.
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

public class HomeGoodsAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {
    private Context context;


    public HomeGoodsAdapter(Context context, @Nullable List<Data> data) {
        super(R.layout.item_homeproductc, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        TextView title = helper.getView(R.id.tv_product_title);
        TextView salePoint = helper.getView(R.id.tv_product_);
        // With no feature text, the title may take two lines and ends in an ellipsis; otherwise it
        // gets one line and the feature line is shown under it.
        if (TextUtils.isEmpty(item.getFeature())) {
            title.setMaxLines(2);
            salePoint.setVisibility(View.GONE);
            title.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            title.setMaxLines(1);
            salePoint.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        TextView tv_service_des = helper.getView(R.id.tv_service_des);

        // Calling equals on the literal means a null template simply takes the priced branch.
        if ("1".equals(item.getGoodsTemplate())) {

            ll_price.setVisibility(View.GONE);
            tv_service_des.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_service_des, "赶快报名吧!");
            helper.setText(R.id.mtv_sale_value, "报名");
        } else {
            ll_price.setVisibility(View.VISIBLE);
            tv_service_des.setVisibility(View.GONE);
            // The price goes through MoneyShowUtil.moneyNum before the currency sign is put in
            // front.
            helper.setText(R.id.tv_product_money, "￥" + MoneyShowUtil.moneyNum(item.getPlatSalePrice()));
            helper.setText(R.id.mtv_sale_value, "销量");
        }

        helper.setText(R.id.tv_product_title, item.getGoodsTitle());
        helper.setText(R.id.tv_product_, item.getFeature());
        // String.valueOf keeps the count from being passed to setText as a string resource id.
        helper.setText(R.id.tv_product_stock, String.valueOf(item.getSaleQuantity()));
        ImageView img_product = helper.getView(R.id.img_product);
        String imgUrl = item.getImgUrl();
        String s;
        if (!TextUtils.isEmpty(imgUrl)) {
            // imgUrl is a comma-separated list, and only the first entry is loaded: "a.jpg,b.jpg"
            // loads "a.jpg". An empty imgUrl loads nothing.
            s = imgUrl.split(",")[0].toString();
            Glide.with(context).load(s).into(img_product);
        }
        helper.addOnClickListener(R.id.img_share);
        ImageView flag = helper.getView(R.id.flag);
        // The visibility set here is set again in the block further down, where group items also
        // show the badge.
        if (1 == item.getRecommend()) {//推荐
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
        TextView first = helper.getView(R.id.first_town);
        TextView second = helper.getView(R.id.second_town);
        if (!TextUtils.isEmpty(item.getAreaAdress())) {
            // "A,B" shows A and B. "A," splits to just ["A"], so the second label is hidden. ","
            // splits to an empty array, so both labels are hidden.
            String[] addressArr = item.getAreaAdress().split(",");
            if (addressArr.length > 0) {
                first.setVisibility(View.VISIBLE);
                first.setText(addressArr[0]);
                if (addressArr.length > 1 && !TextUtils.isEmpty(addressArr[1])) {
                    second.setVisibility(View.VISIBLE);
                    second.setText(addressArr[1]);
                } else {
                    second.setVisibility(View.GONE);
                }
            } else {
                first.setVisibility(View.GONE);
                second.setVisibility(View.GONE);
            }
        } else {
            first.setVisibility(View.GONE);
            second.setVisibility(View.GONE);
        }
        // Recommended or group items show the badge with the recommend drawable. A group item then
        // has it replaced by the team drawable below, so the team image wins when both apply.
        if (1 == item.getRecommend() || item.isGroup()) {//推荐
            flag.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.assemble_recommend).into(flag);
        } else {
            flag.setVisibility(View.GONE);
        }
        if (item.isGroup()) {
            Glide.with(context).load(R.drawable.assemble_team).into(flag);
        }
    }
}
