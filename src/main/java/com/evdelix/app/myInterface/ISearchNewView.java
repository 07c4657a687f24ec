/*
 * Callback for a news search: a result code with its list, or a failure.
 */
package com.evdelix.app.myInterface;

import com.evdelix.app.bean.SearchNewBean;

import java.util.List;

public interface ISearchNewView {
    void getSearchResult(int code, List<SearchNewBean> searchNewBeenList);
    void searchFailed();
}
