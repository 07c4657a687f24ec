/*
 * Drives the home feed screen: it reads the saved login and county from the private "nativeData"
 * preferences, asks RequestHelper for the banner and the first feed page, and receives every reply
 * in onSuccess(), which dispatches on an identifier string. Feed entries are parsed into
 * dataLists, a list the HomeAdapter wraps directly, while pull-to-refresh, a county change and
 * load-more decide which page is fetched next. For a user with a token, most item taps first send
 * a per-module block check, and flag fields remember which page to open when that reply carries
 * code 200. Weather comes from the last known location, and header shortcuts come from a separate
 * navigation request.
 */
package com.evdelix.app.home.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.CustomScanActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.activity.VideoListActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.find_mate.FindMateDetailActivity;
import com.evdelix.app.find_mate.FindPartnerActivity;
import com.evdelix.app.home.Data;
import com.evdelix.app.home.ReleaseActivity;
import com.evdelix.app.home.activity.ExpressHomeActivity;
import com.evdelix.app.home.model.CategoryEntity;
import com.evdelix.app.home.model.HomeBannerModel;
import com.evdelix.app.home.model.JobModel;
import com.evdelix.app.home.model.LocalModel;
import com.evdelix.app.home.model.MasterModel;
import com.evdelix.app.home.model.NewModel;
import com.evdelix.app.home.model.OperaModel;
import com.evdelix.app.home.model.PartnerModel;
import com.evdelix.app.home.model.SaleModel;
import com.evdelix.app.home.model.VideoModel;
import com.evdelix.app.home.viewadapter.HomeAdapter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.PageType;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.readystatesoftware.viewbadger.BadgeView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Acts as the reply callback for RequestHelper, the adapter's load-more hook, the swipe refresh
 * listener and a ViewPager page listener, so all four kinds of events read and write the same
 * fields below.
 */
