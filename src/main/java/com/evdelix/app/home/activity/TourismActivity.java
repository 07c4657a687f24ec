/*
 * Shows a tourism screen for one county: a banner carousel plus a paged list in one of two
 * categories, hot routes (type 1) or local play (type 2). onViewCreated reads stored login and
 * region values, builds the list, and sends the banner request and the first page request. Replies
 * reach onSuccess, which tells them apart by identifier and either appends list rows or fills the
 * banner. Tab clicks and pull-to-refresh reset the paging state and fetch page 1 again, while
 * load-more advances pageNo and asks for the next page after a one-second delay. A 302 error code
 * sends a silent re-login, and a 405 reply to that login shows a dialog that clears stored data.
 */
package com.evdelix.app.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.home.model.TourismModel;
import com.evdelix.app.home.viewadapter.TourismAdpter;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.sale.SpecialBannerModel;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Acts as its own HTTP callback, load-more listener and refresh listener, so every request made
 * through requestHelper reports back to onSuccess or onError here.
 */
public class TourismActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "TourismActivity";
    @BindView(R.id.tourism_banner)
    Banner tourism_banner;
    @BindView(R.id.hot_route)
    LinearLayout hot_route;
    @BindView(R.id.bg_hot_route)
    RelativeLayout bg_hot_route;
    @BindView(R.id.play_locally)
    LinearLayout play_locally;
    @BindView(R.id.bg_play_locally)
    RelativeLayout bg_play_locally;
    @BindView(R.id.hot_route_img)
    ImageView hot_route_img;
    @BindView(R.id.play_locally_img)
    ImageView play_locally_img;
    @BindView(R.id.sale_county)
    TextView sale_county;
    @BindView(R.id.tourism_mine)
    LinearLayout tourism_mine;
    //刷新控件//列表控件
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tourism_recycle)
    RecyclerView tourism_recycle;
    //请求帮助类
    private RequestHelper requestHelper;
    //数据
    private List<TourismModel> tourismModels;
    /**
     * Built on tourismModels; its data list is what onLoadMoreRequested counts when deciding
     * whether to page further.
     */
    private TourismAdpter tourismAdpter;
    //数据存储文件
    SharedPreferences sharedPreferences;
    //当前请求的页码
    private int pageNo = 1;
    //返回的总数
    private int totleCount = 0;
    //加载的个数
    private int mCurrentCounter = 0;
    //当前登录用户名
    private String username;
    //当前登录密码
    private String pwd;
    /**
     * Device identifier from DeviceUtil, sent with each automatic re-login request.
     */
    private String androidID;
    /**
     * Region code sent with every banner and list request; it falls back to a default when none is
     * stored.
     */
    private String adsCode;
    private String adsName;
    /**
     * Stored openid, used for re-login only when the username or password is empty.
     */
    private String openid;
    //当前列表类型：1 热门路线，2 当地玩法
    private int type = 1;
    //请求是否出现错误
    private boolean isErr = true;
    /**
     * token and isCompleted are read again from preferences on each tourism_mine click rather than
     * kept from creation.
     */
    private String token;
    private boolean isCompleted;

    @Override
    protected void onViewCreated() {
        // The login values and region are read once here, so a change made elsewhere is not seen
        // until the activity is created again.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        androidID = deviceUtil.getUniqueCode();
        adsCode = sharedPreferences.getString("ads_code", "331123");
        adsName = sharedPreferences.getString("ads_name", "遂昌县");
        openid = sharedPreferences.getString("open_id", "");
        sale_county.setText(adsName);
        requestHelper = new RequestHelper(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tourism_recycle.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        // The list must exist before initAdapter, which hands this same list to the adapter.
        tourismModels = new ArrayList<TourismModel>();
        initAdapter();
        // Neither request is awaited; onSuccess expects their replies under the identifiers
        // banner_tourism and get_tourism.
        requestHelper.bannerTourism(adsCode);
        // First page of 10 items for the starting type, 1 (hot routes).
        requestHelper.getTourism(adsCode, type, 1, 10);
    }

    //初始化recycleview
    private void initAdapter() {
        tourismAdpter = new TourismAdpter(this, tourismModels);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        tourismAdpter.setOnLoadMoreListener(this, tourism_recycle);
        tourism_recycle.setAdapter(tourismAdpter);
        //给列表添加点击事件
        tourismAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TourismActivity.this, WebActivity.class);
                // Opens the web view in mode 1012 with the tapped row's bizId.
                intent.putExtra("web_intent", 1012);
                intent.putExtra("bizId", tourismModels.get(position).getBizId());
                startActivity(intent);
            }
        });
    }

    //首页banner图
    private void headerBanner(final List<SpecialBannerModel> list) {
        // Any exception while configuring or filling the banner is logged and swallowed, so a bad
        // banner entry leaves the carousel unfilled instead of crashing the screen.
        try {
            //给banner 配置
            tourism_banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Disk caching is turned off, and default_banner is shown when an image fails
                    // to load.
                    RequestOptions options= new RequestOptions();
                    options.error(R.mipmap.default_banner)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(TourismActivity.this)
                            .load(path)
                            .apply(options)
                            .into(imageView);
                }
            });
            List<String> imageIds = new ArrayList<String>();
            // Images keep the list order, so a click position maps back to the same
            // SpecialBannerModel.
            for (int i = 0; i < list.size(); i++) {
                imageIds.add(list.get(i).getBannerVO().getImgUrlCompress());
            }
            tourism_banner.setImages(imageIds);
            tourism_banner.start();
        } catch (Exception e) {
            LogUtils.showLogs(TAG, e.toString());
        }
        //banner 的点击事件
        tourism_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(TourismActivity.this, WebActivity.class);
                intent.putExtra("web_intent", 36);
                intent.putExtra("saleBanner", list.get(position).getBannerVO().getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * @Description 我的 跳转 webview
     */
    @OnClick(R.id.tourism_mine)
    void tourismMine() {
        // Three outcomes: no token opens login, a completed profile opens the web view in mode
        // 1013, and an incomplete one opens InfoCompletedActivity with towhere 3001. is_completed
        // defaults to true, so a missing flag counts as completed.
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(TourismActivity.this, LoginAppActivity.class);
            startActivity(intent);
        } else if (isCompleted) {
            Intent intent = new Intent(TourismActivity.this, WebActivity.class);
            intent.putExtra("web_intent", 1013);
            startActivity(intent);
        } else {
            Intent intent = new Intent(TourismActivity.this, InfoCompletedActivity.class);
            intent.putExtra("towhere", 3001);
            startActivity(intent);
        }
    }

    /**
     * @Description 当地玩法
     */
    @OnClick(R.id.play_locally)
    void playLocally() {
        // clearBg must run first: it empties the list and resets paging and both tab highlights,
        // and only then is this tab marked and page 1 requested.
        clearBg();
        type = 2;
        bg_play_locally.setBackgroundColor(getResources().getColor(R.color.video_bg_selecet));
        play_locally_img.setVisibility(View.VISIBLE);
        requestHelper.getTourism(adsCode, type, 1, 10);
    }

    /**
     * @Description 热门路线
     */
    @OnClick(R.id.hot_route)
    void hotRoute() {
        // Same steps as playLocally, with type 1.
        clearBg();
        type = 1;
        bg_hot_route.setBackgroundColor(getResources().getColor(R.color.video_bg_selecet));
        hot_route_img.setVisibility(View.VISIBLE);
        requestHelper.getTourism(adsCode, type, 1, 10);
    }

    /**
     * @Description 清空界面 清空数据
     */
    private void clearBg() {
        // Handing the emptied list back to the adapter removes the old tab's rows at once rather
        // than when the new page arrives.
        if (tourismModels != null)
            tourismModels.clear();
        tourismAdpter.setNewData(tourismModels);
        // Resetting pageNo, mCurrentCounter and totleCount keeps load-more from continuing the old
        // tab's paging.
        pageNo = 1;
        mCurrentCounter = 0;
        totleCount = 0;
        bg_hot_route.setBackgroundColor(getResources().getColor(R.color.video_bg_unselecet));
        bg_play_locally.setBackgroundColor(getResources().getColor(R.color.video_bg_unselecet));
        hot_route_img.setVisibility(View.GONE);
        play_locally_img.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tourism;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The editor is created for every reply but written only when the 405 dialog's button is
        // pressed.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        LogUtils.showLogs(TAG, identifier + "," + result);
        // Status comes from the top-level code string; a null result is ignored.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("get_tourism".equals(identifier)) {
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    // totalCount is kept for onLoadMoreRequested to compare against; the page's
                    // items are appended to what is already shown rather than replacing it.
                    totleCount = dataJson.getInteger("totalCount");
                    if (dataJson.getString("data") != null) {
                        List<TourismModel> models = JSON.parseArray(dataJson.getString("data"), TourismModel.class);
                        tourismAdpter.addData(models);
                    }
                } else if ("banner_tourism".equals(identifier)) {
                    JSONObject specials = jsonObject.getJSONObject("data");
                    // A missing or empty banner data string leaves the banner as it is; when
                    // parsing yields null, headerBanner still runs with an empty list.
                    if (!TextUtils.isEmpty(specials.getString("data"))) {
                        String jsonArray = specials.getString("data");
                        List<SpecialBannerModel> banners = new ArrayList<>();
                        if (JSON.parseArray(jsonArray, SpecialBannerModel.class) != null) {
                            banners.addAll(JSON.parseArray(jsonArray, SpecialBannerModel.class));
                            headerBanner(banners);
                        } else {
                            headerBanner(banners);
                        }
                    }
                }
            } else if (jsonObject.getString("hasError") != null && jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {
                // token过期，重新登陆请求数据
                if ("get_tourism".equals(identifier) || "banner_tourism".equals(identifier)) {
                    // Re-login prefers username and password; the openid path is tried only when
                    // either is empty and an openid is stored, and with neither nothing is sent.
                    // Only list and banner replies start this, so a login reply carrying 302
                    // starts no further login.
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                        requestHelper.login(androidID, username, pwd, "2");
                    } else {
                        if (!TextUtils.isEmpty(openid)) {
                            requestHelper.wechatLogin(androidID, openid, "2");
                        }
                    }
                }
            } else if (code != null && code.equals("405")) {
                // Only login replies show this dialog; a 405 on any other identifier is dropped
                // with no toast.
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String data = jsonObject.getString("data");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(TourismActivity.this, LoginAppActivity.class);
                            startActivity(intent);
                            // Clearing the editor wipes every stored preference, then the default
                            // region is written back so the next screen still has a county.
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            } else {
                // Any other reply shows the server's message field as a toast.
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Setting isErr to false marks the failure, so the next onLoadMoreRequested reports a
        // load-more failure instead of asking for another page.
        LogUtils.showToast(this, R.string.net_error);
        isErr = false;
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more decides, and turned back on in every
        // branch before returning.
        swipeLayout.setEnabled(false);
        // An empty list ends load-more with its footer hidden.
        if (tourismAdpter.getData().size() < 1) {
            tourismAdpter.loadMoreEnd(true);
            //下拉刷新结束
            swipeLayout.setEnabled(true);
        } else {
            // mCurrentCounter is the adapter size recorded at the previous successful load-more
            // call, and that recorded count is what meets totleCount here.
            if (mCurrentCounter >= totleCount) {// 数据全部加载完毕
                tourismAdpter.loadMoreEnd(false);
            } else {
                if (isErr) {// 成功获取更多数据
                    // pageNo rises before the delayed request, so with page 1 shown the first
                    // load-more asks for page 2 of 10 items; loadMoreComplete is called at once,
                    // not when the reply arrives.
                    pageNo++;
                    // 数据集的数目
                    mCurrentCounter = tourismAdpter.getData().size();
                    tourismAdpter.loadMoreComplete();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestHelper.getTourism(adsCode, type, pageNo, 10);
                        }
                    }, 1000);
                } else {// 获取更多数据失败
                    // The failure is used up here: isErr returns to true, so the next load-more
                    // call takes the success path again.
                    isErr = true;
                    tourismAdpter.loadMoreFail();
                    //下拉刷新结束
                    swipeLayout.setEnabled(true);
                    tourismAdpter.loadMoreEnd(true);
                }
            }
            //下拉刷新结束
            swipeLayout.setEnabled(true);
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // Refresh clears the shared list and requests page 1 at once, then one second later gives
        // the list to the adapter and stops the spinner; load-more stays off in between.
        pageNo = 1;
        if (tourismModels != null) {
            tourismModels.clear();
            requestHelper.getTourism(adsCode, type, 1, 10);
        }
        tourismAdpter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tourismAdpter.setNewData(tourismModels);
                // 10 matches the page size that every getTourism call in this class uses.
                mCurrentCounter = 10;
                swipeLayout.setRefreshing(false);
                tourismAdpter.setEnableLoadMore(true);
            }
        }, 1000);
    }
}
