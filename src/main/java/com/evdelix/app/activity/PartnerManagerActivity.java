/*
 * Lists the partners under a given partner ID in a paged, pull-to-refresh list, with two tabs that
 * switch the level of partner requested. initData reads the token and the signed-in user's level
 * from the "nativeData" preferences and takes the partner ID from the launching intent, then sends
 * the first request. Tab changes, pull-down refresh and load-more send it again through
 * RequestHelper, always with a page size of "10". Every answer comes back through onSuccess or
 * onError, which stop the refresh and progress indicators; a "get_partner_data" answer appends its
 * rows to myData, the list the adapter shows, and updates pageTotal. pageNo, palLevel and myData
 * are shared by all these paths, so each path that starts over resets pageNo to 1 and clears
 * myData first.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.adapter.PartnerManagerRadapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.PartnerManagerBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerManagerActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refresh_view;


    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same instance.
     */
    List<PartnerManagerBean> myData = new ArrayList<>();
    PartnerManagerRadapter managerRadapter;
    private RequestHelper requestHelper;
    SharedPreferences sharedPreferences;
    private String token;
    /**
     * Level sent with each request when the viewer's level is "3"; the tab listener sets it to "1"
     * for tab 0 and "2" for tab 1.
     */
    private String palLevel = "1";//1 乡镇合伙人 2赶街经纪人
    private String partnerLevel = "1";//合伙人身份
    private String partnerId;
    private int pageNo = 1;
    /**
     * Number of pages derived from the server's total in onSuccess; load-more stops fetching once
     * pageNo reaches it.
     */
    private int pageTotal = 1;//一共几页

    String url_queryPartner = "https://m.app.example/partner/queryLowerLevelPartner.do";
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_partner_manager;
    }

    @Override
    protected void initView() {
        //适配器
        managerRadapter = new PartnerManagerRadapter(this,R.layout.item_partner_manager,myData);
        //空View配置
        View inflate = View.inflate(this, R.layout.view_empty, null);
        TextView tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有查找到相关数据");
        // The adapter shows this view while myData is empty, for example when a request returns no
        // rows.
        managerRadapter.setEmptyView(inflate);
        recyclerView.setAdapter(managerRadapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DivideOfRecyclerview());//加分割线

        tabLayout.addTab(tabLayout.newTab().setText("乡镇合伙人"),0);
        tabLayout.addTab(tabLayout.newTab().setText("赶街经纪人"),1);

        // The listener is registered after both tabs are added, so selecting the first tab during
        // setup sends no request; initData sends the first one.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        //刷新控件初始化
        refresh_view.setOnRefreshListener(new MyRefreshAdapter());
    }

    @Override
    protected void initData() {
        //网络请求
        requestHelper = new RequestHelper(this);

        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token","");
        partnerLevel = sharedPreferences.getString("user_partner","");//初始化登录者身份
        Log.i("prince", "level:" + partnerLevel);
        partnerId = getIntent().getStringExtra("partnerId");
        myData.clear();
        // Without a partner ID nothing is requested. A level of "3" uses the tab-chosen palLevel.
        // A level of "2" hides the tabs and always asks for level "1". Any other level, including
        // the empty default when the preference is missing, sends no request.
        if ((partnerId != null) && !"".equals(partnerId)) {
            //身份为3时
            if ("3".equals(partnerLevel)) {
                requestHelper.getPartnerData(partnerId, palLevel, token, pageNo, "10");
            } else if ("2".equals(partnerLevel)) {
                tabLayout.setVisibility(View.GONE);
                requestHelper.getPartnerData(partnerId, "1", token, pageNo, "10");
            }
        }

    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()){
                case 0:
                    palLevel = "1";

                    break;

                case 1:
                    palLevel = "2";

                    break;
            }
            // Switching tabs restarts paging: the old rows are dropped and page 1 of the newly
            // chosen level is fetched.
            myData.clear();
            pageNo = 1;
            showProgressDialog("请求中...");
            requestHelper.getPartnerData(partnerId,palLevel, token,pageNo, "10");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };



    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Runs for every response, since the same callback answers pull-down refresh, load-more
        // and tab switches.
        hideRefreshView();
        hideMyProgressDialog();
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.optString("code");
                if ("200".equals(code)) {
                    if ("get_partner_data".equals(identifier)) {//请求成功
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Rounds up to whole pages of 10: a total of 25 gives (25 + 9) / 10 = 3
                        // pages, a total of 30 also gives 3, and a total of 0 gives 0.
                        pageTotal = (Integer.parseInt(data.optString("total")) + 9) / 10;//总页数
                        String list = data.optString("list");
                        //gson转化
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<PartnerManagerBean>>() {
                        }.getType();
                        List<PartnerManagerBean> mydata = gson.fromJson(list, type);
                        // Appends rather than replaces, so load-more pages accumulate; the paths
                        // that start over clear myData before they send the request.
                        myData.addAll(mydata);
                        managerRadapter.notifyDataSetChanged();
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // A login response means the stored token may have changed, so it is read
                        // again and the initial request is repeated with the same level rules as
                        // initData.
                        token = sharedPreferences.getString("token","");
                        if ((partnerId != null) && !"".equals(partnerId)) {
                            //身份为3时
                            if ("3".equals(partnerLevel)) {
                                requestHelper.getPartnerData(partnerId,palLevel, token,pageNo, "10");
                            } else if ("2".equals(partnerLevel)) {
                                tabLayout.setVisibility(View.GONE);
                                requestHelper.getPartnerData(partnerId, "1",token,pageNo, "10");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Ends both the pull-down and the load-more animation, since a response may answer either one.
     */
    private void hideRefreshView() {
        if (refresh_view != null) {
            refresh_view.finishRefreshing();
            refresh_view.finishLoadmore();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        hideRefreshView();
        hideMyProgressDialog();
    }
    class MyRefreshAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Pull-down restarts at page 1 and clears the list at once, so the old rows disappear
            // before the new ones arrive.
            pageNo = 1;
            myData.clear();
            managerRadapter.notifyDataSetChanged();
            requestHelper.getPartnerData(partnerId,palLevel, token,pageNo, "10");
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // With pageTotal 3, pages 2 and 3 are fetched. At pageNo 3 the spinner is stopped here
            // and a last-page toast is shown, because no request is sent and so no callback will
            // end it.
            if (pageNo < pageTotal) {
                pageNo++;
                requestHelper.getPartnerData(partnerId,palLevel, token,pageNo, "10");
            } else {
                hideRefreshView();
                Tshow("已经是最后一页了");
            }
        }
    }
}
