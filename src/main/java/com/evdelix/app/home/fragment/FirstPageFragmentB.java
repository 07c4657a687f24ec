/*
 * Runs a home feed screen with a banner carousel, a scrolling notice strip and a paged product
 * list, filtered by the stored area code and one of four sort keys. Requests go out through
 * RequestHelper and HomeNewsPresenter. Replies come back into onSuccess, onError and getNewsData,
 * and onSuccess branches on the identifier string. The fields goods, pagerStart, sortType and
 * areacode hold the list and query state, and each path that restarts at page 0 clears goods first
 * because onSuccess only appends. initData must run before any list or tab action, since it
 * creates requestHelper and loads token, userId and areacode.
 */
package com.evdelix.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.ForShareActivity;
import com.evdelix.app.activity.SearchOfNewActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.home.activity.RichTextActivity;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.home.model.HomeBannerModel;
import com.evdelix.app.home.model.HomeGoodsModel;
import com.evdelix.app.home.viewadapter.HomeProductAdapter;
import com.evdelix.app.myInterface.IHomeNewsView;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.presenter.HomeNewsPresenter;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.ButtonUtils;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.util.view.TablayoutUtil;
import com.evdelix.app.view.HoverScrollView;
import com.evdelix.app.view.UPMarqueeView;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the HTTP callback for RequestHelper, the view for the notice presenter and the scroll
 * listener for its own HoverScrollView. All three roles write to the same list and view fields.
 */
