/*
 * Fills each follow-list cell from the nested t object: Glide loads the avatar, and the charm
 * value and name go into text views. The image and follow views are registered as child click
 * targets, so taps reach the fragment's onItemChildClick.
 */
package com.evdelix.app.find_mate.me;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_mate.model.MeFollowBean;

import java.util.List;

public class MeItemFollowAdapter extends BaseQuickAdapter<MeFollowBean.DataBean.ListBean,BaseViewHolder> {
    private Context context;

    public MeItemFollowAdapter(Context context, List<MeFollowBean.DataBean.ListBean> data) {
        super(R.layout.item_find_mate_me_follow, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MeFollowBean.DataBean.ListBean item) {
        // Context is the one passed in by the fragment; item.t must be non-null for every row.
        Glide.with(context).load(item.t.headUrl).into((ImageView) helper.getView(R.id.img_body));
        helper.setText(R.id.tv_love_num1, item.t.charmValue+"");     //喜欢
        helper.setText(R.id.tv_name, item.t.realName);
        helper.addOnClickListener(R.id.img_body)
                .addOnClickListener(R.id.ll_follow);
    }
}
