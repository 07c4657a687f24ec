/*
 * Drives a store page: the store header, a paged goods list, removing goods and logging shares.
 * requestStoreData shows a loading dialog, fetches the header and, on success, fills photo, name
 * and address, calls getListData, then chains setStoreList for page 0. That chained list request
 * hides the dialog. For replies whose code is not "200", the code of the first entry in the errors
 * array is checked, and "302" sends the view to loginAgain before onFailed. removeGoods returns
 * the caller's list position through removeSuccess. addShareLog posts a share record with
 * shareType "2".
 */
package com.evdelix.app.presenter;

import com.evdelix.app.bean.StoreHomeBean;
import com.evdelix.app.bean.StorePageBean;
import com.evdelix.app.myInterface.IStoreDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailPresenter {
    private String url_storeData = "https://m.appserver.example//appShop/queryAppShopMine.do";
    //店铺首页
    private String url_queryAppShopHome = "https://m.appserver.example/appShop/queryAppShopHome.do";
    //进货清单-删除货物
    private String url_deleteGoods = "https://m.appserver.example/appShop/updateUserAndGoods.do";
    //分享量
    private String url_addShareLog = "https://m.appserver.example/goods/comment/addShareLog.do";
    private IStoreDetailView detailView;
    public StoreDetailPresenter(IStoreDetailView detailView) {
        this.detailView = detailView;
    }

    public void requestStoreData(String token) {
        // Shown before the request goes out. It is hidden on this request's failure paths, or
        // later by setStoreList when the header succeeds.
        detailView.showDialog();
        OkGo.<String>post(url_storeData).tag(this).params("token",token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject object = new JSONObject(returnResult);
                    String statusCode = object.optString("code");
                    if ("200".equals(statusCode)) {
                        Gson gson = new Gson();
                        StorePageBean storePageBean = gson.fromJson(object.optString("data"),StorePageBean.class);
                        detailView.setStorePicture(storePageBean.getPhoto());
                        detailView.setStoreName(storePageBean.getShopName());
                        detailView.setStoreAddress(storePageBean.getAddress());
                        detailView.getListData();
                        // The list request is issued only after the header succeeds, with the same
                        // token and page 0.
                        setStoreList(token,0);

                    }else {
                        detailView.hideDialog();
                        JSONArray errorsArrors = object.optJSONArray("errors");
                        if (errorsArrors != null && errorsArrors.length()>0) {
                            // Only the first errors entry is examined. For example,
                            // {"code":"500","errors":[{"code":"302"}]} calls loginAgain and then
                            // onFailed.
                            String errorCode = errorsArrors.optJSONObject(0).optString("code");
                            if ("302".equals(errorCode)) {
                                detailView.loginAgain();
                            }
                        }
                        detailView.onFailed();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    detailView.hideDialog();
                    detailView.onFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only hides the dialog here. Unlike the list request's error
                // path, onFailed is not called.
                super.onError(response);
                detailView.hideDialog();
            }
        });
    }

    public void setStoreList(String token, int pageNo) {
        // pageNo is sent as text, with pageSize fixed at "10".
        OkGo.<String>post(url_queryAppShopHome).tag(this).params("token",token).params("pageNo",pageNo+"").params("pageSize","10").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hiding first means every reply to the list request, including one that fails to
                // parse, clears the dialog opened in requestStoreData.
                detailView.hideDialog();
                String returnResult = response.body();
                try {
                    JSONObject object = new JSONObject(returnResult);
                    String statusCode = object.optString("code");
                    if ("200".equals(statusCode)) {
                        JSONObject jsonObject = object.optJSONObject("data");
                        // A missing or non-object data field leads to onFailed.
                        if (jsonObject != null && !"".equals(jsonObject.toString())) {
                            int total = jsonObject.optInt("totalCount");
                            JSONArray storeArray = jsonObject.optJSONArray("data");
                            Gson gson = new Gson();
                            Type type = new TypeToken<StoreHomeBean>(){}.getType();
                            List<StoreHomeBean> storeHomeBeans = new ArrayList<>();
                            // Each array element is an object whose data field is JSON text for
                            // one StoreHomeBean. That is why the Type above names a single bean,
                            // not a list.
                            for (int i=0;i<storeArray.length();i++) {
                                StoreHomeBean storeHomeBean = gson.fromJson(storeArray.optJSONObject(i).optString("data"),type);
                                storeHomeBeans.add(storeHomeBean);
                            }
                            // total/10 is integer division: a totalCount of 25 gives 2, 30 gives
                            // 3, and 9 gives 0.
                            detailView.getStoreData(total/10,storeHomeBeans);
                        }else {
                            detailView.onFailed();
                        }

                    }else {
                        JSONArray errorsArrors = object.optJSONArray("errors");
                        if (errorsArrors != null && errorsArrors.length()>0) {
                            String errorCode = errorsArrors.optJSONObject(0).optString("code");
                            if ("302".equals(errorCode)) {
                                detailView.loginAgain();
                            }
                        }
                        detailView.onFailed();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                detailView.hideDialog();
                detailView.onFailed();
            }
        });
    }

    public void removeGoods(String token, String id, final int position) {
        OkGo.<String>post(url_deleteGoods).tag(this).params("token",token).params("ssBizId",id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();

                try {
                    JSONObject object = new JSONObject(returnResult);
                    String state = object.optString("code");
                    if ("200".equals(state)) {
                        // The position argument is passed back unchanged, so it must still index
                        // the row the caller meant when the reply arrives.
                        detailView.removeSuccess(position);
                    }else{
                        detailView.removeFailed();

                    }
                } catch (JSONException e) {
                    // A body that is not JSON produces neither removeSuccess nor removeFailed.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                detailView.removeFailed();
            }
        });
    }


    //分享量添加
    public void addShareLog(String userId) {
        // This request carries no tag, so cancelling by this presenter's tag does not stop it. Its
        // reply is not examined.
        OkGo.<String>post(url_addShareLog).params("shareUserId",userId).params("shareType","2").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
}
