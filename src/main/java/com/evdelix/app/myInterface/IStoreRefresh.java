/*
 * Store page refresh callbacks: start a page refresh and hide the loading indicator.
 */
package com.evdelix.app.myInterface;

/**
 * 店铺页面的刷新逻辑接口
 */
public interface IStoreRefresh {
    void pageRefresh();
    void hideLoading();
}
