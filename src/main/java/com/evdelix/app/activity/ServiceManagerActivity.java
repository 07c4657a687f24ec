/*
 * Shows a paged list of service entries fetched with the stored token. initView sends the first
 * page request, and onSuccess parses each response, replacing the adapter data on page 1 and
 * appending it on later pages. pageNo holds the page last requested and currentNum the row count
 * of the last response. Pull-to-refresh and the reload button restart at page 1, while the
 * load-more callback uses those two values to decide whether to request the next page or end
 * paging. Whenever the list, empty notice and network notice are switched, exactly one of them is
 * left visible.
 */
package com.evdelix.app.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.ServiceManagerAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.ServiceManagerBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

public class ServiceManagerActivity extends BaseActivity implements OkHttpHelper.HttpCallBack
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RequestHelper requestHelper;
    SharedPreferences sharedPreferences;
    private String token;
    private String TAG = "ServiceManager";
    private String mTag = "ServiceManagerActivity-->";
    @BindView(R.id.service_list)
    RecyclerView service_list;
    private List<ServiceManagerBean> serviceManagerBeanList;
    private ServiceManagerAdapter serviceManagerAdapter;
    @BindView(R.id.serviceSwipe)
    SwipeRefreshLayout serviceSwipe;
    @BindView(R.id.no_order)
    RelativeLayout no_order;
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    private int pageNo = 1;
    private int PAGE_SIZE = 10;
    private int currentNum = 0;

    @OnClick(R.id.iv_back)
    void onBack() {
        this.finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service_manager;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        service_list.setLayoutManager(linearLayoutManager);
        requestHelper = new RequestHelper(this);
        sharedPreferences = getSharedPreferences("nativeData", 0);
        token = sharedPreferences.getString("token", "");
        requestHelper.getServiceManagerList(token,"" + pageNo,"" + PAGE_SIZE);
        serviceManagerBeanList = new ArrayList<>();
        serviceManagerAdapter = new ServiceManagerAdapter(R.layout.sevice_manager_item, serviceManagerBeanList, this);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        serviceManagerAdapter.setOnLoadMoreListener(this, service_list);
        service_list.setAdapter(serviceManagerAdapter);
        serviceSwipe.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTag + "result=" + result);
        // Ignores responses that arrive after the activity has started finishing, as well as null
        // results.
        if (!isFinishing() && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Expects a top-level code string and the list as a string under data.data. Codes
                // other than 200 and 500 leave every view unchanged.
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    if ("service_manager".equals(identifier)) {
                        String data = jsonObject.getJSONObject("data").getString("data");
                        LogUtil.d(TAG, mTag + "data=" + data);
                        // An empty page sets currentNum to 0, so the next load-more ends paging.
                        // The empty notice replaces the list only on page 1, so an empty later
                        // page leaves the rows already shown in place.
                        if (TextUtils.isEmpty(data) || "null".equals(data)) {
                            currentNum = 0;
                            if(pageNo==1) {
                                serviceSwipe.setVisibility(View.GONE);
                                no_order.setVisibility(View.VISIBLE);
                                network_out.setVisibility(View.GONE);
                            }
                        } else {
                            serviceSwipe.setVisibility(View.VISIBLE);
                            no_order.setVisibility(View.GONE);
                            network_out.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            serviceManagerBeanList = gson.fromJson(data, new TypeToken<List<ServiceManagerBean>>() {
                            }.getType());
                            // Example: 25 entries arrive as pages of 10, 10 and 5, so currentNum
                            // ends at 5.
                            currentNum = serviceManagerBeanList.size();
                            if (pageNo == 1) {
                                serviceManagerAdapter.setNewData(serviceManagerBeanList);
                            } else {
                                serviceManagerAdapter.addData(serviceManagerBeanList);
                            }
                        }
                    }
                }else if("500".equals(code)){
                    serviceSwipe.setVisibility(View.GONE);
                    no_order.setVisibility(View.GONE);
                    network_out.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // JSON or parsing failures are only logged, and the views keep their current
                // state.
                e.printStackTrace();
                LogUtil.e(TAG, mTag + "服务信息管理e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        // Rolls back the page that failed, so a retry asks for it again. Example: pageNo 3 fails
        // and drops to 2, and the next load-more raises it to 3 again. Page 1 is never
        // decremented.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestHelper.getServiceManagerList(token,"" + pageNo,"" + PAGE_SIZE);
        // The spinner stops and load-more is re-enabled after a fixed second, whether or not the
        // response has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    serviceSwipe.setRefreshing(false);
                    serviceManagerAdapter.setEnableLoadMore(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while this decision runs and is re-enabled before returning in every
        // branch.
        serviceSwipe.setEnabled(false);
        // Fewer than 10 rows in total means the first page was already partial, so paging ends at
        // once. Passing true hides the end footer.
        if (serviceManagerAdapter.getData().size() < PAGE_SIZE) {
            serviceManagerAdapter.loadMoreEnd(true);
            serviceSwipe.setEnabled(true);
        } else {
            // Example: with 25 rows, page 3 returns 5, which is below 10, so paging ends with the
            // footer shown. With exactly 20 rows, page 3 comes back empty, currentNum becomes 0,
            // and the following request ends paging.
            if (currentNum < PAGE_SIZE) {
                serviceManagerAdapter.loadMoreEnd(false);
            } else {
                pageNo++;
                requestHelper.getServiceManagerList(token,"" + pageNo,"" + PAGE_SIZE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more completion is also signalled after a fixed delay rather than
                        // when the response arrives.
                        serviceManagerAdapter.loadMoreComplete();
                    }
                }, 1000);
            }
            serviceSwipe.setEnabled(true);
        }
    }

    @OnClick({R.id.reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reload:
                // Reload reuses the refresh path, so it restarts at page 1.
                onRefresh();
                break;
        }
    }
}
