/*
 * Shows a recorded video file with a cover frame, plays it on demand with a polled progress bar,
 * and uploads it to Alibaba Cloud OSS in two steps. The file path arrives as an intent extra, and
 * initData reads a first frame, the duration and stored STS credentials from the "nativeData"
 * preferences. The upload click shows a loading dialog and calls uploadBitmap, which creates the
 * shared OSS client and puts a compressed cover image. Only after that succeeds does
 * XutilsUploadVideo put the video with the same client and a matching name, then hand the results
 * to VideoPushActivity. Playback progress flows from a Timer thread through a Handler to the UI
 * thread.
 */
package com.evdelix.app.video.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evdelix.app.R;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.RadomNumberUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.video.model.VideoPublishModel;
import com.evdelix.app.view.dialog.CscDialogLoading;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

/**
 * Acts as the click listener for play, back and upload, and as the OkHttpHelper callback. In that
 * callback only an "img_upload" reply with code "200" leads anywhere, by starting the video
 * upload.
 */
public class VideoPreviewActivityOld extends OldBaseActivity implements View.OnClickListener, OkHttpHelper.HttpCallBack {

    private static final String TAG = "VideoPreviewActivityOld";

    private RelativeLayout rlBottomRoot;
    private Button buttonPlay;
    private ImageView imageViewShow;
    private VideoView videoViewShow;
    private ProgressBar progressVideo;
    private TextView textViewCountDown;
    /**
     * progressDialog is recreated for each video upload and shows its percent. progress is made in
     * onViewCreated and is only dismissed by the callbacks below; it is never shown here.
     */
    private ProgressDialog progressDialog, progress;

    private Timer timer;
    private String imgUrl;
    private String duration;
    private String imgId;
    private String videoId;
    private String videoUrl;
    private String radomNumber;
    private String bitmapOldName;
    private String activityTag;

    /**
     * time and currentTime are whole seconds recomputed on each PLAY_PROGRESS tick. videoLength is
     * the duration in whole seconds and is passed on to the publish screen.
     */
    private int time;
    private int currentTime;
    private int videoLength;
    private int video_type;
    /**
     * Message code posted every 100 ms by the playback timer; RES_CODE is not read here.
     */
    private static final int PLAY_PROGRESS = 110;
    private static final int RES_CODE = 111;

