/*
 * Searches by keyword, either within one module with paging or across all modules. searchTheThing
 * posts keyword, module type, page number and a fixed page size of 10. It then passes the view a
 * SearchResultBean list from data.pageData, or asks it to show its empty state. searchAll posts
 * the same keyword to the query-all endpoint and passes the unparsed reply body straight to the
 * view.
 */
package com.evdelix.app.presenter;

import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.myInterface.ISearchTheThing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTheThingPresenter {

    private String url_queryModule = "https://m.appserver.example/search/singleQueryModule.do";
    private String url_searchAll = "https://m.appserver.example/search/singleQueryAll.do";
    private ISearchTheThing iSearchTheThing;

    public SearchTheThingPresenter(ISearchTheThing iSearchTheThing) {
        this.iSearchTheThing = iSearchTheThing;
    }

    public void searchTheThing(String keyWord,int moduleType,int pageNo) {
        // The int arguments become strings by concatenation. For example, moduleType 3 and pageNo
        // 2 are sent as "3" and "2".
        OkGo.<String>post(url_queryModule).tag(this).params("keyWord",keyWord).params("moduleType",""+moduleType).params("pageNo",""+pageNo).params("pageSize","10").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String retruenResult = response.body();
                JSONObject object = null;
                try {
                    object = new JSONObject(retruenResult);
                    String code = object.optString("code");
                    // Any non-200 code, or a 200 without data, shows the empty state.
                    if ("200".equals(code)) {
                        JSONObject jsonObject = object.optJSONObject("data");
                        if (jsonObject == null) {
                            iSearchTheThing.showNothing();
                            return;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SearchResultBean>>(){}.getType();
                        // For a List type Gson builds an ArrayList, which is why the result can be
                        // held as an ArrayList. A missing pageData gives "", so the view receives
                        // null.
                        ArrayList<SearchResultBean> beanList = gson.fromJson(jsonObject.optString("pageData"),type);
                        iSearchTheThing.getSearchTheThings(beanList);

                    }else {
                        iSearchTheThing.showNothing();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only printed, so neither getSearchTheThings nor
                    // showNothing runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request calls no view method here.
                super.onError(response);
                String errInfo = response.message();
            }
        });
    }

    public void searchAll(String keyWord) {
        OkGo.<String>post(url_searchAll).tag(this).params("keyWord",keyWord).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                // The body is handed over as is, including replies whose code is not "200"; the
                // view does all parsing.
                iSearchTheThing.getSearchAll(returnResult);


            }
        });
    }
}
