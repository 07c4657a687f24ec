/*
 * Binds each comment of a blind-date post to a row. A comment that answers someone gets that
 * user's name put before its text, and the avatar is loaded through Glide with a default head.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.find_mate.model.Data;

import java.util.List;

/**
 * Comments on a blind-date post: avatar, name, time and text; a reply names the user answered.
 */
public class FindMateMessageAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {

    public FindMateMessageAdapter(int layoutResId, @Nullable List<Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        String text = item.getCommentText();
        // Only a non-empty byUserName marks a reply; for user A with text "hi" the shown text
        // becomes the reply prefix, then A, the full-width colon, then "hi".
        if (!TextUtils.isEmpty(item.getByUserName())) {
            text = "回复" + item.getByUserName() + "：" + text;
        }
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, item.getCommentTimeStr())
                .setText(R.id.tv_content, text);
        ImageView head = helper.getView(R.id.iv_head);
        // The placeholder and the error image are both head_default, so a loading or failed avatar
        // shows the default head.
        Glide.with(head).load(item.getUserHeadUrl())
                .apply(new RequestOptions().placeholder(R.drawable.head_default).error(R.drawable.head_default))
                .into(head);
    }
}
