/*
 * Callback a search screen implements to receive results as raw JSON and parsed beans.
 */
package com.evdelix.app.activity;

import com.evdelix.app.bean.SearchResultBean;

import java.util.List;

import org.json.JSONArray;

public interface ISearchView {

    void getSearchData(JSONArray searchResultArray, List<SearchResultBean> searchResultList);
}
