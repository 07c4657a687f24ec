/*
 * Shows a paged feed of mixed items for a chosen area, with an area picker and a row of shortcut
 * buttons built from server data. initView wires the adapter and the pull-to-refresh listener.
 * initData registers for CityBean events, reads the device id, area and login values from the
 * "nativeData" preferences, and requests the first page. getListData posts the area code and
 * pageStart, and appends each returned row to findBeanList as a HomeFindBean holding a type and a
 * raw JSON string, which the item click listener later parses into a model to pick the next
 * screen. Refresh and CityBean events clear the list and set pageStart back to 0 before reloading;
 * load-more advances pageStart unless isEnd is set.
 */
package com.evdelix.app.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.ChangeUrlActivity;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.activity.VideoListActivity;
import com.evdelix.app.adapter.FindRadapter;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.bean.FindLocalModel;
import com.evdelix.app.bean.FindNewsBean;
import com.evdelix.app.bean.HomeFindBean;
import com.evdelix.app.find_mate.FindMateDetailActivity;
import com.evdelix.app.find_mate.FindPartnerActivity;
import com.evdelix.app.home.ReleaseActivity;
import com.evdelix.app.home.activity.ExpressHomeActivity;
import com.evdelix.app.home.model.CategoryEntity;
import com.evdelix.app.home.model.JobModel;
import com.evdelix.app.home.model.OperaModel;
import com.evdelix.app.home.model.PartnerModel;
import com.evdelix.app.home.model.VideoModel;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.service.LoginService;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.PageType;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.view.dialog.LoginDialogUtil;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends BaseFragment {
    private static final String TAG = "FindFragment";
    CscDialogLoading cscDialogLoading;
    FindRadapter findRadapter;
    private List<HomeFindBean> findBeanList = new ArrayList<>();
    /**
     * Number of the next page to request, not an item offset: it starts at 0 and grows by 1 per
     * page of pageSize "10", as HomeFragment's does on the same endpoint.
     */
    private int pageStart = 0; //当前的页
    /**
     * Recomputed on every successful response: true when that page's list came back empty. For
     * example, if pages 0 and 1 return rows and page 2 returns none, isEnd becomes true and the
     * next load-more only shows a toast.
     */
    private boolean isEnd = false; //是否为最后一条数据
    /**
     * ANDROID_ID comes from DeviceUtil.getUniqueCode and is sent as userBizId. userName and token
     * are read once in initData, so a login made later is not seen here until initData runs again.
     */
    private String ANDROID_ID, userName = "", addressName = "", addressCode = "", token;
    private String url_homeData = "https://m.findapp.example/home/queryHomeIndex.do";
    /**
     * Opened in initData. onActivityResult, the case 20 click and the 302 branch all use it, so
     * they depend on initData having run first.
     */
    SharedPreferences sharedPreferences;
    @BindView(R.id.tv_county)
    TextView tv_county;
    @BindView(R.id.home_header)
    LinearLayout home_header;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    TwinklingRefreshLayout refreshView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // The adapter is given this same list instance, so rows are updated by changing
        // findBeanList in place and then calling notifyDataSetChanged; the field is never
        // reassigned.
        findRadapter = new FindRadapter(findBeanList);
        findRadapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(findRadapter);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // All pull-down and pull-up gestures go through MyRefreshListener, which shares pageStart
        // and isEnd with getListData.
        refreshView.setOnRefreshListener(new MyRefreshListener());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initData() {
        // Registered here and unregistered in onDestroy, so CityBean events reach addressChanges for the
        // whole fragment lifetime.
        EventBus.getDefault().register(this);
        DeviceUtil deviceUtil = new DeviceUtil(getContext());
        // Sent as userBizId with every page request.
        ANDROID_ID = deviceUtil.getUniqueCode();
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // On first run nothing is stored, so the fixed default area name and code are used until
        // the user picks one.
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        userName = sharedPreferences.getString("loginUser", "");
        token = sharedPreferences.getString("token", "");
        tv_county.setText(addressName);
        // Loads page 0 with pageStart still at its initial value.
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches getCounty's startActivityForResult. data is null when the picker
        // closes without a choice, and the current area is then kept.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");
            tv_county.setText(addressName);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("ads_name", addressName);
            editor.putString("ads_code", addressCode);
            // commit writes synchronously, so the next initData reads the chosen area back.
            editor.commit();
            // The list is emptied and paging restarts at 0 here, but no request is sent from this
            // branch.
            findBeanList.clear();
            findRadapter.notifyDataSetChanged();
            pageStart = 0;
        }

        //识别回调结果
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null && intentResult.getContents() != null) {
            intentResult.getContents();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment, so pending page or navigation
        // responses are dropped once it is destroyed.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. Unlike the picker result, it reloads page
     * 0 at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChanges(CityBean cityBean) {
        addressName = cityBean.getOrgName();
        addressCode = cityBean.getCountyCode();
        tv_county.setText(addressName);
        findBeanList.clear();
        findRadapter.notifyDataSetChanged();
        pageStart = 0;
        getListData();
    }

    @OnClick(R.id.iv_change)
    public void change() {
        Intent intent = new Intent(getActivity(), ChangeUrlActivity.class);
        startActivity(intent);
    }

    /**
     * Handles taps on the header shortcuts built in getNavigationData. The view's tag is the
     * item's targetLocation as an Integer; a tag not listed in the switch does nothing.
     */
    View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast unboxes the tag, so a view with no tag would throw NullPointerException
            // here.
            int temp=(int)v.getTag();
            switch (temp) {
                case 20:
                    // Sets shared static page state and a stored payment type before opening the
                    // web page; other screens may read both.
                    PageType.pageType = "2";
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("wxPayType", "findjob");
                    editor.commit();
                    Intent intent20 = new Intent(getActivity(), WebActivity.class);
                    // The web_intent extra selects what WebActivity loads; cases 50 and 60 use the
                    // values 4 and 2.
                    intent20.putExtra("web_intent", 0);//0加载找工作
                    startActivity(intent20);
                    break;
                case 30://FindPartnerActivity
                    Intent intent30 = new Intent(getActivity(), FindPartnerActivity.class);
                    startActivity(intent30);
                    break;
                case 40:
                    Intent intent40 = new Intent(getActivity(), ExpressHomeActivity.class);
                    startActivity(intent40);
                    break;
                case 50:
                    Intent intent50 = new Intent(getActivity(), WebActivity.class);
                    intent50.putExtra("web_intent", 4);
                    startActivity(intent50);
                    break;
                case 60:
                    Intent intent60 = new Intent(getActivity(), WebActivity.class);
                    intent60.putExtra("web_intent", 2);
                    startActivity(intent60);
                    break;
                case 70://视频
                    Intent intent70 = new Intent(getActivity(), VideoListActivity.class);
                    startActivity(intent70);
                    break;

            }
        }
    };
    @OnClick(R.id.linear_county)
    void getCounty() {
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        // The result comes back to onActivityResult with request code 1.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(0, R.anim.anim_zoom_exit);
        getActivity().overridePendingTransition(R.anim.anim_zoom_enter, R.anim.anim_zoom_exit);
    }

    @OnClick(R.id.unread_msg)
    void message() {
        // An empty or missing token sends the user to login instead of the release screen.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ReleaseActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Requests the shortcut items for location "10" and rebuilds home_header from them. Each item
     * shows its icon and title and gets its targetLocation as the tag that clicks switches on.
     */
    private void getNavigationData() {
        OkGo.<String>post("https://m.findapp.example//navigation/getListByLocation.do")
                .tag(this)
                .params("location", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnResult = response.body();
                        Log.i("returnResult", "returnResult" + returnResult);
                        Gson gson = new Gson();
                        Type type = new TypeToken<CategoryEntity>() {
                        }.getType();
                        CategoryEntity categoryEntity = gson.fromJson(returnResult, type);
                        List<CategoryEntity.Data> dataList = categoryEntity.getData();
                        // Existing shortcuts are removed first, so repeated calls replace the row
                        // rather than add to it.
                        home_header.removeAllViews();
                        for (int i = 0; i < dataList.size(); i++) {
                            LinearLayout homeheader = (LinearLayout) View.inflate(getActivity(), R.layout.homeheader, null);
                            String imgUrl = categoryEntity.getData().get(i).getIconUrl();
                            ImageView img = homeheader.findViewById(R.id.imgUrl);
                            Glide.with(getActivity()).load(imgUrl).into(img);
                            String title =  categoryEntity.getData().get(i).getTitle();
                            TextView proName = homeheader.findViewById(R.id.proName);
                            proName.setText(title);
                            // targetLocation must be a numeric string; anything else throws
                            // NumberFormatException and stops building the remaining items.
                            int target = Integer.parseInt(categoryEntity.getData().get(i).getTargetLocation());
                            homeheader.setTag(target);
                            homeheader.setOnClickListener(clicks);
                            // Every item gets the same weight of 1.0, so the shortcuts share the
                            // row's space equally.
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                            homeheader.setLayoutParams(linearParams);
                            home_header.addView(homeheader);
                        }
                    }
                });
    }

    private void getListData() {
        // Each call opens a new loading dialog, which the success and error callbacks close.
        showProgressDialog();
       LogUtil.i(TAG, "FindFragment,\tuserBizId:" + ANDROID_ID + ",\tuserName:" + userName + ",\tareaCode:" + addressCode + ",\tpageStart:" + pageStart);
        OkGo.<String>post(url_homeData)
                .tag(this)
                .params("userBizId", ANDROID_ID)
                .params("userName", userName)
                .params("areaCode", addressCode)
                .params("pageStart", "" + pageStart)
                .params("pageSize", "10")
                .params("type", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are stopped before parsing, so they close even when the
                        // body is not valid JSON or the code is not handled.
                        hideRefresh();
                        hideProgressDialog();
                        String returnResult = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(returnResult);
                            String stateCode = jsonObject.optString("code");
                            // Only code 200 adds rows; 302 and 405 start a login flow and leave
                            // the list unchanged.
                            if ("200".equals(stateCode)) {
                                JSONObject jsonData = jsonObject.optJSONObject("data");
                                JSONArray jsonArray = jsonData.optJSONArray("list");
                                // An empty list marks the end of the data; any non-empty page,
                                // even one shorter than 10, keeps isEnd false.
                                isEnd = jsonArray.length() == 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                    String strType = jsonObject1.optString("type");
                                    String strData = jsonObject1.optString("data");
                                    HomeFindBean homeFindBean = new HomeFindBean();
                                    homeFindBean.setType(strType);
                                    homeFindBean.setData(strData);
                                    // Rows are appended, never replaced, so clearing for a fresh
                                    // load is up to the caller that resets pageStart.
                                    findBeanList.add(homeFindBean);
                                }
                                findRadapter.notifyDataSetChanged();
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
                                // BaseQuickAdapter shows this view only while the list holds no
                                // rows. Setting it after the first response keeps it hidden while
                                // that first request is pending.
                                findRadapter.setEmptyView(view);
                            } else if ("302".equals(stateCode)) {
                                String phone = sharedPreferences.getString("phone", "");
                                String psw = sharedPreferences.getString("password", "");
                                String psw_wechat = sharedPreferences.getString("open_id", "");
                                // A stored phone with a password takes precedence over a stored
                                // open_id.
                                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psw)) {
                                    Intent service = new Intent("loginAgain");
                                    service.setClass(getActivity(), LoginService.class);
                                    service.putExtra("loginType", "login_phone");
                                    getContext().startService(service);
                                }else if (!TextUtils.isEmpty(psw_wechat)) {
                                    Intent service = new Intent("loginAgain");
                                    service.setClass(getActivity(), LoginService.class);
                                    service.putExtra("loginType", "login_wechat");
                                    getContext().startService(service);
                                } else {
                                    Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                                    startActivity(intent);
                                }
                            } else if ("405".equals(stateCode)) {
                                LoginDialogUtil dialogUtil = new LoginDialogUtil(getActivity());
                                dialogUtil.showLoginDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideProgressDialog();
                        hideRefresh();
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
                        findRadapter.setEmptyView(view);
                    }
                });
    }
    public void showProgressDialog() {
        // Each call replaces the field with a new dialog, and hideProgressDialog cancels only the
        // one the field refers to.
        cscDialogLoading = new CscDialogLoading(getContext());
        cscDialogLoading.show();
    }
    public void hideProgressDialog() {
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
    }

    private void hideRefresh() {
        // refreshView is nulled by the view binding's unbind, so this guards callbacks that arrive
        // after the views are released. Both finish calls are made because either a pull-down or a
        // pull-up may have started the request.
        if (refreshView != null) {
            refreshView.finishRefreshing();
            refreshView.finishLoadmore();
        }
    }

    class MyRefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A pull-down restarts from page 0 with an empty list; isEnd keeps its old value until
            // the new response sets it.
            findBeanList.clear();
            findRadapter.notifyDataSetChanged();
            pageStart = 0;
            getListData();
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // When the last page came back empty, no request is sent and only the gesture and
            // dialog are closed.
            if (isEnd) {
                hideRefresh();
                hideProgressDialog();
                T.show(getContext(), "没有更多数据了");
            } else {
                // Moves to the next page (pageStart counts pages, as HomeFragment's does). It is
                // raised before the request, so a failed load-more is not retried.
                pageStart = pageStart + 1;
                getListData();
            }
        }
    }

    //点击事件
    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            HomeFindBean homeFindBean = findBeanList.get(position);
            Gson gson = new Gson();
            Intent intent = new Intent();
            // Every target receives web_intent 100 together with the url extra set in each case.
            intent.putExtra("web_intent", 100);
            // The switch uses the bean's getItemType; item types not listed here do nothing when
            // tapped.
            switch (findBeanList.get(position).getItemType()) {
                case 3:
                    JobModel jobModel = gson.fromJson(homeFindBean.getData(), JobModel.class);
                    intent.setClass(getActivity(), WebActivity.class);
                    intent.putExtra("url", jobModel.getShareUrl());
                    startActivity(intent);
                    break;
                case 5:
                    VideoModel videoModel = gson.fromJson(homeFindBean.getData(), VideoModel.class);
                    intent.setClass(getActivity(), VideoDetailActivity.class);
                    intent.putExtra("videoCode", videoModel.getVideoCode());
                    intent.putExtra("url", videoModel.getShareUrl());
                    startActivity(intent);
                    break;
                case 7:
                    PartnerModel partnerModel = gson.fromJson(homeFindBean.getData(), PartnerModel.class);
                    intent.setClass(getActivity(), FindMateDetailActivity.class);
                    // Besides the share URL, the partner detail screen receives the singleCode
                    // from the parsed model.
                    intent.putExtra("singleCode", partnerModel.getSingleCode());
                    intent.putExtra("url", partnerModel.getShareUrl());
                    startActivity(intent);
                    break;
                case 10:
                    OperaModel operaModel = gson.fromJson(homeFindBean.getData(), OperaModel.class);
                    intent.setClass(getActivity(), WebActivity.class);
                    intent.putExtra("url", operaModel.getShareUrl());
                    startActivity(intent);
                    break;
                case 14:
                    FindLocalModel localModel = gson.fromJson(homeFindBean.getData(), FindLocalModel.class);
                    intent.setClass(getActivity(), WebActivity.class);
                    // Local items use their detail URL, unlike the job, video, partner and opera
                    // cases, which use the share URL.
                    intent.putExtra("url", localModel.getDetailUrl());
                    startActivity(intent);
                    break;
                case 15:
                    FindNewsBean newModel = gson.fromJson(homeFindBean.getData(), FindNewsBean.class);
                    // The btCode from the parsed news item is formatted into a fixed page address
                    // with a query parameter.
                    String url = String.format("https://m.findapp.example//expressnews.htm#/detailPage?btCode=%s", newModel.getBtCode());
                    intent.setClass(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    break;
            }
        }
    };

}
