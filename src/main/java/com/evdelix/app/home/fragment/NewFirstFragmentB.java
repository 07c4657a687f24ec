/*
 * Home screen fragment that loads a city's banner images, news ticker titles and product
 * categories, then shows the categories as tabs over a pager of HomeGoodsFragment pages. initData,
 * refresh and onActivityResult each send the same three requests through RequestHelper with the
 * stored or picked city code. Every reply comes back to onSuccess, which dispatches on the request
 * identifier and updates the banner, the ticker or the tabs. The fragments and tabTitle lists are
 * shared with MyPagerAdapter, which reads them on every pager query, so both are replaced together
 * before the adapter is notified. newsBeans and the ticker texts are also swapped in one step, so
 * a ticker index always picks the matching news item.
 */
package com.evdelix.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.NewsListActivity;
import com.evdelix.app.activity.SearchOfNewActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.home.activity.RichTextActivity;
import com.evdelix.app.home.model.HomeBannerModel;
import com.evdelix.app.home.model.HomeCategoryBean;
import com.evdelix.app.home.viewadapter.HomeProductAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.request.RequestIdentifier;
import com.evdelix.app.util.GlideRoundBorderTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.view.dialog.CscDialogSure;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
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

/**
 * Implements OkHttpHelper.HttpCallBack so that RequestHelper, built with this fragment as its
 * callback, reports each reply to onSuccess or onError.
 */
