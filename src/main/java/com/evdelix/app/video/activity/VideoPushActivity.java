/*
 * Builds the publish screen for a recorded video: initData reads the video and cover details from
 * the launching intent, and the token and area code from the "nativeData" preferences. If no
 * activity tag was passed in, getTagData fetches the tag list and fills the flow layout, and
 * tapping a tag stores its code in currentTag. The release button requires a non-empty
 * description. It then sends one of two POST requests, chosen by video_type, and shows a blocking
 * progress dialog. The request callbacks close that dialog, and they finish the screen only when
 * the server answers with code "200".
 */
package com.evdelix.app.video.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.VideoTagBean;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPushActivity extends BaseActivity {

    @BindView(R.id.iv_video_preview)
    ImageView iv_preview;
    @BindView(R.id.tv_mdescribe)
    TextView tv_mdescribe;
    @BindView(R.id.et_intro)
    EditText et_intro;
    @BindView(R.id.flow_view)
    TagFlowLayout flowLayout;

    /**
     * Opened in initData, before the token and area code are read from it.
     */
    SharedPreferences sharedPreferences;

    /**
     * getTagData replaces this with the parsed server list, and the click listener looks tags up
     * here by position, so it must stay the list the adapter was built from.
     */
    List<VideoTagBean> tags = new ArrayList<>();

    private String addressCode;

    /**
     * Filled from intent extras in initData; videoName and bitmapName build every object key and
     * URL in both release requests, while imgUrl only feeds the preview.
     */
    private String videoId, bitmapName, imgId, imgUrl, token, videoUrl, videoName;

    /**
     * Stays empty until a tag is tapped or an activity tag arrives; only release sends it, as
     * tagCode.
     */
    private String currentTag = "";

    private String url_insertOperaLocal = "https://m.app-service.example/opera/insertOperaLocal.do";

    /**
     * Falls back to 0 when the intent has no "videoLength" extra.
     */
    private int videoLength;
    /**
     * Defaults to 0 when the intent carries no "video_type" extra.
     */
    private int video_type ; //视频类型：1 走运营发布接口，2 走普通上传接口

    /**
     * A new dialog is created on each release click, and the field stays null until the first one.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_push;
    }

    @Override
    protected void initView() {

        //设置"*描述"中的星号为红色
        SpannableString spannableString = new SpannableString("*描述");
        // Only index 0 to 1 is coloured, which is the leading "*" of "*描述".
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        spannableString.setSpan(foregroundColorSpan,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_mdescribe.setText(spannableString);

    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        Intent intent = getIntent();

        String activityTag = intent.getStringExtra("activityTag");//从活动过来的时候就有tag

        video_type = intent.getIntExtra("video_type",0);
        videoId = intent.getStringExtra("videoId");
        videoUrl = intent.getStringExtra("videoUrl");
        videoLength = intent.getIntExtra("videoLength", 0);
        imgId = intent.getStringExtra("imgId");
        imgUrl = intent.getStringExtra("imgUrl");
        token = sharedPreferences.getString("token", "");
        addressCode = sharedPreferences.getString("ads_code", "");
        bitmapName = intent.getStringExtra("bitmapName");
        videoName = intent.getStringExtra("videoName");
        Glide.with(this).load("http://" + imgUrl).into(iv_preview);

        // A null or empty tag triggers a fetch; otherwise the preset tag is kept and the flow
        // layout gets no adapter, so no tag can be picked.
        if ("".equals(activityTag)||activityTag==null){
            getTagData();//没有就从后台拿
        }else{
            currentTag = activityTag;//活动过来，不用拉取标签
        }

    }

    /**
     * Returns the raw text without trimming, so releaseVideo treats a description of only spaces
     * as non-empty.
     */
    private String getIntro() {
        String intro = et_intro.getText().toString();
        return intro;
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("发布中...");
        // Not cancelable, so only the request callbacks close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        // Null until showProgressDialog has run once, so this guard covers callbacks arriving
        // before any dialog exists.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    private void getTagData() {
        PostRequest<String> request = OkGo.<String>post("https://m.app-service.example/video/catTagList.do").tag(this);
        // The tag list is requested for the area code stored in preferences.
        request.params("addressCode", sharedPreferences.getString("ads_code", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(returnResult);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<VideoTagBean>>() {
                    }.getType();
                    // The body must be a JSON object; optString returns the text of its "data"
                    // array, and Gson turns that text into VideoTagBean objects.
                    tags = gson.fromJson(jsonObject.optString("data"), type);
                    // Each tag becomes an inflated flow_item TextView labelled with getTagMark.
                    flowLayout.setAdapter(new TagAdapter<VideoTagBean>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, VideoTagBean s) {
                            TextView tv = (TextView) LayoutInflater.from(VideoPushActivity.this).inflate(R.layout.flow_item, null);
                            tv.setBackgroundResource(R.drawable.selector_goods_color);
                            tv.setText(s.getTagMark());
                            return tv;
                        }
                    });
                    // The listener is attached only after the adapter, so every click position
                    // indexes the same tags list.
                    flowLayout.setOnTagClickListener(myTagClickListener);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    TagFlowLayout.OnTagClickListener myTagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            // For example, tapping position 2 stores tags.get(2).getTagCode(); a later tap
            // overwrites it, so only the last choice is sent.
            currentTag = tags.get(position).getTagCode();
            return true;
        }
    };

    @OnClick({R.id.rl_back})
    public void back() {
        finish();
    }

    @OnClick({R.id.btn_release})
    public void releaseVideo() {
        // An empty description stops here, and no request or dialog is started.
        if ("".equals(getIntro())) {
            T.show(this, "描述内容不能为空");
        } else {
            if(video_type ==1){
                releaseOpera();
            }else if(video_type ==2){
                release();
            }
            // The dialog is shown after the request has started; it cannot be dismissed by touch
            // or back, so only the callbacks close it.
            showProgressDialog();
        }
    }

    /**
     * Normal upload path (video_type 2); object keys are built as "evdelix/Video/" + file name,
     * e.g. videoName "a.mp4" gives "evdelix/Video/a.mp4" and URL ".../evdelix/Video/a.mp4".
     */
    private void release() {
        // Unlike releaseOpera, this request also sends tagCode.
        PostRequest<String> request = OkGo.<String>post("https://m.app-service.example/video/insertVideoInfo.do").tag(this);
        //拿到参数请求数据(发布视频到后台)

        request.params("token", token)
                .params("videoIntro", getIntro())
                .params("videoLength", videoLength)
                .params("publishCounty", addressCode)
                .params("videoId", "evdelix/Video/" + videoName)
                .params("videoPicId", "evdelix/Video/" + bitmapName)
                .params("tagCode", currentTag)
                .params("AttachmentCompressId2", "evdelix/Video/" + bitmapName)
                .params("AttachmentId", "evdelix/Video/" + videoName)
                .params("AttachmentName", videoName)
                .params("AttachmentUrl", "https://media-oss.example/evdelix/Video/" + videoName)
                .params("ModelType", "5").params("AttachmentId2", "evdelix/Video/" + bitmapName)
                .params("AttachmentName2", bitmapName).params("AttachmentUrl2", "https://media-oss.example/evdelix/Video/" + bitmapName)
                .params("ModelType2", "13");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();

                try {
                    JSONObject jsonObject = new JSONObject(returnResult);
                    // optString turns a numeric 200 into "200", so the check matches the code
                    // whether it is sent as a string or a number.
                    String code = jsonObject.optString("code");
                    if("200".equals(code)){
                        hideProgressDialog();
                        T.show(VideoPushActivity.this,"上传成功!");
                        finish();
                    }else{
                        hideProgressDialog();
                        T.show(VideoPushActivity.this,"上传失败, 请稍后再试!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP failure the dialog closes and the screen stays, so the user
                // can press release again.
                super.onError(response);
                hideProgressDialog();
            }
        });
    }

    private void releaseOpera() {
        // Sends the same fields as release except tagCode, so any chosen tag is not submitted on
        // this path.
        PostRequest<String> request = OkGo.<String>post(url_insertOperaLocal).tag(this);
        //拿到参数请求数据(发布视频到后台)
        request.params("token", token)
                .params("videoIntro", getIntro())
                .params("videoLength", videoLength)
                .params("publishCounty", addressCode)
                .params("videoId", "evdelix/Video/" + videoName)
                .params("videoPicId", "evdelix/Video/" + bitmapName)
                .params("AttachmentCompressId2", "evdelix/Video/" + bitmapName)
                .params("AttachmentId", "evdelix/Video/" + videoName)
                .params("AttachmentName", videoName)
                .params("AttachmentUrl", "https://media-oss.example/evdelix/Video/" + videoName)
                .params("ModelType", "5").params("AttachmentId2", "evdelix/Video/" + bitmapName)
                .params("AttachmentName2", bitmapName).params("AttachmentUrl2", "https://media-oss.example/evdelix/Video/" + bitmapName)
                .params("ModelType2", "13");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();

                try {
                    JSONObject jsonObject = new JSONObject(returnResult);
                    String stateCode = jsonObject.optString("code");
                    // Same success rule as release: only "200" closes the screen; any other code
                    // keeps it open with a message.
                    if("200".equals(stateCode)){
                        hideProgressDialog();
                        Tshow("新增视频成功");
                        finish();
                    }else{
                        hideProgressDialog();
                        T.show(VideoPushActivity.this,"上传失败, 请稍后再试!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideProgressDialog();
            }
        });
    }

}
