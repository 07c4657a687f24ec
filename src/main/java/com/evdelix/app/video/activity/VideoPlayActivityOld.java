/*
 * Previews a local video, then uploads a cover frame and the video to OSS before opening
 * VideoPushActivity. onViewCreated reads the path and type from the intent, grabs a frame as the
 * cover, measures the duration, sizes the player and cover to a 3:4 box, and loads the OSS
 * credentials from preferences. Tapping upload shows a spinner and puts the cover image. The
 * success callback of that upload starts the video upload, and the success of the video upload
 * passes names and metadata to VideoPushActivity and finishes this screen. The video upload uses
 * the client and cover name that the cover upload sets, so the two must run in that order.
 */
package com.evdelix.app.video.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.evdelix.app.video.model.VideoPublishModel;
import com.evdelix.app.xUtils.xUtilsHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

/**
 * 图片视频发布类
 */
public class VideoPlayActivityOld extends OldBaseActivity implements OkHttpHelper.HttpCallBack{


    @BindView(R.id.upload_video)
    TextView upload_video;
    @BindView(R.id.play_video_img)
    ImageView play_video_img;
    @BindView(R.id.video_play)
    VideoView video_play;
    @BindView(R.id.btn_video_play)
    Button  btn_video_play;

    SharedPreferences sharedPreferences;
    private xUtilsHelper utilsHelper;
    /**
     * Local file path from the intent. The frame grab, the playback and the video upload all read
     * it.
     */
    private String videoPath;   //获取选取到的视频路径
    private String videoUrl;    //获取到视频的url
    private String videoId; //获取到视频的id
    private String imgId;   //获取到图片的id
    private String imgUrl;  //获取到图片的url
    /**
     * Object name of the cover image, built in uploadBitmap. It is later used to make the image
     * URL and is passed on as the cover name.
     */
    private StringBuilder bitmapName;
    /**
     * Duration in whole seconds, truncated toward zero.
     */
    private int videoLength;    //视频的长度
    private int video_type; //视频类型
    private Bitmap bitmap;
    private String TAG = "VideoPlayActivityOld";
    private RequestHelper requestHelper;
    private ProgressDialog progress;
    private String picId;   //图片上传后的id
    private String picUrl;  //图片上传后的Url
    //图片的路径
    private File file;
    /**
     * Drawn once when the screen is created, so the cover and video keys carry the same number. A
     * retried upload reuses it.
     */
    private String radomNumber;

    /*
                    OSS配置
                */
    private String accessKeyId = "";
    private String keySecret = "";
    private String securityToken = "";
    /**
     * Client created in uploadBitmap and reused by XutilsUploadVideo.
     */
    OSS oss;
    private ProgressDialog progressDialog;
    private VideoPublishModel videoPublishModel;
    /**
     * Cover file name, set in uploadBitmap. The video key is derived from it as well.
     */
    private String bitmapOldName;

