/*
 * Shows a paged, pull-to-refresh list of goods for an area and category, loading each page through
 * RequestHelper and handling replies in onSuccess and onError by their identifier string. Paging
 * state is kept in three fields: pageNo, currentNum and isErr. A refresh resets pageNo to 0 and
 * replaces the list. A load-more request advances pageNo only when the last page was full and did
 * not fail; after a failure it retries the same page. The area code, token and user id are read
 * from the "nativeData" preferences in initData, and the area can later change through an EventBus
 * CityBean event or an activity result. Item clicks open WebActivity, and the share button builds
 * share targets from the item at currentItemPosition.
 */
package com.evdelix.app.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.home.model.HomeGoodsModel;
import com.evdelix.app.home.viewadapter.HomeGoodsAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.util.WrapContentLinearLayoutManager;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodsFragmentC extends BaseFragment implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    /**
     * Backing list for the adapter. After each goods reply it is reassigned to adapter.getData(),
     * so click and share handlers index the same list the adapter shows.
     */
    List<Data> goods = new ArrayList<>();
    List<HomeNewsBean> newsBeanList = new ArrayList<>();

    private SharedPreferences sharedPreferences;

    private int heightOfScroll = 0;
    private int oldTabPosition = 0;
    private String sortType = "recommend";
    private int currentItemPosition = 0;
    /**
     * Holds the size of the last page received. onLoadMoreRequested compares it with pageSize to
     * decide whether more pages exist, and it is set to 0 when a later page comes back empty.
     */
    private int currentNum = 0;
    /**
     * Requests send the literal "10" as the page size, so this value and those literals must
     * change together for the end-of-list check to hold.
     */
    private int pageSize = 10;
    /**
     * A failed load-more sets this to false; the next load-more then resends the same pageNo and
     * sets it back to true.
     */
    private boolean isErr = true;//false表示有错误需要重新加载，true表示正常加载下一页
    /**
     * Set in initView so that setUserVisibleHint refreshes only once the views and adapter exist.
     */
    private boolean isCreated = false;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    private String addressName;
    private String TAG = "MainActivity";
    private String mTAG = "FirstPageFragmentB-->";
    private Activity activity;
    private String userName, imagUrl;
    private PopupWindow popupWindow;
    private PopupWindow sharePopup;
    private RequestHelper requestHelper;
    private String token;
    private String userId;
    private ImageView img_add;
    private boolean isadd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached host activity, cleared again in onDetach, so late callbacks may see null; the
        // delayed task in onRefresh checks for that.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_goods_fragment_c;
    }
    @OnClick({R.id.network_out})
    public void onClick(View view ){
        // The retry button on the network error view restarts from the first page.
        pageNo = 0;
        requestHelper.getHomeGoods(token, String.valueOf(pageNo), "10", areacode, sortType, androidID,"","","",categoryId);
    }

    @Override
    protected void initView() {
        isCreated = true;

        // EventBus throws if the same subscriber is registered twice, and initView can run again
        // when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A non-empty category clears sortType, so the request sends an empty sort instead of
        // "recommend".
        categoryId = getArguments().getString("categoryId");
        if(!TextUtils.isEmpty(categoryId)){
            sortType="";
        }
        type = getArguments().getString("type");
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        rv_goods.setLayoutManager(linearLayoutManager);
        adapter = new HomeGoodsAdapter(getContext(), goods);
        adapter.setOnItemChildClickListener(childClickListener);
        //下拉刷新监听
        swipe_refresh.setOnRefreshListener(this);
        //添加适配器
        rv_goods.setAdapter(adapter);

        //固定尺寸
        rv_goods.setHasFixedSize(true);
        //自动加载更多
        adapter.setOnLoadMoreListener(this, rv_goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against clicks while the list is still empty.
                if(goods.size()>0) {
                    String bizId = goods.get(position).getBizId();
                    String goodsTemplate = goods.get(position).getGoodsTemplate();
                    LogUtil.d(TAG, mTAG + "用户浏览了商品");
                    requestHelper.addGoodsViewLog(bizId, userId);
                    Intent intent = new Intent(activity, WebActivity.class);
                    // The extra is picked from two flags. For example, a non-group item with
                    // template "1" gets 149, and any other non-group item gets 147.
                    if (goods.get(position).isGroup()) {
                        if (goodsTemplate != null && "1".equals(goodsTemplate)) {
                            intent.putExtra("web_intent", 203);
                        } else {
                            intent.putExtra("web_intent", 204);
                        }
                    } else {
                        if (goodsTemplate != null && "1".equals(goodsTemplate)) {
                            intent.putExtra("web_intent", 149);
                        } else {
                            intent.putExtra("web_intent", 147);
                        }
                    }
                    intent.putExtra("bizid", bizId);
                    intent.putExtra("GetAPPState", "0");
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Zero-based page index. On 0 a reply replaces the list, and on a higher value it is appended.
     */
    int pageNo = 0;
    private int pageTotal = 0;

    @Override
    protected void initData() {
        // The same private preferences file that MessageFragment reads the token from.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");

        // areacode is the value sent with requests. addressCode keeps the stored code until an
        // activity result replaces it.
        areacode = addressCode;
        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        androidID = deviceUtil.getUniqueCode();
        LogUtil.d(TAG, "initData:androidID = "+androidID);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");

        // This fragment is passed as the HTTP callback, so every request made through
        // requestHelper reports back to onSuccess or onError. Goods loading therefore depends on
        // initData having run.
        requestHelper = new RequestHelper(this);
        getGoods();
    }
    private String addressCode;
    private String type;

    private String categoryId = "";

    /**
     * initView reads both keys from the arguments bundle, so a fragment built without this factory
     * has no bundle and fails there.
     */
    public static HomeGoodsFragmentC newInstance(String categoryId, String type) {
        HomeGoodsFragmentC fragment = new HomeGoodsFragmentC();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    HomeGoodsAdapter adapter;
    String areacode,androidID;

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(mTAG,"onSuccess:identifier= "+identifier+"result= "+result);
        // Any reply, even an error code, hides the network error view.
        network_out.setVisibility(View.GONE);
        try {
            LogUtils.showLogs(TAG, identifier + "," + result);
            if (result != null) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");

                if (code != null && "200".equals(code)) {
                    if ("get_home_goods".equals(identifier)) {
                        // Resets the adapter's loading footer before the data is looked at, so the
                        // footer state is correct whether or not the page has items.
                        adapter.loadMoreComplete();
                        Gson gson = new Gson();
                        Type type = new TypeToken<HomeGoodsModel>() {
                        }.getType();
                        HomeGoodsModel homeGoodsModel = gson.fromJson(result, type);//json解析
                        List<Data> data = homeGoodsModel.getData().getData();
                        LogUtil.d(TAG,"onSuccess:data= "+data);
                        if (data != null && data.size() > 0) {
                            no_data.setVisibility(View.GONE);
                            currentNum = data.size();
                            // Example: with pageNo 2 and 20 items already shown, ten new items are
                            // appended as positions 20 to 29.
                            if (pageNo == 0) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                        } else {
                            // An empty first page shows the no-data view. An empty later page ends
                            // loading and zeroes currentNum, so later load-more calls stop.
                            if (pageNo == 0) {
                                adapter.setNewData(new ArrayList<>());
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                currentNum = 0;
                                adapter.loadMoreEnd(false);
                            }
                        }
                        goods = adapter.getData();
                        adapter.notifyDataSetChanged();

                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // The token is reread because a login writes it to preferences; then the
                        // list reloads from page 0 for that user.
                        token = sharedPreferences.getString("token", "");

                        pageNo = 0;
                        getGoods();
                    }else if("add_goods_home".equals(identifier)){
                        // Removal is recognised only by this exact server message. Any other
                        // message is handled as an add, which shows a popup with data.count.
                        if ("更新下架状态成功！".equals(jsonObject.getString("message"))){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_add.setImageResource(R.drawable.home_add);
                                    T.show(activity, jsonObject.getString("message"));
                                    // currentItemPosition was set by the child click that started
                                    // this request.
                                    goods.get(currentItemPosition).setIsAddMyShop(0);
                                }
                            });
                        }else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.show(activity, jsonObject.getString("message"));
                                    img_add.setImageResource(R.drawable.home_selected);
                                    popupWindow = new PopupWindow(activity);
                                    View popupView = View.inflate(activity, R.layout.popup_addgoods, null);
                                    popupView.findViewById(R.id.tv_close).setOnClickListener(popupClick);
                                    TextView tv_goods_num = (TextView) popupView.findViewById(R.id.tv_goods_num);

                                    String count = jsonObject.getJSONObject("data").getString("count");
                                    tv_goods_num.setText(count);
                                    popupView.findViewById(R.id.ll_manage).setOnClickListener(popupClick);
                                    popupWindow.setContentView(popupView);
                                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                                    popupWindow.setFocusable(true);
                                    FrameLayout fl_parent = (FrameLayout) activity.findViewById(R.id.fl_parent);
                                    popupWindow.showAtLocation(fl_parent, Gravity.END, 0, 0);
                                    // Starts the five-second timer that closes this popup.
                                    timer.start();
                                    Data data = goods.get(currentItemPosition);

                                    data.setIsAddMyShop(1);

                                }
                            });
                        }
                    }

                } else {
                    // A failed goods reply marks isErr so that the next load-more retries the same
                    // page.
                    if ("get_home_goods".equals(identifier)) {
                        isErr = false;
                        adapter.loadMoreFail();
                    }
                }

            }else {
                adapter.setNewData(new ArrayList<>());
                network_out.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtil.e("MainActivity", mTAG + "e=" + e);
            if ("get_home_goods".equals(identifier)) {
                isErr = false;
                adapter.loadMoreFail();
            }
        }
    }
    @BindView(R.id.network_out)
    RelativeLayout network_out;

    /**
     * Replies with other identifiers are ignored here. A failed later page marks a retry, while a
     * failed first page clears the list and shows the network error view.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
        if (!"get_home_goods".equals(identifier)) {
            return;
        }
        if (pageNo != 0) {
            isErr = false;
            adapter.loadMoreFail();
            return;
        }
        adapter.setNewData(new ArrayList<>());
        network_out.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "网络连接错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        // The list is cleared at once, so it stays empty until the first page arrives.
        goods.clear();
        adapter.notifyDataSetChanged();
        LogUtil.d(TAG,"下拉刷新:requestHelper= token = "+token+"sortType = "+sortType+"areacode = "+areacode+"androidID = "+androidID);
        getGoods();
        // Load-more is turned off and the spinner stopped after a fixed one-second delay, not when
        // the reply arrives.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The host may be detached or finishing by the time the delay ends.
                if (activity != null && !activity.isFinishing()) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.i(TAG, mTAG + "加载更多");
        // Pull-to-refresh is turned off while load-more starts. Because getGoods only queues the
        // request, it is turned back on before the reply arrives.
        swipe_refresh.setEnabled(false);
        // Example: a last page of 7 items is below 10, so the list ends; a page of 10 items
        // requests the next page.
        if (currentNum < pageSize) {
            //不应该再加载了
            adapter.loadMoreEnd(false);
        } else {
            //还有数据加载
            if (isErr) {
                // The page index advances only after a successful page.
                pageNo = pageNo + 1;
                getGoods();
            } else {
                isErr = true;
                //重新加载
                getGoods();
            }
        }
        swipe_refresh.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with data changes the area, but every result clears the list and
        // reloads page 0.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");
            areacode = addressCode;
        }
        goods.clear();
        pageNo = 0;
        getGoods();

    }

    private void getGoods() {
        // The page number is sent as a string with a fixed size of "10", plus the current token,
        // area, sort, device id and category.
        requestHelper.getHomeGoods(token, String.valueOf(pageNo), "10", areacode, sortType, androidID,"1","","",categoryId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChanges(CityBean cityBean) {
        areacode = cityBean.getCountyCode();
        addressName = cityBean.getOrgName();
        pageNo = 0;
        getGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String refreshEvent) {
        onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters here only when the activity is finishing; onDestroy covers the remaining
        // cases.
        if (activity != null && activity.isFinishing()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //视图创建后(isCreated)且页面可见时刷新数据
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated && isVisibleToUser) {
            LogUtil.d(TAG, mTAG + "页面重新显示");
            // Each return to view drops every loaded page and starts again from page 0.
            onRefresh();
        }
    }

    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close:
                    popupWindow.dismiss();
                    break;
                case R.id.ll_manage:
                    // The cast requires the host activity to be MainActivityB.
                    MainActivityB mainActivityB = (MainActivityB) activity;
                    mainActivityB.gotoShop();
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Runs for 5000 ms with 10 ms ticks that do nothing. It dismisses popupWindow when it ends,
     * and the same instance is restarted after each add.
     */
    CountDownTimer timer = new CountDownTimer(5000, 10) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            popupWindow.dismiss();
        }
    };

    //处理分享
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Saved so that the share handlers and the add-to-shop reply act on this item.
            currentItemPosition = position;
            switch (view.getId()) {
                case R.id.img_share:
                    //分享
                    sharePopup = new PopupWindow(activity);
                    View shareView = LayoutInflater.from(activity).inflate(R.layout.popup_store_share_c, null);
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);

                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    sharePopup.setFocusable(true);
                    FrameLayout main_parent_view = (FrameLayout) activity.findViewById(R.id.ll_parent);
                    sharePopup.showAtLocation(main_parent_view, Gravity.NO_GRAVITY, 0, 0);
                    break;
            }
        }
    };
    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Share data is built from the item before the clicked view is checked, so background
            // and close clicks also build it.
            String templateType = goods.get(currentItemPosition).getGoodsTemplate();
            String shareBizId = goods.get(currentItemPosition).getBizId();
            String shareUrl = "";
            // Template "1" picks one of two share pages. Both carry the item's bizId, APPState=1
            // and the sharing user's id.
            if (templateType != null && "1".equals(templateType)) {
                shareUrl = "https://m.marketplace.example/job.htm#/jobDetailShare?" + "fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            } else {
                shareUrl = "https://m.marketplace.example/sale.htm#/productDetailShare?" + "fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            }
            String title = goods.get(currentItemPosition).getGoodsTitle();
            String describe = goods.get(currentItemPosition).getFeature();
            String price = goods.get(currentItemPosition).getPlatSalePrice();
            String imgUrl = goods.get(currentItemPosition).getImgUrl();
            String shareGoodsImgUrl = "";
            // Keeps the first image of a comma-separated list. For example, "a.jpg,b.jpg" gives
            // "a.jpg".
            if (imgUrl.indexOf(",") != -1) {
                shareGoodsImgUrl = imgUrl.substring(0, imgUrl.indexOf(","));//截取商品图片第一张
            } else {
                shareGoodsImgUrl = imgUrl;
            }
            switch (view.getId()) {

                case R.id.ll_wechat:
                    // If the share check fails, this returns before the dismiss below, so the
                    // popup stays open.
                    if (PersonalShareUtils.checkShareEnable(userId,activity)) {
                        WechatUtil.fullShareToWechat(activity, shareUrl, title, describe, 1, shareGoodsImgUrl);
                        requestHelper.doShareTask(token);
                    } else {
                        return ;
                    }
                    break;
                case R.id.ll_friends_loop:
                    if (PersonalShareUtils.checkShareEnable(userId,activity)) {
                        // The two WeChat targets differ only in the integer passed. Both report
                        // the share task, while copying the link does not.
                        WechatUtil.fullShareToWechat(activity, shareUrl, title, describe, 2, shareGoodsImgUrl);
                        requestHelper.doShareTask(token);
                    } else {
                        return ;
                    }
                    break;
                case R.id.ll_goods_link:
                    if (PersonalShareUtils.checkShareEnable(userId,activity)) {
                        MyUtil.copy(activity, shareUrl);
                        T.show(activity, "商品链接已复制到剪切板");
                    } else {
                        return ;
                    }
                    break;
            }
            // Background and close-icon clicks fall through to here and only dismiss the popup.
            sharePopup.dismiss();
        }
    };
}
