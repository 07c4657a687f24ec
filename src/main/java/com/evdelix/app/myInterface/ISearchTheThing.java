/*
 * Callback for the general search: found results, a search for all items by key, or nothing found.
 */
package com.evdelix.app.myInterface;

import com.evdelix.app.bean.SearchResultBean;

import java.util.ArrayList;

/**
 * 通用搜索逻辑控制
 */
public interface ISearchTheThing {
    void getSearchTheThings(ArrayList<SearchResultBean> searchResultBeen);
    void getSearchAll(String key);
    void showNothing();
}
