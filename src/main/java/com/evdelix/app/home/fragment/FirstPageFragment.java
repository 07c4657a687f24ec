/*
 * Builds the home screen: a header with an image banner, a scrolling news marquee and a category
 * strip, above a paged list of goods for the chosen area. initView picks one of two list adapters
 * from the stored share flag, and initData reads the token, user and area from the "nativeData"
 * preferences and sends the first requests. Every reply comes back through onSuccess, which routes
 * it by its identifier string to the matching view. Paging depends on the shared pageNo,
 * currentNum and goods fields, and currentItemPosition and img_add carry the tapped item from a
 * child click to its share popup and to the add reply. Pull-to-refresh, the reload button, the
 * city picker result, the EventBus "Main1" event and a login reply all reset pageNo to 0 and
 * reload the banner, the categories and the goods.
 */
package com.evdelix.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.ForShareActivity;
import com.evdelix.app.activity.NewsListActivity;
import com.evdelix.app.activity.SearchOfNewActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.adapter.GoodTypeAdapter;
import com.evdelix.app.adapter.decoration.FirstPageItemDecoration;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.GoodType;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.home.activity.GoodTypeActivity;
import com.evdelix.app.home.activity.RichTextActivity;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.home.model.HomeBannerModel;
import com.evdelix.app.home.model.HomeGoodsModel;
import com.evdelix.app.home.viewadapter.HomeGoodsAdapter;
import com.evdelix.app.home.viewadapter.HomeProductAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.ButtonUtils;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.T;
import com.evdelix.app.util.WechatUtil;
import com.evdelix.app.util.WrapContentLinearLayoutManager;
import com.evdelix.app.view.RxRoundProgressBar;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own HTTP callback, pull-to-refresh listener, load-more listener and click
 * listener for the city, search and news views, so all network replies and these taps land in
 * methods of this class.
 */
