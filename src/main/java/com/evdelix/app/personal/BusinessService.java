/*
 * Shows a paged list of business-service goods, filtered by a status tab and fetched through
 * RequestHelper with the token stored in the "nativeData" preferences. initData sends the first
 * request with status "-1". A tab change, pull-to-refresh, or a return from the details screen
 * with result 1 resets pageNo to 1 and requests again; load-more raises pageNo up to pageTotal.
 * Each reply reaches onSuccess, which recomputes pageTotal, clears the shared list when pageNo is
 * 1, appends the page and switches between the list and the no-data view. A reply is read against
 * whatever pageNo holds when it arrives.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.BusinessServicegoodsAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.BusinessServiceGoodsListBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.view.BusinessServiceGoodsInfoActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.view.TablayoutUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 业务服务
 */

public class BusinessService extends BaseActivity implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.recycler_businessService)
    RecyclerView recycler_businessService;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.no_data)
    RelativeLayout no_data;

    /**
     * Starts at 0 to match the first tab, so selecting that tab again sends no request.
     */
    private int oldTabPosition = 0;
    /**
     * Status filter sent with every request: "-1" for the first tab, "1" for the second and "0"
     * for the third.
     */
    private String status;
    private int pageNo = 1;
    /**
     * With 100 items per page, a total of 250 gives pageTotal 3, so the last 50 are requested on a
     * partial third page.
     */
    private int pageSize = 100;
    private int currentNum = 0;
    /**
     * Stays 0 until the first reply, so a load-more before then goes straight to loadMoreEnd.
     */
    private int pageTotal = 0;
    /**
     * The same list is passed to the adapter in initView and is only cleared or appended in place,
     * so the adapter keeps seeing its contents.
     */
    private List<BusinessServiceGoodsListBean.DataBeanX.DataBean> ServiceGoodsList = new ArrayList<>();
    private BusinessServicegoodsAdapter adapter;
    private SharedPreferences sharedPreferences;
    private String token;
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_businessservice;
    }

    @OnClick(R.id.img_back)
    void back(View view) {
        finish();
    }

    @Override
    protected void initView() {
        // Tab indexes 0 to 2 are the positions the tab listener switches on.
        tab_layout.addTab(tab_layout.newTab().setText("全部"), 0);
        tab_layout.addTab(tab_layout.newTab().setText("报名中"), 1);
        tab_layout.addTab(tab_layout.newTab().setText("已下架"), 2);
        // Posted so the indicator change runs after this setup returns and the tabs have been laid
        // out.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                new TablayoutUtil().setIndicator(tab_layout, 30, 30);
            }
        });
        tab_layout.addOnTabSelectedListener(tabSelectedListener);
        recycler_businessService.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BusinessServicegoodsAdapter(this, ServiceGoodsList);
        recycler_businessService.setAdapter(adapter);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycler_businessService);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is ServiceGoodsList, so position indexes the list as it is
                // shown.
                List<BusinessServiceGoodsListBean.DataBeanX.DataBean> data = adapter.getData();
                String goodsBizId = data.get(position).getGoodsBizId();
                Intent intent = new Intent(BusinessService.this, BusinessServiceGoodsInfoActivity.class);
                intent.putExtra("goodsBizId", goodsBizId);
                // Request code 200 is matched in onActivityResult, where a result code of 1
                // reloads the list.
                startActivityForResult(intent, 200);
            }
        });
        swipe_refresh.setOnRefreshListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 1) {
            // Reloads from page 1 with the current status, since later pages are appended.
            pageNo = 1;
            requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
        }
    }

    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        //取出token
        sharedPreferences = getSharedPreferences("nativeData", 0);
        token = sharedPreferences.getString("token", "");
        // "-1" matches the first tab, which is selected when the screen opens.
        status = "-1";
        requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TabLayout.Tab tabs = tab_layout.getTabAt(tab.getPosition());
            // Selecting the tab again has no effect on the request logic below, which compares
            // positions only.
            tabs.select();
            // Only a change of tab triggers a request; pageNo is reset so the new tab starts at
            // page one.
            if (oldTabPosition != tab.getPosition()) {
                oldTabPosition = tab.getPosition();
                pageNo = 1;
                switch (tab.getPosition()) {
                    case 0:
                        status = "-1";
                        requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
                        break;
                    case 1:
                        status = "1";
                        requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
                        break;
                    case 2:
                        status = "0";
                        requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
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

    @Override
    public void onSuccess(Request request, String identifiter, String response) {
        // A null response, a missing code or any code other than "200" is ignored and leaves the
        // UI unchanged.
        if (response != null) {
            //解析json数据
            String code = JSON.parseObject(response).getString("code");
            if (code != null && "200".equals(code)) {
                // Only replies tagged get_businessgoodslist are handled, and every request in this
                // class uses that call.
                if ("get_businessgoodslist".equals(identifiter)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<BusinessServiceGoodsListBean>() {
                    }.getType();
                    // The code is read with fastjson above, and the full typed bean is read with
                    // Gson here.
                    BusinessServiceGoodsListBean businessServiceGoodsListBean = gson.fromJson(response, type);
                    List<BusinessServiceGoodsListBean.DataBeanX.DataBean> data = businessServiceGoodsListBean.getData().getData();
                    int count = businessServiceGoodsListBean.getData().getTotalCount();
                    // Rounded up so a remainder smaller than a full page still counts as a page.
                    pageTotal = (count + pageSize - 1) / pageSize;
                    // The first page replaces the list; later pages are appended by load-more.
                    if (pageNo == 1) {
                        ServiceGoodsList.clear();
                    }
                    if (data != null && data.size() > 0) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        // currentNum keeps the size of the last non-empty page.
                        currentNum = data.size();
                        ServiceGoodsList.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Marks the current load finished so the adapter can request the next page
                        // at the end of the list.
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page swaps the list for the no-data layout.
                        swipe_refresh.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifiter, IOException e) {
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        recycler_businessService.setNestedScrollingEnabled(false);
        // After one second, whether or not the reply has arrived, the spinner is hidden and
        // load-more is enabled again.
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
        // Pull-to-refresh is switched off only while the next page is chosen and requested, and
        // back on before this returns.
        swipe_refresh.setEnabled(false);
        // Example: with pageTotal 3 and pageNo 1, the next two calls request pages 2 and 3, and
        // the third call ends loading.
        if (pageNo < pageTotal) {
            pageNo += 1;
            requestHelper.getBusinessGoodsList(String.valueOf(pageNo), String.valueOf(pageSize), token, status);
        } else {
            // Passing false keeps the adapter's end-of-list view visible.
            adapter.loadMoreEnd(false);
        }
        swipe_refresh.setEnabled(true);
    }
}