    /**
     * Runs on the main thread, so the Timer thread can drive the progress bar through it. It moves
     * the bar to the current position. Once playback has stopped with a known duration, it fills
     * the bar and cancels the timer, which ends the ticks.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case PLAY_PROGRESS:
                    // Rounds the duration up by adding a second before integer division, so 12340
                    // ms gives (12340+1000)/1000 = 13. The position adds 1500 ms, so 500 ms reads
                    // as 2.
                    time = (videoViewShow.getDuration() + 1000) / 1000;
                    currentTime = (videoViewShow.getCurrentPosition() + 1500) / 1000;
                    progressVideo.setMax(videoViewShow.getDuration());
                    progressVideo.setProgress(videoViewShow.getCurrentPosition());
                    // time > 0 skips ticks before the player has a duration, since a reported -1
                    // gives (-1+1000)/1000 = 0. This keeps the timer from being cancelled before
                    // playback begins.
                    if (!videoViewShow.isPlaying() && time > 0) {
                        progressVideo.setProgress(videoViewShow.getDuration());
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    private LinearLayout shoot_upload, linear_back;
    //阿里云
    SharedPreferences sharedPreferences;
    /**
     * Temporary STS credentials, filled from preferences at the end of initData. They stay empty
     * strings if nothing was stored, and uploadBitmap builds its credential provider from whatever
     * they hold.
     */
    private String accessKeyId = "";
    private String keySecret = "";
    private String securityToken = "";
    /**
     * Created in uploadBitmap and reused by XutilsUploadVideo, so the cover upload must run first.
     */
    private OSS oss;
    private VideoPublishModel videoPublishModel;
    private RequestHelper requestHelper;
    private String path;
    private File file;
    private Bitmap bitmap;
    /**
     * Object name of the cover image, shared with the publish screen; it is null until
     * uploadBitmap runs.
     */
    private StringBuilder bitmapName;
    CscDialogLoading loadingDialog;
    public VideoPreviewActivityOld() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_attestation_upload;
    }

    private void assignViews() {
        loadingDialog = new CscDialogLoading(this);
        loadingDialog.setTips("上传中...");
        videoViewShow = (VideoView) findViewById(R.id.videoView_show);
        imageViewShow = (ImageView) findViewById(R.id.imageView_show);
        rlBottomRoot = (RelativeLayout)findViewById(R.id.rl_bottom_root) ;
        buttonPlay = (Button) findViewById(R.id.button_play);
        textViewCountDown = (TextView) findViewById(R.id.textView_count_down);
        progressVideo = (ProgressBar) findViewById(R.id.progressBar_loading);
        shoot_upload = (LinearLayout) findViewById(R.id.shoot_upload);
        linear_back = (LinearLayout) findViewById(R.id.linear_back);
    }

    @Override
    protected void onViewCreated() {
        progress = new ProgressDialog(this);
        assignViews();
        initView();
        initData();
    }

    public void initView() {
        // The same preferences file supplies the ads code here and the OSS credentials in
        // initData, which relies on this field being set first.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        String adsCode = sharedPreferences.getString("ads_code","");
        videoPublishModel = new VideoPublishModel();
        videoPublishModel.setAdsCode(adsCode);
        requestHelper = new RequestHelper(this);
        // Defaults to 0 when the extra is absent and is passed through unchanged to the publish
        // screen.
        video_type = getIntent().getIntExtra("video_type", 0);
        buttonPlay.setOnClickListener(this);
        shoot_upload.setOnClickListener(this);
        linear_back.setOnClickListener(this);
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)videoViewShow.getLayoutParams();
        // Gives the video and cover a 3:4 width-to-height box, so a 1080 px wide screen gets a
        // height of 1080*4/3 = 1440. Both views share one params object, so they stay the same
        // size.
        layoutParams.height = width * 4 /3 ;
        videoViewShow.setLayoutParams(layoutParams);
        imageViewShow.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams rlBottomRootLayoutParams = (FrameLayout.LayoutParams)rlBottomRoot.getLayoutParams();
        // Divides before multiplying, so 1080 gives 360*2 = 720. Widths not divisible by 3 lose
        // the remainder first, so 1000 gives 333*2 = 666.
        rlBottomRootLayoutParams.height = width / 3 * 2 ;
        rlBottomRoot.setLayoutParams(rlBottomRootLayoutParams);
    }

    public void initData() {
        // One random number per screen visit, appended to both object names so the cover and the
        // video share a suffix.
        radomNumber = String.valueOf(RadomNumberUtil.getNumber());
        Intent intent = getIntent();
        activityTag = intent.getStringExtra("activityTag");
        if (intent != null) {
            path = intent.getExtras().getString("path", "");
            file = new File(path);
            LogUtils.showLogs("------------",path);
        }
        // A missing or empty file has length 0, so no frame, duration or videoLength is read.
        // duration then stays null, and the isEmpty check below skips it.
        if (file.length() != 0) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            bitmap = media.getFrameAtTime();
            imageViewShow.setImageBitmap(bitmap);
            duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            LogUtils.showLogs("------------",duration);
            // Converts the millisecond string to whole seconds by truncation: "12340" gives 12.34
            // and then 12.
            videoLength = Double.valueOf(Double.valueOf(duration) / 1000).intValue();
            LogUtils.showLogs("------------",videoLength);
        }
        // Shows the total time, formatted from the millisecond value by BitmapUtil.formatTime.
        if (!TextUtils.isEmpty(duration)) {
            textViewCountDown.setText("共计" + BitmapUtil.formatTime(Long.valueOf(duration)));
        }
        accessKeyId = sharedPreferences.getString("accessKeyId", "");
        keySecret = sharedPreferences.getString("keySecret", "");
        securityToken = sharedPreferences.getString("securityToken", "");
    }

    private void playVideo() {
        progressVideo.setProgress(0);
        // The controller is attached but hidden, so the player shows no built-in controls and the
        // only progress shown is progressVideo.
        MediaController controller = new MediaController(this);
        controller.setVisibility(View.GONE);
        videoViewShow.setMediaController(controller);
        videoViewShow.setVideoPath(path);
        videoViewShow.start();
        videoViewShow.requestFocus();
        // When playback ends, the play button returns so the video can be started again; the cover
        // image stays hidden.
        videoViewShow.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!videoViewShow.isPlaying())//如果不再播放
                {
                    buttonPlay.setVisibility(View.VISIBLE);
                }
            }
        });
        currentTime = 0;
        // Cancels a timer left from an earlier play, so replays never leave two timers posting
        // ticks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // Posts a tick at once and then every 100 ms from the timer thread; the handler cancels it
        // when playback stops.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(PLAY_PROGRESS);
            }
        }, 0, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_play:
                buttonPlay.setVisibility(View.GONE);
                imageViewShow.setVisibility(View.GONE);
                playVideo();
                break;
            case R.id.linear_back:
                // Back returns to the recording screen and closes this one rather than only
                // popping it.
                Intent intent = new Intent(this, RecordVideoActivityOld.class);
                startActivity(intent);
                finish();
                break;
            // The loading dialog stays up during the cover upload and is closed by its callbacks.
            case R.id.shoot_upload:
                progressDialog();
                uploadBitmap();
                break;
        }
    }

    private void progressDialog() {
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and the progress timer when the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops ticks already queued, so the handler does not touch the player after it is
        // stopped.
        handler.removeMessages(PLAY_PROGRESS);
        videoViewShow.stopPlayback();
    }

    private void uploadBitmap() {
        // Built from the stored STS fields, so an upload uses whatever credentials the last
        // initData read.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, keySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        bitmapOldName = BitmapUtil.compressImage(bitmap).getName();
        // Makes the cover name from the part of the compressed file name before ".png", the random
        // number and a ".jpg" ending, so "abc.png" with 4821 gives "V_abc-4821.jpg".
        // XutilsUploadVideo builds the video name the same way with ".mp4".
        bitmapName = new StringBuilder("V_").append(bitmapOldName.split(".png")[0]).append("-").append(radomNumber).append(".jpg");
        oss = new OSSClient(MyApplication.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
        // Stores the cover under a fixed bucket and folder, uploading the compressed file by its
        // path.
        PutObjectRequest putBitmap = new PutObjectRequest("evdelix-oss", "evdelix/Video/" + bitmapName, BitmapUtil.compressImage(bitmap).getPath());
        putBitmap.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
            }
        });
        // OSS callbacks arrive off the main thread, so UI work and the next upload are posted with
        // runOnUiThread.
        oss.asyncPutObject(putBitmap, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (progress != null) {
                    progress.dismiss();
                }
                // The video upload starts only after the cover succeeded, so reaching the publish
                // screen means both objects were stored.
                VideoPreviewActivityOld.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XutilsUploadVideo();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                if (progress != null) {
                    progress.dismiss();
                }
                // On failure the screen stays open with its dialogs closed. The user can tap
                // upload again to redo both steps with the same names.
                VideoPreviewActivityOld.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        T.show(VideoPreviewActivityOld.this, "上传失败");
                    }
                });
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles replies from RequestHelper. A null response, a code other than "200", empty data or
     * another tag all end with no further action.
     */
    @Override
    public void onSuccess(Request request, String reqtag, String response) {
        LogUtils.showLogs(TAG, reqtag + "====" + response);
        if (response != null) {
            if (progress != null) {
                progress.dismiss();
            }
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                    JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));

                    // Keeps the returned attachment id and URL in the model and starts the video
                    // upload.
                    if ("img_upload".equals(reqtag)) {
                        imgId = dataJson.getString("attachmentId");
                        imgUrl = dataJson.getString("attachmentUrl");
                        LogUtils.showLogs(TAG, imgId + "==" + imgUrl);
                        videoPublishModel.setImgId(imgId);
                        videoPublishModel.setImgUrl(imgUrl);
                        XutilsUploadVideo();
                    }
                }
            }
        }
    }

    @Override
    public void onError(Request request, String reqtag, IOException arg2) {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Uploads the recorded file with a horizontal percent dialog. On success it opens the publish
     * screen, and on failure it stays with a message.
     */
    public void XutilsUploadVideo() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog can be dismissed with the back key but not by touching outside it; dismissing
        // it does not stop the upload.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String s = path.split("video/")[1];
        // Shares the cover name's stem and random suffix, so the two objects differ only by
        // extension, as in "V_abc-4821.mp4".
        final StringBuilder videoName = new StringBuilder("V_").append(bitmapOldName.split(".png")[0]).append("-").append(radomNumber).append(".mp4");
        PutObjectRequest put = new PutObjectRequest("evdelix-oss", "evdelix/Video/" + videoName, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
                // Converts bytes sent l of total l1 to a percent, so 512 of 2048 gives
                // 512/2048*100 = 25.
                progressDialog.setProgress((int) ((float) (int) l / l1 * 100f));
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                VideoPreviewActivityOld.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(VideoPreviewActivityOld.this, "完成");
                        Intent intent = new Intent(VideoPreviewActivityOld.this, VideoPushActivity.class);
                        // Passes the type, tag, length, ids, names and cover address on to the
                        // publish screen as extras.
                        intent.putExtra("web_intent", 88);
                        intent.putExtra("activityTag", activityTag);
                        intent.putExtra("video_type", video_type);
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("videoUrl", videoUrl);
                        intent.putExtra("videoLength", videoLength);
                        // The cover address is the bucket host plus the same key used in
                        // uploadBitmap, with no scheme.
                        intent.putExtra("imgUrl", "evdelix-oss.oss-cn-hangzhou.aliyuncs.com/evdelix/Video/" + String.valueOf(bitmapName));
                        intent.putExtra("imgId", imgId);
                        intent.putExtra("bitmapName", bitmapName.toString());
                        intent.putExtra("videoName", videoName.toString());
                        VideoPreviewActivityOld.this.startActivity(intent);
                        // Finishing removes this preview, so pressing back on the publish screen
                        // does not return here.
                        VideoPreviewActivityOld.this.finish();
                    }
                });
            }
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                // A video upload failure keeps this screen, so the upload can be tried again.
                VideoPreviewActivityOld.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        T.show(VideoPreviewActivityOld.this, "上传失败");
                    }
                });
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }
}
