/*
 * Loads the service's county list ("hot_city"), shows it in a list, and on a tap stores, posts and
 * returns the chosen county before closing. The currentAddress extra only fills the header line.
 * Besides the returned intent, a pick is written to shared preferences and posted as a CityBean
 * event, so pages can follow it without a result.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.AddressBean;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.manager.CityPickerManager;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * County picker: lists the counties the service runs in (hot_city) and hands the chosen one back
 * as addressName / addressCode.
 */
public class CityPickerActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private TextView tv_current;
    private RecyclerView rv_city;
    /**
     * Backs cityAdapter, so the tap position indexes this list.
     */
    private final List<AddressBean> cities = new ArrayList<>();
    private BaseQuickAdapter<AddressBean, BaseViewHolder> cityAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initView() {
        tv_current = (TextView) findViewById(R.id.tv_current_city);
        rv_city = (RecyclerView) findViewById(R.id.rv_city);
        // With no extra the header stays empty instead of showing "当前：null".
        CharSequence current = getIntent().getCharSequenceExtra("currentAddress");
        tv_current.setText(current == null ? "" : "当前：" + current);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cityAdapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_city_picker, cities) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                // Only the name is shown. The code goes out only through the tap handler.
                helper.setText(R.id.tv_city_name, item.getAddressName());
            }
        };
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid because the adapter shows this same list.
                AddressBean city = cities.get(position);
                // The pick becomes the current county ("ads_name"/"ads_code", which the pages read
                // on loading) and is announced to the pages that follow it (CityBean subscribers:
                // the goods lists and the discover feed).
                getSharedPreferences("nativeData", MODE_PRIVATE).edit()
                        .putString("ads_name", city.getAddressName())
                        .putString("ads_code", city.getAddressCode())
                        .commit();
                CityBean cityBean = new CityBean();
                cityBean.setOrgName(city.getAddressName());
                cityBean.setCountyCode(city.getAddressCode());
                EventBus.getDefault().post(cityBean);
                Intent intent = new Intent();
                intent.putExtra("addressName", city.getAddressName());
                intent.putExtra("addressCode", city.getAddressCode());
                // Unlike the bank picker, this screen returns RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(cityAdapter);
    }

    @Override
    protected void initData() {
        // The answer comes back in onSuccess as "hot_city".
        new RequestHelper(this).getCityList();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Null bodies and answers for any other identifier are ignored.
        if (result == null || !"hot_city".equals(identifier)) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        // A code other than 200 shows the server message and leaves the list unchanged.
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        // Gson gives null for empty data, and the list is then left empty.
        List<AddressBean> list = new Gson().fromJson(jsonBean.getData(), new TypeToken<List<AddressBean>>() {
        }.getType());
        cities.clear();
        if (list != null) {
            // Counties of the same name are told apart by their parent city.
            cities.addAll(new CityPickerManager(this).getSameTag(list));
        }
        // Refreshes even when the list is empty, so stale rows disappear.
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
