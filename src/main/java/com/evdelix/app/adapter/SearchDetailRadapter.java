/*
 * Shows mixed search results in one list, choosing one of five row layouts by view type 0 to 4.
 * Every row gets a header with the publisher name, title and a circle-cropped avatar. Rows of
 * types 0, 2 and 3 also get a strip of up to three thumbnails, while types 1 and 4 get only the
 * header.
 */
package com.evdelix.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailRadapter extends BaseMultiItemQuickAdapter<SearchResultBean, BaseViewHolder> {

    /**
     * Registers one layout per view type key. Every layout needs tv_title, tv_content and
     * iv_head_portrait, because convert fills them before it checks the type.
     */
    public SearchDetailRadapter(List<SearchResultBean> data) {
        super(data);
        addItemType(0, R.layout.item_search_goods);
        addItemType(1, R.layout.item_search_job);
        addItemType(2, R.layout.item_search_partner);
        addItemType(3, R.layout.item_search_native);
        addItemType(4, R.layout.item_search_video);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        //赋值
        //头部
        helper.setText(R.id.tv_title, item.getPublishName());
        helper.setText(R.id.tv_content, item.getTitle());
        ImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
        // A fresh RequestOptions on each bind applies the circle transform to the avatar only; the
        // thumbnails below load without it.
        RequestOptions options = new RequestOptions();
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(item.getPublishPhoto()).apply(options).into(iv_head_portrait);
        //图片
        String[] imageResources=null;
         imageResources = item.getImageContents();

        switch (helper.getItemViewType()) {
            case 0://商品
            case 2://同乡
            case 3://本土
                //判断是否有图片
                List<ImageView> images=new ArrayList<>();
                images.add((ImageView) helper.getView(R.id.iv_one));
                images.add((ImageView) helper.getView(R.id.iv_two));
                images.add((ImageView) helper.getView(R.id.iv_three));
                if(imageResources!=null&&imageResources.length>0){
                    helper.getView(R.id.ll_images).setVisibility(View.VISIBLE);
                    // Cancels pending loads and hides all three thumbnails first, so a recycled
                    // row does not keep pictures from an earlier item.
                    for (ImageView image : images) {
                        Glide.with(mContext).clear(image);
                        image.setVisibility(View.INVISIBLE);
                    }
                    // Only indexes 0 to 2 are shown: with five URLs the last two are skipped, and
                    // with one URL iv_two and iv_three stay INVISIBLE but keep their space in the
                    // strip.
                    for (int i=0;i<imageResources.length;i++){
                        if (i<=2){
                            images.get(i).setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(imageResources[i]).into(images.get(i));
                        }
                    }
                }else {
                    // An empty or null image array hides the whole strip instead of the single
                    // views.
                    helper.getView(R.id.ll_images).setVisibility(View.GONE);
                }
                break;
            case 1://招聘

                break;
            case 4://视频
                break;
            default:

                break;
        }
    }
}
