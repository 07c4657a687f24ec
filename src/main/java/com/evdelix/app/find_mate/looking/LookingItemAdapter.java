/*
 * Binds each list entry to the item_find_mate_looking_item row. Glide loads headUrl into the
 * image, and the charm value, name, short county name, age and job go into text views.
 */
package com.evdelix.app.find_mate.looking;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_mate.model.LookItemBean;

import java.util.List;

public class LookingItemAdapter extends BaseQuickAdapter<LookItemBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public LookingItemAdapter(Context context, List<LookItemBean.DataBean.ListBean> data) {
        super(R.layout.item_find_mate_looking_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookItemBean.DataBean.ListBean item) {
        // Glide is tied to the stored context, so the load follows that context's lifecycle.
        Glide.with(context).load(item.headUrl).into((ImageView) helper.getView(R.id.img_body));
        // Concatenating with "" turns the numeric charm value into text before setting it.
        helper.setText(R.id.tv_love_num1,"" + item.charmValue);
        helper.setText(R.id.tv_name,item.realName);
        helper.setText(R.id.tv_city,item.countyNameShort);
        // The age is set with a fixed suffix appended to the number.
        helper.setText(R.id.tv_age,item.age+"岁");
        helper.setText(R.id.tv_work,item.job);
    }
}
