/*
 * Shows a paged, pull-to-refresh list of goods-related service entries, filtered by a
 * review-status tab, and lets the user pass or reject each entry. Every list fetch goes through
 * getGoodsInfo, which sends pageNo, pageSize, status, token and goodsBizId through RequestHelper;
 * the activity is the HttpCallBack, and onSuccess dispatches each response by its identifier. Tab
 * changes, pull-to-refresh, returns from the search or detail screens, and some review responses
 * reset pageNo to 1 before fetching. Load-more instead advances pageNo until the page count is
 * reached. The fields itemPosition and bizId are set when a row button is tapped and read back
 * later, so the matching review response or dialog confirmation acts on that row.
 */
package com.evdelix.app.personal.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.InfoDetailActivity;
import com.evdelix.app.activity.SearchBusinessServiceActivity;
import com.evdelix.app.adapter.BusinessServiceGoodsInfoAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.BusinessServiceGoodsInfoBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;
import com.evdelix.app.util.view.TablayoutUtil;
import com.evdelix.app.view.SpaceItemDecoration;
import com.evdelix.app.view.dialog.RejectDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 商家服务 商品相关的信息列表
 */
public class BusinessServiceGoodsInfoActivity extends BaseActivity implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<BusinessServiceGoodsInfoBean.DataBeanX.DataBean> ServiceGoodsInfoList = new ArrayList<>();
    private BusinessServiceGoodsInfoAdapter adapter;
    private RequestHelper requestHelper;
    /**
     * pageSize is both the request size and the divisor for the page count computed in onSuccess.
     */
    private int pageNo = 1,pageSize = 100;
    private SharedPreferences sharedPreferences;
    private String token;
    /**
     * Status filter sent with each request; initData sets it to "-1" and the tab listener changes
     * it.
     */
    private String status;
    private int currentNum = 0;
    /**
     * Starts at 0 to match the 全部 tab that initData loads first, so selecting that tab again does
     * not refetch.
     */
    private int oldTabPosition = 0;
    /**
     * Starts at 0, so a load-more request made before the first response ends at once, because
     * pageNo 1 is not below 0.
     */
    private int totalCount = 0;
    /**
     * Index of the row whose pass or reject button was last tapped; onSuccess updates that row
     * when the review response comes back.
     */
    private int itemPosition = 0;
    /**
     * Business id of the last tapped row, kept because the reject dialog's sure() sends it after
     * the dialog closes.
     */
    private String bizId;
    private boolean ispass = true;
    private RejectDialog rejectDialog;
    private String goodsBizId;

    @BindView(R.id.recycler_businessServiceGoodsInfo)
    RecyclerView recycler_businessServiceGoodsInfo;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @BindView(R.id.no_data)
    RelativeLayout no_data;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_businessservicegoodsinfo;
    }

    // 返回按钮
    @OnClick(R.id.common_back)
    void back(View view) {
        // 刷新主页面数据
        Intent intent = new Intent();
        // Result code 1 with an empty intent, which the calling screen receives in its
        // onActivityResult.
        setResult(1, intent);
        finish();
    }


    // 监听back 对应 顶部 返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 刷新主页面数据
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 搜索按钮
    @OnClick({R.id.img_search})
    void onCLick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                Intent intent = new Intent(this, SearchBusinessServiceActivity.class);
                // The search screen is told which screen opened it and gets the same goodsBizId;
                // result code 2 for request 200 reloads this list in onActivityResult.
                intent.putExtra("activity", "BusinessServiceGoodsInfoActivity");
                intent.putExtra("goodsBizId", goodsBizId);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void initView() {
        requestHelper = new RequestHelper(this);
        // Taken from the launching intent and sent with every list request, so the list is scoped
        // to it.
        goodsBizId = getIntent().getStringExtra("goodsBizId");
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // Token from the "nativeData" preferences, or an empty string if none was saved; it is
        // sent with every request.
        token = sharedPreferences.getString("token", "");
        // Tab order fixes positions 0 to 3, which the tab listener maps to statuses and onSuccess
        // checks (1 is 未审核).
        tab_layout.addTab(tab_layout.newTab().setText("全部"), 0);
        tab_layout.addTab(tab_layout.newTab().setText("未审核"), 1);
        tab_layout.addTab(tab_layout.newTab().setText("已审核"), 2);
        tab_layout.addTab(tab_layout.newTab().setText("已返佣"), 3);
        // 等待View被创建完毕才进行tabLayout的宽度修改
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtil tabLayoutHelper = new TablayoutUtil();
                tabLayoutHelper.setIndicator(tab_layout, 20, 20);
            }
        });
        // The listener is attached after the tabs are added, so selecting the first tab while
        // adding it starts no fetch; initData makes the first load.
        tab_layout.addOnTabSelectedListener(tabSelectedListener);
        recycler_businessServiceGoodsInfo.setLayoutManager(new LinearLayoutManager(this));
        recycler_businessServiceGoodsInfo.addItemDecoration(new SpaceItemDecoration(0, 18));
        adapter = new BusinessServiceGoodsInfoAdapter(this, ServiceGoodsInfoList);
        recycler_businessServiceGoodsInfo.setAdapter(adapter);
        adapter.setOnItemChildClickListener(childClickListener);
        swipe_refresh.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recycler_businessServiceGoodsInfo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BusinessServiceGoodsInfoBean.DataBeanX.DataBean> data = adapter.getData();
                // A local bizId that hides the field; the detail screen returns result code 1 for
                // request 300, which reloads this list.
                String bizId = data.get(position).getBizId();
                Intent intent = new Intent(BusinessServiceGoodsInfoActivity.this,InfoDetailActivity.class);
                intent.putExtra("bizId", bizId);
                startActivityForResult(intent, 300);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches reload from page 1 with the current status filter, replacing the whole
        // list.
        if (requestCode == 300 && resultCode == 1) {
            pageNo = 1;
            getGoodsInfo();
        } else if (requestCode == 200 && resultCode == 2) {
            pageNo = 1;
            getGoodsInfo();
        }
    }

    @Override
    protected void initData() {
        // "-1" is the status for the 全部 tab, which is selected when the screen opens.
        status = "-1";
        getGoodsInfo();
    }

    void  getGoodsInfo(){
        requestHelper.getServiceGoodsInfo(String.valueOf(pageNo), String.valueOf(pageSize), status, token, goodsBizId);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Only responses whose code is "200" are handled; a null result or any other code leaves
        // the screen unchanged.
        if (result != null) {
            String code = JSON.parseObject(result).getString("code");
            if (code != null && "200".equals(code)) {
                if ("get_servicegoodsinfo".equals(identifier)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<BusinessServiceGoodsInfoBean>() {
                    }.getType();
                    // fastjson reads only the code above, and Gson maps the full body into the
                    // bean.
                    BusinessServiceGoodsInfoBean businessServiceGoodsInfoBean = gson.fromJson(result, type);
                    List<BusinessServiceGoodsInfoBean.DataBeanX.DataBean> data = businessServiceGoodsInfoBean.getData().getData();
                    // 当前总条数
                    int count = businessServiceGoodsInfoBean.getData().getTotalCount();
                    // 根据条数算出总页数
                    totalCount = (count + pageSize - 1) / pageSize;
                    // The first page replaces the whole list; later pages are appended to it.
                    if (pageNo == 1) {
                        ServiceGoodsInfoList.clear();
                    }
                    // A null or empty page hides the list and shows the no_data view instead.
                    if (data != null && data.size() > 0) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        ServiceGoodsInfoList.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Marks the current load-more as finished so the adapter can ask for the
                        // next page.
                        adapter.loadMoreComplete();
                    } else {
                        swipe_refresh.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                } else if ("check_business".equals(identifier)) {
                    // The status is changed locally so that, on the other tabs, the row shows its
                    // new state without a refetch.
                    ServiceGoodsInfoList.get(itemPosition).setStatus("1");
                    ServiceGoodsInfoList.get(itemPosition).setStatusName("信息通过");
                    int selectedTabPosition = tab_layout.getSelectedTabPosition();
                    // On the 未审核 tab a reviewed row no longer belongs in the list, so the list is
                    // fetched again from page 1 instead of updating the row in place.
                    if (selectedTabPosition == 1) {
                        pageNo = 1;
                        getGoodsInfo();
                    } else {
                        adapter.notifyItemChanged(itemPosition);
                    }
                } else if ("pass_or_reject".equals(identifier)) {
                    ServiceGoodsInfoList.get(itemPosition).setStatus("1");
                    ServiceGoodsInfoList.get(itemPosition).setStatusName("信息驳回");
                    int selectedTabPosition = tab_layout.getSelectedTabPosition();
                    if (selectedTabPosition == 1) {
                        pageNo = 1;
                        getGoodsInfo();
                    } else {
                        adapter.notifyItemChanged(itemPosition);
                    }
                }
            }
        }
    }

    /**
     * Network failures are ignored here, so the list and the refresh state stay as they were.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getGoodsInfo();
        // Load-more is blocked while the refresh runs. Both it and the spinner are restored after
        // a fixed 1000 ms, whenever the response arrives.
        adapter.setEnableLoadMore(false);
        recycler_businessServiceGoodsInfo.setNestedScrollingEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_refresh.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off only while this method runs and is turned back on before
        // it returns, since the fetch itself runs asynchronously.
        swipe_refresh.setEnabled(false);
        // totalCount holds the page count rounded up: 250 items at pageSize 100 give 3, so the
        // third page with the last 50 is loaded too. With at most 100 items it is 1 or 0, so
        // load-more ends at once.
        if (pageNo < totalCount) {
            pageNo++;
            getGoodsInfo();
        } else {
            // Tells the adapter that no pages remain, so it stops asking for more.
            adapter.loadMoreEnd(false);
        }
        swipe_refresh.setEnabled(true);
    }


    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab_layout.getTabAt(tab.getPosition()).select();
            // Reselecting the current tab does nothing; only a change of tab resets paging and
            // fetches with the new status.
            if (oldTabPosition != tab.getPosition()) {
                oldTabPosition = tab.getPosition();
                pageNo = 1;
                // The tab index maps to the status sent to the server: 0 → "-1" (all), 1 → "0", 2
                // → "1", 3 → "2". A new tab is fetched from the first page.
                switch (tab.getPosition()) {
                    case 0:
                        // 全部
                        status = "-1";
                        getGoodsInfo();
                        break;
                    case 1:
                        // 未审核
                        status = "0";
                        getGoodsInfo();
                        break;
                    case 2:
                        // 已审核
                        status = "1";
                        getGoodsInfo();
                        break;
                    case 3:
                        // 已返佣
                        status = "2";
                        getGoodsInfo();
                        break;
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    // 按钮点击事件
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<BusinessServiceGoodsInfoBean.DataBeanX.DataBean> data = adapter.getData();
            // Stored in the field for both buttons, because the reject path sends it only after
            // the dialog is confirmed.
            bizId = data.get(position).getBizId();
            switch (view.getId()) {
                case R.id.btn_pass:
                    itemPosition = position;
                    // A pass is sent at once with status "1" and an empty reason; the response
                    // handled in onSuccess then updates the row at itemPosition.
                    requestHelper.ApplyCheck(bizId, "1", "",token);
                    break;
                case R.id.btn_reject:
                    itemPosition = position;
                    // A new dialog is made on each tap and kept in a field so that sure() can read
                    // its reason and dismiss it.
                    rejectDialog = new RejectDialog(clickListener);
                    rejectDialog.show(getSupportFragmentManager(), "");
                    break;
            }
        }
    };

    RejectDialog.ClickListener clickListener = new RejectDialog.ClickListener() {
        @Override
        public void sure() {
            String reason = rejectDialog.getReason();
            // An empty or null reason keeps the dialog open and shows a toast. Otherwise the
            // dialog closes and a rejection is sent with status "2" and the reason.
            if (reason != null && !"".equals(reason)) {
                rejectDialog.dismiss();
                requestHelper.passOrReject(token, bizId, "2", reason);
            } else {
                T.show(BusinessServiceGoodsInfoActivity.this, "驳回理由不能为空！");
            }
        }
    };
}
