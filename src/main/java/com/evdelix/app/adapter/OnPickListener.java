package com.evdelix.app.adapter;

import com.evdelix.app.bean.City;

/**
 * Callback for a city list, fired when a city is picked or the locate entry is tapped.
 */
public interface OnPickListener {
    /**
     * 选中城市回调
     */
    void onPick(int position,City data);

    /**
     * 定位点击回调
     */
    void onLocate();
}