public class HomeFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener {
    private HomeAdapter homeAdapter;
    private static final int PAGE_SIZE = 1;
    private static final int TOTAL_COUNTER = 18;
    private String TAG = "HomeFragment";
    /**
     * Index of the last page asked for by load-more. Page 0 is the first page, which initView()
     * and onRefresh() load. Each load-more call raises it by one before requesting, and after a
     * failed page request the next load-more call lowers it again.
     */
    private int pageStart = 0;
    /**
     * Current county name and code. initView() and onResume() re-read them from preferences, and
     * onActivityResult() writes them there after the picker returns.
     */
    private String addressName = "";
    private String addressCode = "";
    private String userName = "";
    private int pageNo = 2;
    private int firstLoad = 1;
    private int mCurrentCounter = 0;
    /**
     * True while another page may be requested. An empty page or a failed "page_index" request
     * sets it false, and the next load-more call sets it back to true after it ends or fails the
     * footer.
     */
    private boolean isErr = true;
    /**
     * Set only by onError() for "page_index", so that the next load-more call shows the adapter's
     * failed footer instead of the end footer.
     */
    private boolean netErr = false;
    /**
     * Passed as the gone flag of loadMoreEnd(); because it stays false, the end footer remains
     * visible.
     */
    private boolean mLoadMoreEndGone = false;   //判断是否加载全部 隐藏加载进度
    /**
     * Backing list of the feed. The adapter is built on this same list object, so when getData()
     * clears and refills it, the adapter shows the new rows once it is notified.
     */
    private List<Data> dataLists;
    /**
     * Scratch list for one load-more page. getPageData() clears and refills it for each page, and
     * its entries are then appended to the adapter.
     */
    private List<Data> pageIndexLists;
    private List<CategoryEntity> listDatas;
    /**
     * "1" for a first-page load and "2" once load-more has run. getHomeData() sends it, and both a
     * "data_index_new" reply and onRefresh() reset it to "1".
     */
    private String requestType = "1";
    private String[] proName = {"找工作", "找对象", "本地供求", "赶快", "听戏看戏"};
    private RequestHelper requestHelper;
    private int mPageSize = 5;
    /**
     * Per-module flags for a pending block check. 1 means a child-view tap, so the module's list
     * page opens; 2 means a row tap, so the detail of the row at blackCount opens. The matching
     * branch of onSuccess() reads the flag when the check succeeds.
     */
    private int coupleBlack = 0;
    private int videoBlack = 0;
    private int localBlack = 0;
    private int workBlack = 0;
    private int operaBlack = 0;
    private String openid;
    private String pwd;
    private String token;
    /**
     * Position in dataLists of the row whose detail page waits for a block check with flag 2.
     */
    private int blackCount;
    /**
     * Banner entries from the "app_banner" reply; an empty list when that reply's data is absent.
     */
    private List<HomeBannerModel> bannerModels;
    SharedPreferences sharedPreferences;
    /**
     * Replaced by each showProgressDialog() call, so hideProgressDialog() cancels only the most
     * recently created dialog.
     */
    private ProgressDialog progressDialog;
    private String   ANDROID_ID;//设备id
    @BindView(R.id.tv_county)
    TextView tv_county;                 //区县
    @BindView(R.id.linear_county)
    LinearLayout linear_county;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerView;        //展示下拉列表
    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.tv_weather)
    TextView tv_weather;              //天气
    @BindView(R.id.scoll_top)
    ImageView scoll_top;                //滑动到最上面
    @BindView(R.id.home_zing_scan)
    LinearLayout home_zing_scan;                //扫描二维码
    @BindView(R.id.unread_msg)
    LinearLayout unread_msg;
    /**
     * Badge that lives in the hosting activity's layout. onStart() finds it through getActivity()
     * and hides it, and a "query_info" reply with a non-zero count shows it.
     */
    BadgeView home_unreadNum;                                           //通知提示
    /**
     * Unread message count from the last "query_info" reply.
     */
    private Long unreadNum;
    /**
     * Last page index selected in the ViewPager.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Indicator dots; setImageBackground() marks the one that matches the selected page.
     */
    private ImageView[] ivPoints;
    private List<View> viewPagerList;
    /**
     * The two location permissions checked before the weather lookup; either one lets
     * getBestLocation() read a fix.
     */
    private String[] LOCATION_PERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request code used for the location permission request.
     */
    private int REQUEST_LOCATION = 0;
    /**
     * Collects the location permissions that are still missing. checkCameraPermission() clears and
     * refills it on each call.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();
    /**
     * Set once the permission request has been shown, so each fragment instance asks at most once;
     * later calls go straight to Location().
     */
    private boolean locationRequested = false;

    /**
     * Factory with no arguments. All state is read from preferences once the view exists.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge belongs to the activity's view tree, not this fragment's, so it is looked up
        // through getActivity(). It starts hidden until a "query_info" reply reports unread
        // messages.
        home_unreadNum = (BadgeView)getActivity().findViewById(R.id.home_unreadNum);
        home_unreadNum.setVisibility(View.GONE);
    }

    /**
     * The order matters: preferences are read first because initView() uses userName and the
     * county. The layout manager and RequestHelper are set before initView() sends the first
     * requests.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onViewCreated() {
        DeviceUtil deviceUtil=new DeviceUtil(MyApplication.getInstance());
        // Device code sent as the first argument of feed, page and login requests.
        ANDROID_ID=deviceUtil.getUniqueCode();
        LogUtil.d(TAG,"onViewCreated:androidID = "+ANDROID_ID);
        // All saved state lives in the private "nativeData" file. Missing county keys fall back to
        // a fixed default name and code, the same pair used elsewhere in this class.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        userName = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        String code = addressName + "\t" + addressCode;
        token = sharedPreferences.getString("token", "");
        openid = sharedPreferences.getString("open_id", "");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.commit();
        dataLists = new ArrayList();
        pageIndexLists = new ArrayList<>();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // RequestHelper gets this fragment as its callback, so every reply arrives in onSuccess()
        // or onError().
        requestHelper = new RequestHelper(this);
        // The scroll listener can be attached before any adapter exists, because it only reads the
        // layout manager set above.
        listenRecy();
        initView();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View childView) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View childView) {
                // 释放 JZVideoPlayer ,以免在fragment列表中播放视频的 ViewHolder被缓存导致多个视频声音重叠
                JZVideoPlayer jzvd = (JZVideoPlayer) childView.findViewById(R.id.video_drama);
                JZVideoPlayer small_video = (JZVideoPlayer) childView.findViewById(R.id.small_video);
                // A player view of either id in the detached row triggers the same global release.
                // A row that holds both is released twice, and rows without a player are ignored.
                if (jzvd != null) {
                    JZVideoPlayer.releaseAllVideos();
                }
                if(small_video != null){
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    /**
     * Requests the banner and the first feed page and shows one progress dialog for both.
     * onSuccess() hides the dialog on every reply, so whichever reply arrives first closes it.
     */
    private void initView() {
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        requestHelper.setViewInterface(this);
        //获取banner
        if (userName.isEmpty()) {
            // With no saved user name, the default county code is sent whatever county is saved; a
            // signed-in user gets the saved code. The label below shows the saved name in both
            // cases.
            requestHelper.appBanner("331123");
            // Page 0 with requestType "1" is the first page; its reply fills dataLists through
            // getData().
            requestHelper.getHomeData(ANDROID_ID,userName,"331123", 0, requestType);
            showProgressDialog();
        } else {
            requestHelper.appBanner(addressCode);
            requestHelper.getHomeData(ANDROID_ID,userName,addressCode, 0, requestType);
            showProgressDialog();

        }
        tv_county.setText(addressName);

        //延迟初始化适配器
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initAdapter();
            }
        }, 1000);

    }

    @Override
    public void onResume() {
        // Re-reads the county because the picker or a cleared session may have changed it since
        // the view was created.
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        tv_county.setText(addressName);
        // userName is read only in onViewCreated(), so the unread count is requested only for a
        // user who was already saved when the view was created.
        if (!TextUtils.isEmpty(userName)) {
            requestHelper.queryInfo(token);
        }
        // Despite its name, this checks the location permissions. The weather lookup runs only
        // when both are already granted or the SDK is below M. Otherwise it asks once and does not
        // look up the weather in that call.
        checkCameraPermission();
        super.onResume();
    }
    private void checkCameraPermission() {
        // Cleared first so permissions found missing on an earlier resume are not counted again.
        NO_VIDEO_PERMISSION.clear();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Each of the two location permissions is checked on its own, so the list holds only
            // the missing ones.
            for (int i = 0; i < LOCATION_PERMISSION.length; i++) {
                if (ActivityCompat.checkSelfPermission(getActivity(), LOCATION_PERMISSION[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(LOCATION_PERMISSION[i]);
                }
            }
            // When permissions are missing but were already asked for, the else branch still calls
            // Location(). getBestLocation() then returns null if both are denied, and the weather
            // uses the fixed fallback coordinates.
            if (NO_VIDEO_PERMISSION.size() != 0 && !locationRequested){//是否拥有权限
                locationRequested = true;
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]), REQUEST_LOCATION);
            }else {
                Location(getActivity());
            }
        } else {
            Location(getActivity());
        }
    }

    //初始化头部分类导航
    private View headView() {
        //加载分类导航与下拉列表的头布局
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, null, false);
        // The header is returned at once with an empty row. The shortcut items are added later,
        // when the navigation request answers, so the header fills in after the adapter already
        // shows it.
        LinearLayout home_header = (LinearLayout) headerView.findViewById(R.id.home_header);
        // Tagged with this fragment so OkGo can cancel it by tag.
        OkGo.<String>post("https://m.appsite.example//navigation/getListByLocation.do")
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
                        // The whole reply is parsed into one CategoryEntity, and its data list
                        // yields one header item per entry, in server order.
                        CategoryEntity categoryEntity = gson.fromJson(returnResult, type);
                        List<CategoryEntity.Data> dataList = categoryEntity.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            LinearLayout homeheader = (LinearLayout) View.inflate(getActivity(), R.layout.homeheader, null);
                            Glide.with(getActivity()).load(categoryEntity.getData().get(i).getIconUrl()).into((ImageView) homeheader.findViewById(R.id.imgUrl));
                            TextView proName = (TextView) homeheader.findViewById(R.id.proName);
                            proName.setText(categoryEntity.getData().get(i).getTitle());
                            // The tag is the entry's target location parsed as an int, and clicks
                            // switches on it; a target location that is not a number makes
                            // parseInt throw inside this callback.
                            homeheader.setTag(Integer.parseInt(categoryEntity.getData().get(i).getTargetLocation()));
                            // Every item shares the single clicks listener, which tells the items
                            // apart only by their tag.
                            homeheader.setOnClickListener(clicks);
                            homeheader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            home_header.addView(homeheader);
                        }

                    }
                });
        return headerView;
    }

    /**
     * Maps a header item's numeric tag to a screen. Any tag other than 20, 30, 40, 50, 60 or 70
     * opens nothing.
     */
    View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch ((Integer) v.getTag()) {
                case 20:   //找工作
                    // Only the job shortcut saves state before opening: a global page type and the
                    // "findjob" pay type, committed before the web page with web_intent 0 starts.
                    PageType.pageType = "2";
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("wxPayType", "findjob");
                    editor.commit();
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 0);
                    startActivity(intent);
                    break;
                case 30:   //找对象
                    intent = new Intent(getActivity(), FindPartnerActivity.class);
                    startActivity(intent);
                    break;
                case 40:   //快高速
                    intent = new Intent(getActivity(), ExpressHomeActivity.class);
                    startActivity(intent);
                    break;
                case 50:   //听戏看戏
                    // The web_intent values 0, 4, 2 and 1 are the same ones the feed rows' list
                    // taps and the block-check replies use for these modules.
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 4);
                    startActivity(intent);
                    break;
                case 60:   //本地供求
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 2);
                    startActivity(intent);
                    break;
                case 70:   //我的视频
                    intent = new Intent(getActivity(), VideoListActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    //发布
    @OnClick(R.id.unread_msg)
    void message() {
        // userName is read once at view creation, so a login made after that only takes effect
        // here after the view is recreated.
        if (TextUtils.isEmpty(userName)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ReleaseActivity.class);
            startActivity(intent);
        }

    }

    //区县选择
    @OnClick(R.id.linear_county)
    void getCounty() {
        // Request code 1 ties the picker's result to the county branch of onActivityResult(). The
        // label's current text is passed so the picker can show the current county.
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
         intent.putExtra("currentAddress", tv_county.getText());
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(0, R.anim.anim_zoom_exit);
        getActivity().overridePendingTransition(R.anim.anim_zoom_enter, R.anim.anim_zoom_exit);
    }


    @OnClick(R.id.home_zing_scan)
    void zXing() {
        // Starts the scanner from the host activity with the custom capture screen, orientation
        // unlocked and every barcode format enabled.
        new IntentIntegrator(getActivity())
                .setOrientationLocked(false)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setCaptureActivity(CustomScanActivity.class) // 设置自定义的扫描activity
                .initiateScan(); // 初始化扫描
    }

    private void initAdapter() {

        // The adapter gets dataLists itself, not a copy, so getData() and onRefresh() change what
        // it shows. Load-more is bound to recyclerView, and the header from headView() fills in
        // asynchronously.
        homeAdapter = new HomeAdapter(getActivity(), dataLists);
        homeAdapter.setOnLoadMoreListener(this, recyclerView);
        // Records how many rows had arrived by the time the adapter was built; onRefresh() later
        // sets it to 1.
        mCurrentCounter = dataLists.size();
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.addHeaderView(headView());
         /*添加点击事件*/
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent;
                // The token is re-read from preferences on every tap, so a token saved by an
                // automatic re-login in onSuccess() is used here.
                token = sharedPreferences.getString("token", "");
                // News rows (type 15) open web_intent 101 directly, with no block check.
                if (dataLists.get(position).getItemType() == 15) {
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_intent", 101);
                    startActivity(intent);
                } else if (dataLists.get(position).getItemType() == 5) {
                    if (TextUtils.isEmpty(token)) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                    } else {
                        videoBlack = 1;
                        requestHelper.videoIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 4) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                } else if (dataLists.get(position).getItemType() == 3) {
                    if (TextUtils.isEmpty(token)) {
                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 0);
                        startActivity(intent);
                    } else {
                        workBlack = 1;
                        requestHelper.workIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 10) {
                    if (TextUtils.isEmpty(token)) {

                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 4);
                        startActivity(intent);
                    } else {
                        operaBlack = 1;
                        requestHelper.operaIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 14) {
                    if (TextUtils.isEmpty(token)) {
                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 2);
                        startActivity(intent);
                    } else {
                        localBlack = 1;
                        requestHelper.localIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 7) {
                    if (TextUtils.isEmpty(token)) {
                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 1);
                        startActivity(intent);
                    } else {
                        coupleBlack = 1;
                        requestHelper.coupleIsBlack(token);
                    }
                }

            }
        });
        // Row taps open the row's own detail. The intent is prepared for WebActivity with
        // web_intent 100 before the type is known, and the partner and video branches switch its
        // class. With a token, the row position is kept in blackCount and the detail opens only
        // from the check reply.
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent;
                // Each row stores its payload as JSON text. It is parsed again on every tap and
                // mapped to the model that matches the row type.
                JSONObject jsonObj = JSONObject.parseObject(dataLists.get(position).getData());
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 100);
                token = sharedPreferences.getString("token", "");
                int itemType = dataLists.get(position).getItemType();
                if (dataLists.get(position).getItemType() == 7) {
                    if (TextUtils.isEmpty(token)) {
                        //交友
                        intent.setClass(getActivity(), FindMateDetailActivity.class);
                        intent.putExtra("singleCode",jsonObj.getString("singleCode"));
                        intent.putExtra("url", JSONObject.toJavaObject(jsonObj, PartnerModel.class).getShareUrl());
                        startActivity(intent);
                    } else {
                        coupleBlack = 2;
                        blackCount = position;
                        requestHelper.coupleIsBlack(token);
                    }

                } else if (dataLists.get(position).getItemType() == 15) {
                    //快高速
                    NewModel newModel = JSONObject.toJavaObject(jsonObj, NewModel.class);
                    // The news detail address is built from the item's btCode with String.format;
                    // news rows have no block check.
                    String url = String.format("https://m.appsite.example//expressnews.htm#/detailPage?btCode=%s", newModel.getBtCode());
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else if (dataLists.get(position).getItemType() == 5) {
                    if (TextUtils.isEmpty(token)) {
                        //我的视频
                        intent.setClass(getActivity(), VideoDetailActivity.class);
                        VideoModel videoModel = JSONObject.toJavaObject(jsonObj, VideoModel.class);
                        intent.putExtra("videoCode", videoModel.getVideoCode());
                        intent.putExtra("url", videoModel.getShareUrl());
                        startActivity(intent);
                    } else {
                        videoBlack = 2;
                        blackCount = position;
                        requestHelper.videoIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 4) {
                    //二手
                    intent.putExtra("url", JSONObject.toJavaObject(jsonObj, SaleModel.class).getSkipUrl());
                    // Second-hand rows (type 4) open their skip URL directly, whether or not a
                    // token is saved.
                    startActivity(intent);
                } else if (dataLists.get(position).getItemType() == 3) {
                    if (TextUtils.isEmpty(token)) {
                        //招聘
                        if (jsonObj.getInteger("isMaster") == 0) {
                            // isMaster picks the model: 0 reads a job share URL and 1 reads a
                            // master link URL. Any other value opens the page with no url extra.
                            intent.putExtra("url", JSONObject.toJavaObject(jsonObj, JobModel.class).getShareUrl());
                        } else if (jsonObj.getInteger("isMaster") == 1) {
                            intent.putExtra("url", JSONObject.toJavaObject(jsonObj, MasterModel.class).getLinkUrl());
                        }
                        startActivity(intent);
                    } else {
                        blackCount = position;
                        workBlack = 2;
                        requestHelper.workIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 10) {
                    if (TextUtils.isEmpty(token)) {
                        //听戏看戏
                        intent.putExtra("url", JSONObject.toJavaObject(jsonObj, OperaModel.class).getShareUrl());
                        startActivity(intent);
                    } else {
                        operaBlack = 2;
                        blackCount = position;
                        requestHelper.operaIsBlack(token);
                    }
                } else if (dataLists.get(position).getItemType() == 14) {
                    if (TextUtils.isEmpty(token)) {
                        //本地供求
                        intent.putExtra("url", JSONObject.toJavaObject(jsonObj, LocalModel.class).getDetailUrl());
                        startActivity(intent);
                    } else {
                        localBlack = 2;
                        blackCount = position;
                        requestHelper.localIsBlack(token);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds dataLists from a feed array in server order, keeping only types 15, 5, 4, 7, 14, 3
     * and 10 and skipping any others. The "type" field must be a JSON string holding a number.
     * Example: types "5", "9", "3" give two rows, a video row and then a job row.
     */
    private void getData(JSONArray jsonArray) {
        if (dataLists != null) {
            dataLists.clear();
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            int type = Integer.valueOf((String) jsonArray.getJSONObject(i).get("type"));
            if (type == 15) {
                // The payload is kept as JSON text and parsed only when the row is tapped.
                String newData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(15, newData));
            } else if (type == 5) {
                String videoData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(5, videoData));
            } else if (type == 4) {
                String saleData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(4, saleData));
            } else if (type == 7) {
                String partnerData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(7, partnerData));
            } else if (type == 14) {
                String localData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(14, localData));
            } else if (type == 3) {
                String workData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(3, workData));
            } else if (type == 10) {
                String dramaData = jsonArray.getJSONObject(i).get("data").toString();
                dataLists.add(new Data(10, dramaData));
            }
        }
        // Before initAdapter() runs there is no adapter to notify; the adapter then wraps this
        // already filled list when it is created.
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Uses the same type filter as getData(), but the kept rows go to pageIndexLists and are
     * appended after the current rows with addData(). The adapter must already exist when a page
     * reply arrives.
     */
    private void getPageData(JSONArray jsonArray) {
        if (pageIndexLists != null) {
            pageIndexLists.clear();
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            int type = Integer.valueOf((String) jsonArray.getJSONObject(i).get("type"));
            if (type == 15) {
                String newData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(15, newData));
            } else if (type == 5) {
                String videoData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(5, videoData));
            } else if (type == 4) {
                String saleData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(4, saleData));
            } else if (type == 7) {
                String partnerData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(7, partnerData));
            } else if (type == 14) {
                String localData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(14, localData));
            } else if (type == 3) {
                String workData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(3, workData));
            } else if (type == 10) {
                String dramaData = jsonArray.getJSONObject(i).get("data").toString();
                pageIndexLists.add(new Data(10, dramaData));
            }
        }
        homeAdapter.addData(pageIndexLists);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new county reloads the list from the first page, as a pull-to-refresh does.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");
            tv_county.setText(addressName);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The picked name and code are saved, so onResume() and initView() read this county.
            editor.putString("ads_name", addressName);
            editor.putString("ads_code", addressCode);
            editor.commit();
            onRefresh();

        }

        // The scanner result is parsed on every activity result; parseActivityResult returns null
        // for request codes that are not the scanner's, such as the picker's 1.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            String qrcodeResult = intentResult.getContents();
            if (qrcodeResult != null) {
                intentResult.getContents();
            }
        }
    }

    @OnClick(R.id.scoll_top)
    void scollTop() {
        // Jumps to the top without animation. The button is hidden here directly because the
        // scroll listener only updates it when the scroll state changes.
        recyclerView.scrollToPosition(0);
        scoll_top.setVisibility(View.GONE);
    }

    private void listenRecy() {
        // Shows the back-to-top button once the estimated offset reaches 4000 px and hides it
        // below that. The check runs only when the scroll state changes, such as when a drag or
        // fling starts or stops, not on every scrolled pixel.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int distance = getScollYDistance();

                if (distance >= 4000) {
                    scoll_top.setVisibility(View.VISIBLE);
                } else {
                    scoll_top.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 滑动的距离
     *
     * @return 纵向滑动距离，列表为空时返回-1
     */
    public int getScollYDistance() {
        int position;
        int top;
        int itemHeight;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An empty list reports position -1, which has no view, so that case returns 0 below;
            // -1 is returned only when the list view itself is null.
            position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            if (firstVisiableChildView != null) {
                itemHeight = firstVisiableChildView.getHeight();
                top = firstVisiableChildView.getTop();
                // The estimate assumes every row above has the height of the first visible one.
                // For example, position 5, height 800 and top -150 give 5 * 800 + 150 = 4150,
                // which is enough to show the back-to-top button.
                return position * itemHeight - top;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void dealIndexData(String result) {

    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Every reply hides the progress dialog first and then acts on its "code". "200"
        // dispatches on the identifier, and "403" opens the block dialog for any request. An error
        // list whose first code is "302" triggers a silent re-login, and "405" on a login reply
        // clears the saved session.
        LogUtils.showLogs(TAG, identifier + "..." + pageNo + result);
        // The editor is created up front and shared by the token branch and the 405 dialog, whose
        // button handler commits it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        hideProgressDialog();
        // A null body does nothing beyond hiding the dialog.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                // The "data" array is parsed straight into dataLists. The adapter shares that
                // list and is notified of the change once it exists.
                if ("data_index".equals(identifier)) {
                    // An absent or empty "data" field leaves the current rows untouched.
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        JSONArray firstArray = JSON.parseArray(jsonObject.getString("data"));
                        getData(firstArray);
                    }

                } else if ("data_index_new".equals(identifier)) {
                    // This variant reads the rows from data.list instead of data, and puts
                    // requestType back to "1".
                    hideProgressDialog();
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        requestType = "1";
                        JSONArray firstArray = jsonObject.getJSONObject("data").getJSONArray("list");
                        getData(firstArray);
                    }

                } else if ("page_index".equals(identifier)) {
                    // An empty page sets isErr false, so the next load-more call ends the footer
                    // instead of requesting again; appending an empty page adds no rows.
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray.size() == 0) {
                        isErr = false;
                    }
                    getPageData(jsonArray);
                } else if ("page_new_index".equals(identifier)) {
                    // The loading footer is finished here before the rows are appended.
                    if (homeAdapter.isLoading()) {
                        homeAdapter.loadMoreComplete();
                    }
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getJSONObject("data").getString("list"));
                    if (jsonArray.size() == 0) {
                        isErr = false;
                    }
                    getPageData(jsonArray);

                } else if ("query_info".equals(identifier)) {
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                    // unreadNum is a Long compared with 0 by unboxing, so the reply's data must
                    // carry the field.
                    unreadNum = dataJson.getLong("unreadNum");
                    //未读消息条数
                    if(unreadNum==0){
                        home_unreadNum.setVisibility(View.GONE);
                    }else{
                        home_unreadNum.setVisibility(View.VISIBLE);
                        home_unreadNum.setText(unreadNum+"");

                    }

                } else if ("app_banner".equals(identifier)) {
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    bannerModels = new ArrayList<>();
                    if (jsonArray != null) {
                        // Replaces the empty list only when the data array is present.
                        bannerModels = jsonArray.toJavaList(HomeBannerModel.class);
                    }

                } else if ("get_weather".equals(identifier)) {
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                    if (dataJson != null) {
                        // The temperature gets a degree sign and a slash so the condition follows
                        // it, for example "21°/" and then the condition text.
                        tv_temp.setText(dataJson.getString("temp") + "°/");
                        tv_weather.setText(dataJson.getString("condition"));
                    }
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    //保存token值
                    String data = jsonObject.getString("data");
                    // The new token is saved to preferences, where item taps read it on each tap.
                    editor.putString("token", data);
                    editor.commit();
                } else if ("couple_black".equals(identifier)) {
                    // Code 200 means the user may go on. Flag 1 opens the partner list page
                    // (web_intent 1). Flag 2 opens the share URL of the row at blackCount, but
                    // only if that row is still a partner row, since a refresh may have replaced
                    // the list in the meantime.
                    if (coupleBlack == 1) {

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 1);
                        startActivity(intent);

                    } else if (coupleBlack == 2) {
                        JSONObject jsonObj = JSONObject.parseObject(dataLists.get(blackCount).getData());
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 100);
                        if (dataLists.get(blackCount).getItemType() == 7) {
                            intent.putExtra("url", JSONObject.toJavaObject(jsonObj, PartnerModel.class).getShareUrl());
                            startActivity(intent);
                        }
                    }
                } else if ("local_black".equals(identifier)) {
                    // Same scheme for local supply: flag 1 opens the list page (web_intent 2), and
                    // flag 2 opens the stored row's detail URL when that row is still type 14.
                    if (localBlack == 1) {

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 2);
                        startActivity(intent);

                    } else if (localBlack == 2) {
                        JSONObject jsonObj = JSONObject.parseObject(dataLists.get(blackCount).getData());
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 100);
                        if (dataLists.get(blackCount).getItemType() == 14) {
                            intent.putExtra("url", JSONObject.toJavaObject(jsonObj, LocalModel.class).getDetailUrl());
                            startActivity(intent);
                        }
                    }
                } else if ("opera_black".equals(identifier)) {
                    // Same scheme for opera: flag 1 opens the list page (web_intent 4), and flag 2
                    // opens the stored row's share URL when that row is still type 10.
                    if (operaBlack == 1) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 4);
                        startActivity(intent);

                    } else if (operaBlack == 2) {
                        JSONObject jsonObj = JSONObject.parseObject(dataLists.get(blackCount).getData());
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 100);
                        if (dataLists.get(blackCount).getItemType() == 10) {
                            intent.putExtra("url", JSONObject.toJavaObject(jsonObj, OperaModel.class).getShareUrl());
                            startActivity(intent);
                        }
                    }
                } else if ("video_is_black".equals(identifier)) {
                    if (videoBlack == 1) {
                        MainActivity mainActivity = (MainActivity) getActivity();

                    } else if (videoBlack == 2) {
                        // Flag 2 opens VideoDetailActivity with the row's video code and share
                        // URL, the same extras a tap without a token sends.
                        JSONObject jsonObj = JSONObject.parseObject(dataLists.get(blackCount).getData());
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        intent.putExtra("web_intent", 100);
                        if (dataLists.get(blackCount).getItemType() == 5) {
                            VideoModel videoModel = JSONObject.toJavaObject(jsonObj, VideoModel.class);
                            String videoCode = videoModel.getVideoCode();
                            intent.putExtra("url", videoModel.getShareUrl());
                            intent.putExtra("videoCode", videoCode);
                            startActivity(intent);
                        }
                    }
                } else if ("work_black".equals(identifier)) {
                    // Same scheme for jobs: flag 1 opens the list page (web_intent 0), and flag 2
                    // picks the URL by isMaster exactly as the row tap does.
                    if (workBlack == 1) {

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 0);
                        startActivity(intent);
                    } else if (workBlack == 2) {
                        JSONObject jsonObj = JSONObject.parseObject(dataLists.get(blackCount).getData());
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 100);
                        if (dataLists.get(blackCount).getItemType() == 3) {
                            if (jsonObj.getInteger("isMaster") == 0) {
                                intent.putExtra("url", JSONObject.toJavaObject(jsonObj, JobModel.class).getShareUrl());
                            } else if (jsonObj.getInteger("isMaster") == 1) {
                                intent.putExtra("url", JSONObject.toJavaObject(jsonObj, MasterModel.class).getLinkUrl());
                            }
                            startActivity(intent);
                        }
                    }
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    token = sharedPreferences.getString("token", "");

                }
            } else if (code != null && code.equals("403")) {
                // Because 403 is handled for any identifier, a blocked module check never opens
                // its page and only this dialog appears.
                blackDialog();
            } else if (jsonObject.getString("hasError") != null && jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
                    requestHelper.login(ANDROID_ID,userName, pwd, "2");
                } else if (!TextUtils.isEmpty(openid)) {
                    requestHelper.wechatLogin(ANDROID_ID,openid, "2");
                }
            } else if (code != null && code.equals("405")) {
                // Only login replies react to 405; other requests with that code are ignored.
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String data = jsonObject.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            startActivity(intent);
                            // clear() drops every saved key, including the login and token. Only
                            // the default county is written back before the commit, so the next
                            // screens start from the default area.
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Only "page_index" failures are remembered for the load-more retry. Every failure hides
        // the dialog and closes a running load-more footer, so the list does not stay in its
        // loading state.
        if ("page_index".equals(identifier)) {
            netErr = true;
            isErr = false;
        }
        hideProgressDialog();
        if (homeAdapter != null && homeAdapter.isLoading()) {
            homeAdapter.loadMoreComplete();
        }
    }

    private void blackDialog() {

        // Cannot be cancelled: back presses and outside taps are ignored, and only the positive
        // button dismisses it.
        final Dialog dialog = new Dialog(getActivity(), R.style.black_dialog_anim_style);
        //填充对话框的布局
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_black, null);
        TextView message = (TextView) dialogView.findViewById(R.id.message);
        RelativeLayout btn_positive = (RelativeLayout) dialogView.findViewById(R.id.btn_positive);
        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        message.setText("抱歉,您已经被加入本模块黑名单限制该操作,如有问题请联系当地运营人员");
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showProgressDialog() {
        // Creates a new dialog on each call, one that back and outside taps cannot close.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Needs showProgressDialog() to have run at least once, since it reads the field without a
        // null check. onSuccess() and onError() call it for every reply.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while this method decides and is re-enabled on every path
        // before it returns.
        swipeLayout.setEnabled(false);
        // The header is not part of the adapter's data, so an empty feed counts as nothing to page
        // and the footer ends at once.
        if (homeAdapter.getData().size() < 1) {
            homeAdapter.loadMoreEnd(true);
            swipeLayout.setEnabled(true);

        } else {
            // Trace: with pageStart 0 and isErr true, page 1 is requested. If page 1 comes back
            // empty, isErr turns false and the next call ends the footer. If it fails, onError
            // sets netErr, and the next call puts pageStart back to 0 and fails the footer; a
            // retry then asks for page 1 again.
            if (isErr) {
                requestType = "2";
                pageStart++;
                requestHelper.pageIndex(ANDROID_ID,userName,addressCode, pageStart);
                showProgressDialog();
            } else {
                isErr = true;
                if (netErr) {
                    netErr = false;
                    pageStart--;
                    pageIndexLists.clear();
                    homeAdapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                    return;
                }
                homeAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            swipeLayout.setEnabled(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        if (dataLists != null) {
            dataLists.clear();
            pageNo = 2;
            firstLoad = 1;
            if (!TextUtils.isEmpty(userName)) {
                requestHelper.queryInfo(token);
            }
            pageStart = 0;
            requestType = "1";
            requestHelper.getHomeData(ANDROID_ID,userName,addressCode, 0, requestType);
            showProgressDialog();
            //重新设置天气
            Location(getActivity());
        }
        // Load-more stays off during the one-second wait, so reaching the bottom cannot request a
        // later page while page 0 is reloading.
        homeAdapter.setEnableLoadMore(false);
        int delayMillis = 1000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setNewData receives the same list object that getData() refills, so a first-page
                // reply arriving after this second still shows, because getData() notifies the
                // adapter.
                homeAdapter.setNewData(dataLists);
                mCurrentCounter = 1;
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                homeAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the indicator dot to the selected page and records the index in currentPage.
        setImageBackground(position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void setImageBackground(int selectItems) {
        // Exactly one dot gets the selected drawable; an index outside the array leaves every dot
        // in the normal style.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.page_selected_indicator);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.page_normal_indicator);
            }
        }
    }


    /**
     * Requests the weather at the best last known fix. With no fix or no permission it uses fixed
     * fallback coordinates, so a weather request is always sent. Longitude is passed before
     * latitude.
     */
    private void Location(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // 获取最佳地理位置信息
        Location bestLocAtion = getBestLocation(locationManager);

        if (bestLocAtion != null) {
            requestHelper.getWeather(bestLocAtion.getLongitude(), bestLocAtion.getLatitude());
        }else {
            requestHelper.getWeather(119.27,28.6);
        }
    }

    /**
     * Uses cached fixes only and never waits for a new one: GPS first, then the network provider.
     * It returns null when the manager is missing, when neither location permission is granted, or
     * when neither provider has a fix.
     */
    private Location getBestLocation(LocationManager locationManager) {
        if (locationManager == null){
            return null;
        }
        // One granted permission is enough to go on to the provider lookups.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Location bestLocation = null;

        //拿到最后的位置信息，注意可能为 null
        bestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (bestLocation == null) {
            bestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return bestLocation;
    }

    /**
     * On each location update it requests the weather for the new coordinates, longitude first;
     * the other callbacks do nothing.
     */
    private LocationListener locationListener = new LocationListener() {

        /**
         * 位置信息变化时触发
         */
        @Override
        public void onLocationChanged(Location location) {
            // 按经纬度获取天气
            requestHelper.getWeather(location.getLongitude(), location.getLatitude());
        }

        /**
         * 定位服务状态
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        /**
         * 定位服务启用
         */
        @Override
        public void onProviderEnabled(String provider) {

        }

        /**
         * 定位服务关闭
         */
        @Override
        public void onProviderDisabled(String provider) {

        }

    };
}
