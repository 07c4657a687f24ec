/*
 * Walks the user down a region hierarchy (province, then city, then county) and returns the chosen
 * county. onViewCreated requests level 1. Each successful reply raises addressLevel and lists its
 * rows, and a tap at level 2 or 3 requests the children of the tapped row. A tap at level 4 puts
 * the row's code and name into the result intent with result code 1 and closes the screen.
 * addressLevel is shared between the click handler and onSuccess.
 */
package com.evdelix.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.AdddressAdapter;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.model.AddressModel;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 地址列表
 */

public class HomeAdsActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    private String TAG = "AddressActivity";

    @BindView(R.id.ads_recycle_view)
    RecyclerView ads_recycle_view;
    private RequestHelper requestHelper;
    private List<AddressModel> modelList;
    private String parentId;
    private AdddressAdapter adddressAdapter;
    private AddressModel addressModel;
    /**
     * Level that the next tap is for: 1 before any data, 2 while provinces show, 3 for cities and
     * 4 for counties.
     */
    private int addressLevel = 1;
    private String addressCode = "";
    private String addressName = "";
    Intent intent = new Intent();
    private Context context;

    @Override
    protected int getLayout() {
        return R.layout.activity_home_ads;
    }

    @Override
    protected void onViewCreated() {
        context = this;
        requestHelper = new RequestHelper(this);
        // Only the first level is requested here; deeper levels are requested after taps.
        requestHelper.getProvince(addressLevel);
        modelList = new ArrayList<AddressModel>();
        adddressAdapter = new AdddressAdapter(R.layout.item_adddress_layout, modelList);
        ads_recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adddressAdapter.openLoadAnimation(273);
        ads_recycle_view.setAdapter(adddressAdapter);
        adddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping a province while addressLevel is 2 sends its code as parentId
                // with level 2, and the "address_city" reply then sets the level to 3.
                parentId = modelList.get(position).getAddressCode();
                addressCode = modelList.get(position).getAddressCode();
                addressName = modelList.get(position).getAddressName();
                LogUtils.showLogs(TAG, parentId);
                LogUtils.showLogs(TAG, addressLevel);
                if (addressLevel == 2) {
                    requestHelper.getCityOrOther(addressLevel, parentId, "address_city");
                }
                if (addressLevel == 3) {
                    requestHelper.getCityOrOther(addressLevel, parentId, "address_county");
                }
                // addressCode and addressName were just taken from the tapped row, so the result
                // carries the county tapped last.
                if (addressLevel == 4) {
                    intent.putExtra("addressCode", addressCode);
                    intent.putExtra("addressName", addressName);
                    // Callers receive result code 1 here, not RESULT_OK.
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {

                if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Cleared only when new rows come, so a rejected response leaves modelList
                    // matching the rows on screen.
                    if (modelList != null) {
                        modelList.clear();
                    }
                    // toJavaList builds a new list, so afterwards modelList holds the latest rows,
                    // which the click handler indexes into.
                    modelList = jsonArray.toJavaList(AddressModel.class);
                    LogUtils.showLogs(TAG, jsonArray.toString());
                    LogUtils.showLogs(TAG, modelList.size());
                    if ("address_province".equals(identifier)) {
                        addressLevel = 2;
                        // Provinces are appended with addData, while city and county rows replace
                        // the list, so each level shows only its own rows.
                        adddressAdapter.addData(modelList);
                    } else if ("address_city".equals(identifier)) {
                        addressLevel = 3;
                        adddressAdapter.replaceData(modelList);
                    } else if ("address_county".equals(identifier)) {
                        addressLevel = 4;
                        adddressAdapter.replaceData(modelList);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // A network failure only shows a toast; addressLevel is unchanged, so the same row can be
        // tapped again.
        LogUtils.showToast(HomeAdsActivity.this, R.string.net_error);
    }
}
