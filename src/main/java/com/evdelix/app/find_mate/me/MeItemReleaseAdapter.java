/*
 * Fills each release-list cell directly from the item's fields: Glide loads the avatar, and the
 * charm value and name go into text views. The image, edit and delete views are registered as
 * child click targets for the fragment's onItemChildClick.
 */
package com.evdelix.app.find_mate.me;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_mate.model.MeReleaseBean;

import java.util.List;

public class MeItemReleaseAdapter extends BaseQuickAdapter<MeReleaseBean.DataBean.ListBean,BaseViewHolder> {
    private Context context;

    public MeItemReleaseAdapter(Context context, List<MeReleaseBean.DataBean.ListBean> data) {
        super(R.layout.item_find_mate_me_release, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MeReleaseBean.DataBean.ListBean item) {
        Glide.with(context).load(item.headUrl).into((ImageView) helper.getView(R.id.img_body));
        // The int is appended to an empty string, so the text setter receives a String rather than
        // an int.
        helper.setText(R.id.tv_love_num1, item.charmValue+"");     //喜欢
        helper.setText(R.id.tv_name, item.realName);
        helper.addOnClickListener(R.id.img_body)
                .addOnClickListener(R.id.ll_chage)
                .addOnClickListener(R.id.ll_del);
    }
}
