/*
 * Multi-type search result adapter. Item types 0 to 4 select the goods, job, partner, native and
 * video item layouts.
 */
package com.evdelix.app.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.SearchAllBean;

import java.util.List;

public class SearchAllRadapter extends BaseMultiItemQuickAdapter<SearchAllBean, BaseViewHolder> {

    /**
     * Each bean's item type picks one of the five layouts registered below.
     */
    public SearchAllRadapter(List<SearchAllBean> data) {
        super(data);
        addItemType(0, R.layout.item_search_all_goods);
        addItemType(1, R.layout.item_search_all_job);
        addItemType(2, R.layout.item_search_all_partner);
        addItemType(3, R.layout.item_search_all_native);
        addItemType(4, R.layout.item_search_all_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchAllBean item) {
        // No data is bound here. Only rl_type and item_body are registered as child views whose
        // taps go to the adapter's child-click listener.
        holder.getItemViewType();
        holder.addOnClickListener(R.id.rl_type);
        holder.addOnClickListener(R.id.item_body);
    }

}
