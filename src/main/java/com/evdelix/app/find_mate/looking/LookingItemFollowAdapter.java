/*
 * Binds follow entries to the same row layout used by LookingItemAdapter. Every field is read
 * through the entry's nested t object, so the row looks the same as a plain looking item.
 */
package com.evdelix.app.find_mate.looking;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_mate.model.LookItemFollowBean;

import java.util.List;

public class LookingItemFollowAdapter extends BaseQuickAdapter<LookItemFollowBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public LookingItemFollowAdapter(Context context,List<LookItemFollowBean.DataBean.ListBean> data) {
        super(R.layout.item_find_mate_looking_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookItemFollowBean.DataBean.ListBean item) {
        // Every field comes from item.t, so an entry whose t is null throws a NullPointerException
        // on the first line here.
        Glide.with(context).load(item.t.headUrl).into((ImageView) helper.getView(R.id.img_body));
        helper.setText(R.id.tv_love_num1,"" + item.t.charmValue);
        helper.setText(R.id.tv_name,item.t.realName);
        helper.setText(R.id.tv_city,item.t.countyNameShort);
        // The age gets the same fixed suffix as in LookingItemAdapter.
        helper.setText(R.id.tv_age,item.t.age+"岁");
        helper.setText(R.id.tv_work,item.t.job);
    }
}
