/*
 * Shows goods categories as scrollable tabs over a ViewPager. initData reads the share flag, token
 * and region code from the nativeData preferences and requests the category list for that region.
 * onSuccess parses the 'data' array into GoodType objects and rebuilds the page lists. The first
 * page is always a featured page with an empty id and template, followed by one page per category.
 * Pages are built from HomeGoodsFragment when user_share is "1" and from HomeGoodsFragmentC
 * otherwise. The adapter reads fragments and tabTitle directly, so both lists must be rebuilt
 * together before notifyDataSetChanged.
 */
package com.evdelix.app.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.GoodType;
import com.evdelix.app.home.fragment.HomeGoodsFragment;
import com.evdelix.app.home.fragment.HomeGoodsFragmentC;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 商品二级分类列表
 */

public class GoodTypeActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {

    private String mTAG = "GoodTypeActivity-->";
    private String TAG = "Goods";
    private List<String> tabTitle;
    /**
     * fragments and tabTitle are parallel lists: position i in one is page i in the other, so they
     * must stay the same length.
     */
    private List<Fragment> fragments;
    private RequestHelper requestHelper;
    private MyPagerAdapter myPagerAdapter;
    private String token;
    private List<GoodType> goodTypeList;
    private String addressCode;
    /**
     * The tab to select once categories load. It is 0, the featured tab, when the launching intent
     * gives none.
     */
    private int index;
    private String userShare;
    private SharedPreferences sharedPreferences;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_good_type;
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        tabTitle = new ArrayList<>();
        goodTypeList = new ArrayList<>();
        //代表tablayout需要滑动
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(myPagerAdapter);
        // setupWithViewPager takes tab titles from getPageTitle, so the tabs are rebuilt whenever
        // the adapter is notified.
        tab_layout.setupWithViewPager(vp);
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        userShare = sharedPreferences.getString("user_share", "");
        requestHelper = new RequestHelper(this);
        token = sharedPreferences.getString("token", "");
        // With no saved region, the request falls back to the default code given here.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        requestHelper.getGoodsType(addressCode);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess:identifier= " + identifier + "result= " + result);
        try {
            if (result != null) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                // A response whose code is not "200", or whose identifier differs, is dropped
                // without any message.
                if (code != null && "200".equals(code)) {
                    if ("get_goods_type".equals(identifier)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<GoodType>>() {
                        }.getType();
                        goodTypeList = gson.fromJson(jsonObject.getString("data"), type);
                        if (goodTypeList != null) {
                            // Fresh lists replace the old ones instead of being appended to, so a
                            // repeated response does not duplicate tabs.
                            tabTitle = new ArrayList<>();
                            fragments = new ArrayList<>();
                            tabTitle.add("精选");
                            if ("1".equals(userShare)) {
                                initFragmentB();
                            } else {
                                initFragmentC();
                            }
                        } else {
                            LogUtil.d(TAG, mTAG + "获取到的类目列表为空");
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void initFragmentB() {
        HomeGoodsFragment homeGoodsFragment = HomeGoodsFragment.newInstance("", "");
        fragments.add(homeGoodsFragment);
        // Example: three categories give four pages, with featured at 0 and the categories at 1 to
        // 3 in response order.
        for (int i = 0; i < goodTypeList.size(); i++) {
            String categoryName = goodTypeList.get(i).getName();
            String categoryId = goodTypeList.get(i).getBizId();
            tabTitle.add(categoryName);
            homeGoodsFragment = HomeGoodsFragment.newInstance(categoryId, goodTypeList.get(i).getTemplate());
            fragments.add(homeGoodsFragment);
        }
        // Called only after both lists are filled, so getCount and getPageTitle see matching
        // sizes.
        myPagerAdapter.notifyDataSetChanged();
        // index counts the featured tab, so index 1 selects the first category in the response.
        tab_layout.getTabAt(index).select();
    }

    private void initFragmentC() {
        HomeGoodsFragmentC homeGoodsFragment = HomeGoodsFragmentC.newInstance("", "");
        fragments.add(homeGoodsFragment);
        for (int i = 0; i < goodTypeList.size(); i++) {
            String categoryName = goodTypeList.get(i).getName();
            String categoryId = goodTypeList.get(i).getBizId();
            tabTitle.add(categoryName);
            homeGoodsFragment = HomeGoodsFragmentC.newInstance(categoryId, goodTypeList.get(i).getTemplate());
            fragments.add(homeGoodsFragment);
        }
        myPagerAdapter.notifyDataSetChanged();
        tab_layout.getTabAt(index).select();
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    /**
     * Pages come straight from the activity's lists. FragmentStatePagerAdapter removes fragments
     * that go off screen and saves their state.
     */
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
            // Returning POSITION_NONE makes the ViewPager drop and re-request every page on
            // notifyDataSetChanged. This is what lets freshly built fragment lists replace the old
            // pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle.get(position);
        }
    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