public class FirstPageFragmentB extends BaseFragment implements OkHttpHelper.HttpCallBack,
        IHomeNewsView,
        HoverScrollView.OnScrollListener {

    private String userName;
    private String userId;
    /**
     * Icon of the add button in the row last tapped. The add_goods_home branch of onSuccess swaps
     * its image, so it must still point to the row that sent that request.
     */
    private ImageView img_add;
    /**
     * sharePopup is rebuilt on every share tap and closed by sharePopupClick. popupWindow is shown
     * after an add reply and closed by popupClick or by timer.
     */
    private PopupWindow sharePopup, popupWindow;
    @BindView(R.id.hover_view) HoverScrollView hoverScrollView;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.tab_layout_top) TabLayout tabLayout_top;
    @BindView(R.id.appbar) AppBarLayout barLayout;
    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.tv_tos) TextView tv_tos;
    @BindView(R.id.img_nodata) ImageView img_nodata;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.refresh_view) TwinklingRefreshLayout refreshView;
    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.ll_error) LinearLayout ll_error;
    @BindView(R.id.rl_recycler) RelativeLayout rl_recycler;
    @BindView(R.id.banner_view) Banner banner_view;
    @BindView(R.id.up_marquee_view) UPMarqueeView upMarqueeView;
    HomeProductAdapter adapter;
    String areacode, addressName, addressCode;
    /**
     * Opened in initData and reopened in refresh. childClickListener reads the token from it at
     * click time.
     */
    SharedPreferences sharedPreferences;
    private String imagUrl;
    CscDialogLoading cscDialogLoading;
    /**
     * TextViews handed to the marquee, rebuilt on each getNewsData call.
     */
    List<View> marqueeItems = new ArrayList<>();
    /**
     * Backing list of the product adapter. Replies append to it and resets clear it, and each
     * change must be followed by notifyDataSetChanged.
     */
    List<Data> goods = new ArrayList<>();
    List<HomeNewsBean> newsBeanList = new ArrayList<>();
    /**
     * Created with this fragment as its view, so notice data arrives in getNewsData.
     */
    HomeNewsPresenter newsPresenter = new HomeNewsPresenter(this);
    /**
     * Scroll offset at which the pinned tab strip appears: AppBarLayout height minus TabLayout
     * height. globalLayoutListener sets it once, and it stays 0 until then.
     */
    private int heightOfScroll = 0;
    /**
     * Last selected tab index, shared by both tab strips. tabSelectedListener compares against it,
     * so mirroring a selection into the other strip does not reload twice.
     */
    private int oldTabPosition = 0;
    /**
     * Sort key sent with every goods request. Each tab sets it to "recommend", "", "commissions"
     * or "saleQuantity", and refresh, load-more and area changes keep it.
     */
    private String sortType = "recommend";
    /**
     * Index into goods of the row last touched through a child view. The share popup and the add
     * reply both read it, so it must still be valid when they run.
     */
    private int currentItemPosition = 0;
    private String TAG = "MainActivity";
    private String mTAG = "FirstPageFragmentB-->";
    private boolean isadd;
    /**
     * token comes from preferences and androidID from DeviceUtil. Both are sent with every goods
     * request.
     */
    String token, androidID;
    /**
     * Page index sent as the start argument, with the page size fixed at "10". It is reset to 0
     * whenever goods is cleared and raised by one per load-more.
     */
    int pagerStart = 0;
    /**
     * Upper bound for pagerStart, computed in onSuccess as totalCount / 10 with integer division.
     */
    private int pageTotal = 0;
    RequestHelper requestHelper;


    /**
     * Handles taps on the add and share buttons inside a product row. position is the row index in
     * goods and is saved before either branch runs.
     */
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            currentItemPosition = position;
            // Looked up in the clicked view itself, so it is only found when that view contains
            // img_add. The add branch relies on it through the later reply.
            img_add = (ImageView) view.findViewById(R.id.img_add);
            switch (view.getId()) {
                case R.id.img_add:
                    String token = sharedPreferences.getString("token", "");
                    if (token == null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.img_add, 500)) {
                            return;
                        }
                    }
                    // Sends the row's item with the stored token. The reply arrives in onSuccess
                    // as "add_goods_home", which updates this row's icon and isAddMyShop flag.
                    requestHelper.updateGoods(token, goods.get(position));

                    break;
                case R.id.img_share:
                    sharePopup = new PopupWindow(getActivity());
                    View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_store_share, null);
                    TextView tv_money = (TextView) shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = (TextView) shareView.findViewById(R.id.tv_describe);
                    String st_money = goods.get(position).getCommissionsStr();
                    // Only the amount is wrapped in a red font tag. The sentence is rendered with
                    // Html.fromHtml below, so just the number shows in red.
                    StringBuilder stBuilder = new StringBuilder("只要你的好友通过你的链接购买此商品你就能赚到")
                            .append("<font color='#FF0000'>").append(st_money).append("</font>")
                            .append("元的佣金");

                    // Items with source type "7" show their own commission text and feature
                    // instead of the generated sentence.
                    if ("7".equals(goods.get(position).getSourceType())) {
                        tv_money.setText(goods.get(position).getCommisonIntroduce());
                        tv_describe.setText(goods.get(position).getFeature());
                    } else {
                        tv_money.setText("赚" + st_money);
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                    }
                    // Every clickable area of the popup goes to sharePopupClick, including the
                    // dimmed background and the close icon. Those two fall to its default case and
                    // only dismiss.
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClick);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClick);

                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // Full-screen popup with a translucent dark background. It is focusable, so it
                    // takes touches and back presses while shown.
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    sharePopup.setFocusable(true);
                    // Anchored at 0,0 in the host activity's fl_parent container, so the host
                    // layout must contain that id.
                    FrameLayout fl_parent = (FrameLayout) getActivity().findViewById(R.id.fl_parent);
                    sharePopup.showAtLocation(fl_parent, Gravity.NO_GRAVITY, 0, 0);
                    break;
            }

        }
    };

    /**
     * Runs one share action for the row at currentItemPosition, which childClickListener set when
     * it opened the popup.
     */
    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String sourceType = goods.get(currentItemPosition).getSourceType();
            String goodsId = goods.get(currentItemPosition).getBizId();
            String operateLink = "";
            // Source type "7" selects the job-detail share page and any other value the
            // product-detail page. Both append the item's bizId and the current userId as query
            // parameters.
            if (sourceType != null && "7".equals(sourceType)) {
                operateLink = "https://m.mallhost.example/job.htm#/jobDetailShare?fairBizId="
                        + goods.get(currentItemPosition).getBizId() + "&APPState=1&shareUserId=" + userId;
            } else {
                operateLink = "https://m.mallhost.example/sale.htm#/productDetailShare?fairBizId="
                        + goods.get(currentItemPosition).getBizId() + "&APPState=1&shareUserId=" + userId;
            }
            String goodsTitle = goods.get(currentItemPosition).getGoodsTitle();
            String describe = goods.get(currentItemPosition).getFeature();
            String valueOfMoney = goods.get(currentItemPosition).getPlatSalePrice();
            String img = goods.get(currentItemPosition).getImgUrl();
            String imgShareUrl;
            // imgUrl may hold several comma-separated URLs, and only the first is shared:
            // "a.jpg,b.jpg" gives "a.jpg". A value without a comma is used whole.
            if (img.indexOf(",") != -1) {
                imgShareUrl = img.substring(0, img.indexOf(","));
            } else {
                imgShareUrl = img;
            }
            switch (view.getId()) {
                case R.id.ll_wechat:
                    // Each share branch first calls PersonalShareUtils.checkShareEnable. When that
                    // returns false the method returns before dismiss, so the popup stays open.
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        WechatUtil.shareMimiProgram(1, goodsTitle, describe, userId, goodsId, sourceType, imgShareUrl);
                        // This is the only share path that also records a share log.
                        requestHelper.addShareLog(userId);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_friends_loop:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 2, imgShareUrl);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_goods_link:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        MyUtil.copy(getActivity(), operateLink);
                        T.show(getActivity(), "商品链接已复制到剪切板");
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_goods_qr_code:
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // The QR-code screen gets the whole imgUrl string rather than imgShareUrl,
                        // plus the link to encode and the sale price. sourceType "7" is passed on
                        // only for that source.
                        Intent intent = new Intent(getActivity(), ForShareActivity.class);
                        intent.putExtra("name", sharedPreferences.getString("showName", ""));
                        intent.putExtra("goodsTitle", goodsTitle);
                        intent.putExtra("describe", describe);
                        intent.putExtra("imgUrl", goods.get(currentItemPosition).getImgUrl());
                        intent.putExtra("QrCode", operateLink);
                        intent.putExtra("money", valueOfMoney);
                        if ("7".equals(goods.get(currentItemPosition).getSourceType())) {
                            intent.putExtra("sourceType", "7");
                        }
                        startActivity(intent);
                    } else {
                        return;
                    }
                    break;
                default:

                    break;
            }
            // Reached after a share action that passed its check, or after a tap on the background
            // or close icon.
            sharePopup.dismiss();
        }
    };

    /**
     * Shared by both tab strips, which hold the same four tabs in the same order, so one position
     * means the same sort in each.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting the index in both strips keeps them in step. Selecting it in the other
            // strip fires this listener again, nested, with the same position.
            tabLayout.getTabAt(tab.getPosition()).select();
            tabLayout_top.getTabAt(tab.getPosition()).select();
            // Whichever call reaches this check first records the new position, so the other sees
            // no change and skips. One tab change therefore yields one request.
            if (oldTabPosition != tab.getPosition()) {
                oldTabPosition = tab.getPosition();
                switch (tab.getPosition()) {
                    // Each case resets to page 0 and clears goods before requesting, because
                    // onSuccess appends. The cases differ only in sortType and log text.
                    case 0:
                        sortType = "recommend";
                        pagerStart = 0;
                        showProgressDialog("数据加载中");
                        goods.clear();
                        LogUtil.d(TAG, "推荐:requestHelper= "
                                + "sortType = " + sortType
                                + "areacode = " + areacode
                                + "androidID = " + androidID);
                        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");
                        break;
                    case 1:
                        sortType = "";
                        pagerStart = 0;
                        showProgressDialog("数据加载中");
                        goods.clear();
                        LogUtil.d(TAG, "最新:requestHelper= "
                                + "sortType = " + sortType
                                + "areacode = " + areacode
                                + "androidID = " + androidID);
                        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");
                        break;
                    case 2:
                        sortType = "commissions";
                        pagerStart = 0;
                        showProgressDialog("数据加载中");
                        goods.clear();
                        LogUtil.d(TAG, "佣金最高:requestHelper= "
                                + "sortType = " + sortType
                                + "areacode = " + areacode
                                + "androidID = " + androidID);
                        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");
                        break;
                    case 3:
                        sortType = "saleQuantity";
                        pagerStart = 0;
                        showProgressDialog("数据加载中");
                        goods.clear();
                        LogUtil.d(TAG, "成交最多:requestHelper= "
                                + "sortType = " + sortType
                                + "areacode = " + areacode
                                + "androidID = " + androidID);
                        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");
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

    /**
     * Buttons of the add popup. Close only dismisses. Manage asks the host activity to show the
     * shop, then dismisses.
     */
    View.OnClickListener popupClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close:
                    popupWindow.dismiss();
                    break;
                case R.id.ll_manage:
                    // Requires the host activity to be a MainActivityB.
                    MainActivityB mainActivityB = (MainActivityB) getActivity();
                    mainActivityB.gotoShop();
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Runs after a layout pass, when heights are known, and removes itself first, so
     * heightOfScroll is computed once. A 600 px bar with 120 px tabs gives 480.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int height = tabLayout.getHeight();
            int barHeight = barLayout.getHeight();
            heightOfScroll = barHeight - height;
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_first_page;
    }

    /**
     * Wires the views: EventBus registration, marquee timing, both tab strips, the layout
     * listener, the scroll callback, and the product list with its click handlers. It sends no
     * requests; initData does.
     */
    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so addressChanges receives CityBean
        // events while the fragment lives.
        EventBus.getDefault().register(this);


        for (int i = 0; i < 7; i++) {
            View navigatorItem = LayoutInflater.from(getActivity()).inflate(R.layout.homeheader, null);
            TextView tv_state = (TextView) navigatorItem.findViewById(R.id.proName);
            ImageView image = (ImageView) navigatorItem.findViewById(R.id.imgUrl);

            tv_state.setText("the " + i + "st button");
            image.setImageResource(R.drawable.pic_tick);

        }
        // Each marquee item shows for 3000 ms. The listener set here does nothing and is replaced
        // each time getNewsData runs.
        upMarqueeView.setDuration(3000);
        upMarqueeView.setOnItemClickListener(myNewsClickListener);


        // Both strips must get the same tabs at the same indices, because tabSelectedListener
        // mirrors selections by index.
        tabLayout.addTab(tabLayout.newTab().
                setText(getString(R.string.recommendation)), 0);
        tabLayout.addTab(tabLayout.newTab().
                setText(getString(R.string.latest)), 1);
        tabLayout.addTab(tabLayout.newTab().
                setText(getString(R.string.commissionheight)), 2);
        tabLayout.addTab(tabLayout.newTab().
                setText(getString(R.string.deal)), 3);
        TablayoutUtil tbu = new TablayoutUtil();
        tbu.reflex(tabLayout, 40);

        tabLayout_top.addTab(tabLayout_top.newTab().
                setText(getString(R.string.recommendation)), 0);
        tabLayout_top.addTab(tabLayout_top.newTab().
                setText(getString(R.string.latest)), 1);
        tabLayout_top.addTab(tabLayout_top.newTab().
                setText(getString(R.string.commissionheight)), 2);
        tabLayout_top.addTab(tabLayout_top.newTab().
                setText(getString(R.string.deal)), 3);
        TablayoutUtil tbu_top = new TablayoutUtil();
        tbu_top.reflex(tabLayout_top, 40);

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        tabLayout_top.addOnTabSelectedListener(tabSelectedListener);
        ViewTreeObserver observer = tabLayout.getViewTreeObserver();
        //观察者观察目标这个TabLayout的高度 获取该Tab的高度。
        observer.addOnGlobalLayoutListener(globalLayoutListener);

        //设置hoverScrollView的回调，用于实现顶部固定tablayout的显示与隐藏
        hoverScrollView.setOnScrollListener(this);

        // The list neither scrolls itself nor takes focus. With nested scrolling off, the
        // enclosing HoverScrollView does the scrolling, and its offset drives onScroll.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter holds the goods list object itself, so it sees every later append or clear
        // once notified.
        adapter = new HomeProductAdapter(getActivity(), goods);
        // A blank TextView is shown while goods is empty.
        TextView tv_empty = new TextView(getContext());
        tv_empty.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tv_empty.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        adapter.setEmptyView(tv_empty);
        adapter.setOnItemChildClickListener(childClickListener);
        recycler_view.setAdapter(adapter);

        refreshView.setOnRefreshListener(new MyRefreshAdapter());

        recycler_view.setFocusable(false);
        recycler_view.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();

        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Logs the view with bizId and userId, then opens WebActivity with a detail code
                // chosen from isGroup and whether goodsTemplate is "1".
                String bizId = goods.get(position).getBizId();
                String goodsTemplate = goods.get(position).getGoodsTemplate();

                String sourceType = goods.get(position).getSourceType();

                LogUtil.d(TAG, mTAG + "用户浏览了商品");
                requestHelper.addGoodsViewLog(bizId, userId);//用户浏览了商品

                Intent intent = new Intent(getActivity(), WebActivity.class);

                if (goods.get(position).isGroup()) {//是团购商品
                    goods.get(position).getGroupActivityVO();
                    if ((goodsTemplate != null) && "1".equals(goodsTemplate)) {
                        //招聘商品详情--团购
                        intent.putExtra("web_intent", 203);
                    } else {
                        //正常商品详情--团购
                        intent.putExtra("web_intent", 204);
                    }
                } else {
                    if ((goodsTemplate != null) && "1".equals(goodsTemplate)) {
                        intent.putExtra("web_intent", 149);//招聘商品详情
                    } else {
                        intent.putExtra("web_intent", 147);//正常商品详情
                    }
                }
                // Rows from this list pass GetAPPState "1", while banner-opened products pass "0".
                intent.putExtra("bizid", bizId);
                intent.putExtra("GetAPPState", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Loads saved state and sends the first three requests: banner, notices through the presenter,
     * and page 0 of goods. It must run before user actions, because it creates requestHelper and
     * sets token, userId and areacode.
     */
    @Override
    protected void initData() {
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // Falls back to a fixed default code and name when no area was ever saved.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        areacode = addressCode;


        //根据设备获取唯一码
        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        androidID = deviceUtil.getUniqueCode();
        LogUtil.d(TAG, "initData:androidID = " + androidID);


        // Shows only the text before the first full-width comma, so "A，B" shows "A". A name
        // without that comma is shown whole.
        tv_city.setText(addressName.split("，")[0]);
        token = sharedPreferences.getString("token", "");
        String areaId = addressCode;
        userId = sharedPreferences.getString("user_id", "");
        sortType = "recommend";
        // Passes this fragment as the callback, so replies arrive in onSuccess and onError.
        requestHelper = new RequestHelper(this);
        //轮播图信息请求
        requestHelper.getHomeBanner(areacode);

        //公告信息
        newsPresenter.setNewsView(areaId);
        //商品信息
        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "", "", "", "");

    }

    /**
     * Unregisters from EventBus, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择地址后回传数据
     *
     * @param cityBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChanges(CityBean cityBean) {
        // Runs on the main thread for each posted CityBean. It switches to the county code, resets
        // paging and the list, then reloads goods, banner and notices for that area while keeping
        // sortType.
        areacode = cityBean.getCountyCode();
        addressName = cityBean.getOrgName();
        tv_city.setText(addressName);
        pagerStart = 0;
        goods.clear();
        adapter.notifyDataSetChanged();
        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "", "", "", "");
        //轮播图信息请求
        requestHelper.getHomeBanner(areacode);
        //公告信息
        newsPresenter.setNewsView(areacode);
    }

    /**
     * Rebuilds from stored state; onSuccess calls it after a login reply. It creates a new
     * RequestHelper, rereads token and area code, clears the list and requests the banner and page
     * 0 of goods with the current sortType. Notices are not reloaded.
     */
    public void refresh(String s) {
        requestHelper = new RequestHelper(this);
        sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        pagerStart = 0;
        areacode = sharedPreferences.getString("ads_code", "331123");

        //根据设备获取唯一码
        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        androidID = deviceUtil.getUniqueCode();

        goods.clear();
        adapter.notifyDataSetChanged();
        showProgressDialog("加载中");
        //轮播图信息请求
        requestHelper.getHomeBanner(areacode);
        requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");
    }

    /**
     * Posts the token and the item's bizId as form fields through its own OkHttpClient, with 30 s
     * connect and 50 s write and read timeouts. The result goes to the given callback, which
     * OkHttp runs off the main thread.
     */
    private void updateGoods(final Data data, Callback callback) {

        FormBody body = new FormBody.Builder()
                .add("token", token)
                .add("ssBizId", data.getBizId())
                .build();
        Request request = new Request.Builder()
                .url("https://m.mallhost.example//appShop/updateUserAndGoods.do")
                .post(body)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 显示Dialog
     *
     * @param dialogTitle Dialog标题
     */
    protected void showProgressDialog(String dialogTitle) {
        // Each call makes a new dialog and overwrites the field, so hideMyProgressDialog reaches
        // only the most recent one.
        cscDialogLoading = new CscDialogLoading(getContext());
        cscDialogLoading.show();
    }

    /**
     * 关闭Dialog
     */
    protected void hideMyProgressDialog() {
        // Does nothing when no dialog was made or it is already closed.
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, final String result) {
        LogUtil.d(mTAG, "onSuccess:identifier= " + identifier + "result= " + result);
        try {
            // Any reply that arrives clears the error view that onError shows.
            ll_error.setVisibility(View.GONE);
            rl_recycler.setVisibility(View.VISIBLE);
            LogUtils.showLogs(TAG, identifier + "," + result);
            if (result != null) {
                final JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if (code != null && "200".equals(code)) {
                    if ("get_home_goods".equals(identifier)) {
                        hideRefreshView();
                        hideMyProgressDialog();
                        //请求到数据，显示列表
                        Gson gson = new Gson();
                        Type type = new TypeToken<HomeGoodsModel>() {
                        }.getType();
                        HomeGoodsModel homeGoodsModel = gson.fromJson(result, type);

                        // The model's data object holds both the page list and totalCount, hence
                        // the nested getData calls.
                        List<Data> data = homeGoodsModel.getData().getData();
                        LogUtil.d(TAG, "onSuccess:data= " + data);
                        if (data != null) {
                            // Appends rather than replaces, so callers that restart at page 0
                            // clear goods first.
                            goods.addAll(data);
                            tv_tos.setVisibility(View.GONE);
                            img_nodata.setVisibility(View.GONE);
                            rl_recycler.setVisibility(View.VISIBLE);
                        } else {
                            // A null page hides the whole list and shows the no-data text and
                            // image.
                            tv_tos.setVisibility(View.VISIBLE);
                            img_nodata.setVisibility(View.VISIBLE);
                            rl_recycler.setVisibility(View.GONE);
                        }
                        // totalCount 25 gives pageTotal 2, so load-more may raise pagerStart from
                        // 0 to 2: three pages of 10.
                        pageTotal = homeGoodsModel.getData().getTotalCount() / 10;
                        adapter.notifyDataSetChanged();
                    } else if ("get_home_banner".equals(identifier)) {
                        hideMyProgressDialog();
                        Gson gson = new Gson();
                        Type type = new TypeToken<HomeBannerModel>() {
                        }.getType();
                        final HomeBannerModel homeBannerModel = gson.fromJson(result, type);

                        //设置图片加载器
                        banner_view.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                RequestOptions options = new RequestOptions();
                                options.error(R.mipmap.default_banner);
                                Glide.with(context).load(path).apply(options).into(imageView);
                            }
                        });
                        //设置图片集合
                        List<String> imageIds = new ArrayList<>();
                        // Missing or empty banner data shows one fixed default image and sets no
                        // click listener.
                        if (homeBannerModel.getData() != null && homeBannerModel.getData().size() > 0) {
                            for (int i = 0; i < homeBannerModel.getData().size(); i++) {
                                imageIds.add(homeBannerModel.getData().get(i).getImgUrl());
                            }
                            banner_view.setImages(imageIds);
                            //banner设置方法全部调用完毕时最后调用
                            banner_view.start();

                            //轮播图点击事件
                            banner_view.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // A click acts only when redirect is enabled and redirectUrl
                                    // is not empty. Type "1" treats redirectUrl as a product
                                    // bizId, logs a view and opens its detail page. Type "2" opens
                                    // RichTextActivity and type "3" opens WebActivity with code
                                    // 45. Other types do nothing.
                                    String bannerType = homeBannerModel.getData().get(position).getType();
                                    boolean enableRedirect = homeBannerModel.getData().get(position).getEnableRedirect();
                                    String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    if (enableRedirect) {
                                        if (!TextUtils.isEmpty(redirectUrl)) {
                                            if ("1".equals(bannerType)) {
                                                LogUtil.d(TAG, mTAG + "用户浏览了商品");
                                                String bizId = homeBannerModel.getData().get(position).getRedirectUrl();
                                                requestHelper.addGoodsViewLog(bizId, userId);//用户浏览了商品
                                                intent.putExtra("web_intent", 147);
                                                intent.putExtra("bizid", bizId);
                                                intent.putExtra("GetAPPState", "0");
                                                startActivity(intent);
                                            } else if ("2".equals(bannerType)) {
                                                Intent intent1 = new Intent(getActivity(), RichTextActivity.class);
                                                intent1.putExtra("redirectUrl", redirectUrl);
                                                startActivity(intent1);
                                            } else if ("3".equals(bannerType)) {
                                                intent.putExtra("web_intent", 45);
                                                intent.putExtra("redirectUrl", redirectUrl);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            List<String> defaultImgs = new ArrayList<>();
                            defaultImgs.add("http://cdn.mallhost.example/MISC/acitvity/default_banner.png");
                            banner_view.setImages(defaultImgs);
                            banner_view.start();
                        }
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // After a login reply the whole feed reloads with the new token.
                        refresh("");
                    } else if ("add_goods_home".equals(identifier)) {
                        // A reply whose message equals this fixed text marks the row not added
                        // (isAddMyShop 0) and restores the add icon. Any other message is treated
                        // as added.
                        if ("更新下架状态成功！".equals(jsonObject.getString("message"))) {
                            // Posted through runOnUiThread, so the view changes run on the UI
                            // thread whichever thread delivers the reply.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_add.setImageResource(R.drawable.home_add);
                                    T.show(getActivity(), jsonObject.getString("message"));
                                    goods.get(currentItemPosition).setIsAddMyShop(0);
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.show(getActivity(), jsonObject.getString("message"));
                                    img_add.setImageResource(R.drawable.home_selected);
                                    popupWindow = new PopupWindow(getActivity());
                                    View popupView = View.inflate(getActivity(), R.layout.popup_addgoods, null);
                                    popupView.findViewById(R.id.tv_close).setOnClickListener(popupClick);
                                    TextView tv_goods_num = (TextView) popupView.findViewById(R.id.tv_goods_num);
                                    // The popup shows the count field of the reply's data object.
                                    String count = jsonObject.getJSONObject("data").getString("count");
                                    tv_goods_num.setText(count);
                                    popupView.findViewById(R.id.ll_manage).setOnClickListener(popupClick);
                                    popupWindow.setContentView(popupView);
                                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                                    popupWindow.setFocusable(true);
                                    FrameLayout fl_parent = (FrameLayout) getActivity().findViewById(R.id.fl_parent);
                                    // Shown at the end edge of fl_parent. timer closes it after 5
                                    // s unless the user closes it first.
                                    popupWindow.showAtLocation(fl_parent, Gravity.END, 0, 0);
                                    timer.start();

                                    Data data = goods.get(currentItemPosition);
                                    data.setIsAddMyShop(1);
                                }
                            });
                        }
                    }
                } else {
                    this.hideMyProgressDialog();
                    this.hideRefreshView();
                }
            }
        } catch (Exception e) {
            LogUtil.e("MainActivity", "FirstPageFragmentB-->" + "e=" + e);
            this.hideMyProgressDialog();
            this.hideRefreshView();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        ll_error.setVisibility(View.VISIBLE);
        rl_recycler.setVisibility(View.GONE);
        hideMyProgressDialog();
        hideRefreshView();
    }

    /**
     * Five-second countdown used only to dismiss popupWindow; its 10 ms tick does nothing.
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

    /**
     * Ends both the pull-to-refresh and load-more indicators, whichever is running.
     */
    private void hideRefreshView() {
        if (refreshView != null) {
            refreshView.finishRefreshing();
            refreshView.finishLoadmore();
        }
    }

    /**
     * Builds one single-line TextView per notice, cut with an ellipsis at the end, and hands them
     * to the marquee.
     */
    @Override
    public void getNewsData(final List<HomeNewsBean> homeNewsBeans) {
        // Uses one click listener for all items, so positions index into this call's list.
        marqueeItems.clear();
        // marqueeItems was cleared just before, so each delivery replaces the previous notices
        // instead of adding to them.
        for (int i = 0; i < homeNewsBeans.size(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            textView.setText(homeNewsBeans.get(i).getTitleName());
            marqueeItems.add(textView);
        }
        upMarqueeView.setViews(marqueeItems);
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Opens the tapped notice in WebActivity with code 148 and the notice's btCode.
                String btCode = homeNewsBeans.get(position).getBtCode();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 148);
                intent.putExtra("btCode", btCode);
                startActivity(intent);

            }
        });

    }

    /**
     * 显示或隐藏吸附在顶部的tablayout
     */
    @Override
    public void onScroll(int scrollY) {
        // With heightOfScroll 480, scrollY 479 hides the pinned strip and 480 shows it. INVISIBLE
        // keeps the strip's layout space.
        if (scrollY >= heightOfScroll) {
            tabLayout_top.setVisibility(View.VISIBLE);
        } else {
            tabLayout_top.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing; initView sets it and getNewsData replaces it.
     */
    UPMarqueeView.OnItemClickListener myNewsClickListener = new UPMarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {

        }
    };

    /**
     * Handles pull and load gestures on the TwinklingRefreshLayout. Both indicators end through
     * hideRefreshView when the reply or error arrives.
     */
    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // The reload runs 200 ms later through a Handler on the current thread's looper. It
            // keeps sortType and areacode and restarts from page 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pagerStart = 0;
                    goods.clear();
                    adapter.notifyDataSetChanged();
                    LogUtil.d(TAG, "下拉刷新:requestHelper= "
                            + "sortType = " + sortType
                            + "areacode = " + areacode
                            + "androidID = " + androidID);
                    requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");
                }
            }, 200);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // With pageTotal 2, pulls at pagerStart 0 and 1 request pages 1 and 2. At 2 a toast
            // reports no more data and the indicator stops.
            if (pagerStart < pageTotal) {
                pagerStart++;
                LogUtil.d(TAG, "上拉加载:requestHelper= "
                        + "sortType = " + sortType
                        + "areacode = " + areacode
                        + "androidID = " + androidID);
                requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "2", "", "", "");
            } else {
                T.show(getActivity(), getString(R.string.there_is_no_more_data));
                hideRefreshView();
            }
        }
    }


    @Override
    public void onResume() {
        // Restarts carousel autoplay each time the fragment resumes; onPause stops it.
        super.onResume();
        //开始轮播
        banner_view.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        banner_view.stopAutoPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the city picker started in titleClicks. The returned name and code replace
        // the current area, and the list is cleared and redrawn empty.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");
            tv_city.setText(addressName);
            areacode = addressCode;
            pagerStart = 0;
            goods.clear();
            adapter.notifyDataSetChanged();
        }
        // Request 2 clears the list and reloads from page 0. It runs whatever the
        // result or data.
        if (requestCode == 2) {
            showProgressDialog("数据加载中");
            pagerStart = 0;
            goods.clear();
            requestHelper.getHomeGoods(token, String.valueOf(pagerStart), "10", areacode, sortType, androidID, "1", "", "", "");

        }
    }

    /**
     * The city button starts the picker with request code 1, handled in onActivityResult. Search
     * opens without a result.
     */
    @OnClick({R.id.ll_city, R.id.ll_search})
    public void titleClicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_city:
                intent.setClass(getActivity(), CityPickerActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_search:
                intent.setClass(getActivity(), SearchOfNewActivity.class);
                startActivity(intent);
                break;
        }

    }

}