    @Override
    protected void onViewCreated() {
        sharedPreferences = this.getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        utilsHelper = new xUtilsHelper(this);
        requestHelper = new RequestHelper(this);
        progress = new ProgressDialog(this);
        videoPath = getIntent().getStringExtra("path");
        video_type = getIntent().getIntExtra("video_type", 0);
        String adsCode = sharedPreferences.getString("ads_code", "");
        videoPublishModel = new VideoPublishModel();
        videoPublishModel.setAdsCode(adsCode);

        //获取视频的封面图片
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // setDataSource takes the path as a local file, so the intent extra must name a readable
        // file.
        media.setDataSource(videoPath);
        // With no time argument the retriever returns a representative frame, which serves as both
        // the preview and the uploaded cover.
        bitmap = media.getFrameAtTime();
        play_video_img.setImageBitmap(bitmap);
        //获取视频时长
        String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration comes back as text in milliseconds. Dividing by 1000 and casting truncates,
        // so "12900" becomes 12.
        double lengthD = Double.valueOf(duration) / 1000;
        videoLength = (int) (lengthD);
        LogUtils.showLogs("videoLength======", videoLength);
        //         获取屏幕的宽和高
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        //调整video的高度尺寸和图片的高度尺寸
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) video_play.getLayoutParams();
        // Height is four thirds of the screen width: 1080 px wide gives 1440 px. The same params
        // object goes to the player and the cover image, so they occupy the same box.
        layoutParams.height = width * 4 / 3;
        video_play.setLayoutParams(layoutParams);
        play_video_img.setLayoutParams(layoutParams);
        //讲bitmap对象转成file文件
        file = BitmapUtil.compressImage(bitmap);
        LogUtils.showLogs("filename====", file.getPath());
        /**
         * 获取一个随机数
         */
        radomNumber = String.valueOf(RadomNumberUtil.getNumber());
        /**
         * 获取sp中的阿里云OSS
         */
        accessKeyId = sharedPreferences.getString("accessKeyId", "");
        keySecret = sharedPreferences.getString("keySecret", "");
        securityToken = sharedPreferences.getString("securityToken", "");

    }

    @OnClick(R.id.upload_video)
    void uploadVideo() {
        //开始上传视频
        progressDialog();
        // The spinner is shown before the cover upload starts and is dismissed by the upload
        // callbacks.
        uploadBitmap();
    }

    //上传进度框
    private void progressDialog() {
        progress.setTitle("加载中...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(false);
        progress.setCancelable(true);
        progress.show();
    }

    @OnClick(R.id.btn_video_play)
    void play() {
        // The local path is parsed as a URI for the video view. The play button and cover are
        // hidden so the playing surface shows through.
        Uri uri = Uri.parse(videoPath);
        //播放控制器
        video_play.setMediaController(new MediaController(this));
        //播放完成的回调方法
        video_play.setOnCompletionListener(new MyPlayerOnCompletionListener());
        video_play.setVideoURI(uri);
        video_play.start();
        btn_video_play.setVisibility(View.GONE);
        play_video_img.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtils.showLogs(TAG, result);
        String code;
        if (result != null) {
            if (progress != null) {
                progress.dismiss();
            }
            JSONObject jsonObject = JSON.parseObject(result);
            code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                if ("img_upload".equals(identifier)) {
                    picUrl = dataJson.getString("attachmentUrl");
                    picId = dataJson.getString("attachmentId");
                    imgId = dataJson.getString("attachmentId");
                    imgUrl = dataJson.getString("attachmentUrl");
                    videoPublishModel.setImgId(imgId);
                    videoPublishModel.setImgUrl(imgUrl);
                    //视频上传
                    XutilsUploadVideo();
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Network failure shows a toast and closes the spinner; no retry is made.
        LogUtils.showToast(this, R.string.net_error);
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * 将bitmap压缩成文件上传到OSS
     */
    private void uploadBitmap() {
        //第一步：
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, keySecret, securityToken);
        //该配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        //第二步：
        /**
         * 上传的文件名bitmapName.jpg
         */
        bitmapOldName = BitmapUtil.compressImage(this.bitmap).getName();
        bitmapName = new StringBuilder();
        // Name is "V_", the file name up to its first ".png", "-", the random number and ".jpg".
        // For example, cover.png with number 4821 gives V_cover-4821.jpg. split takes a regex, so
        // the dot matches any character.
        bitmapName.append("V_").append(bitmapOldName.split(".png")[0]).append("-").append(radomNumber).append(".jpg");

        // A new client is created on every upload tap. XutilsUploadVideo reuses this field, so the
        // video upload can only run after this line.
        oss = new OSSClient(MyApplication.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
        //第三步：
        PutObjectRequest putBitmap = new PutObjectRequest("media-bucket", "media/Video/" + bitmapName, BitmapUtil.compressImage(this.bitmap).getPath());
        putBitmap.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
            }
        });
        //第四步：
        oss.asyncPutObject(putBitmap, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                if (VideoPlayActivityOld.this.progress != null) {
                    VideoPlayActivityOld.this.progress.dismiss();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //视频上传
                        VideoPlayActivityOld.this.XutilsUploadVideo();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException serviceException) {
                if (VideoPlayActivityOld.this.progress != null) {
                    VideoPlayActivityOld.this.progress.dismiss();
                }
                if (e != null) {
                    e.printStackTrace();
                }
                if (serviceException != null) {
                    Log.i("oss_upload", "errorCode:" + serviceException.getErrorCode());
                }
            }
        });
    }

    //    OSS上传视频
    public void XutilsUploadVideo() {
        // Needs oss and bitmapOldName, both set in uploadBitmap. A new horizontal dialog tracks
        // the byte progress of the video upload.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
        progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
        progressDialog.show();
        String videoPath = this.videoPath;
        int start = videoPath.lastIndexOf("/");
        String videoName = videoPath.substring(start + 1);
        StringBuilder vName = new StringBuilder();
        // Built from the same base name and random number as the cover, so V_cover-4821.jpg pairs
        // with V_cover-4821.mp4.
        vName.append("V_").append(bitmapOldName.split(".png")[0]).append("-").append(radomNumber).append(".mp4");
        PutObjectRequest put = new PutObjectRequest("media-bucket", "media/Video/" + vName, this.videoPath);

        //异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                progressDialog.setProgress((int) (((float) (int) currentSize / totalSize) * 100));
            }
        });
        //异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传成功，跳转到发布页
                        Intent intent = new Intent(VideoPlayActivityOld.this, VideoPushActivity.class);
                        intent.putExtra("web_intent", 88);
                        intent.putExtra("video_type", VideoPlayActivityOld.this.video_type);
                        intent.putExtra("videoId", VideoPlayActivityOld.this.videoId);
                        intent.putExtra("videoUrl", VideoPlayActivityOld.this.videoUrl);
                        intent.putExtra("videoLength", VideoPlayActivityOld.this.videoLength);
                        intent.putExtra("imgId", VideoPlayActivityOld.this.picId);
                        intent.putExtra("imgUrl", "media-bucket.oss.example/media/Video/" + bitmapName);
                        intent.putExtra("bitmapName", bitmapName.toString());
                        intent.putExtra("videoName", vName.toString());
                        startActivity(intent);
                        // finish removes this screen, so going back from the publish page does not
                        // return here.
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LogUtils.showToast(VideoPlayActivityOld.this, R.string.net_error);
                    }
                });
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_play;
    }

    //播放完成回调
    private class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        /**
         * When playback ends, the play button reappears with the replay image. Tapping it calls
         * play again, which restarts the video.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            btn_video_play.setVisibility(View.VISIBLE);
            btn_video_play.setBackgroundResource(R.mipmap.replay);
        }
    }
}
