/*
 * Fetches data over HTTP for a first-page view and hands the parsed results to an IFirstPageView
 * given at construction. setWeatherData posts fixed coordinates to the temperature endpoint, reads
 * the data member of the JSON reply as a WeatherBean and passes it to getWeatherData. setNewsData
 * posts a fixed countyId parameter to the bulletin endpoint. Both calls are asynchronous, and OkGo
 * tags each request with this presenter.
 */
package com.evdelix.app.home.fragment;

import com.evdelix.app.bean.WeatherBean;
import com.evdelix.app.home.IFirstPageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPagePresenter {
    /**
     * View that receives parsed results; it is set once by the constructor and visible within the
     * package.
     */
    IFirstPageView iFirstPageView;
    private String  url_temperature="https://api.service.example/weather/temperature.do";
    private String  url_getBulletin="https://api.service.example/sysBulletin/getBulletin.do";


    public FirstPagePresenter(IFirstPageView iFirstPageView) {
        this.iFirstPageView=iFirstPageView;
    }


    public void setWeatherData() {
        // Tagging with the presenter lets OkGo cancel these requests by tag; the coordinates are
        // constants, so every call asks about the same location.
        PostRequest postRequest = OkGo.post(url_temperature).tag(this).
                params("lon", "120.008468").params("lat", "30.296949");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    // Only a malformed body is caught here, and in that case the view receives no
                    // callback.
                    JSONObject jo_result = new JSONObject(returnResult);
                    Gson gson = new Gson();
                    Type type = new TypeToken<WeatherBean>() {
                    }.getType();
                    // The data member is taken as a JSON string and parsed by Gson through a
                    // TypeToken for WeatherBean.
                    WeatherBean weatherBean = gson.fromJson(jo_result.optString("data"), type);
                    iFirstPageView.getWeatherData(weatherBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
               response.message();
            }
        });

    }

    public void setNewsData() {
        // Sends one fixed countyId with the same presenter tag as the weather request.
        PostRequest postRequest = OkGo.post(url_getBulletin).tag(this).
                params("countyId", "331123");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
            }
        });
    }
}
