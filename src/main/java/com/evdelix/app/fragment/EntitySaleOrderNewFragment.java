/*
 * Shows a paged list of sale orders, with a swipe refresh and load-more paging. When
 * "user_partner" is not "1" there are two tabs, one for each order level; otherwise the tabs are
 * hidden and level "1" is kept. getData shows the host activity's dialog and requests page pageNo
 * of size pageSize for orderLevel. onSuccess routes by identifier: "get_order_data" replaces the
 * list on page 1 and appends later pages, and a login identifier rereads the token and reloads
 * page 1. currentNum and isErr, both set by responses, decide in onLoadMoreRequested whether
 * paging ends, moves on or retries the same page.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.activity.SaleRecordActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.SaleRecordBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtil;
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
public class EntitySaleOrderNewFragment extends BaseFragment  implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.swl_refresh)
    SwipeRefreshLayout swl_refresh;
    @BindView(R.id.rv_entity_list)
    RecyclerView rv_entity_list;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    SharedPreferences sharedPreferences;
    RequestHelper requestHelper;
    SaleRecordUtil recordUtil;
    private String orderLevel = "1";
    List<SaleRecordBean> recordBeanList = new ArrayList<>();
    private EntitySaleAdapter entitySaleAdapter;
    private SaleRecordActivity saleRecordActivity;
    private String token;
    private String TAG = "SaleOrder";
    private String mTag = "EntitySaleOrderNewFragment-->";
    /**
     * pageNo starts at 1; a page-1 response replaces the list and any later page is appended.
     */
    private int pageSize = 10, pageNo = 1;
    /**
     * Holds the size of the last non-empty page; when it is below pageSize, paging ends (7 of 10
     * means no more pages).
     */
    private int currentNum = 0; //当前加载的消息条数

    /**
     * Set to false after a failed page so that the next load-more asks for the same pageNo again
     * instead of moving on.
     */
    private boolean isErr = true; //上次加载更多是否成功

    @Override
    protected int setLayout() {
        return R.layout.fragment_entity_sale_order_new;
    }

    @Override
    protected void initView() {
        // initData reads the token through this field, so it depends on initView having set it
        // first.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);

        String userPartner = sharedPreferences.getString("user_partner", "");
        // Partner users get no tabs and stay on orderLevel "1".
        if(!"1".equals(userPartner)) {
            tab_layout.addTab(tab_layout.newTab().setText("我自己赚来的"), 0);
            tab_layout.addTab(tab_layout.newTab().setText("团队帮我赚的"), 1);
            tab_layout.addOnTabSelectedListener(onTabSelectedListener);
        }else {
            tab_layout.setVisibility(View.GONE);
        }

        rv_entity_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        entitySaleAdapter = new EntitySaleAdapter(R.layout.entity_sale_item,recordBeanList);
        rv_entity_list.setAdapter(entitySaleAdapter);

        swl_refresh.setOnRefreshListener(this);
        // The load-more callback is tied to this RecyclerView's scrolling.
        entitySaleAdapter.setOnLoadMoreListener(this, rv_entity_list);
    }

    @Override
    protected void initData() {
        recordUtil = new SaleRecordUtil();
        requestHelper = new RequestHelper(this);
        token = sharedPreferences.getString("token", "");
        // The cast requires the host to be a SaleRecordActivity; its dialog is shown and dismissed
        // throughout.
        saleRecordActivity = (SaleRecordActivity) getActivity();

        getData();
    }

    private void getData() {
        LogUtil.d(TAG, mTag + "pageNo=" + pageNo + "pageSize=" + pageSize);
        // The dialog is shown for each request; the "get_order_data" branches and onError dismiss
        // it.
        saleRecordActivity.showDialog();
        // Page number and size are sent as strings.
        requestHelper.getOrderData(token, orderLevel, pageNo+"", pageSize+"");
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTag + "onSuccess()" + identifier +":::"+ result);
        // Any response, even a failed one, hides the network error view.
        network_out.setVisibility(View.GONE);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statusCode = jsonObject.optString("code");
                if ("200".equals(statusCode)) {
                    if ("get_order_data".equals(identifier)) {
                        // The load-more footer is reset before parsing, whether or not the page
                        // holds rows.
                        entitySaleAdapter.loadMoreComplete();

                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SaleRecordBean>>() {
                        }.getType();
                        // A missing data object passes null to Gson, which returns null, so the
                        // empty branch below handles it.
                        List<SaleRecordBean> recordBeans = gson.fromJson(dataObject == null ? null : dataObject.optString("data"), type);

                        if (recordBeans != null && recordBeans.size() > 0) {
                            no_data.setVisibility(View.GONE);

                            // For example, a page of 10 keeps paging open, while a page of 4 ends
                            // it at the next load-more.
                            currentNum = recordBeans.size();
                            // Page 1 comes from the first load, a refresh, a tab change or the
                            // retry button, and replaces all rows.
                            if (pageNo == 1) {
                                entitySaleAdapter.setNewData(recordBeans);
                            } else {
                                entitySaleAdapter.addData(recordBeans);
                            }
                        } else {
                            // An empty first page shows no_data; an empty later page ends paging,
                            // and false keeps the end footer visible.
                            if (pageNo == 1) {
                                entitySaleAdapter.setNewData(new ArrayList<>());
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                // Zero makes every further load-more end at once.
                                currentNum = 0;
                                entitySaleAdapter.loadMoreEnd(false);
                            }
                        }
                        saleRecordActivity.dismissDialog();
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // After a login, the new token is read and the list restarts at page 1.
                        token = sharedPreferences.getString("token", "");
                        pageNo = 1;
                        getData();
                    }
                } else if ("get_order_data".equals(identifier)) {
                    //加载更多失败
                    entitySaleAdapter.loadMoreFail();
                    // Marks the failure so that the next load-more retries the current pageNo.
                    isErr=false;
                    saleRecordActivity.dismissDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // For a parse error, the failure handling runs only for the identifier
                // "service_order"; for any other identifier only the stack trace is printed.
                if ("service_order".equals(identifier)) {
                    //加载更多失败
                    entitySaleAdapter.loadMoreFail();
                    isErr=false;
                    saleRecordActivity.dismissDialog();
                }
            }
        } else {
            //网络连接错误
            saleRecordActivity.dismissDialog();
            entitySaleAdapter.setNewData(new ArrayList<>());
            network_out.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Same handling as a null result in onSuccess; the tv_refresh button in that view reloads
        // page 1.
        saleRecordActivity.dismissDialog();
        entitySaleAdapter.setNewData(new ArrayList<>());
        network_out.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        LogUtil.i(TAG, mTag + "用户下拉刷新");
        if (recordBeanList != null) {
            recordBeanList.clear();
        }
        pageNo = 1;
        getData();
        // Load-more is off so that no later page is requested while page 1 reloads; after a fixed
        // 1000 ms the spinner stops and load-more is turned back on, however long the response
        // takes.
        entitySaleAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the UI changes once the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    swl_refresh.setRefreshing(false);
                    entitySaleAdapter.setEnableLoadMore(true);
                }
            }
        }, 1000);

    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.i(TAG, mTag + "加载更多");
        // Swipe refresh is disabled only while the paging decision below is made.
        swl_refresh.setEnabled(false);
        // currentNum starts at 0, so a load-more before any full page ends paging at once.
        if (currentNum < pageSize) {
            entitySaleAdapter.loadMoreEnd(false);
        } else {
            // After a success the next page is requested; after a failure the flag is reset and
            // the same pageNo is asked for again.
            if(isErr){
                pageNo += 1;
                getData();
            }else {
                isErr=true;
                getData();
            }

        }
        swl_refresh.setEnabled(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive the fragment while a request is pending.
        saleRecordActivity.dismissDialog();
    }

    @OnClick(R.id.tv_refresh)
    public void onClick(View view) {
        // Reloads page 1 without clearing first; the page-1 response replaces the rows.
        pageNo = 1;
        getData();
    }

    /**
     * 实货销售列表数据适配器
     */
    class EntitySaleAdapter extends BaseQuickAdapter<SaleRecordBean, BaseViewHolder> {

        public EntitySaleAdapter(int layoutResId, @Nullable List<SaleRecordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaleRecordBean item) {
            TextView time = helper.getView(R.id.create_time);
            TextView order_status = helper.getView(R.id.order_status);
            ImageView img_order_item = helper.getView(R.id.img_order_item);
            TextView order_item_describe = helper.getView(R.id.order_item_describe);
            TextView order_num = helper.getView(R.id.order_num);
            TextView name = helper.getView(R.id.name);
            TextView money = helper.getView(R.id.money);
            TextView status = helper.getView(R.id.status);


            time.setText(item.getGmtCreated());
            // order_status shows the cash status from getStatus, while the status field below
            // shows the pay status.
            order_status.setText(recordUtil.getCashStatus(item.getStatus()));
            RequestOptions options = new RequestOptions();
            // The launcher icon appears while loading and on failure, and dontAnimate shows the
            // image without a fade.
            options.placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .dontAnimate();
            Glide.with(getContext()).load(item.getImgUrl()).apply(options).into(img_order_item);
            order_item_describe.setText(item.getTitle());
            order_num.setText(item.getOrderNo());
            name.setText(item.getBuyerName());
            // The commission is shown as received, without the "¥" prefix used in
            // EntitySaleOrderFragment.
            money.setText(item.getWaitCommission());
            status.setText(recordUtil.getPayStatus(item.getOrderStatus(), item.getReturnStatus()));
        }
    }

    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only positions 0 and 1 exist, so level "3" is never requested from here.
            switch (tab.getPosition()) {
                case 0:
                    orderLevel = "1";
                    break;
                case 1:
                    orderLevel = "2";
                    break;
            }
            // The list is not redrawn here; the page-1 response replaces it through setNewData.
            recordBeanList.clear();
            pageNo = 1;
            getData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