public class FirstPageFragment extends BaseFragment implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Every log line uses TAG as the tag and mTAG as a prefix of the message, for example
     * "FirstPageFragment-->加载更多".
     */
    private String TAG = "MainActivity";
    private String mTAG = "FirstPageFragment-->";
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * Shown by onError and hidden again by any onSuccess; it holds the reload button handled by
     * bfClick.
     */
    @BindView(R.id.network_out)
    RelativeLayout network_out;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    /**
     * Shows only the part of the area name before the first full-width comma.
     */
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Not bound by ButterKnife: addHeaderView looks it up in the inflated header, so onResume,
     * onPause and onHiddenChanged need the header to exist first.
     */
    TextBannerView marqueeView;
    /**
     * 新闻布局
     */
    LinearLayout ll_news;
    /**
     * 下拉刷新
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    /**
     * Read from preferences in initData and added to share links, view logs and share logs.
     */
    private String userId;
    /**
     * 用户分享权限 0：禁用、1：开启
     */
    private String userShare;
    /**
     * The horizontal category strip inside the header; its layout manager is chosen in onSuccess
     * once the category count is known.
     */
    RecyclerView rv_goodType;
    /**
     * Either a HomeProductAdapter or a HomeGoodsAdapter, set in initView before anything else
     * touches it; every list method here goes through this field.
     */
    BaseQuickAdapter adapter;
    /**
     * Progress bar that tracks how far the category strip has been scrolled, set in onScrolled and
     * after categories load.
     */
    RxRoundProgressBar mRxRoundPd4;
    /**
     * The area name and code come from preferences with fixed defaults, and the code goes with
     * every banner, news, category and goods request.
     */
    private String addressName;
    private String addressCode;
    private String userName;

    /**
     * Replaced by the parsed list on each category reply; its size is the divisor for the scroll
     * progress.
     */
    private List<GoodType> goodTypeList;
    private GoodTypeAdapter goodTypeAdapter;
    private SharedPreferences sharedPreferences;
    /**
     * The add icon of the last tapped list item, captured in childClickListenerB and switched
     * between two drawables by the add_goods_home reply.
     */
    private ImageView img_add;
    private BGABanner mContentBanner;
    /**
     * Confirmation popup shown after adding a good; the timer or popupClick dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Share popup for the tapped item, rebuilt on every share tap and dismissed by the share click
     * listeners.
     */
    private PopupWindow sharePopup;
    /**
     * 网络请求工具类
     */
    private RequestHelper requestHelper;
    /**
     * Sent with each goods request and with the share task; refresh re-reads it so a login since
     * startup is used.
     */
    private String token;
    /**
     * Device code from DeviceUtil, sent with every goods request.
     */
    private String androidID;
    /**
     * Kept parallel to the marquee titles, so marquee position i reads newsBeans.get(i) for its
     * btCode.
     */
    private List<HomeNewsBean> newsBeans;

    /**
     * Creates the fragment with no arguments; all inputs come from preferences later.
     */
    public static FirstPageFragment newInstance() {
        FirstPageFragment firstPageFragment = new FirstPageFragment();
        return firstPageFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.first_page_fragment;
    }

    @Override
    protected void initView() {
        // The "nativeData" preferences supply the share flag here and the token, user id and area
        // in initData and refresh.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        ll_city.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        // Registers for the "Main1" refresh event; onDestroy unregisters, so the two must stay
        // paired.
        EventBus.getDefault().register(this);
        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        androidID = deviceUtil.getUniqueCode();
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        rv_goods.setLayoutManager(linearLayoutManager);
        // Only "1" selects the product adapter with add and share actions; any other value,
        // including the "" default, selects the goods adapter with share only.
        userShare = sharedPreferences.getString("user_share", "");
        if ("1".equals(userShare)) {
            initB();
        } else {
            initC();
        }
        rv_goods.addItemDecoration(new FirstPageItemDecoration());
        swipe_refresh.setOnRefreshListener(this);
        // adapter is already set by initB or initC here, which the load-more listener, header and
        // item click below also require.
        rv_goods.setAdapter(adapter);
        rv_goods.setHasFixedSize(true);
        adapter.setOnLoadMoreListener(this, rv_goods);
        // Must run after the adapter exists, because the header is attached to it and the marquee,
        // banner and category strip are found inside it.
        addHeaderView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes goods, which onSuccess keeps as the adapter's own
                // data list.
                String bizId = goods.get(position).getBizId();
                String goodsTemplate = goods.get(position).getGoodsTemplate();
                LogUtil.d(TAG, mTAG + "用户浏览了商品");
                // The view is logged before the web page opens, using the user id read in
                // initData.
                requestHelper.addGoodsViewLog(bizId, userId);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The web_intent value depends on two flags: a group item with template "1" gets
                // 203, other group items 204, a non-group item with template "1" gets 149, and any
                // other item 147.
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
                intent.putExtra("GetAPPState", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Area values fall back to fixed defaults when nothing is stored, so the first requests
        // always carry an area code.
        token = sharedPreferences.getString("token", "");
        requestHelper = new RequestHelper(this);
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        userId = sharedPreferences.getString("user_id", "");
        // Only the text before the first full-width comma is shown; a stored name "A，B" displays
        // "A", and a name without one displays whole.
        tv_city.setText(addressName.split("，")[0]);
        // Each of these requests answers through onSuccess, where the identifier picks the branch
        // that fills the banner, news, categories or goods.
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);
        // pageNo is still 0 here, so the goods reply replaces the list instead of appending.
        getGoods();
    }

    /**
     * Product adapter for users with sharing enabled; its child clicks handle both adding to the
     * shop and sharing.
     */
    private void initB() {
        adapter = new HomeProductAdapter(getActivity(), goods);
        adapter.setOnItemChildClickListener(childClickListenerB);
    }

    /**
     * Goods adapter for all other users; its child clicks handle sharing only.
     */
    private void initC() {
        adapter = new HomeGoodsAdapter(getActivity(), goods);
        adapter.setOnItemChildClickListener(childClickListenerC);
    }

    private void addHeaderView() {
        View headerView = getLayoutInflater(null).inflate(R.layout.first_page_header, null);
        mContentBanner = (BGABanner) headerView.findViewById(R.id.banner_fresco_demo_content);
        marqueeView = (TextBannerView) headerView.findViewById(R.id.marqueeView);
        rv_goodType = (RecyclerView) headerView.findViewById(R.id.rv_goodType);
        goodTypeList = new ArrayList<>();
        goodTypeAdapter = new GoodTypeAdapter(goodTypeList);
        mRxRoundPd4 = (RxRoundProgressBar) headerView.findViewById(R.id.mRxRoundPd4);
        goodTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When there are more than 7 categories, the strip shows them reordered for the
                // two-row grid, so the tapped position is mapped back to the original index:
                // positions 0 to 6 map to 0, 4, 1, 5, 2, 6, 3, and positions from 7 on are kept as
                // they are.
                if (goodTypeAdapter.getData() != null && goodTypeAdapter.getData().size() > 0) {
                    int selected = 0;
                    // Uses the same more-than-7 test as the reordering in the get_goods_type
                    // branch of onSuccess, so the mapping and the shown order stay in step.
                    if (goodTypeAdapter.getData().size() > 7) {
                        // 当类目大于7个的时候，做一次顺序调整
                        switch (position) {
                            case 0:
                                selected = 0;
                                break;
                            case 1:
                                selected = 4;
                                break;
                            case 2:
                                selected = 1;
                                break;
                            case 3:
                                selected = 5;
                                break;
                            case 4:
                                selected = 2;
                                break;
                            case 5:
                                selected = 6;
                                break;
                            case 6:
                                selected = 3;
                                break;
                            default:
                                selected = position;
                                break;
                        }
                    } else {
                        selected = position;
                    }
                    Intent intent = new Intent(getActivity(), GoodTypeActivity.class);
                    // The index passed counts the prepended "精选" entry as 0, so the first category
                    // from the server is index 1.
                    intent.putExtra("index", selected);
                    startActivity(intent);
                }
            }
        });
        // 给recycleView添加scrollListener
        rv_goodType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Progress is the last visible position as a share of the list size: with a
                // maximum of 100, 10 categories and position 7 last visible, it is set to 70.
                float result = mRxRoundPd4.getMax() * lastVisibleItemPosition / goodTypeList.size();
                mRxRoundPd4.setProgress(result);
            }
        });

        ll_news = (LinearLayout) headerView.findViewById(R.id.ll_news);
        ll_news.setOnClickListener(this);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(headerView);

        marqueeView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // If the news list has not loaded yet, the news list screen is opened with an
                // empty btCode.
                String btCode = "";
                if (newsBeans != null) {
                    // The marquee position indexes newsBeans directly, which holds because
                    // get_news builds the marquee titles from newsBeans in the same order.
                    HomeNewsBean newsBean = newsBeans.get(position);
                    btCode = newsBean.getBtCode();
                }
                Intent intent = new Intent(getActivity(), NewsListActivity.class);
                intent.putExtra("btCode", btCode);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求首页数据
     */
    private void getGoods() {
        // Only logs the request values; the empty sortType and categoryId in the message match the
        // empty arguments sent below.
        LogUtil.d(TAG, mTAG + "pageNo=" + pageNo + ",areacode=" + addressCode + ",sortType=" + "" + ",androidID=" + androidID + ",categoryId=" + "");
        // The page size "10" sent here has to stay equal to pageSize, because onLoadMoreRequested
        // treats a reply shorter than pageSize as the last page.
        requestHelper.getHomeGoods(token, String.valueOf(pageNo), "10", addressCode, "recommend", androidID, "1", "", "", "");
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess:identifier= " + identifier + "result= " + result);
        // Any reply, even one with an error code, hides the network-error view.
        network_out.setVisibility(View.GONE);
        try {
            if (result != null) {
                final JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                // Replies whose code is not "200" fall through every branch and change nothing on
                // screen.
                if (code != null && "200".equals(code)) {
                    if ("get_home_banner".equals(identifier)) {
                        Gson gson = new Gson();
                        final Type type = new TypeToken<HomeBannerModel>() {
                        }.getType();
                        HomeBannerModel homeBannerModel = gson.fromJson(result, type);
                        // Collects one image URL per banner entry, in server order, so banner
                        // position i matches homeBannerModel.getData().get(i).
                        List<String> imageIds = new ArrayList<>();

                        if (homeBannerModel.getData() != null && homeBannerModel.getData().size() > 0) {
                            for (int i = 0; i < homeBannerModel.getData().size(); i++) {
                                imageIds.add(homeBannerModel.getData().get(i).getImgUrl());
                            }
                            // Each banner page is inflated from item_fresco_t and filled by the
                            // adapter below, which loads the URL with Glide without a fade
                            // animation.
                            mContentBanner.setData(R.layout.item_fresco_t, imageIds, null);
                            mContentBanner.setAdapter(new BGABanner.Adapter<CardView, String>() {

                                @Override
                                public void fillBannerItem(BGABanner banner, CardView itemView, String model, int position) {
                                    ImageView simpleDraweeView = (ImageView) itemView.findViewById(R.id.sdv_item_fresco_content);
                                    Glide.with(getActivity())
                                            .load(model)
                                            .apply(new RequestOptions()
                                                    .dontAnimate())
                                            .into(simpleDraweeView);
                                }
                            });
                            mContentBanner.setDelegate(new BGABanner.Delegate<CardView, String>() {
                                @Override
                                public void onBannerItemClick(BGABanner banner, CardView itemView, String model, int position) {
                                    // The click reads the entry at the same position from the
                                    // reply's model, which the anonymous delegate keeps alive.
                                    String bannerType = homeBannerModel.getData().get(position).getType();
                                    boolean enableRedirect = homeBannerModel.getData().get(position).getEnableRedirect();
                                    String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    // Nothing happens unless redirection is enabled and the URL is
                                    // non-empty; type "1" opens a goods web page, "2" rich text,
                                    // "3" a web page, "4" a video, and other types are ignored.
                                    if (enableRedirect && !TextUtils.isEmpty(redirectUrl)) {
                                        if ("1".equals(bannerType)) {
                                            // For type "1" the redirect URL field is passed as the
                                            // bizid, with GetAPPState "0" where the list click
                                            // passes "1".
                                            String bizId = homeBannerModel.getData().get(position).getRedirectUrl();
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
                                        } else if ("4".equals(bannerType)) {
                                            Intent intent2 = new Intent(getActivity(), VideoDetailActivity.class);
                                            intent2.putExtra("videoCode", redirectUrl);
                                            startActivity(intent2);
                                        }
                                    }
                                }
                            });
                        } else {
                            // 给一个默认图片
                            List<String> defaultImgs = new ArrayList<>();
                            // With no banner data a single fixed image is shown, and no delegate
                            // is set, so taps on it do nothing.
                            defaultImgs.add("http://static.example/MISC/acitvity/default_banner.png");
                            mContentBanner.setData(R.layout.item_fresco_t, defaultImgs, null);
                            mContentBanner.setAdapter(new BGABanner.Adapter<CardView, String>() {

                                @Override
                                public void fillBannerItem(BGABanner banner, CardView itemView, String model, int position) {
                                    ImageView simpleDraweeView = (ImageView) itemView.findViewById(R.id.sdv_item_fresco_content);
                                    Glide.with(getActivity())
                                            .load(model)
                                            .apply(new RequestOptions()
                                                    .dontAnimate())
                                            .into(simpleDraweeView);
                                }
                            });
                        }
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // A successful login reply reloads the page through the same path as the
                        // "Main1" event, picking up the new token.
                        refresh("Main1");
                    } else if ("get_news".equals(identifier)) {
                        Gson gson = new Gson();
                        final Type type = new TypeToken<List<HomeNewsBean>>() {
                        }.getType();
                        newsBeans = gson.fromJson(jsonObject.getString("data"), type);
                        List<String> newsList;
                        if (newsBeans != null && newsBeans.size() > 0) {
                            newsList = new ArrayList<>();
                            for (HomeNewsBean homeNewsBean : newsBeans) {
                                newsList.add(homeNewsBean.getTitleName());
                            }
                            // The marquee is stopped first, then gets the new titles and restarts
                            // 3000 ms later; an empty or missing news list leaves the old titles
                            // running.
                            marqueeView.stopViewAnimator();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // newsList is a fresh list per reply, so a second reply within
                                    // the delay does not change the titles of the first.
                                    marqueeView.setDatas(newsList);
                                    marqueeView.startViewAnimator();
                                }
                            }, 3000);
                        }
                    } else if ("get_goods_type".equals(identifier)) {
                        Gson gson = new Gson();
                        final Type type = new TypeToken<List<GoodType>>() {
                        }.getType();
                        // The parsed list replaces goodTypeList; a null parse skips all layout
                        // work and only logs.
                        goodTypeList = gson.fromJson(jsonObject.getString("data"), type);
                        if (goodTypeList != null) {
                            // A local "精选" entry with empty ids and template "0" is always placed
                            // first, so 5 server categories become 6 entries.
                            GoodType goodType = new GoodType();
                            goodType.setBizId("");
                            goodType.setImgUrl("");
                            goodType.setName("精选");
                            goodType.setTemplate("0");
                            goodTypeList.add(0, goodType);
                            // The three moves put entries 4, 5 and 6 at positions 1, 3 and 5:
                            // [0,1,2,3,4,5,6,7…] becomes [0,4,1,5,2,6,3,7…], so a two-row
                            // horizontal grid, which fills columns top then bottom, shows 0 1 2 3
                            // on the top row and 4 5 6 below.
                            if (goodTypeList.size() > 7) {
                                goodTypeList.add(1, goodTypeList.get(4));
                                goodTypeList.remove(5);

                                goodTypeList.add(3, goodTypeList.get(5));
                                goodTypeList.remove(6);

                                goodTypeList.add(5, goodTypeList.get(6));
                                goodTypeList.remove(7);

                                // 超过7个，就变成两行
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_goodType.setLayoutManager(gridLayoutManager);
                            } else {
                                // 1 ~ 7个
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_goodType.setLayoutManager(linearLayoutManager);
                            }
                            rv_goodType.setHasFixedSize(true);
                            rv_goodType.setAdapter(goodTypeAdapter);
                            goodTypeAdapter.setNewData(goodTypeList);
                            // The starting progress treats 4 items as visible and is capped at
                            // 100: with a maximum of 100 and 10 entries it is 40, and with 3
                            // entries 400/3 is capped to 100.
                            mRxRoundPd4.setProgress(mRxRoundPd4.getMax() * 4.0F / goodTypeList.size() > 100.0F ? 100.0F :
                                    mRxRoundPd4.getMax() * 4.0F / goodTypeList.size());
                        } else {
                            LogUtil.d(TAG, mTAG + "获取到的类目列表为空");
                        }
                    } else if ("get_home_goods".equals(identifier)) {
                        // Ends the loading state of the load-more footer before the reply is
                        // applied, whether or not it carries data.
                        adapter.loadMoreComplete();
                        Gson gson = new Gson();
                        final Type type = new TypeToken<HomeGoodsModel>() {
                        }.getType();
                        HomeGoodsModel models = gson.fromJson(result, type);
                        // The goods list is nested as data.data inside the reply.
                        List<Data> data = models.getData().getData();
                        LogUtil.d(TAG, "onSuccess:data= " + data);
                        if (data != null && data.size() > 0) {
                            // The size of this page decides in onLoadMoreRequested whether another
                            // page is requested.
                            currentNum = data.size();
                            if (pageNo == 0) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                        } else {
                            // An empty first page clears the list; an empty later page sets
                            // currentNum to 0 and marks the end of loading.
                            if (pageNo == 0) {
                                adapter.setNewData(new ArrayList<Data>());
                            } else {
                                currentNum = 0;
                                adapter.loadMoreEnd(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // setNewData may swap in the reply's list, so goods is pointed back at the
                        // adapter's data to keep the click and share listeners indexing the shown
                        // items.
                        goods = adapter.getData();
                    } else if ("add_goods_home".equals(identifier)) {
                        // The server message is compared to one exact text: a match means the good
                        // was taken off the shop, and any other message is treated as an add.
                        if ("更新下架状态成功！".equals(jsonObject.getString("message"))) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the UI thread and updates the icon captured at tap
                                    // time and the item at currentItemPosition, so both refer to
                                    // the last tapped item.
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
                                    // Shows the count from the reply's data object in the
                                    // confirmation popup.
                                    String count = jsonObject.getJSONObject("data").getString("count");
                                    tv_goods_num.setText(count);
                                    popupView.findViewById(R.id.ll_manage).setOnClickListener(popupClick);
                                    popupWindow.setContentView(popupView);
                                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                                    popupWindow.setFocusable(true);
                                    FrameLayout fl_parent = (FrameLayout) getActivity().findViewById(R.id.fl_parent);
                                    // The popup needs the host activity to contain a FrameLayout
                                    // with id fl_parent.
                                    popupWindow.showAtLocation(fl_parent, Gravity.END, 0, 0);
                                    // Starts the 5-second timer whose onFinish dismisses this
                                    // popup.
                                    timer.start();
                                    Data data = goods.get(currentItemPosition);
                                    // Marks the item as added so its state matches the selected
                                    // icon.
                                    data.setIsAddMyShop(1);
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Any failed request shows the network-error view; the failing request is not retried
        // here.
        network_out.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求城市信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city picker started from onClick; a missing result Intent keeps
        // the current area.
        if (requestCode == 1) {
            if (data != null) {
                addressName = data.getStringExtra("addressName");
                addressCode = data.getStringExtra("addressCode");
                tv_city.setText(addressName);
            }
        }
        // The reload runs for every result, cancelled or not, and sends the banner, category and
        // goods requests but not news.
        pageNo = 0;
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getGoodsType(addressCode);
        getGoods();
    }

    /**
     * 刷新B端第一页的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        if ("Main1".equals(action)) {
            pageNo = 0;
            // A new RequestHelper and fresh preferences are taken on each call, so the token and
            // area saved since startup are used.
            requestHelper = new RequestHelper(this);
            sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
            token = sharedPreferences.getString("token", "");
            // The requests go out with the code reloaded from preferences.
            addressCode = sharedPreferences.getString("ads_code", "331123");
            addressName = sharedPreferences.getString("ads_name", "遂昌县");
            // Unlike initData, the stored field keeps only the part before the first full-width
            // comma.
            addressName = addressName.split("，")[0];
            tv_city.setText(addressName);
            requestHelper.getHomeBanner(addressCode);
            requestHelper.getGoodsType(addressCode);
            getGoods();
        }
    }

    /**
     * Starts true and chooses between advancing pageNo and resending the current page in
     * onLoadMoreRequested.
     */
    private boolean isErr = true;

    @Override
    public void onRefresh() {
        // Clears the goods list the adapter shows, then reloads from page 0 through refresh.
        goods.clear();
        adapter.notifyDataSetChanged();
        refresh("Main1");
        // Load-more stays off for 1000 ms so the first page can arrive before another page is
        // asked for.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner and load-more are only reset while the activity is still alive,
                // because the delayed task can run after it finishes.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                }
            }
        }, 1000);
    }

    /**
     * currentNum holds the size of the last goods page; it starts at 0, so a load-more before the
     * first reply ends loading at once.
     */
    private int currentNum = 0;
    int pagerStart = 0;
    int pageNo = 0;
    /**
     * Compared with currentNum; it has to equal the "10" page size sent in getGoods.
     */
    private int pageSize = 10;
    /**
     * The list the adapter shows, indexed by position in the item click, share and add handlers.
     */
    List<Data> goods = new ArrayList<>();

    @Override
    public void onLoadMoreRequested() {
        LogUtil.i(TAG, mTAG + "加载更多");
        // 禁止下拉刷新
        swipe_refresh.setEnabled(false);
        // 如果当前请求的条数小于 pageSize 得话，就是不需要再下次请求了
        if (currentNum < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            // With isErr false the same page is requested again without advancing and the flag is
            // set back to true; otherwise pageNo goes up by one first.
            if (!isErr) {
                isErr = true;
                getGoods();
            } else {
                pageNo += 1;
                getGoods();
            }
        }
        swipe_refresh.setEnabled(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The marquee only animates while the fragment is visible, matching onResume and onPause.
        if (hidden) {
            marqueeView.stopViewAnimator();
        } else {
            marqueeView.startViewAnimator();
        }
    }

    /**
     * Tap on the reload button inside network_out reloads page 0 through refresh.
     */
    @OnClick(R.id.reload)
    public void bfClick(View view) {
        switch (view.getId()) {
            case R.id.reload:
                refresh("Main1");
                break;
        }
    }

    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_manage:
                    // ll_manage assumes the host is a MainActivityB; any other host would throw on
                    // this cast.
                    MainActivityB mainActivityB = (MainActivityB) getActivity();
                    mainActivityB.gotoShop();
                    popupWindow.dismiss();
                    break;
                case R.id.tv_close:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        marqueeView.startViewAnimator();
    }

    @Override
    public void onPause() {
        super.onPause();
        marqueeView.stopViewAnimator();
    }

    @Override
    public void onClick(View view) {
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
            case R.id.ll_news:
                if (newsBeans != null && newsBeans.size() > 0) {
                    String btCode = newsBeans.get(marqueeView.getPosition()).getBtCode();
                    intent.setClass(getActivity(), NewsListActivity.class);
                    intent.putExtra("btCode", btCode);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs 5000 ms with unused 10 ms ticks; when it ends it dismisses whichever confirmation popup
     * was created last.
     */
    CountDownTimer timer = new CountDownTimer(5000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            popupWindow.dismiss();
        }
    };

    /**
     * Set on every child click and read by the share listeners and the add_goods_home reply.
     */
    private int currentItemPosition = 0;

    BaseQuickAdapter.OnItemChildClickListener childClickListenerB = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position and view are stored before the switch, so the reply and the popups can
            // act on this item later.
            currentItemPosition = position;
            // View.findViewById returns the view itself when its id matches, so this is the tapped
            // icon for img_add and otherwise a lookup inside that child view.
            img_add = (ImageView) view.findViewById(R.id.img_add);
            switch (view.getId()) {
                case R.id.img_add://添加商品
                    // The token is read fresh from preferences at tap time, not from the field.
                    String token = sharedPreferences.getString("token", "");
                    if ((token != null) || ButtonUtils.isFastDoubleClick(R.id.img_add, 500)) {//双击快了
                        requestHelper.updateGoods(token, goods.get(position));
                    }
                    break;
                case R.id.img_share://分享商品
                    sharePopup = new PopupWindow(getActivity());
                    View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_store_share, null);
                    TextView tv_money = (TextView) shareView.findViewById(R.id.tv_money);
                    TextView tv_describe = (TextView) shareView.findViewById(R.id.tv_describe);

                    // Commission text is built as HTML with the amount in red; template "1" items
                    // show their own introduction and feature text instead.
                    String st_money = goods.get(position).getCommissionsStr();
                    StringBuilder stBuilder = new StringBuilder("只要你的好友通过你的链接购买此商品你就能赚到").append("<font color='#FF0000'>").append(st_money).append("</font>").append("元的佣金");
                    if ("1".equals(goods.get(position).getGoodsTemplate())) {
                        tv_money.setText(goods.get(position).getCommisonIntroduce());
                        tv_describe.setText(goods.get(position).getFeature());
                    } else {
                        tv_money.setText("赚" + st_money);
                        tv_describe.setText(Html.fromHtml(stBuilder.toString()));
                    }

                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClickB);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClickB);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClickB);
                    shareView.findViewById(R.id.ll_goods_qr_code).setOnClickListener(sharePopupClickB);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClickB);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClickB);
                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    sharePopup.setFocusable(true);
                    FrameLayout fl_parent = (FrameLayout) getActivity().findViewById(R.id.fl_parent);
                    // The share popup fills the screen over the fl_parent view of the host
                    // activity.
                    sharePopup.showAtLocation(fl_parent, Gravity.NO_GRAVITY, 0, 0);
                    break;
            }
        }
    };

    View.OnClickListener sharePopupClickB = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //分享的链接
            String goodsTemplate = goods.get(currentItemPosition).getGoodsTemplate();
            String goodsId = goods.get(currentItemPosition).getBizId();
            userName = goods.get(currentItemPosition).getSellerName();
            String operateLink = "";

            // Template "1" items share the job detail page and all others the product detail page,
            // both with the item's bizId and the current user id.
            if (goodsTemplate != null && "1".equals(goodsTemplate)) {
                operateLink = "https://m.shop.example/job.htm#/jobDetailShare?fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            } else {
                operateLink = "https://m.shop.example/sale.htm#/productDetailShare?fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            }

            String goodsTitle = goods.get(currentItemPosition).getGoodsTitle();
            String describe = goods.get(currentItemPosition).getFeature();
            String valueOfMoney = goods.get(currentItemPosition).getPlatSalePrice();
            String img = goods.get(currentItemPosition).getImgUrl();
            String imgShareUrl = img;
            // Only the first of a comma-separated image list is shared: "a.jpg,b.jpg" gives
            // "a.jpg".
            if (img.indexOf(",") != -1) {
                imgShareUrl = img.substring(0, img.indexOf(","));
            }
            switch (view.getId()) {
                case R.id.ll_wechat://微信好友
                    // Each share option checks checkShareEnable first, and returning on refusal
                    // skips the dismiss below, so the popup stays open.
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Sharing to a friend sends a mini-program card and also records a share
                        // log and the share task.
                        WechatUtil.shareMimiProgram(1, goodsTitle, describe, userId, goodsId, goodsTemplate, imgShareUrl);
                        //添加分享日志
                        requestHelper.addShareLog(userId);
                        //完成第一次分享任务
                        requestHelper.doShareTask(token);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_friends_loop://微信朋友圈
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 2, imgShareUrl);

                        //完成第一次分享任务
                        requestHelper.doShareTask(token);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_goods_qr_code://微商二维码
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // The QR screen gets the full image string, not only the first image, plus
                        // the link to encode and the sale price.
                        Intent intent = new Intent(getActivity(), ForShareActivity.class);
                        intent.putExtra("name", userName);
                        intent.putExtra("goodsTitle", goodsTitle);
                        intent.putExtra("describe", describe);
                        intent.putExtra("imgUrl", goods.get(currentItemPosition).getImgUrl());
                        intent.putExtra("QrCode", operateLink);
                        intent.putExtra("money", valueOfMoney);
                        if ("1".equals(goods.get(currentItemPosition).getGoodsTemplate())) {
                            intent.putExtra("goodsTemplate", "1");
                        }
                        startActivity(intent);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_goods_link://商品链接
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Copies the link and confirms with a toast.
                        MyUtil.copy(getActivity(), operateLink);
                        T.show(getActivity(), "商品链接已复制到剪切板");
                    } else {
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Taps on the background, the close icon and the completed options reach this line and
            // close the popup.
            sharePopup.dismiss();
        }
    };

    /**
     * Share-only handler used by the goods adapter; it has no add branch, so img_add is not
     * captured here.
     */
    BaseQuickAdapter.OnItemChildClickListener childClickListenerC = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            currentItemPosition = position;
            switch (view.getId()) {
                case R.id.img_share://分享商品
                    sharePopup = new PopupWindow(getActivity());
                    View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_store_share_c, null);
                    shareView.findViewById(R.id.background).setOnClickListener(sharePopupClickC);
                    shareView.findViewById(R.id.ll_wechat).setOnClickListener(sharePopupClickC);
                    shareView.findViewById(R.id.ll_friends_loop).setOnClickListener(sharePopupClickC);
                    shareView.findViewById(R.id.ll_goods_link).setOnClickListener(sharePopupClickC);
                    shareView.findViewById(R.id.iv_close).setOnClickListener(sharePopupClickC);
                    sharePopup.setContentView(shareView);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
                    sharePopup.setFocusable(true);
                    // Unlike the product share popup, this one is anchored on main_parent_view,
                    // which the host activity must contain.
                    FrameLayout main_parent_view = (FrameLayout) getActivity().findViewById(R.id.main_parent_view);
                    sharePopup.showAtLocation(main_parent_view, Gravity.NO_GRAVITY, 0, 0);
                    break;
            }
        }
    };

    /**
     * C端分享的点击监听事件
     */
    View.OnClickListener sharePopupClickC = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Builds the same link and first image as the product share, but offers no QR option
            // and records no share log or task.
            String goodsTemplate = goods.get(currentItemPosition).getGoodsTemplate();
            String goodsId = goods.get(currentItemPosition).getBizId();
            String operateLink = "";

            if (goodsTemplate != null && "1".equals(goodsTemplate)) {
                operateLink = "https://m.shop.example/job.htm#/jobDetailShare?fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            } else {
                operateLink = "https://m.shop.example/sale.htm#/productDetailShare?fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            }

            String goodsTitle = goods.get(currentItemPosition).getGoodsTitle();
            String describe = goods.get(currentItemPosition).getFeature();
            String valueOfMoney = goods.get(currentItemPosition).getPlatSalePrice();
            String img = goods.get(currentItemPosition).getImgUrl();
            String imgShareUrl = img;
            if (img.indexOf(",") != -1) {
                imgShareUrl = img.substring(0, img.indexOf(","));
            }
            switch (view.getId()) {
                case R.id.ll_wechat://微信好友
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        // Both WeChat options here use fullShareToWechat and differ only in the
                        // number passed, 1 for a friend and 2 for moments.
                        WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 1, imgShareUrl);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_friends_loop://微信朋友圈
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 2, imgShareUrl);
                    } else {
                        return;
                    }
                    break;
                case R.id.ll_goods_link://商品链接
                    if (PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        MyUtil.copy(getActivity(), operateLink);
                        T.show(getActivity(), "商品链接已复制到剪切板");
                    } else {
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Reached by the background and close taps and by permitted shares; refused shares
            // return earlier with the popup still shown.
            sharePopup.dismiss();
        }
    };
}