public class NewFirstFragmentB extends BaseFragment implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.banner_view)
    Banner banner_view;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_search)
    Toolbar rl_search;
    @BindView(R.id.ctl_bar)
    CollapsingToolbarLayout ctl_bar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.marqueeView)
    TextBannerView marqueeView;
    private MyPagerAdapter myPagerAdapter;
    private List<Fragment> fragments;//存放Fragment的数组
    private HomeGoodsFragment homeGoodsFragment;
    private List<String> tabTitle;//存放Tab标题的数组
    private List<String> list;//新闻数组
    private PopupWindow sharePopup;
    List<HomeNewsBean> newsBeanList = new ArrayList<>();
    private PopupWindow popupWindow;
    private CscDialogSure dialogSure;
    String androidID;
    private int heightOfScroll = 0;
    private int oldTabPosition = 0;//记录上个tab
    // 排序方式
    private String sortType = "recommend";
    // 当前列表项位置
    private int currentItemPosition = 0;
    private String TAG = "MainActivity";
    private String mTAG = "NewFirstPageFragmentB-->";
    /**
     * Latest category list from a category reply; category i appears as tab i+1 because tab 0 is
     * always the fixed first page.
     */
    private List<HomeCategoryBean.Data> data;
    private String categoryBizId;
    /**
     * Most recent dialog opened by showProgressDialog; dismissDialog can close only this one.
     */
    CscDialogLoading cscDialogLoading;
    HomeProductAdapter adapter;
    int pagerStart = 0;
    private int pageTotal = 0;
    private String userName;
    private String userId;
    private String addressName;
    private String addressCode;
    private String token;
    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    private ImageView img_add;
    private String imagUrl;
    private boolean isadd;
    /**
     * News items behind the ticker, in the same order as its texts; stays null until the first
     * non-empty news reply has been applied.
     */
    private List<HomeNewsBean> newsBeans;
    private int imageHeight = 300;

    @Override
    protected int setLayout() {
        return R.layout.fragment_newfirst;
    }

    @Override
    protected void initView() {
        // Subscribes refresh to String events posted on the default EventBus.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        // Raises the search toolbar above its siblings so it draws over the collapsing header.
        rl_search.bringToFront();
        // Scrollable mode lets any number of category tabs fit by scrolling sideways instead of
        // squeezing them.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // getChildFragmentManager() keeps the category pages in this fragment's own manager.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(myPagerAdapter);

        // Tab labels come from MyPagerAdapter.getPageTitle, so they follow tabTitle whenever the
        // adapter is notified.
        tab_layout.setupWithViewPager(vp);
/*
* verticalOffset 当appbarlayout关闭或者展开的时候会发生变化。
在appbarlayout关闭的时候 verticalOffset 为负数 ；appbarlayout展开的时候verticalOffset为0
* */
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded header: white city text and the down icon.
                if (verticalOffset == 0) {
                    tv_city.setTextColor(getResources().getColor(R.color.whitePure));
                    iv_more.setImageResource(R.drawable.down);
                } else {
                    // Offsets grow more negative as the header collapses; with a total scroll
                    // range of 400, an offset of -400 counts as fully collapsed and -150 as partly
                    // collapsed. When fully collapsed only the text colour changes and the icon
                    // keeps its last image.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        //完全折叠

                        tv_city.setTextColor(getResources().getColor(R.color.text_black));
                    } else {

                        tv_city.setTextColor(getResources().getColor(R.color.grayText));
                        iv_more.setImageResource(R.drawable.back);
                    }
                }
            }
        });
        dialogSure = new CscDialogSure(getContext());
        marqueeView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // Stays empty when no news has loaded yet, so NewsListActivity still opens, but
                // with an empty btCode.
                String btCode = "";
                if (newsBeans != null) {

                    // position comes from the ticker, whose items were built one per entry of
                    // newsBeans in the same order; newsBeans is replaced only together with the
                    // ticker's texts, so the index lines up.
                    HomeNewsBean newsBean = newsBeans.get(position);
                    btCode = newsBean.getBtCode();
                }
                Intent intent = new Intent(getActivity(), NewsListActivity.class);
                intent.putExtra("btCode", btCode);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the saved token and city; when no city is saved, a fixed default code and name are
        // used.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        token = sharedPreferences.getString("token", "");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        tv_city.setText(addressName);
        // Each of these replies is handled in onSuccess according to its identifier.
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean fromTask = bundle.getBoolean("fromTask", false);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_city, R.id.ll_search, R.id.ll_news})
    public void titleClicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_city:
                intent.setClass(getActivity(), CityPickerActivity.class);
                // Request code 1 is the value onActivityResult checks before it takes the picked
                // city.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_search:
                intent.setClass(getActivity(), SearchOfNewActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_news:
                // Does nothing until news has loaded; otherwise the ticker's current position is
                // used as the index into newsBeans.
                if (newsBeans != null && newsBeans.size() > 0) {
                    HomeNewsBean newsBean = newsBeans.get(marqueeView.getPosition());
                    String btCode = newsBean.getBtCode();
                    intent.setClass(getActivity(), NewsListActivity.class);
                    intent.putExtra("btCode", btCode);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess:identifier= " + identifier + "result= " + result);
        // Every reply closes the loading dialog, even before its body is checked.
        dismissDialog();
        try {
            if (result != null) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if (code != null && "200".equals(code)) {
                    if ("get_home_banner".equals(identifier)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<HomeBannerModel>() {
                        }.getType();
                        final HomeBannerModel homeBannerModel = gson.fromJson(result, type);
                            //自定义圆角
                            banner_view.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    GlideRoundBorderTransform roundBorderTransform = new GlideRoundBorderTransform(20, 8);
                                    RequestOptions options = new RequestOptions();
                                    options.error(R.mipmap.default_banner);
                                    options.transform(roundBorderTransform);
                                    Glide.with(context).load(path).apply(options).into(imageView);
                                }
                            });
                            List<String> imageIds = new ArrayList<>();
                            if (homeBannerModel.getData() != null && homeBannerModel.getData().size() > 0) {
                                // Image URLs keep the order of getData(), so a click position
                                // indexes the same item in homeBannerModel.
                                for (int i = 0; i < homeBannerModel.getData().size(); i++) {
                                    imageIds.add(homeBannerModel.getData().get(i).getImgUrl());
                                }
                                banner_view.setImages(imageIds);
                                banner_view.start();

                                //banner条目点击事件
                                banner_view.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        String bannerType = homeBannerModel.getData().get(position).getType();
                                        boolean enableRedirect = homeBannerModel.getData().get(position).getEnableRedirect();
                                        String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();

                                        Intent intent = new Intent(NewFirstFragmentB.this.getActivity(), WebActivity.class);
                                        // Only items with redirect enabled and a non-empty URL
                                        // open anything, and the type picks the screen: 1 opens
                                        // WebActivity with the URL passed as bizid, 2 opens
                                        // RichTextActivity, 3 opens WebActivity with the URL under
                                        // a different web_intent value, and 4 opens
                                        // VideoDetailActivity with the URL as the video code. Any
                                        // other type does nothing.
                                        if (enableRedirect && !TextUtils.isEmpty(redirectUrl)) {
                                            if ("1".equals(bannerType)) {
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
                                                Intent intent1 = new Intent(getActivity(), VideoDetailActivity.class);
                                                intent1.putExtra("videoCode", redirectUrl);
                                                startActivity(intent1);
                                            }
                                        }
                                    }
                                });
                            } else {
                                // With no banner items, a single fixed default image is shown in
                                // their place.
                                List<String> defaultImgs = new ArrayList<>();
                                defaultImgs.add("http://evdelix-oss.oss-cn-hangzhou.aliyuncs.com/MISC/acitvity/default_banner.png");
                                banner_view.setImages(defaultImgs);
                                banner_view.start();
                            }
                    } else {
                        // Category replies and goods-type replies are both parsed as
                        // HomeCategoryBean and rebuild the tabs in the same way.
                        if (RequestIdentifier.GET_HOME_CATEGORY.equals(identifier)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<HomeCategoryBean>() {
                            }.getType();
                            final HomeCategoryBean homeCategoryBean = gson.fromJson(result, type);
                            data = homeCategoryBean.getData();
                            if (data != null) {
                                //得到标题数组
                                tabTitle = new ArrayList<String>();
                                fragments = new ArrayList<>();
                                tabTitle.add("精选");
                                homeGoodsFragment = HomeGoodsFragment.newInstance("", "");
                                fragments.add(homeGoodsFragment);
                                for (int i = 0; i < data.size(); i++) {
                                    //得到分类名称
                                    String categoryName = data.get(i).getName();
                                    String categoryId = data.get(i).getBizId();
                                    tabTitle.add(categoryName);
                                    homeGoodsFragment = HomeGoodsFragment.newInstance(categoryId,
                                            data.get(i).getTemplate());
                                    fragments.add(homeGoodsFragment);
                                }
                                // Because getItemPosition returns POSITION_NONE, this notify makes
                                // the pager drop its old pages and build new ones from the new
                                // fragments list.
                                myPagerAdapter.notifyDataSetChanged();

                            } else {
                                LogUtil.d(TAG, mTAG + "获取到的类目列表为空");
                            }
                        } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                            // A login reply reloads the whole screen through refresh, which also
                            // shows the loading dialog.
                            refresh("");
                        } else if ("get_news".equals(identifier)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<HomeNewsBean>>() {
                            }.getType();

                            // Only the data field of the body is parsed here, as a list of news
                            // items.
                            final List<HomeNewsBean> loadedNews = gson.fromJson(jsonObject.getString("data"), type);
                            //添加公告数据
                            if (loadedNews != null && loadedNews.size() > 0) {
                                final List<String> titles = new ArrayList<>();
                                for (HomeNewsBean news : loadedNews) {
                                    titles.add(news.getTitleName());
                                }
                                // The ticker stops at once; after 3000 ms the new items and texts
                                // are installed and it starts again. An empty or missing list
                                // leaves the current ticker untouched.
                                marqueeView.stopViewAnimator();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        newsBeans = loadedNews;
                                        list = titles;
                                        marqueeView.setDatas(list);
                                        marqueeView.startViewAnimator();
                                    }
                                }, 3000);
                            }

                        } else if ("get_goods_type".equals(identifier)) {
                            // Same handling as the category branch above: the first tab is fixed
                            // and one page follows for each category.
                            Gson gson = new Gson();
                            Type type = new TypeToken<HomeCategoryBean>() {
                            }.getType();
                            final HomeCategoryBean homeCategoryBean = gson.fromJson(result, type);
                            data = homeCategoryBean.getData();
                            if (data != null) {
                                //得到标题数组
                                tabTitle = new ArrayList<String>();
                                fragments = new ArrayList<>();
                                tabTitle.add("精选");
                                homeGoodsFragment = HomeGoodsFragment.newInstance("", "");
                                fragments.add(homeGoodsFragment);
                                for (int i = 0; i < data.size(); i++) {
                                    //得到分类名称
                                    String categoryName = data.get(i).getName();
                                    String categoryId = data.get(i).getBizId();
                                    tabTitle.add(categoryName);
                                    homeGoodsFragment = HomeGoodsFragment.newInstance(categoryId,
                                            data.get(i).getTemplate());
                                    fragments.add(homeGoodsFragment);
                                }
                                myPagerAdapter.notifyDataSetChanged();

                            } else {
                                LogUtil.d(TAG, mTAG + "获取到的类目列表为空");
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // A failed request only closes the loading dialog, and the views keep what they already
        // show.
        dismissDialog();
    }

    /**
     * Pager adapter that reads the outer fragments and tabTitle lists directly, so getCount and
     * getPageTitle rely on both lists having the same length.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private final FragmentManager mFragmentManager;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instance stored in fragments; FragmentStatePagerAdapter calls this when
            // it needs to create the page at that position.
            return fragments.get(position);
        }

        //源码中的一个默认实现，一直返回POSITION_UNCHANGED
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes each notifyDataSetChanged remove all
            // current pages, so a new category list is shown in full.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Zero until a category reply arrives, because initView starts with an empty list.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle.get(position);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void refresh(String value) {
        // The dialog opened here is closed by the first reply or by its own 2000 ms timer,
        // whichever comes first.
        this.showProgressDialog("");
        requestHelper = new RequestHelper(this);
        sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        // Preferences are read before the requests are sent, so a city saved elsewhere takes
        // effect on this refresh.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        tv_city.setText(addressName);
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);
    }


    /**
     * 显示加载中对话框
     */
    protected void showProgressDialog(String dialogTitle) {
        final CscDialogLoading dialog = new CscDialogLoading(getContext());
        cscDialogLoading = dialog;
        cscDialogLoading.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();

            }
        }, 2000);
    }

    /**
     * 取消加载对话框
     */
    private void dismissDialog() {
        // Closes only the most recent dialog and only while it is showing, so a call with no
        // dialog does nothing.
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            //当前对话框存在并且正在展示的情况下再取消
            cscDialogLoading.dismiss();
        }
    }

    /**
     * 接收城市选择结果并重新请求数据
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city picker: the picked code and name replace the current ones,
        // and pagerStart goes back to 0.
        if (requestCode == 1 && data != null) {

            addressName = data.getStringExtra("addressName");

            addressCode = data.getStringExtra("addressCode");
            tv_city.setText(addressName);
            pagerStart = 0;
        }
        // The three requests are sent for any result, reusing the current city code when nothing
        // was picked.
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in initView and unregistered here, so refresh events are delivered only
        // while the bound views exist.
        EventBus.getDefault().unregister(this);
        // Closes a dialog that is still showing when the view goes away.
        dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume so the ticker animates only between onResume and onStop.
        marqueeView.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        marqueeView.startViewAnimator();
    }
}
