/*
 * Sends the query page's search-box text as keyWord. It hands the view both the raw data array and
 * a SearchResultBean list read from that array's first element. A reply without a data array
 * returns before any view call. Text that is not JSON is only printed, so in both cases the view
 * receives nothing.
 */
package com.evdelix.app.presenter;

import com.evdelix.app.activity.ISearchView;
import com.evdelix.app.bean.SearchResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter {
    //查询页的搜索框
    private String url_queryAll = "https://m.appserver.example/search/singleQueryAll.do";
    ISearchView iSearchView;
    public SearchPresenter(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
    }

    public void setSearchWord(String name) {
        OkGo.<String>post(url_queryAll).tag(this).params("keyWord",name).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject object = new JSONObject(returnResult);
                    JSONArray array = object.optJSONArray("data");
                    if (array == null) {
                        return;
                    }
                    // Only the first element of data supplies the result list; an empty
                    // array throws here and is caught by the JSONException handler.
                    JSONObject jsonObject = array.getJSONObject(0);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<SearchResultBean>>(){}.getType();
                    // resultDatas is read as a string and parsed into the list. If it is missing,
                    // optString gives "" and Gson returns null, so the view receives a null list.
                    List<SearchResultBean> list = gson.fromJson(jsonObject.optString("resultDatas"),type);
                    // The full array, including any elements after the first, goes to the view
                    // unchanged, alongside the list built only from element 0.
                    iSearchView.getSearchData(array,list);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
