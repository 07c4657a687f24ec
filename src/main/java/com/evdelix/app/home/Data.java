/*
 * Pairs a string payload with an integer item type, so a multi-type list adapter can choose a
 * layout for each item through getItemType.
 */
package com.evdelix.app.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Data implements MultiItemEntity {
    //快速发布
    public static final int TYPE_PARTNER= 7;  //主副业
    public static final int TYPE_DRAMA = 10;//电视剧
    public static final int TYPE_NEWS = 15; //城事新闻
    public static final int TYPE_LOCAL = 14;//地方特产
    public static final int TYPE_SALE = 4; //二手市场
    public static final int TYPE_VIDEO = 5; //视频广角
    public static final int TYPE_WORK = 3;//求职招聘

    /**
     * Fixed at construction and has no setter; the TYPE_ constants are not checked, so any int is
     * accepted.
     */
    private int type;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Data(int type, String data) {
        this.type=type;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
