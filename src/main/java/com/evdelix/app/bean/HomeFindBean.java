package com.evdelix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the find feed: its type (the view type, a number) and its data as raw JSON text. */
public class HomeFindBean implements MultiItemEntity {

    private String type;
    /**
     * Raw JSON text, parsed again according to the row's type.
     */
    private String data;

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // A null or non-numeric type throws NumberFormatException here and gives 0, so such rows
        // use the view-type-0 layout.
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
