/*
 * Runs both list queries for the find-partner screen with OkGo form posts, each asking for ten
 * items a page. It turns the JSON reply into PartnerBean lists and a page count for the
 * IFindPartner view. Each request first calls showProgressDialog. On success it then calls
 * getPersonData, and for a code other than "200" or a transport error it calls getDataFailed. The
 * two endpoints differ in their reply shape. The first returns the beans directly in data.list.
 * The second wraps each bean in the "t" field of the list item.
 */
package com.evdelix.app.find_mate;

import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.PartnerBean;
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

public class FindPartnerPresenter {
    private String url_selectSingle = "https://m.matchsite.example/couple/selectSingleByCondition.do";
    private String url_selectAttetion= "https://m.matchsite.example/couple/selectAttetionSingleInfo.do";
    IFindPartner iFindPartner;

    public FindPartnerPresenter(IFindPartner iFindPartner) {
        this.iFindPartner = iFindPartner;
    }

    /**
     * publishCounty carries the area code kept by the activity, and pageStart is sent as text. The
     * page count returned assumes the pageSize of 10 set below.
     */
    public void getPersonData(String singleSex, String queryType, String publishCounty, String queryDate, int pageStart,String token) {
        iFindPartner.showProgressDialog();
        OkGo.<String>post(url_selectSingle)
                .tag(this)
                .params("singleSex", singleSex)
                .params("queryType", queryType)
                .params("publishCounty", publishCounty)
                .params("queryDate", queryDate)
                .params("pageStart", pageStart + "")
                .params("pageSize", 10)
                .params("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnResult = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(returnResult);
                            String stateCode = jsonObject.optString("code");
                            if ("200".equals(stateCode)) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // The list is kept as raw JSON text so that Gson can read it in
                                // one pass using the TypeToken, which preserves the PartnerBean
                                // element type.
                                String personList = data.optString("list");
                                int total = data.optInt("total");
                                // Rounds up to whole pages: a total of 20 gives 2, 21 gives 3, and
                                // 0 gives 0.
                                int i = total % 10 == 0 ? total / 10 : total / 10 + 1;
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<PartnerBean>>() {
                                }.getType();
                                List<PartnerBean> partnerList = gson.fromJson(personList, type);
                                iFindPartner.getPersonData(partnerList, i);
                            } else {
                                iFindPartner.getDataFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        iFindPartner.getDataFailed();
                    }
                });
    }

    /**
     * pageNum is passed unchanged as pageStart. The activity starts this list at 0.
     */
    public  void getMyAttetionData(String token,int pageNum,String queryDate){
        iFindPartner.showProgressDialog();
        OkGo.<String>post(url_selectAttetion)
                .tag(MyApplication.getInstance())
                .params("token", token)
                .params("pageStart", pageNum+"")
                .params("pageSize","10")
                .params("queryDate",queryDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnResult = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(returnResult);
                            // A code other than "200" is reported as a failure.
                            if (!"200".equals(jsonObject.optString("code"))) {
                                iFindPartner.getDataFailed();
                                return;
                            }
                            JSONObject data = jsonObject.optJSONObject("data");
                            int total = data.optInt("total");
                            // Rounds up: a total of 25 gives 3 and a total of 9 gives 1.
                            int pageTotal = total % 10 == 0 ? total / 10 : total / 10 + 1;
                            JSONArray listArray = data.optJSONArray("list");
                            List<PartnerBean> partnerList = new ArrayList<>();
                            for (int i=0;i<listArray.length() ;i++){
                                JSONObject itemObject = listArray.getJSONObject(i);
                                // optString on a nested object returns that object's JSON text,
                                // which Gson then reads as one PartnerBean.
                                String t = itemObject.optString("t");
                                Gson gson = new Gson();
                                PartnerBean partnerBean = gson.fromJson(t,PartnerBean.class);
                                partnerList.add(partnerBean);
                            }
                            iFindPartner.getPersonData(partnerList, pageTotal);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        iFindPartner.getDataFailed();
                    }
                });

    }
}
