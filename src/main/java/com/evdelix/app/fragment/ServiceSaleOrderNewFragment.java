/*
 * Shows the user's service sale commission records in a paged list with pull-to-refresh and
 * load-more. For users who are not partners, two tabs switch the order level between "1" and "2".
 * Every load goes through getData, which sends the token, level, page number and page size through
 * RequestHelper and shows the host activity's dialog. Replies come back to onSuccess or onError,
 * because this fragment is the HTTP callback. pageNo, currentNum and isErr are shared by those
 * callbacks and by the refresh, load-more, retry and tab handlers. Each handler that starts over
 * resets pageNo to 1, and load-more uses the size of the last page to decide whether to ask for
 * another.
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
import com.evdelix.app.bean.ServiceOrderBean;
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

public class ServiceSaleOrderNewFragment extends BaseFragment implements OkHttpHelper.HttpCallBack,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_entity_list)
    RecyclerView rv_entity_list;
    @BindView(R.id.swl_refresh)
    SwipeRefreshLayout swl_refresh;
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Preferences file "nativeData" holds the user_partner flag and the token; initData reads the
     * token from it, so initView must run first.
     */
    SharedPreferences sharedPreferences;
    private String token;

    private SaleRecordActivity saleRecordActivity;
    private ServiceSaleAdapter serviceSaleAdapter;

    /**
     * Sent as the order level with every request; tab 0 sets "1" and tab 1 sets "2", and partners
     * stay on "1".
     */
    private String orderLevel = "1";
    /**
     * Handed to the adapter at construction.
     */
    List<ServiceOrderBean> serviceOrderBeanList = new ArrayList<>();

    private String TAG = "SaleOrder";
    private String mTag = "ServiceSaleOrderNewFragment-->";

    private int pageSize = 10;  // 分页大小
    private int pageNo = 1;    // 当前页号
    /**
     * Size of the last non-empty page received, compared with pageSize in onLoadMoreRequested; it
     * is reset to 0 when a later page comes back empty.
     */
    private int currentNum = 0;  // 当前请求记录数
    /**
     * Stays true while requests succeed; a failed service_order reply sets it false so the next
     * load-more retries the same pageNo instead of advancing.
     */
    private boolean isErr = true;//是否失败

    SaleRecordUtil recordUtil;
    RequestHelper requestHelper;

    @Override
    protected int setLayout() {
        return R.layout.fragment_service_sale_order_new;
    }

    @Override
    protected void initView() {

        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        String userPartner = sharedPreferences.getString("user_partner", "");
        // Partners (flag "1") get no tabs, so their list always uses level "1".
        if (!"1".equals(userPartner)) {//不是合作伙伴的时候
            tab_layout.addTab(tab_layout.newTab().setText("我自己赚来的"), 0);
            tab_layout.addTab(tab_layout.newTab().setText("团队帮我赚的"), 1);
            tab_layout.addOnTabSelectedListener(onTabSelectedListener);
        } else {
            tab_layout.setVisibility(View.GONE);
        }
        rv_entity_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        serviceSaleAdapter = new ServiceSaleAdapter(R.layout.service_sale_item, serviceOrderBeanList);
        rv_entity_list.setAdapter(serviceSaleAdapter);

        swl_refresh.setOnRefreshListener(this);//注册下拉刷新监听器
        serviceSaleAdapter.setOnLoadMoreListener(this, rv_entity_list);//注册加载更多监听器
    }

    @Override
    protected void initData() {
        recordUtil = new SaleRecordUtil();
        requestHelper = new RequestHelper(this);

        token = sharedPreferences.getString("token", "");

        // The host must be a SaleRecordActivity, since its showDialog and dismissDialog are called
        // on every request and reply.
        saleRecordActivity = (SaleRecordActivity) getActivity();

        getData();
    }

    private void getData() {
        LogUtil.d(TAG, mTag + "pageNo=" + pageNo + "pageSize=" + pageSize);
        // Paging values go as strings; for example page 2 with size 10 sends "2" and "10".
        requestHelper.getServiceOrder(token, orderLevel, pageNo + "", pageSize + "");
        saleRecordActivity.showDialog();
    }

    @Override
    public void onSuccess(Request request, String tag, String result) {
        LogUtil.d(TAG, mTag + "onSuccess()" + tag + ":::" + result);
        // Any non-null reply counts as reaching the network, so the offline view is hidden even
        // when the code is not 200.
        network_out.setVisibility(View.GONE);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statusCode = jsonObject.optString("code");
                if ("200".equals(statusCode)) {
                    if (("service_order").equals(tag)) {
                        serviceSaleAdapter.loadMoreComplete();

                        JSONObject dataObject = jsonObject.optJSONObject("data");

                        Gson gson = new Gson();
                        // 带泛型的字符串转列表
                        Type type = new TypeToken<List<ServiceOrderBean>>() {
                        }.getType();
                        // The records sit in data.data as a JSON string; when the outer data
                        // object is missing, null is passed, Gson returns null, and the reply is
                        // handled as empty.
                        List<ServiceOrderBean> serviceOrderBeans = gson.fromJson(dataObject == null ? null : dataObject.optString("data"), type);
                        if (serviceOrderBeans != null && serviceOrderBeans.size() > 0) {
                            no_data.setVisibility(View.GONE);
                            currentNum = serviceOrderBeans.size();
                            // Page 1 replaces the adapter's data, while later pages are appended
                            // to it.
                            if (pageNo == 1) {
                                serviceSaleAdapter.setNewData(serviceOrderBeans);
                            } else {
                                serviceSaleAdapter.addData(serviceOrderBeans);
                            }
                        } else {
                            // An empty first page shows the no-data view; an empty later page ends
                            // load-more, and zeroing currentNum keeps later load-more calls ending
                            // as well.
                            if (pageNo == 1) {
                                serviceSaleAdapter.setNewData(new ArrayList<ServiceOrderBean>());
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                currentNum = 0;
                                serviceSaleAdapter.loadMoreEnd(false);
                            }
                        }

                        saleRecordActivity.dismissDialog();
                    } else if (("login").equals(tag) || ("wechat_login").equals(tag)) {
                        token = sharedPreferences.getString("token", "");
                        pageNo = 1;
                        getData();
                    }
                } else {
                    // A non-200 order reply marks load-more as failed and leaves pageNo unchanged,
                    // so the retry asks for the same page.
                    if (("service_order").equals(tag)) {
                        serviceSaleAdapter.loadMoreFail();
                        isErr = false;
                        saleRecordActivity.dismissDialog();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (("service_order").equals(tag)) {
                    serviceSaleAdapter.loadMoreFail();
                    isErr = false;
                    saleRecordActivity.dismissDialog();
                }
            }
        } else {
            // A null result is handled like onError: the list is emptied and the offline view with
            // its retry button is shown.
            saleRecordActivity.dismissDialog();
            serviceSaleAdapter.setNewData(new ArrayList<ServiceOrderBean>());
            network_out.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Request request, String tag, IOException e) {
        saleRecordActivity.dismissDialog();
        // The list is cleared whichever page failed, so earlier pages already shown are dropped
        // too.
        serviceSaleAdapter.setNewData(new ArrayList<ServiceOrderBean>());
        network_out.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
    }

    // 用户下拉刷新事件
    @Override
    public void onRefresh() {
        LogUtil.i(TAG, mTag + "用户下拉刷新");
        // 清空数据等待加载
        if (serviceOrderBeanList != null) {
            serviceOrderBeanList.clear();
        }

        pageNo = 1;
        getData();

        // Load-more is off while the refresh runs and comes back after a fixed 1 second delay,
        // whether or not the reply has arrived by then.
        serviceSaleAdapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can fire after the activity has finished, so it returns
                // early instead of touching its views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                swl_refresh.setRefreshing(false);
                serviceSaleAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    //加载更多的方法
    @Override
    public void onLoadMoreRequested() {
        LogUtil.i(TAG, mTag + "加载更多");
        // Pull-to-refresh is disabled while this decision runs and re-enabled before returning.
        swl_refresh.setEnabled(false);

        // With pageSize 10, a last page of 7 records ends paging, while a full page of 10 requests
        // the next page.
        if (currentNum < pageSize) {
            serviceSaleAdapter.loadMoreEnd(false);
        } else {
            if (isErr) {
                pageNo++;
                getData();
            } else {
                isErr = true;
                getData();
            }
        }
        swl_refresh.setEnabled(true);
    }

    @OnClick(R.id.btn_refresh)
    public void onClick() {
        // Retry button on the offline view reloads from page 1 with the current level.
        pageNo = 1;
        getData();
    }

    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            switch (tab.getPosition()) {
                case 0:
                    //我自己赚来的
                    orderLevel = "1";
                    break;
                case 1:
                    //团队帮我赚来的
                    orderLevel = "2";
                    break;
            }

            // Switching tabs restarts paging at page 1 for the new level; reselecting the same tab
            // does nothing.
            serviceOrderBeanList.clear();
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

    class ServiceSaleAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {


        public ServiceSaleAdapter(int layoutResId, @Nullable List<ServiceOrderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderBean item) {

            ImageView img_order_item = helper.getView(R.id.img_order_item);
            TextView order_item_describe = helper.getView(R.id.order_item_describe);
            TextView order_num = helper.getView(R.id.order_num);
            TextView name = helper.getView(R.id.name);
            TextView money = helper.getView(R.id.money);
            TextView status = helper.getView(R.id.status);

            RequestOptions options = new RequestOptions();
            // The launcher icon is shown both while an image loads and when it fails.
            options.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate();

            Glide.with(ServiceSaleOrderNewFragment.this.getContext()).load(item.getImgUrl()).apply(options).into(img_order_item);
            order_item_describe.setText(item.getTitle());
            order_num.setText(item.getGmtModifiedStr());
            name.setText(item.getEmployeeName());

            money.setText(item.getCommissionMoneyStr());
            // Every row shows the same fixed status text whatever the item holds.
            status.setText("已入帐");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog that getData opened for a request still pending when the fragment goes
        // away.
        saleRecordActivity.dismissDialog();
    }
}
