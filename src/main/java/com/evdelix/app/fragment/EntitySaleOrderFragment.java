/*
 * Shows a seller's sale orders for one of three order levels in an expandable list. initData reads
 * a token from the "nativeData" preferences and asks RequestHelper for the current level's orders.
 * The answer comes back through onSuccess, which parses the nested "data" array into
 * SaleRecordBean objects, appends them to recordBeanList and refreshes the adapter. The adapter
 * reads that same list, giving each record one group row and one detail child. Picking a tab
 * changes orderLevel, empties the list and sends the request again; a successful "login" response
 * rereads the token and repeats the request.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.SaleRecordBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.SaleRecordUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实货销售订单
 */
public class EntitySaleOrderFragment extends BaseFragment implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListView;
    @BindView(R.id.view_empty)
    RelativeLayout emptyView;

    /**
     * onSuccess and the tab listener call notifyDataSetChanged on this, so it must be set before
     * either runs.
     */
    MyListAdapter myListAdapter;
    RequestHelper requestHelper;
    SharedPreferences sharedPreferences;
    SaleRecordUtil recordUtil = new SaleRecordUtil();
    /**
     * Shared by the request callback (appends), the tab listener (clears) and the adapter (reads
     * by group position).
     */
    List<SaleRecordBean> recordBeanList = new ArrayList<>();
    private String token;
    /**
     * Values "1", "2" and "3" match tab positions 0, 1 and 2; "1" matches the first tab.
     */
    private String orderLevel = "1";
    private String url_queryOrder = "https://shop.example/orders/special/queryPartnerOrderStatus.do";
    @Override
    protected int setLayout() {
        return R.layout.fragment_entity_sale;
    }

    @Override
    protected void initView() {
        // Tabs are added at fixed indexes because onTabSelectedListener turns the position into
        // orderLevel.
        tabLayout.addTab(tabLayout.newTab().setText("一级订单"),0);
        tabLayout.addTab(tabLayout.newTab().setText("二级订单"),1);
        tabLayout.addTab(tabLayout.newTab().setText("三级订单"),2);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        myListAdapter = new MyListAdapter();
        expandableListView.setAdapter(myListAdapter);
        // The empty view stays visible while recordBeanList is empty, for example before the first
        // response arrives or right after a tab change.
        expandableListView.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // A missing token gives "", and the request is still sent with it.
        token = sharedPreferences.getString("token","");
        // The last two arguments are empty strings here, while the paged fragment passes page
        // number and page size in those places.
        requestHelper.getOrderData(token,orderLevel,"","");
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null result is ignored and the list is left unchanged.
        if(result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statusCode = jsonObject.optString("code");
                // The code is compared as a string, so any response other than "200" is dropped.
                if("200".equals(statusCode)) {
                    // After a login succeeds, the token is read from preferences again and the
                    // order request is repeated for the current level.
                    if("login".equals(identifier)){
                        token = sharedPreferences.getString("token", "");
                        requestHelper.getOrderData(token, orderLevel, "", "");
                    }else {
                        // Any other identifier counts as order data: the "data" object holds a
                        // string field, also called "data", with the JSON array; a missing object
                        // ends in the NullPointerException caught below.
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SaleRecordBean>>() {
                        }.getType();
                        List<SaleRecordBean> recordBeans = gson.fromJson(dataObject.optString("data"), type);
                        // New records are appended, not substituted; the tab listener clears the
                        // list before each new level is requested.
                        recordBeanList.addAll(recordBeans);
                        myListAdapter.notifyDataSetChanged();
                    }
                }

            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request leaves the list and the empty view as they were.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    class MyListAdapter extends BaseExpandableListAdapter{

        @Override
        public int getGroupCount() {
            return recordBeanList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each record has exactly one child row, which shows details of the same record.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // The row views index recordBeanList by position directly, so the item and id methods
            // here are never consulted.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_group_sale_record,null);
            // setMinimumHeight takes pixels, so every group row is at least 120 px tall.
            view.setMinimumHeight(120);
            TextView tv_user_name = view.findViewById(R.id.tv_user_name);
            TextView tv_pay_status = view.findViewById(R.id.tv_pay_status);
            TextView tv_date = view.findViewById(R.id.tv_date);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_cash_status = view.findViewById(R.id.tv_cash_status);
            ImageView iv_arrow = view.findViewById(R.id.iv_arrow);

            SaleRecordBean recordBean = recordBeanList.get(groupPosition);
            tv_user_name.setText(recordBean.getBuyerName());
            tv_pay_status.setText(recordUtil.getPayStatus(recordBean.getOrderStatus(),recordBean.getReturnStatus()));
            String payTime = recordBean.getPayTime();
            // For a value shaped like "yyyy-MM-dd HH:mm:ss", the first ten characters leave
            // "yyyy-MM-dd"; a null or empty time leaves the date text as inflated.
            if(payTime != null && !"".equals(payTime)) {
                tv_date.setText(payTime.substring(0, 10));
            }
            tv_money.setText("¥"+recordBean.getWaitCommission());
            tv_cash_status.setText(recordUtil.getCashStatus(recordBean.getStatus()));
            // The group view is rebuilt when a row expands or collapses, so the arrow follows
            // isExpanded.
            if(isExpanded){
                iv_arrow.setImageResource(R.drawable.icon_arrow_up);
            }else {
                iv_arrow.setImageResource(R.drawable.icon_arrow_down);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_child_sale_record,null);
            TextView tv_goods = view.findViewById(R.id.tv_goods_name);
            TextView tv_is_received = view.findViewById(R.id.tv_is_received);
            TextView tv_number_of_order = view.findViewById(R.id.tv_number_of_order);
            TextView tv_state_describe = view.findViewById(R.id.tv_status_describe);

            SaleRecordBean recordBean = recordBeanList.get(groupPosition);
            tv_goods.setText(recordBean.getTitle());
            // The child shows the received state from the order status alone, while the group row
            // combines order and return status.
            tv_is_received.setText(recordUtil.getNewIsReceived(recordBean.getOrderStatus()));
            tv_number_of_order.setText(recordBean.getOrderNo());
            tv_state_describe.setText(recordUtil.getStatusDescribe(recordBean.getStatus()));

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only positions 0 to 2 occur; any other value would leave orderLevel unchanged.
            switch (tab.getPosition()){
                case 0:
                    orderLevel = "1";
                    break;
                case 1:
                    orderLevel = "2";
                    break;
                case 2:
                    orderLevel = "3";
                    break;
            }
            // The list is cleared before the new request so the previous level's orders are not
            // mixed with the new ones. The adapter is notified at once so the cleared list is shown.
            recordBeanList.clear();
            myListAdapter.notifyDataSetChanged();
            // Uses the token read in initData or after the last login.
            requestHelper.getOrderData(token,orderLevel,"", "");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

}
