/*
 * Shows the user's recharge orders as a paged list: opening the screen or a swipe refresh loads
 * page 1, and scrolling to the end loads the next page through the adapter's load-more callback.
 * Both paths call RequestHelper.queryChargeOrders with a tag, "1" for a reload and "2" for a next
 * page, and each reply comes back to onSuccess or onError with that tag. onSuccess first handles
 * session replies: an error code "302" triggers a re-login with stored credentials, a "405" code
 * sends the user to the login screen, and a login reply saves the new token and reloads. Other
 * replies are parsed in success. Both request paths share the page counter and the refresh flag.
 */
package com.evdelix.app.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 充值记录
 */
public class RechargeRecordActivityOld extends OldBaseActivity implements OkHttpHelper.HttpCallBack, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;

    /**
     * Built on the first successful page-1 reply, so it is null until then; refresh() checks for
     * that.
     */
    private RechargeRecordAdapter mAdapter;
    private RequestHelper requestHelper;
    /**
     * True from the moment a page-1 request is sent until its successful reply; while it is set,
     * next-page replies are dropped so they cannot be appended to a list that is being replaced.
     */
    private boolean refresh;
    /**
     * Next page number to request. A reload resets it to 1 and each successful page increments it:
     * after the reload it is 2, so the first load-more asks for page 2 and leaves it at 3.
     */
    private int pageStart = 1;
    private int PAGE_SIZE = 10;
    // true until the adapter has been created on the first successful load
    private boolean first = true;
    /**
     * Read from preferences at start and replaced by the token returned from an automatic
     * re-login.
     */
    private String mToken;
    /**
     * Tags passed with each query and handed back to the callbacks: "1" marks a page-1 reload, "2"
     * a next page.
     */
    private final String requestCode1 = "1";
    private final String requestCode2 = "2";
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void onViewCreated() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        mToken = sharedPreferences.getString("token", "");
        requestHelper = new RequestHelper(this);
        mSrlRefresh.setDefaultColors();
        // Shows the spinner right away for the first load; success or error closes it.
        mSrlRefresh.setRefreshing(true);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The adapter is not set here; it is built when this first reply arrives.
        refresh();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void refresh() {
        // Turns load-more off while the list reloads; a successful reload turns it back on.
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(false);
        refresh = true;
        pageStart = 1;
        requestHelper.queryChargeOrders(mToken, "" + pageStart, "" + PAGE_SIZE, requestCode1);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {

        // Created up front so the 405 dialog's button handler can use it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null reply is ignored, which leaves the spinner or load-more footer as it was.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");

            // An error list whose first entry has code "302" triggers a silent re-login. The
            // username and password are used when both are stored; otherwise the stored open id is
            // used. With neither, nothing happens and the list is not reloaded.
            if (jsonObject.getString("hasError") != null && jsonObject.getJSONArray("errors") != null && !jsonObject.getJSONArray("errors").isEmpty()
                    && jsonObject.getJSONArray("errors").getJSONObject(0) != null && "302".equals(jsonObject.getJSONArray("errors").getJSONObject(0).getString("code"))) {
                DeviceUtil deviceUtil = new DeviceUtil(this);
                String android_id = deviceUtil.getUniqueCode();
                String username = sharedPreferences.getString("loginUser", "");
                String openid = sharedPreferences.getString("open_id", "");
                String pwd = sharedPreferences.getString("password", "");
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {

                    requestHelper.login(android_id, username, pwd, "2");
                } else if (!TextUtils.isEmpty(openid)) {
                    requestHelper.wechatLogin(android_id, openid, "2");
                }

            } else if (code != null && code.equals("405")) {
                // For a "405" code the server message is shown. Confirming opens the login screen,
                // closes this one, clears all stored preferences and then writes back two fixed
                // location entries.
                String data = jsonObject.getString("message");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(data);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RechargeRecordActivityOld.this, LoginAppActivity.class);
                        intent.putExtra("activity", 1004);
                        startActivity(intent);
                        finish();
                        editor.clear();
                        editor.putString("ads_name", "遂昌县");
                        editor.putString("ads_code", "331123");
                        editor.commit();
                    }
                });

                builder.setCancelable(true);
                builder.show();
            } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {

                // A login reply carries the new token in "data"; it is saved, used for later
                // queries, and the list reloads from page 1.
                String data = jsonObject.getString("data");
                editor.putString("token", data);
                editor.commit();
                mToken = data;
                refresh();
            } else {
                // Any exception while parsing or applying the reply, such as malformed JSON, is
                // handled like a failed request for that tag.
                try {
                    success(identifier, result);
                } catch (Exception e) {
                    error(identifier);
                }

            }
        }
    }

    private void success(String identifier, String result) {
        Gson gson = new Gson();
        RechargeRecordBean bean = gson.fromJson(result, RechargeRecordBean.class);
        // A reply with success false shows its message and is handled as a failure.
        if (bean.success) {
            switch (identifier) {
                case requestCode1:
                    refresh = false;
                    mSrlRefresh.close();
                    // With no data block the empty view shows and the list keeps its earlier rows;
                    // the page counter does not move.
                    if (bean.data == null) {
                        mLlNull.setVisibility(View.VISIBLE);
                        break;
                    }
                    List<RechargeRecordBean.DataBeanX.DataBean> list;
                    if (bean.data.data != null && bean.data.data.size() != 0) {
                        mLlNull.setVisibility(View.GONE);
                        list = bean.data.data;
                    } else {
                        mLlNull.setVisibility(View.VISIBLE);
                        list = new ArrayList<>();
                    }
                    pageStart++;
                    // The first reply creates the adapter and hooks up load-more; later reloads
                    // swap in the new rows and re-enable load-more.
                    if (first) {
                        first = false;
                        mAdapter = new RechargeRecordAdapter(this, list);
                        mRvList.setAdapter(mAdapter);
                        mAdapter.setOnLoadMoreListener(this, mRvList);
                    } else {
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.setNewData(bean.data.data);
                        mAdapter.setOnLoadMoreListener(this, mRvList);
                    }
                    // Stops load-more once all rows are shown: with totalCount 25 and pages of 10,
                    // the row count goes 10, 20, 25, and the third page ends it.
                    if (mAdapter.getData().size() >= bean.data.totalCount) {
                        mAdapter.loadMoreEnd();
                    }
                    break;
                case requestCode2:
                    // Skipped while a reload is pending, so a late next page is not mixed into
                    // fresh data.
                    if (!refresh) {
                        // A page with no rows ends load-more without moving the counter.
                        if (bean.data == null || bean.data.data == null) {
                            mAdapter.loadMoreEnd();
                            break;
                        }
                        pageStart++;
                        mAdapter.addData(bean.data.data);
                        mAdapter.loadMoreComplete();
                        if (mAdapter.getData().size() >= bean.data.totalCount) {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    break;
            }
        } else {
            LogUtils.showToast(this, bean.message);
            error(identifier);
        }
    }


    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Nothing is done once the screen is closing.
        if (!isFinishing()) {
            LogUtils.showToast(this, "请检查网络");
            error(identifier);
        }
    }

    /**
     * Clears the waiting state for the tag: a reload closes the spinner, and a next page marks
     * load-more as failed.
     */
    private void error(String identifier) {
        switch (identifier) {
            case requestCode1:
                mSrlRefresh.close();
                break;
            case requestCode2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page in pageStart; the reply comes back tagged "2".
        requestHelper.queryChargeOrders(mToken, "" + pageStart, "" + PAGE_SIZE, requestCode2);
    }
}
