/*
 * Binds news items into a caller-chosen layout. Each row shows the item's title, its publish text
 * and a picture that Glide loads from the item's first attachment.
 */
package com.evdelix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.AttachesUrl;
import com.evdelix.app.bean.News;

import java.util.List;

public class NewsListAdapter  extends BaseQuickAdapter<News, BaseViewHolder> {

    /**
     * The layout must contain the views with ids title, date and pic, because convert looks up
     * those ids.
     */
    public NewsListAdapter(int layoutId, @Nullable List<News> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News item) {
        TextView mTitleTxt = helper.getView(R.id.title);
        TextView mDate = helper.getView(R.id.date);
        ImageView mPic = helper.getView(R.id.pic);
        mTitleTxt.setText(item.getTitleName());
        mDate.setText(item.getPublishStr());
        // The options are rebuilt on every bind. dontAnimate turns off Glide's transition, so a
        // reused image view switches straight to the new picture.
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate();
        // Loads the first attachment's URL; a news item with an empty attachment list loads nothing.
        // Placeholder and error both fall back to the launcher icon.
        Glide.with(mTitleTxt.getContext()).load(item.getAttaches().isEmpty() ? null : ((AttachesUrl) item.getAttaches().get(0)).getUrl()).apply(mRequestOptions).into(mPic);

    }
}
