/*
 * Shows the user's orders as a paged, pull-to-refresh list, filtered by a row of status tabs. Tab
 * clicks, the reload button, pull-down and returning to the screen all go through onRefresh. It
 * resets to page one and asks RequestHelper for the list, using the shared pageNo, PAGE_SIZE,
 * orderStatus and token fields; reaching the list end moves pageNo forward through
 * onLoadMoreRequested. Replies arrive in onSuccess or onError under an identifier string: page one
 * replaces the adapter data, later pages append to it, and the empty and no-network panels are
 * toggled. initData must run before any refresh, because it creates the loading dialog, request
 * helper and adapter that every other path uses.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表界面
 */
public class OrderListActivity extends BaseActivity implements OkHttpHelper.HttpCallBack,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both tags are joined as the prefix of every log line written by this screen.
     */
    private String TAG = "Order";
    private String mTAG = "OrderListActivity-->";

    @BindView(R.id.swipe_order_refresh)
    SwipeRefreshLayout swipeOrderRefresh; //下拉刷新
    @BindView(R.id.order_recycle)
    RecyclerView orderRecycle;  //订单列表

    /**
     * Tab containers; the binding class wires their clicks to the matching getOrder handlers.
     */
    @BindView(R.id.ll_order_all)
    LinearLayout ll_order_all;
    @BindView(R.id.ll_order_toBePaid)
    LinearLayout ll_order_toBePaid;
    @BindView(R.id.ll_order_toBeDelivered)
    LinearLayout ll_order_toBeDelivered;
    @BindView(R.id.ll_order_toBeReceipted)
    LinearLayout ll_order_toBeReceipted;
    @BindView(R.id.ll_order_after_sale_service)
    LinearLayout ll_order_after_sale_service;

    /**
     * Underline indicators under the tabs; each tab handler leaves exactly one of the five
     * visible.
     */
    @BindView(R.id.v_order_all)
    View v_order_all;
    @BindView(R.id.v_order_toBePaid)
    View v_order_toBePaid;
    @BindView(R.id.v_order_toBeDelivered)
    View v_order_toBeDelivered;
    @BindView(R.id.v_order_toBeReceipted)
    View v_order_toBeReceipted;
    @BindView(R.id.v_order_after_sale_service)
    View v_order_after_sale_service;

    /**
     * no_order appears only when page one comes back with a totalCount of zero; network_out
     * appears on a transport error, on code 500 for page one, or when the reply's data field is
     * empty.
     */
    @BindView(R.id.no_order)
    RelativeLayout no_order;    //无订单
    @BindView(R.id.network_out)
    RelativeLayout network_out; //无网络

    private RequestHelper requestHelper;
    private List<Order> orderList;
    private OrderListAdapter orderListAdapter;
    private String token;
    SharedPreferences sharedPreferences;

    /**
     * Sent with every list request; set back to 1 by onRefresh, onError and an empty data reply,
     * and raised only in onLoadMoreRequested.
     */
    private int pageNo = 1;      //当前页数
    private int PAGE_SIZE = 10;    //每页的条数
    /**
     * Sent to the server unchanged as a string, so the tab handlers assign it before calling
     * onRefresh.
     */
    private String orderStatus = "-1"; //订单状态(1:待付款 2:待发货 3:待收货 7:售后 -1:全部)
    /**
     * Row count of the last page parsed in onSuccess; a value below PAGE_SIZE, e.g. 7 rows on page
     * 3, tells onLoadMoreRequested there is nothing more to fetch.
     */
    private int currentNum = 0;
    /**
     * When true, onLoadMoreRequested marks the load-more footer complete a second after
     * requesting; when false, it marks the footer failed and sets this back to true.
     */
    private boolean isErr = true;
    /**
     * The adapter is handed this same dialog in initData; it is closed by replies, by the timer in
     * showDialog and in onDestroy.
     */
    private CscDialogLoading cscDialogLoading;

    /**
     * Button on the no-network panel; takes the same path as a pull-down.
     */
    @OnClick(R.id.reload)
    void reload() {
        LogUtil.i(TAG, mTAG + "无网络界面，用户点击了刷新");
        onRefresh();
    }

    /**
     * The filter is assigned before onRefresh so that the request it sends already carries "-1";
     * the underline is switched afterwards.
     */
    @OnClick(R.id.ll_order_all)
    void getOrderAll() {    //全部订单列表
        LogUtil.i(TAG, mTAG + "用户点击了全部订单");
        orderStatus = "-1";
        onRefresh();
        v_order_all.setVisibility(View.VISIBLE);
        v_order_toBePaid.setVisibility(View.GONE);
        v_order_toBeDelivered.setVisibility(View.GONE);
        v_order_toBeReceipted.setVisibility(View.GONE);
        v_order_after_sale_service.setVisibility(View.GONE);
    }

    /**
     * Same steps as the other tabs: set the filter, refresh from page one, then move the underline
     * here.
     */
    @OnClick(R.id.ll_order_toBePaid)
    void getOrderToBePaid() {   //待付款订单列表
        LogUtil.i(TAG, mTAG + "用户点击了待付款");
        orderStatus = "1";
        onRefresh();
        v_order_all.setVisibility(View.GONE);
        v_order_toBePaid.setVisibility(View.VISIBLE);
        v_order_toBeDelivered.setVisibility(View.GONE);
        v_order_toBeReceipted.setVisibility(View.GONE);
        v_order_after_sale_service.setVisibility(View.GONE);
    }

    /**
     * Sets filter "2", reloads from page one and underlines this tab.
     */
    @OnClick(R.id.ll_order_toBeDelivered)
    void getOrderToBeDelivered() {  //待发货订单列表
        LogUtil.i(TAG, mTAG + "用户点击了待发货");
        orderStatus = "2";
        onRefresh();
        v_order_all.setVisibility(View.GONE);
        v_order_toBePaid.setVisibility(View.GONE);
        v_order_toBeDelivered.setVisibility(View.VISIBLE);
        v_order_toBeReceipted.setVisibility(View.GONE);
        v_order_after_sale_service.setVisibility(View.GONE);
    }

    /**
     * Sets filter "3", reloads from page one and underlines this tab.
     */
    @OnClick(R.id.ll_order_toBeReceipted)
    void getOrderToBeReceived() {   //待收货订单列表
        LogUtil.i(TAG, mTAG + "用户点击了待收货");
        orderStatus = "3";
        onRefresh();
        v_order_all.setVisibility(View.GONE);
        v_order_toBePaid.setVisibility(View.GONE);
        v_order_toBeDelivered.setVisibility(View.GONE);
        v_order_toBeReceipted.setVisibility(View.VISIBLE);
        v_order_after_sale_service.setVisibility(View.GONE);
    }

    /**
     * Sets filter "7", reloads from page one and underlines this tab.
     */
    @OnClick(R.id.ll_order_after_sale_service)
    void getOrderAfterSaleService() {   //售后订单列表
        LogUtil.i(TAG, mTAG + "用户点击了售后");
        orderStatus = "7";
        onRefresh();
        v_order_all.setVisibility(View.GONE);
        v_order_toBePaid.setVisibility(View.GONE);
        v_order_toBeDelivered.setVisibility(View.GONE);
        v_order_toBeReceipted.setVisibility(View.GONE);
        v_order_after_sale_service.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    void goBack() {//返回
        finish();
    }

    /**
     * Opens the search screen with no extras; onRestart refreshes this list when the user comes
     * back.
     */
    @OnClick(R.id.ll_search)
    void doSearch() {//搜索
        LogUtil.i(TAG, mTAG + "用户点击了搜索框");
        Intent intent = new Intent(OrderListActivity.this, OrderSearchActivity.class);
        startActivity(intent);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list;
    }

    /**
     * Only sets up the list's vertical layout and the pull-down listener; the adapter is attached
     * later, in initData.
     */
    @Override
    protected void initView() {
        LogUtil.i(TAG, mTAG + "用户进入订单列表界面");
        CrashReport.setUserSceneTag(this, 76996); //使用CrashReport.setUserSceneTag(context, int) 方法来唯一标记当前页面，其中的int 即为当前特殊场景的ID
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecycle.setLayoutManager(linearLayoutManager);
        swipeOrderRefresh.setOnRefreshListener(this);
    }

    /**
     * The 3000 ms timer stops the dialog from staying up when no reply closes it; if a reply
     * already closed it, dismissDialog's isShowing check makes the timer's call do nothing.
     */
    private void showDialog() {
        cscDialogLoading.show();
        final Handler handler = new Handler();
        //3秒后移除加载dialog
        handler.postDelayed(new Runnable() {
            public void run() {
                dismissDialog();
            }
        }, 3000);
    }

    /**
     * Reads the token and the layout choice from the "nativeData" preferences, builds the adapter,
     * then sends the first request according to the orderType extra.
     */
    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        String towhere = getIntent().getStringExtra("orderType");
        cscDialogLoading = new CscDialogLoading(OrderListActivity.this);
        token = sharedPreferences.getString("token", "");
        requestHelper = new RequestHelper(this);
        orderList = new ArrayList<>();
        // "1" selects the order_list_item row layout; any other value, including the "0" default
        // for a missing key, selects the buyer layout.
        String userShare = sharedPreferences.getString("user_share", "0");
        if ("1".equals(userShare)) {
            orderListAdapter = new OrderListAdapter(this, R.layout.order_list_item, orderList, this, cscDialogLoading);
        } else {
            orderListAdapter = new OrderListAdapter(this, R.layout.order_list_item_buyer, orderList, this, cscDialogLoading);
        }
        // The load-more listener is attached to the adapter before the adapter is set on the list.
        orderListAdapter.setOnLoadMoreListener(this, orderRecycle);
        orderRecycle.setAdapter(orderListAdapter);
        // A named tab goes through its handler, which also shows the dialog and the underline.
        // "全部" or a missing extra requests page 1 with filter "-1" directly, without the dialog.
        // Any other non-empty value matches no branch, so no request is sent.
        if (!TextUtils.isEmpty(towhere)) {
            LogUtil.d(TAG, mTAG + "用户进入" + towhere + "列表");
            if (towhere.equals("待支付")) {
                getOrderToBePaid();
            } else if (towhere.equals("待发货")) {
                getOrderToBeDelivered();
            } else if (towhere.equals("待收货")) {
                getOrderToBeReceived();
            } else if (towhere.equals("售后")) {
                getOrderAfterSaleService();
            } else if (towhere.equals("全部")) {
                getAllOrderList();
            }
        } else {
            LogUtil.d(TAG, mTAG + "用户进入全部列表");
            getAllOrderList();
        }
    }

    /**
     * Page and size go out as decimal strings, e.g. page 2 and size 10 become "2" and "10",
     * together with the current filter and token.
     */
    private void getAllOrderList() {
        requestHelper.getOrderList(pageNo + "", PAGE_SIZE + "", orderStatus, token);
    }

    /**
     * Handles every reply RequestHelper delivers to this screen and branches on the identifier,
     * and on the code JsonParseUtil reads from the result.
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess,网络请求" + identifier + "的返回值为" + result);
        // The catch-all at the end only logs, so a bad reply or a missing JSON key never brings
        // the screen down.
        try {
            //隐藏无网络提示
            if (!isFinishing()) {
                network_out.setVisibility(View.GONE);
            }
            // A null result does nothing, not even closing the dialog; the 3 second timer in
            // showDialog still closes it.
            if (result != null) {
                JsonBean jsonBean = JsonParseUtil.parseJson(result);
                if (jsonBean.getCode() == 200) {  //请求成功
                    if ("order_list".equals(identifier)) {
                        dismissDialog();

                        JSONObject orders;
                        try {
                            orders = new JSONObject(jsonBean.getData());
                            // An empty "data" field is handled like a failed load: go back to page
                            // one, clear the rows and show the no-network panel.
                            if (!TextUtils.isEmpty(orders.getString("data"))) {
                                String jsonArray = orders.getString("data");
                                int totalCount = orders.getInt("totalCount");   //全部的条数

                                // With rows available, page one replaces the adapter's data and
                                // later pages append to it; currentNum keeps this page's size for
                                // the next load-more decision.
                                if (totalCount > 0) {
                                    no_order.setVisibility(View.GONE);
                                    orderList = JSON.parseArray(jsonArray, Order.class);
                                    currentNum = orderList.size();
                                    if (pageNo == 1) {
                                        orderListAdapter.setNewData(orderList);
                                    } else {
                                        orderListAdapter.addData(orderList);
                                    }

                                } else {
                                    // With a zero total, page one clears the list and shows the
                                    // empty panel; on any page the load-more footer switches to
                                    // its end state.
                                    if (pageNo == 1) {
                                        //显示当前无订单
                                        orderListAdapter.setNewData(orderList);
                                        no_order.setVisibility(View.VISIBLE);
                                    }
                                    orderListAdapter.loadMoreEnd(false);//显示当前页没有更多数据
                                }
                            } else {
                                pageNo = 1;
                                orderList = new ArrayList<>();
                                orderListAdapter.setNewData(orderList);
                                //提示无网络
                                network_out.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if ("cancel_order".equals(identifier)) {//取消订单请求返回
                        onRefresh();
                        dismissDialog();
                    } else if ("sure_order".equals(identifier)) {//确认订单请求返回
                        onRefresh();
                        dismissDialog();
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {//登录请求返回
                        token = sharedPreferences.getString("token", "");
                        getAllOrderList();
                    }
                } else if (jsonBean.getCode() == 500) {  //请求失败
                    LogUtils.showToast(OrderListActivity.this, jsonBean.getMessage());
                    dismissDialog();
                    if (pageNo == 1) {
                        //提示无网络
                        orderList = new ArrayList<>();
                        orderListAdapter.setNewData(orderList);
                        network_out.setVisibility(View.VISIBLE);
                    }
                } else {
                    dismissDialog();
                    LogUtils.showToast(OrderListActivity.this, jsonBean.getMessage());
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, mTAG + "onSuccess抛出的e" + e);
        }
    }

    /**
     * Checks for null and isShowing, so the timer, a reply and onDestroy can each call this in any
     * order.
     */
    private void dismissDialog() {
        if (cscDialogLoading != null && cscDialogLoading.isShowing())
            cscDialogLoading.dismiss();
    }

    /**
     * Whatever request failed, the list goes back to page one with no rows and the no-network
     * panel shown.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
        LogUtil.d(TAG, mTAG + "网络请求失败" + identifier + "的返回值为" + e);
        dismissDialog();
        pageNo = 1;
        orderList = new ArrayList<>();
        orderListAdapter.setNewData(orderList);
        //无网络，请点击刷新
        network_out.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the empty panel, restarts at page one and sends the request. Load-more stays off for
     * 1000 ms so that reaching the list end cannot ask for page 2 while page 1 is in flight. The
     * isFinishing check keeps the delayed step from touching views after the screen has closed.
     */
    @Override
    public void onRefresh() {//下拉刷新
        LogUtil.i(TAG, mTAG + "用户下拉刷新");
        showDialog();
        no_order.setVisibility(View.GONE);
        if (orderList != null) {
            orderList = new ArrayList<>();
            pageNo = 1;
            getAllOrderList();

        }
        orderListAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    swipeOrderRefresh.setRefreshing(false);
                    orderListAdapter.setEnableLoadMore(true);
                }
            }
        }, 1000);
    }


    /**
     * Pull-down is off while this decides. If the adapter holds fewer than PAGE_SIZE rows, e.g. 6,
     * the footer ends and is hidden. Otherwise a last page shorter than PAGE_SIZE also ends it,
     * and a full page raises pageNo and requests the next page, which onSuccess appends.
     */
    @Override
    public void onLoadMoreRequested() { //加载更多
        Log.d(TAG, mTAG + "加载更多");
        swipeOrderRefresh.setEnabled(false);
        //如果第一页返回的数据小于10条，则不会有加载更多的显示
        if ((orderListAdapter.getData().size()) < PAGE_SIZE) {
            orderListAdapter.loadMoreEnd(true);
            swipeOrderRefresh.setEnabled(true);
        } else {

            if (currentNum < PAGE_SIZE) {//判断是否有更多数据
                orderListAdapter.loadMoreEnd(false);
            } else {

                pageNo++;
                getAllOrderList();

                if (isErr) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            orderListAdapter.loadMoreComplete();
                        }
                    }, 1000);
                } else {
                    isErr = true;
                    orderList = new ArrayList<>();
                    orderListAdapter.loadMoreFail();
                    swipeOrderRefresh.setEnabled(true);
                }
            }
            swipeOrderRefresh.setEnabled(true);
        }
    }


    /**
     * Reloads from page one whenever the user returns from another screen, so statuses changed
     * elsewhere show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d(TAG, mTAG + "onRestart");
        onRefresh();
    }

    /**
     * Closes the loading dialog when the screen is destroyed, so it is not left attached to a
     * finished activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

}
