/*
 * Shows one video with its details and comments, and lets a logged-in user follow the uploader,
 * collect the video, report it, comment on it or share it. initData reads the token and user code
 * from the "nativeData" preferences and asks VideoDetailPresenter for the video. The presenter
 * answers through the IVideoDetailView callbacks: setVideoDetailData fills the player and labels,
 * and setCommentData refills the adapter's list. Click handlers check the stored token first and
 * send users without one to LoginAppActivity. Follow and collect flip local flags and the UI
 * before calling the presenter. A sent comment keeps a blocking dialog up until commentSuccessed
 * or commentFailed closes it.
 */
package com.evdelix.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.adapter.VideoCommentAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.Content;
import com.evdelix.app.base.VideoCommentBean;
import com.evdelix.app.bean.VideoDetailBean;
import com.evdelix.app.home.CustomVideo;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.presenter.VideoDetailPresenter;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.video.activity.ReportDialogActivity;
import com.evdelix.app.view.MyListView;
import com.evdelix.app.wxapi.Util;
import com.evdelix.app.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The BindView fields are filled by VideoDetailActivity_ViewBinding, which also routes the OnClick
 * methods below to their views.
 */
public class VideoDetailActivity extends BaseActivity implements IVideoDetailView {
    private final static String TAG = "VideoDetailActivity";
    @BindView(R.id.my_listview)
    MyListView mListView;
    @BindView(R.id.custom_video)
    CustomVideo customVideo;
    @BindView(R.id.tv_video_describe)
    TextView tv_video_describe;
    @BindView(R.id.tv_collect_count)
    TextView tv_collect_count;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_watch_times)
    TextView tv_watch_times;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_add_focus_on)
    TextView tv_add_focus_on;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;        //  评论列表title栏
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;         //  发送按钮布局
    @BindView(R.id.iv_plane)
    ImageView iv_plane;             //  飞机图标
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    /**
     * Opened in initData. The click handlers read its "token" entry on every click to decide
     * whether the user is logged in.
     */
    SharedPreferences sharedPreferences;

    /**
     * Built with this activity as its view, so it can call the IVideoDetailView methods below.
     */
    private VideoDetailPresenter presenter = new VideoDetailPresenter(this);
    /**
     * The adapter holds this same list instance, so setCommentData changes its contents in place
     * rather than replacing it.
     */
    private List<VideoCommentBean> commentBeanList = new ArrayList<>();
    private VideoCommentAdapter adapter;
    /**
     * A new dialog is made on each send, and hideProgressDialog expects showProgressDialog to have
     * run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Read once in initData and passed to every presenter call made from this screen.
     */
    String token;
    String userName;
    /**
     * imgUrl and videoDescribe stay empty until setVideoDetailData fills them. The share popup
     * uses them as the thumbnail source and the share text.
     */
    String imgUrl = "";
    String videoDescribe = "";

    //  收藏状态
    private boolean isLiked = false;
    //  关注状态
    private boolean isFocused = false;

    /**
     * initData overwrites this with the "videoCode" intent extra, which is null when the extra is
     * absent.
     */
    private String videoCode = "VI20180129114930";
    /**
     * Starts as the logged-in user from preferences, but setVideoDetailData replaces it with the
     * video's userCode, which the follow calls then send.
     */
    private String userCode = "";
    private String videoUrl = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        mListView.setFocusable(false);
        adapter = new VideoCommentAdapter(this, commentBeanList);
        mListView.setAdapter(adapter);

        // Prepares the player with an empty URL. setVideoDetailData later calls setUp again with
        // the real URL and videoCode.
        customVideo.setUp("", 0, new Object());

        // With the watcher attached, the send button restyles as soon as the box gains or loses
        // text.
        et_comment.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        // Login data lives in the private "nativeData" file, and an empty "token" means not logged
        // in throughout this class.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);

        videoCode = getIntent().getStringExtra("videoCode");
        token = sharedPreferences.getString("token", "");
        userCode = sharedPreferences.getString("loginUser", "");

        presenter.getVideoData(videoCode, token);

        LogUtil.i(TAG, TAG+",\tvideoCode,\ttoken:" + token + ",\tuserCode:" + userCode);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees every player when the screen is left, so playback does not continue
        // behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    /** 获取评论内容 */
    private String getCommentContent() {
        return et_comment.getText().toString();
    }

    /** 评论信息发送中...*/
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("发送中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** 发送成功或失败则取消等待窗 */
    private void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // When backPress() returns true the player has consumed the press, so the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_menu)
    public void menu() {
        Tshow("more...");
    }

    /** 事件点击 */
    @OnClick({R.id.tv_add_focus_on, R.id.rl_collect, R.id.tv_report, R.id.tv_share})
    public void clicks(View view) {
        // Built up front and started only when a handler finds no stored token.
        Intent intent = new Intent(this, LoginAppActivity.class);
        switch (view.getId()) {
            case R.id.tv_add_focus_on:  //  添加关注
                // An empty stored token sends the user to log in instead of acting.
                if ("".equals(sharedPreferences.getString("token", ""))) {
                    startActivity(intent);
                } else {
                    // Flips the flag, then updates the label and background before the presenter
                    // call, so the UI changes without waiting for a reply. The followed state uses
                    // the same color with a 0x33 alpha prefix.
                    isFocused = isFocused != true;
                    if (isFocused) {
                        tv_add_focus_on.setText("已关注");
                        tv_add_focus_on.setBackgroundColor(Color.parseColor("#33f8db05"));
                        presenter.addFocusOn(token, userCode);
                    } else {
                        tv_add_focus_on.setText(R.string.add_focus_on);
                        tv_add_focus_on.setBackgroundColor(Color.parseColor("#f8db05"));
                        presenter.removeFocusOn(token, userCode);
                    }
                }
                break;

            case R.id.rl_collect:       //  收藏
                if ("".equals(sharedPreferences.getString("token", ""))) {
                    startActivity(intent);
                } else {
                    // Reads the count back from its own label, so the label must hold a plain
                    // integer. Example: "5" becomes "6" on collect and "4" on uncollect, and at
                    // "0" an uncollect leaves it at "0".
                    int collectCount = Integer.parseInt(tv_collect_count.getText().toString());
                    isLiked = isLiked != true;
                    if (isLiked) {
                        iv_like.setImageResource(R.drawable.svg_liked);
                        tv_collect_count.setText(String.valueOf(collectCount + 1));
                        Tshow("收藏");
                        presenter.addCollect(token, videoCode);
                    } else {
                        iv_like.setImageResource(R.drawable.svg_unliked);
                        if (collectCount > 0) tv_collect_count.setText(String.valueOf(collectCount - 1));
                        Tshow("取消收藏");
                        presenter.removeCollect(token,videoCode);
                    }
                }
                break;

            case R.id.tv_report:        //  举报
                if ("".equals(sharedPreferences.getString("token", ""))) {
                    startActivity(intent);
                } else {
                    // Passes videoCode so ReportDialogActivity receives the video being reported.
                    Intent intentReport = new Intent(this, ReportDialogActivity.class);
                    intentReport.putExtra("videoCode", videoCode);
                    startActivity(intentReport);
                }
                break;

            case R.id.tv_share:         //  分享
                // A new full-screen popup is built on every share click and stored in popupWindow
                // so popupClick can dismiss it.
                popupWindow = new PopupWindow(this);
                View popupView = View.inflate(this, R.layout.popup_share, null);
                View ll_friends = popupView.findViewById(R.id.ll_wechat_friend);
                ll_friends = popupView.findViewById(R.id.ll_friends);
                // All four popup views share popupClick, which branches on the clicked view id.
                ll_friends.setOnClickListener(popupClick);
                View ll_msg = popupView.findViewById(R.id.ll_wechat_friend);
                ll_msg.setOnClickListener(popupClick);
                View tv_cancel = popupView.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(popupClick);
                View background = popupView.findViewById(R.id.background);
                // Cancel and the background have no case in popupClick, so clicking them only
                // dismisses the popup.
                background.setOnClickListener(popupClick);
                popupWindow.setContentView(popupView);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x55999999));
                // Focusable lets the popup take focus and key events while shown.
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(rl_parent, 0, 0, 0);
                popupWindow.showAsDropDown(rl_title);
                break;
        }
    }

    /** 发表评论 */
    @OnClick(R.id.rl_send)
    public void sendComment() {
        Intent intent = new Intent(this, LoginAppActivity.class);
        // Checks run in order, login first and then an empty box. Only an exactly empty string is
        // rejected.
        if ("".equals(sharedPreferences.getString("token", ""))) {
            startActivity(intent);
        } else if ("".equals(getCommentContent())){
            Tshow("评论内容不能为空");
        } else {
            // The dialog stays until commentSuccessed or commentFailed hides it, and neither the
            // back key nor an outside touch can cancel it.
            presenter.sendComment(token, videoCode, userName, getCommentContent());
            showProgressDialog();
        }
    }

    /** 弹窗 */
    private PopupWindow popupWindow;

    /**
     * Handles every click inside the share popup. It starts a thumbnail download, shares to the
     * chosen scene, and then dismisses the popup.
     */
    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url_share = "https://m.share-host.example//smvideo.htm#/sharePage?videoCode=" + videoCode;
            String title = "【小视频】关注本地网红，看本地新鲜事！";

            final String description = videoDescribe;
            // A one-element array lets the download thread hand its bytes back from inside the
            // anonymous class, where captured locals must be final.
            final byte[][] thumbData = new byte[1][1];
            // 缩略图在后台线程中下载
            final Thread thumbThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Downloading is network work, so it runs off the UI thread; sharing to the
                    // moments waits for it. imgUrl is the reduced thumbnail URL built in
                    // setVideoDetailData.
                    Bitmap bmp = FileImageUtil.returnBitmap(imgUrl);

                    thumbData[0] = Util.bitmap2Bytes(bmp, 32);

                }
            });
            // The download starts for every popup click, including cancel and the background.
            thumbThread.start();

            switch (v.getId()) {
                case R.id.ll_friends:       //  分享到朋友圈
                    if (Content.isWeixinAvilible(VideoDetailActivity.this)) {
                        // Created before the helper thread so the share call can reach it from
                        // inside the Runnable.
                        final WXEntryActivity wxEntryActivity = new WXEntryActivity(VideoDetailActivity.this);
                        // Waits for the thumbnail off the UI thread, so the screen is not held up.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // join blocks only this helper thread until thumbData[0] is
                                    // filled. If interrupted, the share goes ahead without
                                    // waiting.
                                    thumbThread.join();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                wxEntryActivity.share(WXEntryActivity.WXSceneTimeline, url_share, title, description, thumbData[0]);
                            }
                        }).start();
                        // The popup is dismissed at once, while the helper thread may still be
                        // waiting for the thumbnail.
                        popupWindow.dismiss();
                    } else {
                        LogUtils.showToast(VideoDetailActivity.this, "请先安装微信客户端");
                    }
                    break;

                case R.id.ll_wechat_friend: //  分享给微信好友
                    if (Content.isWeixinAvilible(VideoDetailActivity.this)) {
                        WXEntryActivity wxEntryActivity = new WXEntryActivity(VideoDetailActivity.this);
                        // This scene shares with no thumbnail, so it does not wait for the
                        // download.
                        wxEntryActivity.share(WXEntryActivity.WXSceneSession, url_share, title, description, null);
                        popupWindow.dismiss();
                    } else {
                        LogUtils.showToast(VideoDetailActivity.this, "请先安装微信客户端");
                    }
                    break;
            }
            popupWindow.dismiss();
        }
    };

    /** 监听输入框变化 */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text shows the active send style. Clearing the box, as
            // commentSuccessed does, restores the default style.
            if (s.length() > 0) {
                rl_send.setBackgroundResource(R.drawable.shape_button_send_blue);
                iv_plane.setImageResource(R.mipmap.tourism_time_white);
            } else {
                rl_send.setBackgroundResource(R.drawable.shape_button_send);
                iv_plane.setImageResource(R.mipmap.tourism_time);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void setVideoDetailData(VideoDetailBean detailData) {
        // Appends a fixed image-processing query to the picture URL, and the share popup downloads
        // this as its thumbnail.
        imgUrl = detailData.getVideoPicUrl() + "?x-oss-process=image/resize,p_20";
        // The share text is the intro cut to 20 characters. A 35-character intro gives its first
        // 20, and a 12-character one is kept whole.
        videoDescribe = detailData.getVideoIntro().length() >= 20 ?
                detailData.getVideoIntro().substring(0, 20) : detailData.getVideoIntro();
        // Replaces the empty setup from initView with the real URL, tagged with videoCode.
        customVideo.setUp(detailData.getVideoUrl(), 0, videoCode);
        // The full-size picture, not imgUrl, becomes the player's cover.
        Glide.with(this).load(detailData.getVideoPicUrl()).into(customVideo.thumbImageView);

        tv_video_describe.setText(detailData.getVideoIntro());
        tv_watch_times.setText(detailData.getPlayTimes() + "次观看");
        tv_collect_count.setText(detailData.getAttentionNum());

        RequestOptions options = new RequestOptions();
        options.transform(new GlideCircleTransform(this));
        Glide.with(this).load(detailData.getUserUrl()).into(iv_head_portrait);

        tv_user_name.setText(detailData.getUserName());
        StringBuilder commentCount = new StringBuilder("评论  ").append(detailData.getCommentNum());
        tv_comment_count.setText(commentCount);

        // From here on the follow calls target this uploader, and the click toggles start from the
        // server's follow and collect states.
        userCode = detailData.getUserCode();
        isFocused = detailData.isFollow();
        isLiked = detailData.isAttention();

        // Uses the same icon and label rules as the click handler, so the UI starts in the
        // server's state.
        if (isLiked) {
            iv_like.setImageResource(R.drawable.svg_liked);
        } else {
            iv_like.setImageResource(R.drawable.svg_unliked);
        }
        if (isFocused) {
            tv_add_focus_on.setText("已关注");
            tv_add_focus_on.setBackgroundColor(Color.parseColor("#33f8db05"));
        } else {
            tv_add_focus_on.setText(R.string.add_focus_on);
            tv_add_focus_on.setBackgroundColor(Color.parseColor("#f8db05"));
        }
    }

    @Override
    public void setCommentData(List<VideoCommentBean> commentsList) {
        // Clearing and then adding keeps the list instance the adapter was built with.
        commentBeanList.clear();
        commentBeanList.addAll(commentsList);
        adapter.notifyDataSetInvalidated(); //  通知数据已修改
    }

    @Override
    public void reportSuccess() {
        Tshow("举报成功!");
    }

    @Override
    public void commentSuccessed() {
        // Closes the dialog opened by sendComment, empties the box and reloads the comments so the
        // new one appears.
        hideProgressDialog();
        et_comment.setText("");
        presenter.getComment(token, videoCode);
        Tshow("添加评论成功!");
    }

    @Override
    public void commentFailed() {
        // Leaves the typed text in place so the user can send it again.
        hideProgressDialog();
        Tshow("添加评论失败, 请稍后再试!");
    }
}
