/*
 * Shows a searchable, paged list of records for one goods id taken from the launching intent, and
 * lets the user approve or reject each record. A search tap, a pull-to-refresh or a return to the
 * screen sets pageNo to 1 and calls getData; scrolling to the end of the list raises pageNo and
 * calls getData again. Replies reach onSuccess and onError with an identifier string. For list
 * replies they replace or append the adapter's rows and switch between the list, empty and
 * network-error views. Approve and reject actions store the row index in currentPosition, and the
 * reply handler later edits that row's status in place.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.SearchBusinessServiceAdapter;
import com.evdelix.app.adapter.decoration.CommonItemDecoration;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.InfoDetailBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.WrapContentLinearLayoutManager;
import com.evdelix.app.view.dialog.ReasonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Implements the HTTP callback, refresh, load-more and reason-dialog interfaces itself, so each of
 * those components calls back into this one instance.
 */
public class SearchBusinessServiceActivity extends BaseActivity implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ReasonDialog.ReasonInterface {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.search_content)
    SwipeRefreshLayout search_content;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    private String token;

    /**
     * Goods id read from the launching intent in initView and sent with every list request.
     */
    private String goodsBizId;

    private String TAG = "BusinessService";
    private String mTag = "SearchBusinessServiceActivity-->";
    /**
     * One-based page index: when it is 1 the next list reply replaces all rows, and when it is
     * higher the reply is appended.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Row count of the last non-empty page parsed, where an empty reply leaves it unchanged. For
     * example, a reply with 7 rows gives currentNum 7, which is below 10, so the next load-more
     * call ends paging instead of asking for page 2.
     */
    private int currentNum = 0;
    private boolean isErr = true;
    /**
     * Reassigned to each parsed page in onSuccess; row updates read the adapter's list through
     * getData() rather than this field.
     */
    private List<InfoDetailBean> dataList;
    private SearchBusinessServiceAdapter searchBusinessServiceAdapter;
    /**
     * Index of the row whose approve or reject button was tapped last; the approve and reject
     * reply handlers edit the row at this index, and an out-of-range index throws inside
     * onSuccess's try and is only logged.
     */
    private int currentPosition;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_business_service;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        goodsBizId = intent.getStringExtra("goodsBizId");
        requestHelper = new RequestHelper(this);
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // An empty string stands in when no token is stored, and it is still sent with each
        // request.
        token = sharedPreferences.getString("token", "");
        rv_content.addItemDecoration(new CommonItemDecoration());
        dataList = new ArrayList<>();
        searchBusinessServiceAdapter = new SearchBusinessServiceAdapter(R.layout.business_service_item, dataList);
        searchBusinessServiceAdapter.setOnItemChildClickListener(childClickListener);
        searchBusinessServiceAdapter.setOnItemClickListener(itemClickListener);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setAdapter(searchBusinessServiceAdapter);
        rv_content.setHasFixedSize(true);
        // Binds load-more to rv_content, so onLoadMoreRequested runs when the list is scrolled to
        // its end.
        searchBusinessServiceAdapter.setOnLoadMoreListener(this, rv_content);
        search_content.setOnRefreshListener(this);
    }

    /**
     * Opens InfoDetailActivity for the tapped row, passing only its bizId.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            InfoDetailBean infoDetailBean = (InfoDetailBean) adapter.getItem(position);
            Intent intent = new Intent(SearchBusinessServiceActivity.this, InfoDetailActivity.class);
            intent.putExtra("bizId", infoDetailBean.getBizId());
            startActivity(intent);
        }
    };
    /**
     * Stores the position before acting because the reply handlers in onSuccess use it. Approve
     * sends the request at once with status "1" and an empty reason, while reject only opens
     * ReasonDialog for that bizId; the rejection itself is sent from onClickListener with status
     * "2".
     */
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            LogUtil.d(TAG, mTag + "单项点击事件");
            currentPosition = position;
            InfoDetailBean infoDetailBean = (InfoDetailBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_ok:
                    requestHelper.isBusinessServiceCancelOrOk(token, infoDetailBean.getBizId(), "1", "");
                    break;
                case R.id.tv_cancel:
                    ReasonDialog reasonDialog = ReasonDialog.newInstance(infoDetailBean.getBizId());
                    reasonDialog.show(getSupportFragmentManager(), "reasonDialog");
                    break;
            }
        }
    };

    /**
     * Requests page pageNo of pageSize rows, filtered by the current search text; both numbers go
     * as strings, and the fixed "-1" argument is the same on every call.
     */
    private void getData() {
        requestHelper.getBusinessServiceList(token, goodsBizId, pageNo + "", pageSize + "", "-1", et_content.getText().toString());
    }

    /**
     * Left empty, so no list request is made here.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                String activity = getIntent().getStringExtra("activity");
                // The result code 2 is set only when the launcher passed
                // "BusinessServiceGoodsInfoActivity" as the activity extra; in every other case
                // the screen just finishes.
                if ("BusinessServiceGoodsInfoActivity".equals(activity)) {
                    Intent intent = new Intent();
                    setResult(2, intent);
                }
                finish();
                break;
            case R.id.tv_search:
                //强制隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first, then paging restarts at 1 so the reply replaces
                // the current rows with the search result.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                pageNo = 1;
                getData();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the spinner and reloads page 1 each time the activity comes back to the foreground
        // after being stopped.
        search_content.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTag + "result=" + result);
        // A null result is ignored. A parse error, a missing key or a bad index is caught below
        // and only logged, which leaves the views unchanged.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    switch (identifier) {
                        case "business_service_list":
                            searchBusinessServiceAdapter.loadMoreComplete();
                            // Rows are nested at data.data. The string is checked for empty, the
                            // literal null and [] before parsing, so an empty page never reaches
                            // Gson.
                            String data = jsonObject.getJSONObject("data").getString("data");
                            if (!TextUtils.isEmpty(data) && !"null".equals(data) && !"[]".equals(data)) {
                                search_content.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                network_out.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                dataList = gson.fromJson(data, new TypeToken<List<InfoDetailBean>>() {
                                }.getType());
                                currentNum = dataList.size();
                                // Page 1 replaces every row and later pages are appended. For
                                // example, after pages 1 and 2 of 10 rows each, a refresh sets
                                // pageNo to 1 and the next reply leaves just its own 10 rows.
                                if (pageNo == 1) {
                                    searchBusinessServiceAdapter.setNewData(dataList);
                                } else {
                                    searchBusinessServiceAdapter.addData(dataList);
                                }
                            } else {
                                // An empty first page shows the no-data view. An empty later page
                                // tells the adapter that paging has ended, and the loaded rows
                                // stay.
                                if (pageNo == 1) {
                                    search_content.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);
                                    network_out.setVisibility(View.GONE);
                                } else {
                                    searchBusinessServiceAdapter.loadMoreEnd(false);
                                }
                            }
                            break;
                        // After showing the server message, the row at currentPosition is marked
                        // status "2" locally and redrawn, and the list is not reloaded.
                        case "business_service_cancel":
                            String msgCancel = jsonObject.getString("message");
                            if (msgCancel != null) {
                                Toast.makeText(this, msgCancel, Toast.LENGTH_SHORT).show();
                            }
                            List<InfoDetailBean> myDataList = searchBusinessServiceAdapter.getData();
                            InfoDetailBean myInfoDetailBean = myDataList.get(currentPosition);
                            myInfoDetailBean.setStatus("2");
                            myInfoDetailBean.setStatusName("信息驳回");
                            searchBusinessServiceAdapter.notifyDataSetChanged();
                            break;
                        // Same local update as the cancel branch, but with status "1".
                        case "business_service_ok":
                            String msgOk = jsonObject.getString("message");
                            if (msgOk != null) {
                                Toast.makeText(this, msgOk, Toast.LENGTH_SHORT).show();
                            }
                            List<InfoDetailBean> myDataList2 = searchBusinessServiceAdapter.getData();
                            InfoDetailBean myInfoDetailBean2 = myDataList2.get(currentPosition);
                            myInfoDetailBean2.setStatus("1");
                            myInfoDetailBean2.setStatusName("信息通过");
                            searchBusinessServiceAdapter.notifyDataSetChanged();
                            break;
                    }
                } else if ("500".equals(code)) {
                    switch (identifier) {
                        case "business_service_list":
                            search_content.setVisibility(View.GONE);
                            no_data.setVisibility(View.GONE);
                            network_out.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, mTag + "商家服务e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Every failed request shows the toast, but only a failed first page of the list switches
        // to the network error view. A failed later page keeps the loaded rows.
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        switch (identifier) {
            case "business_service_list":
                if (pageNo > 1) {
                    // This undoes the increment made in onLoadMoreRequested, so a retry asks for
                    // the same page. For example, a failure on page 3 sets pageNo back to 2, and
                    // the retry raises it to 3 again.
                    pageNo--;
                    searchBusinessServiceAdapter.loadMoreFail();
                    break;
                }
                search_content.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                network_out.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // The spinner is hidden and load-more is re-enabled after a fixed 1000 ms, whether or not
        // the reply has arrived; the isFinishing check skips these view calls once the activity is
        // closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    search_content.setRefreshing(false);
                    searchBusinessServiceAdapter.setEnableLoadMore(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        search_content.setEnabled(false);
        // Paging ends when the last non-empty page had fewer than pageSize rows. Otherwise pageNo
        // is raised before getData so that the request asks for the next page.
        if (currentNum < pageSize) {
            searchBusinessServiceAdapter.loadMoreEnd(false);
        } else {
            pageNo++;
            getData();
        }
        search_content.setEnabled(true);
    }

    @Override
    public void onClickListener(String bizId, String reason) {
        // Receives the rejection reason and sends it with status "2". When the reply comes back,
        // the row edited is still the one at currentPosition; it is not looked up by bizId.
        requestHelper.isBusinessServiceCancelOrOk(token, bizId, "2", reason);
    }
}
