/*
 * Runs the home screen. It reads a city code and name from the "nativeData" preferences and asks
 * RequestHelper for the banner, the news and the goods categories, with this fragment as the
 * callback. onSuccess routes each reply by its identifier. It fills the image banner and the news
 * marquee, and it rebuilds the tabTitle and fragments lists that MyPagerAdapter reads for the tabs
 * and pages. The same three requests run again from refresh, which is an EventBus subscriber also
 * called after login, and after the city picker returns.
 */
package com.evdelix.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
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
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.HomeNewsBean;
import com.evdelix.app.home.activity.RichTextActivity;
import com.evdelix.app.home.model.HomeBannerModel;
import com.evdelix.app.home.model.HomeCategoryBean;
import com.evdelix.app.home.viewadapter.HomeProductAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.request.RequestIdentifier;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;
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
 * 首页页面
 */

public class NewFirstFragmentC extends BaseFragment implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.ll_city)
    LinearLayout ll_city;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.rl_search)
    Toolbar rl_search;

    @BindView(R.id.banner_view)
    Banner banner_view;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Reads the fragments and tabTitle fields directly, so replacing those lists and then calling
     * notifyDataSetChanged is how the tabs change.
     */
    private MyPagerAdapter myPagerAdapter;

    /**
     * Holds only the page fragment created most recently; each page is kept in fragments, not
     * here.
     */
    private HomeGoodsFragmentC homeGoodsFragment;
    /**
     * Page fragments in tab order, index for index with tabTitle.
     */
    private List<Fragment> fragments;
    private List<String> tabTitle;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.marqueeView)
    TextBannerView marqueeView;

    HomeProductAdapter adapter;
    String androidID;
    private String categoryBizId;
    private ImageView img_add;

    private SharedPreferences sharedPreferences;
    private String addressCode, addressName;
    private String imagUrl;
    private String userName, userId;
    private boolean isadd;
    private RequestHelper requestHelper;
    /**
     * Titles now shown by the marquee; they are set in the same step as newsBeans.
     */
    private List<String> list;
    /**
     * Null until the first news reply has been applied; the click handlers check for null before
     * indexing it.
     */
    private List<HomeNewsBean> newsBeans;

    List<HomeNewsBean> newsBeanList = new ArrayList<>();

    private int heightOfScroll = 0;

    private int oldTabPosition = 0;

    private String token;
    private PopupWindow popupWindow;// 自定义的一个popypwindow
    private PopupWindow sharePopup;

    private String sortType = "recommend";

    private int currentItemPosition = 0;

    /**
     * Log tag; onSuccess puts mTAG before each message.
     */
    private String TAG = "MainActivity";
    private String mTAG = "NewFirstPageFragmentB-->";


    @Override
    protected int setLayout() {
        return R.layout.fragment_new_first_fragment_c;
    }

    /**
     * Current loading dialog; showProgressDialog replaces it and dismissDialog closes it when a
     * reply or error arrives.
     */
    CscDialogLoading cscDialogLoading;

    @Override
    protected void initView() {

        // Paired with unregister in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);  //必须要注册

        // Both lists must exist before setAdapter, because the adapter's getCount reads
        // fragments.size(), which is 0 at this point.
        tabTitle = new ArrayList<>();
        fragments = new ArrayList<>();

        rl_search.bringToFront();    //设置最前端展示

        // Scrollable mode lets any number of category tabs keep their natural width instead of
        // being squeezed.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Uses the child FragmentManager, so pages are owned by this fragment's manager.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(myPagerAdapter);

        // 把 TabLayout 和 ViewPager 关联起来
        tab_layout.setupWithViewPager(vp);

        // verticalOffset is 0 when the bar is fully expanded and -getTotalScrollRange() when it is
        // fully collapsed. With a range of 300, an offset of -150 takes the middle branch (grey
        // text, back icon), and -300 turns the text black while the icon stays as it was.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset此时的原点在top处
                if (verticalOffset == 0) {
                    tv_city.setTextColor(getResources().getColor(R.color.whitePure));
                    iv_more.setImageResource(R.drawable.down);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tv_city.setTextColor(getResources().getColor(R.color.text_black));
                }
                else {
                    tv_city.setTextColor(getResources().getColor(R.color.grayText));

                    iv_more.setImageResource(R.drawable.back);
                }
            }
        });

        // The position reported by the marquee indexes newsBeans. Before news has loaded, btCode
        // stays "" and the news list still opens.
        marqueeView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                String btCode = "";
                if (newsBeans != null) {
                    // Works because newsBeans and the marquee titles are assigned together in the
                    // delayed runnable, so position matches the same reply.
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
        // Same preference file and keys as refresh; the defaults apply when no city has been
        // stored.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        token = sharedPreferences.getString("token", "");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");

        tv_city.setText(addressName);
        // The three requests are independent; each reply is told apart by its identifier in
        // onSuccess.
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_city, R.id.ll_news, R.id.ll_search})
    public void titleClicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.ll_city:  //切换城市
                intent.setClass(getActivity(), CityPickerActivity.class);
                // Request code 1 is the one onActivityResult checks to take the picked city.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_news:
                if (newsBeans != null && newsBeans.size() > 0) {
                    // Uses the marquee's current index, so the news list opens for the headline
                    // now on screen.
                    String btCode = newsBeans.get(marqueeView.getPosition()).getBtCode();
                    intent.setClass(getActivity(), NewsListActivity.class);
                    intent.putExtra("btCode", btCode);
                    startActivity(intent);
                }

                break;
            case R.id.ll_search://搜索
                intent.setClass(getActivity(), SearchOfNewActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess:identifier= " + identifier + "result= " + result);
        // Dismisses before the checks so the dialog closes even when the body is null or the code
        // is not "200".
        dismissDialog();

        if (result == null) {
            return;
        }
        // Parses once only to check the code. getString gives "200" whether the server sends a
        // number or a string. Each branch then parses the full body into its own type.
        JSONObject jsonObject = JSON.parseObject(result);
        String code = jsonObject.getString("code");
        if (code == null || !("200".equals(code))) {
            return;
        }

        if ("get_home_banner".equals(identifier)) {   //首页轮播图数据接口
            Gson gson = new Gson();
            Type type = new TypeToken<HomeBannerModel>() {
            }.getType();
            final HomeBannerModel homeBannerModel = gson.fromJson(result, type);

            // Loads each banner URL with Glide and shows default_banner if loading fails.
            banner_view.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.default_banner);
                    Glide.with(context).load(path).apply(options).into(imageView);
                }

            });
            // URLs are added in data order, so a banner click position maps straight back to the
            // same data item.
            final List<String> imageIds = new ArrayList<>();

            if (homeBannerModel.getData() != null && homeBannerModel.getData().size() > 0) {
                for (int i = 0; i < homeBannerModel.getData().size(); i++) {
                    imageIds.add(homeBannerModel.getData().get(i).getImgUrl());
                }
                banner_view.setImages(imageIds);
                banner_view.start();

                banner_view.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //banner被点击的位置
                        //type 1 : 跳转详情,type 2 : 富文本, type 3 : 非富文本
                        String bannerType = homeBannerModel.getData().get(position).getType();
                        boolean enableRedirect = homeBannerModel.getData().get(position).getEnableRedirect();
                        String redirectUrl = homeBannerModel.getData().get(position).getRedirectUrl();
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        // Nothing happens unless redirect is enabled and the URL is non-empty.
                        // Type "1" passes redirectUrl as the bizid, "2" opens the rich text
                        // screen, "3" opens the web page, and any other type is ignored.
                        if (enableRedirect && !TextUtils.isEmpty(redirectUrl)) {
                            if ("1".equals(bannerType)) {
                                String bizId = homeBannerModel.getData().get(position).getRedirectUrl();
                                intent.putExtra("web_intent", 147);
                                intent.putExtra("bizid", bizId);
                                intent.putExtra("GetAPPState", "0");
                                startActivity(intent);
                            } else if ("2".equals(bannerType)) {
                                Intent richTextActivity = new Intent(getActivity(), RichTextActivity.class);
                                richTextActivity.putExtra("redirectUrl", redirectUrl);
                                startActivity(richTextActivity);
                            } else if ("3".equals(bannerType)) {
                                intent.putExtra("web_intent", 45);
                                intent.putExtra("redirectUrl", redirectUrl);
                                startActivity(intent);
                            }

                        }
                    }
                });
            } else {
                // With no banner data, one fixed image is shown and no click listener is set in
                // this branch.
                List<String> defaultImgs = new ArrayList<>();
                defaultImgs.add("http://evdelix-oss.oss-cn-hangzhou.aliyuncs.com/MISC/acitvity/default_banner.png");
                banner_view.setImages(defaultImgs);
                banner_view.start();
            }

        } else if (RequestIdentifier.GET_HOME_CATEGORY.equals(identifier)) {//首页分类tab
            Gson gson = new Gson();
            Type type = new TypeToken<HomeCategoryBean>() {
            }.getType();
            HomeCategoryBean homeCategoryBean = gson.fromJson(result, type);
            List<HomeCategoryBean.Data> data = homeCategoryBean.getData();
            // Builds a first tab with an empty category id, then one tab per data item, using its
            // name as the title and its bizId as the page's category.
            tabTitle = new ArrayList<>();
            tabTitle.add("精选");

            homeGoodsFragment = HomeGoodsFragmentC.newInstance("", "");
            fragments.add(homeGoodsFragment);

            for (int i = 0; i < data.size(); i++) {
                String categoryName = data.get(i).getName();
                String categoryId = data.get(i).getBizId();
                tabTitle.add(categoryName);
                homeGoodsFragment = HomeGoodsFragmentC.newInstance(categoryId, "");
                fragments.add(homeGoodsFragment);
            }

            // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the
            // current lists.
            myPagerAdapter.notifyDataSetChanged();

        } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
            // After a login reply, all home data is reloaded through the same path as an EventBus
            // refresh.
            refresh("");
        } else if ("get_news".equals(identifier)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<HomeNewsBean>>() {
            }.getType();
            // Only the "data" field is parsed here, straight into a list of news beans.
            final List<HomeNewsBean> loadedNews = gson.fromJson(jsonObject.getString("data"), type);
            if (loadedNews != null && loadedNews.size() > 0) {
                final List<String> titles = new ArrayList<>();
                for (HomeNewsBean homeNewsBean : loadedNews) {
                    titles.add(homeNewsBean.getTitleName());
                }
                // Stops the old titles before the swap; the new ones start after the delay.
                marqueeView.stopViewAnimator();
                // The Handler is bound to the looper of the thread that calls onSuccess. After
                // 3000 ms it assigns beans and titles together, so a click never pairs titles from
                // one reply with beans from another.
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
        } else if ("get_goods_type".equals(identifier)) {//首页分类tab
            // Unlike the category branch, this one creates new lists, so repeated replies replace
            // the pages instead of adding to them. With three categories it gives four pages: "精选"
            // plus the three names.
            Gson gson = new Gson();
            Type type = new TypeToken<HomeCategoryBean>() {
            }.getType();
            HomeCategoryBean homeCategoryBean = gson.fromJson(result, type);
            List<HomeCategoryBean.Data> data = homeCategoryBean.getData();
            tabTitle = new ArrayList<>();
            fragments = new ArrayList<>();
            tabTitle.add("精选");

            homeGoodsFragment = HomeGoodsFragmentC.newInstance("", "");
            fragments.add(homeGoodsFragment);

            for (int i = 0; i < data.size(); i++) {
                String categoryName = data.get(i).getName();
                String categoryId = data.get(i).getBizId();
                tabTitle.add(categoryName);
                homeGoodsFragment = HomeGoodsFragmentC.newInstance(categoryId, "");
                fragments.add(homeGoodsFragment);
            }

            myPagerAdapter.notifyDataSetChanged();

        }

    }


    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Errors only close the dialog; the banner, marquee and tabs keep whatever they last
        // showed.
        dismissDialog();
    }


    /**
     * Runs on the main thread for any String posted on the default EventBus and ignores the value;
     * onSuccess also calls it directly with "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String string) {

        // Shows a loading dialog that the first reply closes, or its own 2000 ms timer closes.
        showProgressDialog("加载中...");
        requestHelper = new RequestHelper(this);
        sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        // The banner, news and category requests use the code just read from preferences.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        tv_city.setText(addressName);
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);

    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {


        private final FragmentManager mFragmentManager;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and ask
            // getItem again, which the replaced lists need.
            return PagerAdapter.POSITION_NONE;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes tabTitle has at least as many entries as fragments; each reply builds both
            // lists in the same loop.
            return tabTitle.get(position);
        }

    }

    /**
     * 显示Dialog
     *
     */
    protected void showProgressDialog(String dialogTitle) {
        // Closes any dialog still showing so that only one is on screen.
        dismissDialog();
        cscDialogLoading = new CscDialogLoading(getContext());
        cscDialogLoading.show();
        // The runnable reads the field when it fires, so it closes whichever dialog is current at
        // that moment, even a newer one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cscDialogLoading.dismiss();
            }
        }, 2000);
    }

    /**
     * 销毁dialog
     */
    private void dismissDialog() {
        // The field is null until the first call to showProgressDialog.
        if (cscDialogLoading != null) {
            if (cscDialogLoading.isShowing()) {
                cscDialogLoading.dismiss();
            }
        }
    }

    /**
     * 获取城市
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city changes only for request 1 with result data. The three requests below run in
        // every case with the current addressCode.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");

            tv_city.setText(addressName);
            // Resets the paging start so a new city begins from the first page.
            pagerStart = 0;
        }
        requestHelper.getHomeBanner(addressCode);
        requestHelper.getNews(addressCode);
        requestHelper.getGoodsType(addressCode);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done here rather than in onDestroy because initView registers once for each view it
        // builds.
        EventBus.getDefault().unregister(this);
        // Closes a dialog still showing so it does not outlive the view.
        dismissDialog();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The marquee pauses while the fragment is not visible; onResume starts it again.
        marqueeView.stopViewAnimator();  //暂停

    }

    @Override
    public void onResume() {
        super.onResume();
        marqueeView.startViewAnimator();   //开始

    }
    /**
     * Package-private paging start; onActivityResult sets it back to 0.
     */
    int pagerStart = 0;
    private int pageTotal = 0;

    private int imageHeight = 300;

    private List<View> marqueeItems = new ArrayList<>();

}
