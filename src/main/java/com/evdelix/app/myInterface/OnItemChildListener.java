/*
 * Click listener for a child view inside a list item, given the view and its item position.
 */
package com.evdelix.app.myInterface;

import android.view.View;

/**
 * Item点击监听
 */
public interface OnItemChildListener {
    void ItemClick(View view, int position);
}
