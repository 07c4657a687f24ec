/*
 * Shows a paged video feed for a chosen region, with a newest and a hot sort mode, and guards the
 * "my videos" and recording entries behind login, profile completion, a storage check, runtime
 * permissions and a server-side block check. Lifecycle callbacks, tab clicks and refresh reset the
 * paging state, build the adapter and request the first page through RequestHelper. Every server
 * answer returns to onSuccess, which dispatches on the request identifier and appends parsed pages
 * to the adapter. Load-more asks for the next offset within a time window ending at the last shown
 * item's modified time. A feed answer carrying error code 302 triggers a silent re-login from
 * stored credentials, after which the new token is saved and the feed reloads.
 */
package com.evdelix.app.video.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.base.OldBaseFragment;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.TimeUtil;
import com.evdelix.app.video.VideoAdapter;
import com.evdelix.app.video.model.VideoListModel;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Acts as the HTTP callback for its own RequestHelper, so feed, login and block-check answers all
 * come back through onSuccess or onError.
 */
public class VideoFragment extends OldBaseFragment implements OkHttpHelper.HttpCallBack, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.relative_header)
    RelativeLayout relative_header;
    @BindView(R.id.video_county)
    TextView video_county;
    @BindView(R.id.video_news)
    LinearLayout video_news;
    @BindView(R.id.video_hot)
    LinearLayout video_hot;
    @BindView(R.id.tv_video_news)
    TextView tv_video_news;
    @BindView(R.id.tv_video_hot)
    TextView tv_video_hot;
    @BindView(R.id.bg_video_hot)
    RelativeLayout bg_video_hot;
    @BindView(R.id.bg_video_news)
    RelativeLayout bg_video_news;
    @BindView(R.id.new_img)
    View new_img;
    @BindView(R.id.hot_img)
    View hot_img;
    @BindView(R.id.sale_mine)
    LinearLayout sale_mine;
    @BindView(R.id.relative_camera)
    RelativeLayout relative_camera;
    @BindView(R.id.linear_county)
    LinearLayout linear_county;
    @BindView(R.id.video_recycle)
    RecyclerView video_recycle;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swip_refresh;


    /**
     * Read from preferences in onViewCreated, re-read before each guarded action, and replaced
     * after a silent re-login.
     */
    private String token;
    private String addressCode;
    private String addressName;
    private String TAG = "VideoFragment";
    private List<VideoListModel> videoListModels;
    /**
     * Page number of the next load-more; it starts at 2 because the first page is fetched at
     * offset 0. The offset sent is (pageStart - 1) * 10, so 2 gives 10 and 3 gives 20.
     */
    private int pageStart = 2;
    /**
     * Items counted as loaded; load-more compares it with total to decide when the feed has ended.
     */
    private int mCurrentCounter = 0;
    /**
     * Item count the server reported with the most recent feed page.
     */
    private int total = 0;
    private int PAGE_SIZE = 10;
    private VideoAdapter videoAdapter;
    /**
     * Holds the most recently parsed page; it stays null until the first page arrives, is handed
     * to each new adapter in initdata and is cleared on every reload.
     */
    private List<VideoListModel> videoLists;
    /**
     * 1 selects the newest feed and 2 the hot feed, as set by the two tab handlers.
     */
    private int queryType = 1;

    /**
     * Stays true until onError sets it false; the next load-more then takes the failure branch and
     * sets it back to true.
     */
    private boolean isErr = true;
    private boolean mLoadMoreEndGone = false;
    private RequestHelper requestHelper;
    private boolean isCompleted;
    /**
     * Tells onSuccess which screen to open after a passed block check: 1 opens the web page, 2 the
     * recorder.
     */
    private int isIntent = 0;
    private String android_id;
    private String username;
    private String pwd;
    private String openid;
    SharedPreferences sharedPreferences;
    /**
     * Set once per view creation, so space freed later is not seen until the view is created
     * again.
     */
    private boolean haveEnoughSpace = false;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void onViewCreated() {
        // Opened before any other step here, since the defaults, credentials and onResume all read
        // from it.
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context
                .MODE_PRIVATE);
        // The camera entry starts hidden, so setCamera runs only once something makes it visible.
        relative_camera.setVisibility(View.GONE);
        tv_video_news.setTextColor(getResources().getColor(R.color.video_bg_selecet));
        requestHelper = new RequestHelper(this);
        // The threshold is 1024 * 1024 * 5 = 5,242,880 bytes of available external storage.
        haveEnoughSpace = getFreeSpace() >= 1024 * 1024 * 5;
        // When no region has been picked yet, this default code and name are used.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        token = sharedPreferences.getString("token", "");
        DeviceUtil deviceUtil = new DeviceUtil(getContext());
        android_id = deviceUtil.getUniqueCode();
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        openid = sharedPreferences.getString("open_id", "");
        videoListModels = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        video_recycle.setLayoutManager(layoutManager);
        swip_refresh.setOnRefreshListener(this);
        // Builds the adapter before any request is sent, because onSuccess appends straight into
        // videoAdapter.
        getAllDatas();
        // When a row holding the small player scrolls off screen, every player is released, so
        // playback does not continue out of view.
        video_recycle.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer myVideo = (JZVideoPlayer) view.findViewById(R.id.small_video);
                if (myVideo != null) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Requests the first page again when the fragment is shown. Existing adapter data is
            // cleared first, so the new page replaces it.
            reloadFirstPage();
        } else {
            JZVideoPlayer.releaseAllVideos();
            //隐藏时回收资源，不播放
        }
    }

    @OnClick(R.id.fab)
    void scollTop() {
        video_recycle.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker result is written to preferences, so re-reading here picks up a region chosen
        // in onActivityResult.
        addressCode = sharedPreferences.getString("ads_code", "331123");
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        video_county.setText(addressName);
        reloadFirstPage();
    }

    @OnClick(R.id.sale_mine)
    void myVideo() {
        // Token and completion flag are read on each click because login can change them while
        // this fragment lives; a missing flag counts as complete.
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            intent.putExtra("activity", 1003);
            startActivity(intent);
        } else {
            if (isCompleted) {
                // Set before the request so that the block-check answer in onSuccess opens the web
                // page.
                isIntent = 1;
                requestHelper.videoIsBlack(token);
            } else {
                Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.linear_county)
    void setCountry() {
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.relative_camera)
    void setCamera() {
        token = sharedPreferences.getString("token", "");
        isCompleted = sharedPreferences.getBoolean("is_completed", true);
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
            intent.putExtra("activity", 1003);
            startActivity(intent);
        } else {
            if (isCompleted) {
                // Uses the space result computed in onViewCreated, not a fresh check.
                if (haveEnoughSpace) {
                    checkCameraPermission();
                } else {
                    LogUtils.showToast(getActivity(), R.string.not_enough_space);
                }
            } else {
                Intent intent = new Intent(getActivity(), InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.video_hot)
    void hotVideo() {
        // Switching tab resets paging, clears the old page and builds a fresh adapter before the
        // first-page request, so the answer lands in the new adapter.
        queryType = 2;
        pageStart = 2;
        mCurrentCounter = 0;
        clearBackGround();
        tv_video_hot.setTextColor(getResources().getColor(R.color.video_bg_selecet));
        tv_video_news.setTextColor(getResources().getColor(R.color.blackBest));
        hot_img.setVisibility(View.VISIBLE);
        getAllDatas();
        requestHelper.getVideoData(token, addressCode, queryType, 0, PAGE_SIZE);
    }

    @OnClick(R.id.video_news)
    void newsVideo() {
        queryType = 1;
        pageStart = 2;
        mCurrentCounter = 0;
        clearBackGround();
        tv_video_news.setTextColor(getResources().getColor(R.color.video_bg_selecet));
        tv_video_hot.setTextColor(getResources().getColor(R.color.blackBest));
        new_img.setVisibility(View.VISIBLE);
        getAllDatas();
        requestHelper.getVideoData(token, addressCode, queryType, 0, PAGE_SIZE);
    }

    /**
     * Clears the current page and hides both tab indicators; each caller then shows the selected
     * one.
     */
    private void clearBackGround() {
        if (videoLists != null) {
            videoLists.clear();
        }
        new_img.setVisibility(View.GONE);
        hot_img.setVisibility(View.GONE);
    }

    private void getAllDatas() {
        initdata();
    }

    /**
     * Shared first-page reload used by onResume, onHiddenChanged and the silent re-login: clear
     * the page, reset paging, rebuild the adapter, then request offset 0.
     */
    private void reloadFirstPage() {
        if (videoLists != null) {
            videoLists.clear();
        }
        pageStart = 2;
        mCurrentCounter = 0;
        getAllDatas();
        requestHelper.getVideoData(token, addressCode, queryType, 0, PAGE_SIZE);
    }

    private void initdata() {
        // A new adapter replaces the old one on every call, so rows added to the previous adapter
        // are dropped.
        videoAdapter = new VideoAdapter(getActivity(), videoLists);
        videoAdapter.setOnLoadMoreListener(this, video_recycle);
        // Starts the counter from the adapter's data, which is empty after a reload has cleared
        // the list.
        mCurrentCounter = videoAdapter.getData().size();
        video_recycle.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VideoFragment.this.getActivity(), VideoDetailActivity.class);
                // Looks the item up in the adapter's own data, which holds every appended page,
                // not only the last parsed one.
                intent.putExtra("videoCode", ((VideoListModel) VideoFragment.this.videoAdapter.getData().get(position)).getVideoCode());
                VideoFragment.this.startActivity(intent);
                LogUtils.showLogs("==========", position + "=====" + ((VideoListModel) VideoFragment.this.videoAdapter.getData().get(position)).getVideoUrl());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city picker. Picking a city persists the choice; onResume, which
        // follows, reloads the feed from offset 0.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");
            video_county.setText(addressName);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("ads_name", addressName);
            editor.putString("ads_code", addressCode);
            // Stored before onResume reads the region back out of preferences.
            editor.commit();
            LogUtils.showLogs(TAG, addressName);
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        LogUtils.showLogs(TAG, result);
        if (result != null) {
            // A code of "200" marks success; the other branches test the error shapes in order:
            // 302 inside errors, then 405, then 403, and any other answer becomes a toast.
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("get_videos".equals(identifier)) {
                    JSONObject specials = jsonObject.getJSONObject("data");
                    // A page with an empty or missing list leaves the adapter and total unchanged.
                    if (!TextUtils.isEmpty(specials.getString("list"))) {
                        String jsonArray1 = specials.getString("list");
                        total = specials.getInteger("total");
                        videoLists = JSON.parseArray(jsonArray1, VideoListModel.class);
                        // Appends, so pages build up in the adapter while videoLists keeps only
                        // the latest one.
                        videoAdapter.addData(videoLists);
                    }
                } else if ("login".equals(identifier) || "wechat_login".equals
                        (identifier)) {
                    // Saves the new token from a silent re-login. The token field is updated too
                    // and the feed is reloaded from the first page.
                    String data = jsonObject.getString("data");
                    if ("wechat_login".equals(identifier)) {
                        // A WeChat login answers with an object that holds the token.
                        data = JSON.parseObject(data).getString("token");
                    }
                    editor.putString("token", data);
                    editor.commit();
                    token = data;
                    reloadFirstPage();
                } else if ("video_is_black".equals(identifier)) {
                    // isIntent was set by the action that started the check; any other value opens
                    // nothing.
                    if (isIntent == 1) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_intent", 26);
                        startActivity(intent);
                    } else if (isIntent == 2) {
                        Intent intent = new Intent(getActivity(), RecordVideoActivityOld.class);
                        intent.putExtra("video_type", 2);
                        startActivity(intent);
                    }
                }
            } else if (jsonObject.getString("hasError") != null && jsonObject.getJSONArray("errors")
                    .getJSONObject(0).getString("code").equals("302")) {
                if ("get_videos".equals(identifier)) {
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                        requestHelper.login(android_id, username, pwd, "2");
                    } else if (!TextUtils.isEmpty(openid)) {
                        requestHelper.wechatLogin(android_id, openid, "2");
                    }
                }
            } else if (code != null && code.equals("405")) {
                // A 405 on either login shows the server message; confirming opens the login
                // screen and wipes the stored preferences.
                if ("login".equals(identifier) || "wechat_login".equals
                        (identifier)) {
                    String data = jsonObject.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            startActivity(intent);
                            // clear is applied before the puts when committed, so the default
                            // region survives the wipe.
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            } else if (code != null && code.equals("403")) {
                // A 403 shows the block dialog whatever request it answered.
                blackDialog();
            } else {
                LogUtils.showToast(getActivity(), (String) jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        LogUtils.showToast(getActivity(), R.string.net_error);
        // Marks the failure so the next load-more reports a failed load instead of requesting
        // more.
        isErr = false;
    }

    private void blackDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.black_dialog_anim_style);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_black,
                null);
        TextView message = (TextView) contentView.findViewById(R.id.message);
        RelativeLayout btn_positive = (RelativeLayout) contentView.findViewById(R.id
                .btn_positive);
        dialog.setContentView(contentView);
        // Neither back nor an outside touch closes it; only the button dismisses it.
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


    @Override
    public void onRefresh() {
        // With no page loaded yet videoLists is null, so no request is sent and only the adapter
        // is reset below.
        if (videoLists != null) {
            videoLists.clear();
            pageStart = 2;
            requestHelper.getVideoData(token, addressCode, queryType, 0, PAGE_SIZE);
        }
        // Load-more is off while refreshing so the two do not request at once.
        videoAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After one second the adapter takes whatever list videoLists holds then, which
                // the answer may already have replaced; the counter is set to one full page.
                videoAdapter.setNewData(videoLists);
                mCurrentCounter = PAGE_SIZE;
                isErr = true;
                swip_refresh.setRefreshing(false);
                videoAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a load-more runs and turned back on in every branch.
        swip_refresh.setEnabled(false);
        // A first page shorter than PAGE_SIZE means there is nothing more, so the footer is hidden
        // with loadMoreEnd(true).
        if (videoAdapter.getData().size() < PAGE_SIZE) {
            videoAdapter.loadMoreEnd(true);
            swip_refresh.setEnabled(true);
        } else {

            // Ends once the counter reaches the total; with total 23 and 23 items loaded, no
            // further request is made.
            if (mCurrentCounter >= total) {
                videoAdapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
            } else {
                if (isErr) {
                    // Reads the last element shown in the adapter, which holds at least PAGE_SIZE
                    // items in this branch.
                    long leastStamp = ((VideoListModel) videoAdapter.getData().get(videoAdapter
                            .getData().size() - 1)).getGmtModified();
                    // 20 * 24 * 3600 * 1000 is 1,728,000,000 ms, which fits in an int, so the
                    // window spans the 20 days before the last item's modified time.
                    long startStamp = leastStamp - (20 * 24 * 3600 * 1000);
                    // With PAGE_SIZE 10 the offset equals the number of items already requested,
                    // for example 10 when pageStart is 2.
                    requestHelper.loadMoreVideoData(token, addressCode, queryType, (pageStart
                            - 1) * 10, PAGE_SIZE
                            , TimeUtil.getTimeStamp(startStamp), TimeUtil.getTimeStamp(leastStamp));
                    // After one second the page number advances and the counter takes the
                    // adapter's size at that moment, whether or not the answer has arrived.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageStart++;
                            mCurrentCounter = videoAdapter.getData().size();
                            videoAdapter.loadMoreComplete();
                        }
                    }, 1000);
                } else {
                    // Failure path: resets the flag, drops the last page and shows the failed and
                    // then ended footer.
                    isErr = true;
                    videoLists.clear();
                    videoAdapter.loadMoreFail();
                    swip_refresh.setEnabled(true);
                    videoAdapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                }

            }
            // Re-enables pull-to-refresh for the paths above that did not already.
            swip_refresh.setEnabled(true);
        }
    }

    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_CAMERA = 0;
    private String[] VIDEO_PERMISSION = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Reused on each check and cleared first, so only the currently missing permissions are
     * requested.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();

    private void checkCameraPermission() {
        NO_VIDEO_PERMISSION.clear();
        // Runtime permissions apply from API 23; below that the check is skipped and the block
        // check runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < VIDEO_PERMISSION.length; i++) {
                if (ActivityCompat.checkSelfPermission(getActivity(), VIDEO_PERMISSION[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(VIDEO_PERMISSION[i]);
                }
            }
            if (NO_VIDEO_PERMISSION.size() == 0) {
                // Set before the request so that a passed block check opens the recorder.
                isIntent = 2;
                requestHelper.videoIsBlack(token);
            } else {
                // Asks only for the permissions still missing.
                requestPermissions(NO_VIDEO_PERMISSION.toArray(new
                        String[NO_VIDEO_PERMISSION.size()]), REQUEST_CAMERA);
            }
        } else {
            isIntent = 2;
            requestHelper.videoIsBlack(token);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            // Every result must be granted; an empty result array, as when the request is
            // interrupted, leaves this false.
            boolean isPermission = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                    break;
                } else {
                    isPermission = true;
                }
            }
            // A full grant continues through the same block check as the already-granted path.
            if (isPermission) {
                LogUtils.showToast(getActivity(), "已授权");
                isIntent = 2;
                requestHelper.videoIsBlack(token);
            } else {
                LogUtils.showToast(getActivity(), "授权失败");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //判断有无空间
    public long getFreeSpace() {
        // Returns available bytes on external storage, not total size.
        long size = 0;
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize;
        long totalBlockCount;
        long avaloableBlockCount;
        // The long getters exist from API 18; older versions use the int ones, whose results are
        // widened when stored in these long variables.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            totalBlockCount = statFs.getBlockCountLong();
            avaloableBlockCount = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            totalBlockCount = statFs.getBlockCount();
            avaloableBlockCount = statFs.getAvailableBlocks();
        }

        Log.e(TAG, "totalSpace：" + totalBlockCount * blockSize + "...availableSpace：" + avaloableBlockCount * blockSize);
        // Available bytes are block size times available blocks; 4096-byte blocks with 2,000
        // available give 8,192,000 bytes, above the 5 MiB threshold.
        size = blockSize * avaloableBlockCount;
        return size;
    }
}
