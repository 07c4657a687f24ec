/*
 * Runs a paged keyword search and a goods add/remove request against two endpoints.
 * setSearchResult sends token, page number, area code, device id as userBizId and keyword, with a
 * fixed page size of 10. On a "200" reply it hands the view the total count and a SearchNewBean
 * list parsed from the nested data.data. A failed request calls searchFailed instead. removeOrAdd
 * posts the token with the goods id as ssBizId.
 */
package com.evdelix.app.presenter;

import com.evdelix.app.bean.SearchNewBean;
import com.evdelix.app.myInterface.ISearchNewView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchNewPresenter {
    private String url_search = "https://m.appserver.example//special/share/queryPage.do";
    private String url_addOrRemove = "https://m.appserver.example/appShop/updateUserAndGoods.do";
    ISearchNewView iView;
    public SearchNewPresenter(ISearchNewView iv) {
        iView = iv;
    }

    public void setSearchResult(String token,String pageNo,String areaCode,String device,String keyWord) {
        // sortType is always sent empty and pageSize is fixed at "10", whatever page is requested.
        OkGo.<String>post(url_search).tag(this).params("token",token).params("pageNo",pageNo).params("pageSize","10").params("areaCode",areaCode).params("sortType","").params("userBizId",device).params("keyWord",keyWord).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject object = new JSONObject(returnResult);
                    String stateCode = object.optString("code");
                    JSONObject object2 = object.optJSONObject("data");
                    // The reply is nested: the outer data is an object holding totalCount and an
                    // inner data array. A missing data object, or any code other than "200",
                    // reaches no view method at all.
                    if (object2 != null) {
                        if ("200".equals(stateCode)){
                            // The raw totalCount value is passed to the view unchanged as its
                            // first argument.
                            int pageN = object2.optInt("totalCount");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<SearchNewBean>>() {}.getType();
                            List<SearchNewBean> beanList = gson.fromJson(object2.optString("data"),type);

                            iView.getSearchResult(pageN,beanList);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only a failed request lands here. A reply whose JSON code is not "200" still
                // arrives in onSuccess and is handled there.
                super.onError(response);
                iView.searchFailed();
            }
        });

    }


    public void removeOrAdd(String token,String goodsId) {
        OkGo.<String>post(url_addOrRemove).tag(this).params("token",token).params("ssBizId",goodsId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject object = new JSONObject(returnResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
