/*
 * Loads one record's details and submits a pass-or-reject decision through a RequestHelper built
 * with this presenter as its HTTP callback. Replies to both requests come back through the single
 * onSuccess, which first requires code "200" and then branches on the flag string. "info_detail"
 * fills the text fields, the commission list, the show/hide state and up to three image slots.
 * "pass_or_reject" closes the view with the review value remembered from commitPassed.
 */
package com.evdelix.app.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.InfoDetailBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.view.IinfoDetailView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoDetailPresenter implements OkHttpHelper.HttpCallBack {
    IinfoDetailView view;
    RequestHelper helper;
    /**
     * Review value from the latest commitPassed call, read back when the pass_or_reject reply
     * arrives. It is null until commitPassed runs, and a second call made before the first reply
     * overwrites it.
     */
    String isReview;
    SharedPreferences sharedPreferences;

    public InfoDetailPresenter(IinfoDetailView iView){
       this.view = iView;
       helper = new RequestHelper(this);
        //读取共享参数
        sharedPreferences = MyApplication.getInstance().getSharedPreferences("nativeData",Context.MODE_PRIVATE);
    }

    public void getInfoData(String token,String bizId) {
        helper.getInfoDetail(token,bizId);

    }

    public void commitPassed(String token,String id,String isReview,String summitLogisticsNo) {
        this.isReview = isReview;
        // The token argument is replaced by the "token" entry of the nativeData preferences, or by
        // an empty string if none is stored. The value passed by the caller is therefore not the
        // one sent.
        token = sharedPreferences.getString("token","");
        helper.passOrReject(token,id,isReview,summitLogisticsNo);
    }

    @Override
    public void onSuccess(Request request, String flag, String result) {
        JSONObject object = null;
        try {
            object = new JSONObject(result);
            String statusCode = object.optString("code");
            if ("200".equals(statusCode)) {
                if ("info_detail".equals(flag)) {
                    String data = object.optString("data");
                    Gson gson = new Gson();
                    // If data is missing, optString yields "", Gson returns null, and the first
                    // getter below throws a NullPointerException. The empty catch at the end
                    // absorbs it, so no view field is updated.
                    InfoDetailBean infoDetailBean = gson.fromJson(data,InfoDetailBean.class);

                    view.setStatus(infoDetailBean.getStatusName());
                    view.setReason(infoDetailBean.getReason());
                    view.setName(infoDetailBean.getName());
                    view.setPhoneNumber(infoDetailBean.getPhone());
                    view.setIDcardNumber(infoDetailBean.getIdentity());
                    view.setSex(infoDetailBean.getSex());
                    view.setAge(infoDetailBean.getAge());
                    view.setHealthStatus(infoDetailBean.getHealth());
                    view.setAddress(infoDetailBean.getAddress());
                    view.setRemark(infoDetailBean.getMark());
                    view.setTheName(infoDetailBean.getPresenterName());
                    view.setTheNumber(infoDetailBean.getBizId());
                    view.setTime(infoDetailBean.getGmtCreated());
                    List<InfoDetailBean.ReturnCommissionListBean> list = infoDetailBean.getReturnCommissionList();
                    view.updateList(list);
                    //开单或其他
                    view.setHideOrShow(infoDetailBean.getStatus());

                    //图片地址string转成jsonarray
                    if (infoDetailBean.getImg() != null) {
                        Log.i("prince","image url:"+infoDetailBean.getImg());
                        // img holds the text of a JSON array of image addresses. Text that is not
                        // a JSON array throws a JSONException, which is caught below after the
                        // text fields and the list have already been set.
                        JSONArray jsonArray = new JSONArray(infoDetailBean.getImg());
                        if (jsonArray != null && jsonArray.length() != 0) {
                            // Slots are filled in order and unused ones get "". For example,
                            // ["a","b"] sets one to "a", two to "b" and three to "". Entries after
                            // the third are ignored.
                            if (jsonArray.length() >= 3) {
                                view.setImageOne(jsonArray.getString(0));
                                view.setImageTwo(jsonArray.getString(1));
                                view.setImageThree(jsonArray.getString(2));
                            } else if (jsonArray.length() == 2) {
                                view.setImageOne(jsonArray.getString(0));
                                view.setImageTwo(jsonArray.getString(1));
                                view.setImageThree("");
                            } else if (jsonArray.length() == 1) {
                                view.setImageOne(jsonArray.getString(0));
                                view.setImageTwo("");
                                view.setImageThree("");
                            } else {
                                view.setImageOne("");
                                view.setImageTwo("");
                                view.setImageThree("");
                            }
                        }else{
                            Log.i("prince","hide image in presenter");
                            // An empty array hides the image area, exactly as a null img does in
                            // the outer else.
                            view.hideImage();
                        }
                    }else{
                        view.hideImage();
                        Log.i("prince","图片组为空");
                    }

                    //提交成功
                }else if ("pass_or_reject".equals(flag)){
                    // exit receives the isReview value saved by commitPassed before the request
                    // was sent.
                    view.exit(isReview);
                }
            }
        }catch (NullPointerException e){

        }
         catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String flag, IOException e) {

    }
}
