/*
 * Shows a paged list of orders matching the text typed in et_content, with pull-to-refresh and
 * scroll-to-end loading. initData reads the token from the "nativeData" preferences and sets up
 * the adapter. A refresh, search or reload resets pageNo to 1 and calls search(), which sends the
 * request through a RequestHelper built with this activity; results come back to onSuccess or
 * onError and are told apart by an identifier string. pageNo, isUpdate and currentNum are shared
 * by the load-more callback, the refresh path and the response handler, and they decide which page
 * is requested and whether results replace or extend the list.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.OrderListAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.Order;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:  订单搜索页面
 */

public class OrderSearchActivity extends BaseActivity implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String content = "";
    private String TAG = "Order";
    private String mTAG = "OrderSearchActivity-->";
    private String token;
    private String username;
    private String pwd;
    private String android_id;
    private String openid;
    private RequestHelper requestHelper;
    private List<Order> orderList;
    private OrderListAdapter orderListAdapter;
    private boolean isErr = true;
    /**
     * One-based page sent by search(); reset to 1 by refresh, network errors and order changes,
     * and incremented by load-more.
     */
    private int pageNo = 1;
    /**
     * Orders requested per page, and the size that load-more compares against to decide whether
     * another page can exist.
     */
    private int PAGE_SIZE = 10;
    /**
     * Size of the most recent non-empty page; below PAGE_SIZE it means that page was the last one.
     */
    private int currentNum = 0;//当前订单条数
    SharedPreferences sharedPreferences;
    /**
     * When true, the next successful page replaces the adapter data; when false it is appended.
     * The search button and cancel/confirm responses set it, and load-more clears it.
     */
    private boolean isUpdate = false;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.order_recycle)
    RecyclerView searchList;
    //下拉刷新
    @BindView(R.id.swipe_order_refresh)
    SwipeRefreshLayout swipeOrderRefresh;
    @BindView(R.id.no_order)
    RelativeLayout no_order;
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    @BindView(R.id.reload)
    Button reload;
    //重新加载
    @OnClick(R.id.reload)
    void reload() {
        LogUtil.i(TAG, mTAG + "用户点击了重新加载");
        onRefresh();
    }

    //返回
    @OnClick(R.id.iv_back)
    void goBack() {
        LogUtil.i(TAG, mTAG + "用户点击了返回按钮");
        finish();
    }

    //点击搜索
    @OnClick(R.id.tv_search)
    void doSearch() {
        LogUtil.i(TAG, mTAG + "用户点击了搜索按钮");
        isUpdate = true;
        onRefresh();
    }

    private CscDialogLoading cscDialogLoading;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        searchList.setLayoutManager(linearLayoutManager);
        swipeOrderRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Missing keys read as empty strings, so a user who is not logged in sends an empty token.
        sharedPreferences = getSharedPreferences("nativeData",
                Context.MODE_PRIVATE);
        cscDialogLoading = new CscDialogLoading(this);
        token = sharedPreferences.getString("token", "");
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        //获取设备信息(android_id唯一性)
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        openid = sharedPreferences.getString("open_id", "");
        requestHelper = new RequestHelper(this);
        orderList = new ArrayList<>();
        orderListAdapter = new OrderListAdapter(this, R.layout.order_list_item, orderList, this, cscDialogLoading);
        // Binding to searchList makes scrolling to the end of the list call onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this, searchList);
        searchList.setAdapter(orderListAdapter);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess," + identifier + "," + result);
        try {
            if (result != null) {
                JsonBean jsonBean = JsonParseUtil.parseJson(result);
                if (jsonBean.getCode() == 200) {
                    network_out.setVisibility(View.GONE);
                    if ("search_order".equals(identifier)) {
                        try {
                            JSONObject order_item = new JSONObject(jsonBean.getData());
                            // An empty "data" value inside the response data is handled like a
                            // failure: paging resets and the network panel appears.
                            if (!TextUtils.isEmpty(order_item.getString("data"))) {
                                String data = order_item.getString("data");
                                int totalCount = order_item.getInt("totalCount");
                                // With 23 matches and PAGE_SIZE 10, pages 1 and 2 each return 10
                                // and page 3 returns 3, leaving currentNum at 3 so the next
                                // load-more ends paging.
                                if (totalCount > 0) {
                                    no_order.setVisibility(View.GONE);
                                    orderList = JSON.parseArray(data, Order.class);
                                    currentNum = orderList.size();
                                    if (isUpdate) {
                                        orderListAdapter.setNewData(orderList);
                                    } else {
                                        orderListAdapter.addData(orderList);
                                    }
                                } else {
                                    // An empty first page shows the no-order panel; an empty later
                                    // page keeps the rows already loaded and only marks paging as
                                    // finished.
                                    if (pageNo == 1) {
                                        orderList.clear();
                                        orderListAdapter.setNewData(orderList);
                                        no_order.setVisibility(View.VISIBLE);
                                    }
                                    orderListAdapter.loadMoreEnd(false);
                                }
                            } else {
                                pageNo = 1;
                                orderList.clear();
                                orderListAdapter.setNewData(orderList);
                                network_out.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // A login response stores the returned data as the new token in the shared
                        // preferences.
                        String data = jsonBean.getData().toString();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("token", data);
                        edit.commit();
                    } else if ("cancel_order".equals(identifier)) {

                        // After an order is cancelled, page 1 is fetched again and replaces the
                        // list so the changed order shows up, then the loading dialog shared with
                        // the adapter is closed.
                        isUpdate = true;
                        pageNo = 1;
                        search();
                        dismissDialog();
                    } else if ("sure_order".equals(identifier)) {
                        isUpdate = true;
                        pageNo = 1;
                        search();
                        dismissDialog();
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        token = sharedPreferences.getString("token", "");
                    }
                } else if (jsonBean.getCode() == 500) {
                    Toast.makeText(this, jsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only the first page clears the list; on later pages the rows already shown
                    // are kept.
                    if (pageNo == 1) {
                        orderList.clear();
                        orderListAdapter.setNewData(orderList);
                        network_out.setVisibility(View.VISIBLE);
                    }
                    dismissDialog();
                } else {
                    dismissDialog();
                    Toast.makeText(this, jsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, mTAG + "订单搜索e=" + e);
        }
    }


    /**
     * Sends the token, pageNo and PAGE_SIZE as strings, with the query text as the last argument
     * and empty strings for the other positional filters; on page 2 that is "2" and "10".
     */
    private void search() {
        requestHelper.doSearch(
                token,
                pageNo + "",
                PAGE_SIZE + "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                et_content.getText().toString());
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        dismissDialog();
        LogUtil.d(TAG, mTAG + "onError");
        pageNo = 1;
        orderList.clear();
        orderListAdapter.setNewData(orderList);
        network_out.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        LogUtil.d(TAG, mTAG + "onRefresh");
        no_order.setVisibility(View.GONE);
        if (orderList != null) {
            orderList.clear();
            pageNo = 1;
            search();
        }
        orderListAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //数据设置
                orderListAdapter.setNewData(orderList);
                //隐藏刷新
                swipeOrderRefresh.setRefreshing(false);
                //开启加载
                orderListAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if it is still open so it does not stay up for a finished
        // activity.
        dismissDialog();
    }

    private void dismissDialog() {
        // The checks let callers invoke this whether or not the dialog exists or is showing.
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.d(TAG, mTAG + "加载更多");
        swipeOrderRefresh.setEnabled(false);
        final int size = orderListAdapter.getData().size();
        if ((size < PAGE_SIZE)) {
            orderListAdapter.loadMoreEnd(true);
            swipeOrderRefresh.setEnabled(true);
        } else {
            if (currentNum < PAGE_SIZE) {
                orderListAdapter.loadMoreEnd(false);
            } else {
                pageNo = pageNo + 1;
                isUpdate = false;
                search();
                if (isErr) {
                    // After a fixed 1000 ms, not on the response, the footer is reset so the next
                    // scroll to the end can request another page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            orderListAdapter.loadMoreComplete();
                        }
                    }, 1000);
                } else {
                    isErr = true;
                    orderList.clear();
                    orderListAdapter.loadMoreFail();
                    swipeOrderRefresh.setEnabled(true);
                }
            }
            // Pull-to-refresh is re-enabled whichever paging branch ran.
            swipeOrderRefresh.setEnabled(true);
        }
    }
}
