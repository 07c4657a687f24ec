/*
 * Fetches home-page bulletin news for a county code and hands the parsed HomeNewsBean list to the
 * view given at construction. Each call makes one POST, and the view is notified only when the
 * JSON reply has code "200" and its data is not the empty string.
 */
package com.evdelix.app.presenter;

import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.myInterface.IHomeNewsView;
import com.evdelix.app.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewsPresenter {

    IHomeNewsView newsView;
    //home页新闻
    private String url_getNews = "https://m.appserver.example/sysBulletin/getBulletin.do";

    public HomeNewsPresenter(IHomeNewsView iHomeNewsView) {
        newsView = iHomeNewsView;
    }

    public void setNewsView(String townCode) {
        // The townCode argument is sent as the countyId form field. The request is tagged with
        // this presenter, so OkGo can cancel it by that tag.
        OkGo.<String>post(url_getNews).tag(this).params("countyId",townCode).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject object = new JSONObject(returnResult);
                    String stateCode = object.optString("code");
                    // A data value of "" stops here with no view call. A missing data key gives
                    // null from opt and passes this test. optString then yields "", Gson returns
                    // null for empty input, and the view receives null.
                    if ("200".equals(stateCode) && !"".equals(object.opt("data"))) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<HomeNewsBean>>() {}.getType();
                        List<HomeNewsBean> newsBean = gson.fromJson(object.optString("data"),type);
                        // Exceptions thrown inside the view's getNewsData are logged here instead
                        // of escaping the network callback.
                        try {
                            newsView.getNewsData(newsBean);

                        }catch (Exception e){
                            LogUtil.e("MainActivity", "HomeNewsPresenter-->e="+e);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
