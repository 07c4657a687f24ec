/*
 * Runs a home page that shows a paged goods list for the stored area, under an image banner and a
 * scrolling news ticker, with two mirrored sort tabs. initView reads the persisted area and token
 * and wires the views and listeners. initData then builds requestHelper and fires the banner,
 * first goods page and news requests. Replies arrive in onSuccess or onError, keyed by an
 * identifier string; news arrives through getNewsData from the presenter. Every goods reload
 * clears goods and sets pagerStart to 0 before requesting, and load-more appends. initData reads
 * sharedPreferences from initView, and the tab, refresh, location and item-click paths use
 * requestHelper from initData.
 */
package com.evdelix.app.home.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.SearchOfNewActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.home.activity.RichTextActivity;
import com.evdelix.app.home.model.Data;
import com.evdelix.app.home.model.HomeBannerModel;
import com.evdelix.app.home.model.HomeGoodsModel;
import com.evdelix.app.home.viewadapter.HomeGoodsAdapter;
import com.evdelix.app.myInterface.IHomeNewsView;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.presenter.HomeNewsPresenter;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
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

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class FirstPageFragmentC extends BaseFragment implements OkHttpHelper.HttpCallBack, IHomeNewsView, HoverScrollView.OnScrollListener {

	@BindView(R.id.img_nodata)
	ImageView img_nodata;
	@BindView(R.id.tv_tos)
	TextView tv_tos;
	@BindView(R.id.rl_recycler)
	RelativeLayout rl_recycler;
	@BindView(R.id.hover_view)
	HoverScrollView hoverScrollView;
	@BindView(R.id.ll_error)
	LinearLayout ll_error;
	@BindView(R.id.appbar)
	AppBarLayout barLayout;
	@BindView(R.id.up_marquee_view)
	UPMarqueeView upMarqueeView;
 	@BindView(R.id.tab_layout)
    TabLayout tabLayout;
	@BindView(R.id.tab_layout_top)
    TabLayout tabLayout_top;
	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;
 	@BindView(R.id.banner_view)
	Banner banner_view;
	@BindView(R.id.refresh_view)
	TwinklingRefreshLayout refreshView;
	@BindView(R.id.tv_city)
	TextView tv_city;

	/**
	 * Rebuilt from scratch on each getNewsData call and handed to the marquee.
	 */
	List<View> 	 					marqueeItems = new ArrayList<>();
 	HomeGoodsAdapter   				adapter;
 	/**
 	 * The same list instance is given to the adapter, so it is only mutated in place and the
 	 * adapter learns of changes through notifyDataSetChanged.
 	 */
 	List<Data> 						goods = new ArrayList<>();
 	/**
 	 * Zero-based page index, sent as a string with a fixed page size of "10".
 	 */
 	int 							pagerStart=0;
	/**
	 * Last page index allowed for load-more, set to totalCount / 10 with integer division; 25
	 * items gives 2, so pages 0, 1 and 2 can be fetched.
	 */
	private int 					pageTotal = 0;
	/**
	 * Set by the item child click and read by the share popup's click handler to pick the item to
	 * share.
	 */
	private int 					currentItemPosition = 0;
	/**
	 * "recommend" for the first tab and "" for the second; every goods request sends it.
	 */
	private String 					sortType = "recommend";
	/**
	 * Lets a switch load data only when the selected position differs from this value, so the
	 * mirrored tab layouts do not reload twice.
	 */
	private int 					oldTabPosition = 0;
    /**
     * Scroll offset at which the pinned top tab appears; it stays 0 until the first layout pass
     * sets it.
     */
    private int 					heightOfScroll = 0;
    private PopupWindow 			sharePopup;
    private  List<HomeNewsBean> newsBeans;
    String 							addressName;
	String 							addressCode;
    String 							areaName;
	String 							areacode;
	String token;
	private String userId;
    String androidID;
	SharedPreferences sharedPreferences;

 	private String TAG="MainActivity";
	private String mTAG="FirstPageFragmentC-->";
	RequestHelper requestHelper;

	CscDialogLoading cscDialogLoading;
	/**
	 * The presenter receives this fragment as its view and delivers news through getNewsData.
	 */
	HomeNewsPresenter newsPresenter = new HomeNewsPresenter(this);


	@Override
	protected int setLayout() {
		return R.layout.fragment_first_c;
	}

	@Override
	protected void initView() {

		EventBus.getDefault().register(this);

        // Area name, area code and token come from the "nativeData" preferences, falling back to
        // default values when nothing is stored.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
		areaName = sharedPreferences.getString("ads_name", "\u9042\u660c\u53bf");
		areacode = sharedPreferences.getString("ads_code","331123");
		token = sharedPreferences.getString("token", "");

		// Shows only the text before the first full-width comma; with no comma, the whole name is
		// shown.
		tv_city.setText(areaName.split("，")[0]);

        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        androidID = deviceUtil.getUniqueCode();

        LogUtil.d(TAG, "initView:androidID = "+androidID);
		//布局完成后计算顶部tab出现所需的滚动距离
		ViewTreeObserver observer = tabLayout.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(globalLayoutListener);

		// Both tab layouts get the same two tabs at positions 0 and 1, which the selection
		// listener treats as recommended and latest.
		tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.recommendation)), 0);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.latest)), 1);
        new TablayoutUtil().reflex(tabLayout);

		tabLayout_top.addTab(tabLayout_top.newTab().setText(getString(R.string.recommendation)), 0);
		tabLayout_top.addTab(tabLayout_top.newTab().setText(getString(R.string.latest)), 1);
		new TablayoutUtil().reflex(tabLayout_top);

		// One listener serves both layouts, so a choice in either is mirrored to the other.
		tabLayout_top.addOnTabSelectedListener(tabSelectedListener);
		tabLayout.addOnTabSelectedListener(tabSelectedListener);

		recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
		refreshView.setOnRefreshListener(new MyRefreshAdapter());
		recycler_view.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		// The adapter's empty view appears when goods has no items.
		adapter = new HomeGoodsAdapter(getActivity(), goods);

		TextView tv_empty = new TextView(getActivity());
		tv_empty.setText("没有更多数据了");
		tv_empty.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		tv_empty.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		adapter.setEmptyView(tv_empty);
		recycler_view.setAdapter(adapter);
		// Nested scrolling is off, so the list scrolls with the enclosing HoverScrollView, whose
		// onScroll callback shows or hides the top tab.
		recycler_view.setFocusable(false);
		recycler_view.setNestedScrollingEnabled(false);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Guards against a click arriving while goods is empty, for example right after a
				// reset.
				if(goods.size()>0){
					String bizId =goods.get(position).getBizId();
					String sourceType =goods.get(position).getSourceType();
					LogUtil.d(TAG,mTAG+"用户浏览了商品");
					//调用添加行为日志接口
					requestHelper.addGoodsViewLog(bizId, userId);

					Intent intent = new Intent(getActivity(), WebActivity.class);
					// Items whose sourceType is "7" open the web screen with 149, and all others
					// with 147; the share popup makes the same "7" split for its links.
					if (sourceType != null && "7".equals(sourceType)) {
						intent.putExtra("web_intent", 149);
					} else {
						intent.putExtra("web_intent", 147);
					}
					intent.putExtra("bizid",bizId);
					intent.putExtra("GetAPPState","0");
					startActivity(intent);
				}
				
			}
		});

		adapter.setOnItemChildClickListener(childClickListener);

		upMarqueeView.setDuration(3000);
 
		hoverScrollView.setOnScrollListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView so EventBus stops delivering CityBean events
		// after the fragment is destroyed.
		EventBus.getDefault().unregister(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void returnFromLocation(CityBean cityBean) {
		areaName=cityBean.getOrgName();
		areacode=cityBean.getCountyCode();
		tv_city.setText(areaName);

		//重新定位清空数据
        goods.clear();
        pagerStart = 0;
        requestHelper.getHomeGoods(token,  String.valueOf(pagerStart), "10", areacode, sortType,androidID, "1", "", "", "");
        newsPresenter.setNewsView(areacode);
	}

    public byte[] getThumb() {
        return null;
    }

	@Override
	public void onResume() {
		super.onResume();
		// The banner plays only while the fragment is resumed; onPause stops it.
		banner_view.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		banner_view.stopAutoPlay();
	}

	/**
	 * Ends both the pull-to-refresh and the load-more indicators, and does nothing if refreshView
	 * is null.
	 */
	private void hideRefreshView(){
		if (refreshView!=null){
			refreshView.finishRefreshing();
			refreshView.finishLoadmore();
		}
	}


    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
			// The listener removes itself, so the offset is computed once, after the first layout.
			tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			int height = tabLayout.getHeight();
            int barHeight = barLayout.getHeight();
            // With an app bar 600 px tall and a tab 100 px tall, the top tab appears once the
            // scroll reaches 500.
            heightOfScroll = barHeight - height;
        }
    };
    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position is saved before the popup opens because the popup's click handler has
            // no position of its own.
            currentItemPosition = position;
            switch (view.getId()) {
                case R.id.img_share:
                    // Each share tap builds a new popup and replaces sharePopup, so dismiss in the
                    // click handler closes the latest one.
                    sharePopup = new PopupWindow(getActivity());
                    View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_store_share_c, null);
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
                    // The popup fills the screen from the top-left of the hosting activity's
                    // main_parent_view, with a translucent backdrop.
                    FrameLayout main_parent_view = (FrameLayout) getActivity().findViewById(R.id.main_parent_view);
                    sharePopup.showAtLocation(main_parent_view, Gravity.NO_GRAVITY, 0, 0);
                    break;
            }
        }
    };

    View.OnClickListener sharePopupClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
			// Every view in the popup runs this handler, including background and iv_close, which
			// match no case and only dismiss it.
			String sourceType =goods.get(currentItemPosition).getSourceType();
			String bizId = goods.get(currentItemPosition).getBizId();
            String operateLink=null;
            // sourceType "7" builds a job-detail share link and anything else a product-detail
            // link; both carry the bizId and the current userId.
            if (sourceType != null && "7".equals(sourceType)) {
                operateLink = "https://m.shop.example/job.htm#/jobDetailShare?fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            } else {
				operateLink = "https://m.shop.example/sale.htm#/productDetailShare?fairBizId=" + goods.get(currentItemPosition).getBizId() + "&APPState=1" + "&shareUserId=" + userId;
            }
            String goodsTitle = goods.get(currentItemPosition).getGoodsTitle();
            String describe = goods.get(currentItemPosition).getFeature();
            String price = goods.get(currentItemPosition).getPlatSalePrice();
            String img = goods.get(currentItemPosition).getImgUrl();
            // Only the first of several comma-separated image URLs is shared; "a.jpg,b.jpg"
            // becomes "a.jpg".
            if (img.indexOf(",") == -1) {
                img = img;
            } else {
                img = img.substring(0, img.indexOf(","));
            }
            switch (view.getId()) {
                case R.id.ll_wechat:
                    // When sharing is not enabled for this user, the handler returns before
                    // dismiss, so the popup stays open.
                    if (!PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        return;
                    }
                    // The WeChat and friends-loop cases differ only in the 1 or 2 passed here.
                    WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 1, img);
                    break;
                case R.id.ll_friends_loop:
                    if (!PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        return;
                    }
                    WechatUtil.fullShareToWechat(getActivity(), operateLink, goodsTitle, describe, 2, img);
                    break;
                case R.id.ll_goods_link:
                    if (!PersonalShareUtils.checkShareEnable(userId, getActivity())) {
                        return;
                    }
                    MyUtil.copy(getActivity(), operateLink);
                    T.show(getActivity(), "商品链接已复制到剪切板");
                    break;
            }
            sharePopup.dismiss();
        }
    };
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
			// Selecting the same position in both layouts keeps them in step. The select on the
			// other layout fires this listener again, nested, and that nested call updates
			// oldTabPosition and loads. The outer call then finds the positions equal and sends
			// nothing, so each switch sends one request.
			tabLayout.getTabAt(tab.getPosition()).select();
			tabLayout_top.getTabAt(tab.getPosition()).select();
            if (oldTabPosition != tab.getPosition()) {
                oldTabPosition = tab.getPosition();
                switch (tab.getPosition()) {
                    case 0:
                        //选中了tab的逻辑
                        //获取数据
                        showProgressDialog("数据加载中");
                        // A switch always restarts at page 0, and goods is cleared so the reply
                        // replaces the list instead of adding to it.
                        pagerStart = 0;
                        //请求网络
                        sortType = "recommend";
                        //清空数据
                        goods.clear();
                        requestHelper.getHomeGoods(token,  String.valueOf(pagerStart), "10", areacode, sortType,androidID, "1", "", "", "");
                        break;
                    case 1:
                        showProgressDialog("数据加载中");
                        pagerStart = 0;
                        //请求网络
                        sortType = "";
                        //清空数据
                        goods.clear();
                        requestHelper.getHomeGoods(token,  String.valueOf(pagerStart), "10", areacode, sortType,androidID, "1", "", "", "");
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
	 * Any open dialog is closed first, so cscDialogLoading only ever tracks one loading dialog.
	 */
	protected void showProgressDialog(String dialogTitle) {
        hideMyProgressDialog();
        cscDialogLoading = new CscDialogLoading(getContext());
		cscDialogLoading.show();
	}

	protected void hideMyProgressDialog(){
		if (cscDialogLoading!=null&&cscDialogLoading.isShowing()){
			cscDialogLoading.cancel();
		}
	}

	@Override
	protected void initData() {
		// Uses the same key and default as areacode in initView; only the news request uses this
		// local value.
		String areaId = sharedPreferences.getString("ads_code","331123");
		userId = sharedPreferences.getString("user_id", "");
		// The helper reports back to this fragment through onSuccess and onError.
		requestHelper =new RequestHelper(this);
		requestHelper.getHomeBanner(areacode);
        //默认推荐排序
        sortType = "recommend";
        // The first load uses pagerStart 0; the "1" argument marks a fresh load and load-more
        // passes "2".
        requestHelper.getHomeGoods(token,  String.valueOf(pagerStart), "10", areacode, sortType,androidID, "1", "", "", "");
        newsPresenter.setNewsView(areaId);
	}

	@Override
	public void onSuccess(Request request, String identifier, String result) {
		LogUtil.d(TAG,"onSuccess:result = "+result);
		// The error layout is hidden and the list shown for any reply that reaches this method,
		// before the identifier is checked. Any exception, such as a missing data node, is caught
		// and logged at the end.
		try {
			ll_error.setVisibility(View.GONE);
			rl_recycler.setVisibility(View.VISIBLE);
			if (result != null) {
				// Replies are checked with fastjson for code "200" and then parsed again with Gson
				// into the typed model.
				com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
				String code = jsonObject.getString("code");
				if (code != null && "200".equals(code)) {
					if ("get_home_goods".equals(identifier)) {
						Gson gson = new Gson();
						Type type = new TypeToken<HomeGoodsModel>() {}.getType();
						HomeGoodsModel homeGoodsModel = gson.fromJson(result, type);
						// Items are appended; reloads clear goods before requesting, so page 0
						// replaces the list and later pages add to it.
						List<Data> data = homeGoodsModel.getData().getData();
						// A null data list shows the no-data views. An empty but non-null list
						// keeps the recycler visible and falls back to the adapter's empty view.
						if (data!=null){
							goods.addAll(data);
							tv_tos.setVisibility(View.GONE);
							img_nodata.setVisibility(View.GONE);
							rl_recycler.setVisibility(View.VISIBLE);
						}else {
							tv_tos.setVisibility(View.VISIBLE);
							img_nodata.setVisibility(View.VISIBLE);
							rl_recycler.setVisibility(View.GONE);
						}

						pageTotal = homeGoodsModel.getData().getTotalCount() / 10;
						adapter.notifyDataSetChanged();
						// The load dialog and refresh indicators close on a "200" goods
						// response, and onError closes them for a goods request too.
						hideMyProgressDialog();
						hideRefreshView();
					} else if ("get_home_banner".equals(identifier)) {

						Gson gson = new Gson();
						Type type = new TypeToken<HomeBannerModel>() {}.getType();
						final HomeBannerModel homeBannerModel = gson.fromJson(result, type);;
						 // Banner images load with Glide and fall back to default_banner if
						 // loading fails.
						 banner_view.setImageLoader(new ImageLoader() {
							@Override
							public void displayImage(Context context, Object path, ImageView imageView) {
								com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
								options.error(R.mipmap.default_banner);
								Glide.with(context).load(path).apply(options).into(imageView);
							}
						});
						List<String> imageIds = new ArrayList<>();
						// URLs are added in the model's order, so the click position below indexes
						// the same item in homeBannerModel.
						if(homeBannerModel.getData()!=null && homeBannerModel.getData().size()>0){
							for (int i=0;i<homeBannerModel.getData().size();i++) {
								imageIds.add(homeBannerModel.getData().get(i).getImgUrl());
							}

							banner_view.setImages(imageIds);
							banner_view.start();

							banner_view.setOnBannerListener(new OnBannerListener() {
								@Override
								public void OnBannerClick(int position) {
									String bannerType = homeBannerModel.getData().get(position).getType();
									Intent intent = new Intent(getActivity(), WebActivity.class);
									// Only items with enableRedirect navigate. Type "1" opens the
									// goods web screen with its redirectUrl as the bizId, "2"
									// opens rich text, "3" opens the web screen with 45, and "4"
									// opens a video. Any other type does nothing.
									if (homeBannerModel.getData().get(position).getEnableRedirect()) {
										if("1".equals(bannerType)){
											LogUtil.d(TAG,mTAG+"用户浏览了商品");
											String bizId = homeBannerModel.getData().get(position).getRedirectUrl();
											//调用添加行为日志接口
											requestHelper.addGoodsViewLog(bizId, userId);
											intent.putExtra("web_intent", 147);
											intent.putExtra("bizid",bizId);
											intent.putExtra("GetAPPState","0");
											startActivity(intent);
										}else if("2".equals(bannerType)){

											String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();
											Intent intent1 = new Intent(getActivity(), RichTextActivity.class);
											intent1.putExtra("redirectUrl", redirectUrl);
											startActivity(intent1);
										}else if("3".equals(bannerType)){
											intent.putExtra("web_intent",45);
											String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();
											intent.putExtra("redirectUrl", redirectUrl);
											startActivity(intent);
										}else if("4".equals(bannerType)){
											String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();
											Intent intent2 = new Intent(getActivity(), VideoDetailActivity.class);
											intent2.putExtra("videoCode",redirectUrl);
											startActivity(intent2);
										}
									}

								}
							});
						}else {
							// With no banner data, a single default image is shown and no new
							// click listener is set.
							List<String> defaultImgs = new ArrayList<>();
							String defaultImg = "http://oss.shop.example/MISC/acitvity/default_banner.png";
							defaultImgs.add(defaultImg);
							banner_view.setImages(defaultImgs);
							banner_view.start();
						}

					}else if ("is_partner".equals(identifier)){
						try {
							org.json.JSONObject jsonObject1=new org.json.JSONObject(result);
							Gson gson = new Gson();
							Type type = new TypeToken<UserInfo>() {}.getType();
							UserInfo userInfo = gson.fromJson(jsonObject1.optString("data"), type);
							String userShare = userInfo.getUserShare();
							if ("1".equals(userShare)){
								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
								builder.setMessage("您已成为合伙人请重新登陆");
								builder.setPositiveButton("去登陆", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										startActivity(new Intent(getActivity(), LoginAppActivity.class));
									}
								});
								builder.setCancelable(false);
								builder.create().show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}else if("login".equals(identifier) || "wechat_login".equals(identifier)){
					//重新读取token
					token = sharedPreferences.getString("token", "");
				}
			}
		} catch (Exception e) {
            LogUtil.e("MainActivity", mTAG+"e=" + e);
        }
	}
	
	

	@Override
	public void onError(Request request, String identifier, IOException e) {
		 // Any failed request, the banner included, swaps the list for the error layout; only
		 // goods failures also end the dialog and the indicators.
		 ll_error.setVisibility(View.VISIBLE);
		 rl_recycler.setVisibility(View.GONE);
		 if ("get_home_goods".equals(identifier)) {
			 hideMyProgressDialog();
			 hideRefreshView();
		 }

	}

	@OnClick({R.id.ll_city,R.id.ll_search})
	public void titleClicks(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.ll_city:
			intent.setClass(getActivity(), CityPickerActivity.class);
			// Request code 1 is what onActivityResult checks for the picked city.
			startActivityForResult(intent, 1);
			break;
		case R.id.ll_search:
			intent.setClass(getActivity(),SearchOfNewActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result carrying data with code 1 is accepted, whatever resultCode is. It switches
		// the area and clears the list and paging but sends no request, so the next refresh or tab
		// switch loads page 0 for the new area.
		if (requestCode == 1 && data != null) {
			addressName = data.getStringExtra("addressName");
			addressCode = data.getStringExtra("addressCode");
			tv_city.setText(addressName);
			areacode=addressCode;
			pagerStart=0;
			goods.clear();
		}
	}

	/**
	 * Re-reads the stored area into the fields only; it neither updates tv_city nor sends a
	 * request.
	 */
	public void refresh(){
		areaName = sharedPreferences.getString("ads_name", "\u9042\u660c\u53bf");
		areacode = sharedPreferences.getString("ads_code","331123");
	}

    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // The page-0 reload runs 1500 ms after the pull, on the thread that created the
            // Handler. The refresh indicator ends when the goods reply or error arrives.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    pagerStart = 0;
                    //清空数据
                    goods.clear();
                    requestHelper.getHomeGoods(token,  String.valueOf(pagerStart), "10", areacode, sortType,androidID, "1", "", "", "");
                }
            }, 1500);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // With pageTotal 2, pulls move pagerStart from 0 to 1 and then to 2. The next pull
            // shows the no-more-data toast and ends the indicator.
            if (pagerStart < pageTotal) {
                pagerStart++;
				requestHelper.getHomeGoods(token,  String.valueOf(pagerStart), "10", areacode, sortType,androidID, "2", "", "", "");
            } else {
                T.show(getActivity(), getString(R.string.there_is_no_more_data));
                hideRefreshView();
            }
        }
    }

	@Override
	public void onScroll(int scrollY) {
		// Until layout sets heightOfScroll, it is 0, so any scroll shows the top tab. INVISIBLE
		// keeps the tab's space in the layout.
		if (scrollY >= heightOfScroll) {
			tabLayout_top.setVisibility(View.VISIBLE);
		} else {
			tabLayout_top.setVisibility(View.INVISIBLE);
		}
	}

    @Override
    public void  getNewsData(List<HomeNewsBean> homeNewsBeans) {
        // Builds one single-line, ellipsized TextView per news title, in list order.
        marqueeItems.clear();
        for (int i=0;i<homeNewsBeans.size();i++){

            TextView view = new TextView(getActivity());
            view.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            view.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            view.setMaxLines(1);
            view.setText(homeNewsBeans.get(i).getTitleName());
            marqueeItems.add(view);
        }
        upMarqueeView.setViews(marqueeItems);
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The click position indexes the same homeNewsBeans list the views were built
                // from; its btCode opens the web screen with 148.
                String  btCode = homeNewsBeans.get(position).getBtCode();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 148);
                intent.putExtra("btCode", btCode);
                startActivity(intent);
            }
        });
    }

}
