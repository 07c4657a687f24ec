package com.evdelix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the search-all list, holding only its view type. */
public class SearchAllBean implements MultiItemEntity {

    /**
     * Stays 0 until set. The multi-item adapter picks the row layout from this value.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
