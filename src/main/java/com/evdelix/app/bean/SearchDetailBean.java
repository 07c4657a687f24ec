/*
 * An empty list item whose getItemType always returns 0, one view type.
 */
package com.evdelix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchDetailBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
