/*
 * Binds leaderboard rows with avatar, rank, user name, address, formatted total amount and follow
 * count. Ranks "1" to "3" show their medal image, and other ranks hide the image while keeping its
 * space. The heart icon shows whether the user already followed today. Taps on ll_love are passed
 * to the adapter's child-click listener, so the host screen handles the action.
 */
package com.evdelix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.RankingBean;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.util.MoneyShowStyleUtil;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingBean,BaseViewHolder> {

    private Context context;

    public RankingAdapter(int layoutResId, @Nullable List<RankingBean> data, Context context) {
        super(layoutResId, data);
        this.context  = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankingBean item) {
        CircleImageView img_header_per = helper.getView(R.id.img_header_per);
        TextView num = helper.getView(R.id.num);
        TextView name = helper.getView(R.id.name);
        TextView desc = helper.getView(R.id.desc);
        TextView amount = helper.getView(R.id.amount);
        TextView loveNum = helper.getView(R.id.loveNum);
        ImageView img_out = helper.getView(R.id.img_out);
        ImageView iv_love = helper.getView(R.id.iv_love);
        LinearLayout ll_love = helper.getView(R.id.ll_love);

        // Visibility is reset to VISIBLE first, because a reused row may have been set INVISIBLE
        // for an earlier rank above 3.
        img_out.setVisibility(View.VISIBLE);
        if ("1".equals(item.getRank())){
            img_out.setImageDrawable(context.getResources().getDrawable(R.drawable.first));
        }else if ("2".equals(item.getRank())){
            img_out.setImageDrawable(context.getResources().getDrawable(R.drawable.second));
        }else if ("3".equals(item.getRank())){
            img_out.setImageDrawable(context.getResources().getDrawable(R.drawable.third));
        }else {
            img_out.setVisibility(View.INVISIBLE);
        }

        // Any todayFollow other than "0", including null, shows the red heart.
        if ("0".equals(item.getTodayFollow())){//今天没有点赞
            iv_love.setImageResource(R.drawable.grayxin);
        }else { //今天已经点赞
            iv_love.setImageResource(R.drawable.redin);
        }

       // Registers ll_love as a child view whose clicks go to the OnItemChildClickListener set on
       // the adapter. No follow logic runs here.
       helper.addOnClickListener(R.id.ll_love);



        // app_logo covers the loading state, a null photo URL (fallback) and a failed load.
        // dontAnimate shows the result without a transition.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.app_logo)
                .fallback(R.mipmap.app_logo)
                .error(R.mipmap.app_logo)
                .dontAnimate();
        Glide.with(context).load(item.getPhoto()).apply(options).into(img_header_per);
        num.setText(item.getRank());
        name.setText(item.getUserName());
        desc.setText(item.getAddressName());
        amount.setText(MoneyShowStyleUtil.transform(item.getTotalAmount()));
        loveNum.setText(item.getTotalFollow());

    }

}
