/*
 * Lists service sale orders for three order levels, one per tab, and reloads the list whenever the
 * selected level changes. initView builds the tabs, the request helper and the adapter over sts,
 * and initData then reads the stored token and requests level 1. Each tab selection sets
 * orderLevel, empties sts and issues a new request. The helper calls onSuccess, which appends
 * matching orders to sts and refreshes the adapter. orderLevel is shared state: it picks each
 * request and also filters which responses are kept.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.ServiceOrderBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSaleOrderFragment extends BaseFragment implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    MyAdapter adapter;

    /**
     * The backing list shared with the adapter. It is cleared and filled in place, so the adapter
     * keeps the same list object.
     */
    List<ServiceOrderBean> sts = new ArrayList<>();
    RequestHelper helper;
    private String token;
    /**
     * The selected order level as sent to the server, "1" to "3". It starts at "1" to match the
     * first tab.
     */
    private String orderLevel = "1";
    SharedPreferences sharedPreferences;

    @Override
    protected int setLayout() {
        return R.layout.fragment_service_sale;
    }

    @Override
    protected void initView() {
        tabLayout.addTab(tabLayout.newTab().setText("一级订单"));
        tabLayout.addTab(tabLayout.newTab().setText("二级订单"));
        tabLayout.addTab(tabLayout.newTab().setText("三级订单"));
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // fires no request before the helper and adapter exist.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        helper = new RequestHelper(this);
        adapter = new MyAdapter(R.layout.item_group_sale_record, sts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:  // 查询一级订单
                    orderLevel = "1";
                    break;
                case 1:  // 查询二级订单
                    orderLevel = "2";
                    break;
                case 2:  // 查询三级订单
                    orderLevel = "3";
                    break;
            }
            // Clears the list before each tab's request because onSuccess appends. The view is
            // refreshed right away so it matches the emptied list until the response arrives.
            sts.clear();
            adapter.notifyDataSetChanged();
            helper.getServiceOrder(token, orderLevel,"","");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void initData() {
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // A missing token is sent as an empty string.
        token = sharedPreferences.getString("token", "");
        helper.getServiceOrder(token, orderLevel,"","");
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String statusCode = json.optString("code");
            // value(1) reads the request's second form field, taken here to be the order level.
            // Comparing it with orderLevel ties the response to its tab, and a non-200 code adds
            // nothing.
            if ("200".equals(statusCode) && orderLevel.equals(((FormBody) request.body()).value(1))) {
                JSONObject dataObject = json.optJSONObject("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<ServiceOrderBean>>() {}.getType();
                // The list sits under data.data as JSON text. A missing inner "data" object leaves
                // dataObject null, and the resulting NullPointerException is caught below.
                List<ServiceOrderBean> st =gson.fromJson(dataObject.optString("data"), type);
                // Appends rather than replaces; a response whose rank is not the selected tab's
                // level (one for a previously selected tab that arrives late) is left out above.
                sts.addAll(st);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){

        }finally {
            // The adapter is notified in every case, including failed or discarded responses.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    class MyAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<ServiceOrderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderBean item) {
            helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
            helper.setText(R.id.tv_user_name, item.getEmployeeName());
            helper.setText(R.id.tv_pay_status, item.getCompanyName());
            String returnTime = item.getGmtModifiedStr();
            // A null or empty time leaves tv_date untouched. Otherwise only the first 10
            // characters are shown, so a 19-character value is cut to 10 and a 10-character one is
            // shown whole.
            if(returnTime != null && !"".equals(returnTime)) {
                String returnDate = returnTime;
                if (returnTime.length() > 10) {
                    returnDate = returnTime.substring(0, 10);
                }
                helper.setText(R.id.tv_date, returnDate);
            }
            helper.setText(R.id.tv_money, item.getCommissionMoneyStr());
            // The cash status label is the same for every row.
            helper.setText(R.id.tv_cash_status,"已入帐");
        }
    }
}
