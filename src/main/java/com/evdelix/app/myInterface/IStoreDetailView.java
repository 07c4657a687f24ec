/*
 * Callbacks from store detail loading to its view: header picture, name and address, list data
 * with a result code, re-login, a loading dialog, failures, and item removal by position.
 */
package com.evdelix.app.myInterface;

import com.evdelix.app.bean.StoreHomeBean;

import java.util.List;

/**
 * 店铺详情控制逻辑
 */
public interface IStoreDetailView {
    void setStorePicture(String storePicture);
    void setStoreName(String storeName);
    void setStoreAddress(String storeAddress);
    void getStoreData(int code, List<StoreHomeBean> storeHomeBeen);
    void getListData();
    void loginAgain();
    void showDialog();
    void hideDialog();
    void onFailed();
    void removeSuccess(int position);
    void removeFailed();
}
