/*
 * Shows a menu of entries that open web or native screens and, for the two video entries, gates
 * recording behind login, profile completion, free storage, runtime permissions and a server
 * check. Clicks arrive in releaseClicks. The video entries set videoType and call
 * checkCameraPermission, which either asks for the missing permissions (the answer comes back in
 * onRequestPermissionsResult) or calls videoIsBlack directly. The server reply reaches onSuccess
 * through HttpCallBack. There a successful "video_is_black" reply launches RecordVideoActivityOld
 * with the stored videoType, and code 403 shows the blacklist dialog. Token, profile state and
 * login data live in the "nativeData" preferences.
 */
package com.evdelix.app.home.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.home.activity.ExpressHomeActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.PageType;
import com.evdelix.app.video.activity.RecordVideoActivityOld;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ReleaseFragment extends BaseFragment implements OkHttpHelper.HttpCallBack {
    /**
     * Re-read from preferences on each video click and passed to videoIsBlack, so the value sent
     * is the one read at the most recent click.
     */
    private String token;
    private RequestHelper requestHelper;
    /**
     * Read with a default of true, so a user whose preferences lack "is_completed" is treated as
     * having a complete profile.
     */
    private boolean isCompleted;

    /**
     * Assigned in initData; the video clicks and onSuccess dereference it, so initData has to run
     * before either of them.
     */
    SharedPreferences sharedPreferences;
    /**
     * Chooses what a successful "video_is_black" reply does in onSuccess: 1 opens a web page with
     * web_intent 26, and 2 opens the recorder. It is set to 2 right before each videoIsBlack call
     * in this class.
     */
    private int isIntent=0;
    /**
     * Sent as the "video_type" extra to the recorder: 2 for the little-video entry and 1 for the
     * watch-opera entry. It is set before the permission check so it survives the asynchronous
     * permission and network round trips.
     */
    private int videoType=2;
    /**
     * Computed once in onViewCreated, so storage freed later is not noticed until the view is
     * created again.
     */
    private boolean haveEnoughSpace=false;//手机空间是否足够

    //用于授权的常量
    private static final int REQUEST_CAMERA = 0;
    /**
     * Read only by the 302 branch of onSuccess. A username and pwd pair is preferred; otherwise a
     * non-empty openid is used, and with neither no re-login request is sent.
     */
    private String openid,username,pwd,android_id;
    /**
     * The three permissions that must all be granted before the server check and recording can
     * start.
     */
    private String[] VIDEO_PERMISSION={
            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Cleared at the start of every check and then filled with the permissions not yet granted, so
     * the system is asked only for those.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();
    /**
     * Updated from the "total" field of a successful "get_videos" reply whose list is non-empty.
     */
    private int total=0;//视频总数
    private int PAGE_SIZE=10;
    private int queryType=1;

    @Override
    protected int setLayout() {
        return R.layout.fragment_release;
    }


    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

        // Same preferences file that TestFragment reads its token, is_completed and ads_code keys
        // from.
        sharedPreferences= getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the callback, so every reply to a request made here lands in onSuccess
        // or onError.
        requestHelper=new RequestHelper(this);
        // The threshold is 5 * 1024 * 1024 = 5,242,880 bytes. At 5,242,879 free bytes the video
        // entries only show the not-enough-space toast.
        haveEnoughSpace=getFreeSpace()>=5*1024*1024;
    }
    /**
     * 必须实现存在SD卡才能使用
     * 剩余空间的算法
     */
    public long getFreeSpace() {
        // Free space is the block size times the number of available blocks on external storage.
        // For example, 4096-byte blocks with 2,000 available give 8,192,000 bytes, which passes
        // the 5 MiB threshold.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long totalBlocks;
        long availableBlocks;
        // Version 18 is the API level that added the long getters; older systems only have the int
        // getters below.
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            // The int results are widened into long locals, so the products below are computed in
            // long arithmetic.
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
            availableBlocks = stat.getAvailableBlocks();
        }
        Log.e("TAG", "totalSpace：" + blockSize * totalBlocks + "..." + "availableSpace：" + blockSize * availableBlocks);
        return blockSize * availableBlocks;
    }

    @OnClick({R.id.ll_native, R.id.ll_find_partner, R.id.ll_find_job, R.id.ll_little_video,R.id.ll_watch_opera,
            R.id.ll_express})
    public void releaseClicks(View view) {
        // The web entries share this one Intent. They differ only in their web_intent number, and
        // each passes web_url unchanged as the "url" extra.
        Intent intent = new Intent();
        String web_url = "";
        switch (view.getId()) {
            case R.id.ll_native://去本地
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 106);
                intent.putExtra("url",web_url);
                startActivity(intent);
                break;
            case R.id.ll_find_partner://项目合作
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 102);
                intent.putExtra("url",web_url);
                startActivity(intent);
                break;
            case R.id.ll_find_job://找工作
                // Writes the static PageType.pageType just before the web screen opens; no other
                // entry here writes it.
                PageType.pageType="2";
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 103);
                intent.putExtra("url",web_url);
                startActivity(intent);
                break;
            case R.id.ll_little_video:
                // Token and completion are read on every click, so a login or a profile change
                // made in another screen counts without recreating the fragment.
                token = sharedPreferences.getString("token", "");
                isCompleted=sharedPreferences.getBoolean("is_completed",true);
                // Checks run in order: no token opens login with activity 1003; a complete profile
                // goes on to the space check and then permissions; an incomplete profile opens
                // InfoCompletedActivity with towhere 3001.
                if (TextUtils.isEmpty(token)){
                    Intent intent1 = new Intent(getActivity(), LoginAppActivity.class);
                    intent1.putExtra("activity", 1003);
                    startActivity(intent1);
                }else if (isCompleted) {
                    if (haveEnoughSpace){
                        videoType=2;
                        checkCameraPermission();
                    }else {
                        LogUtils.showToast(getActivity(), R.string.not_enough_space);
                    }
                } else {
                    Intent intent1=new Intent(getActivity(),InfoCompletedActivity.class);
                    intent1.putExtra("towhere", 3001);
                    startActivity(intent1);
                }

                break;
            // Same gate as the little-video entry; only the videoType of 1 differs.
            case R.id.ll_watch_opera:
                token = sharedPreferences.getString("token", "");
                isCompleted=sharedPreferences.getBoolean("is_completed",true);
                if (TextUtils.isEmpty(token)){
                    Intent intent1 = new Intent(getActivity(), LoginAppActivity.class);
                    intent1.putExtra("activity", 1003);
                    startActivity(intent1);
                }else if (isCompleted) {
                    if (haveEnoughSpace){
                        videoType=1;
                        checkCameraPermission();
                    }else {
                        LogUtils.showToast(getActivity(), R.string.not_enough_space);
                    }
                } else {
                    // Replaces the shared Intent with a fresh one, so it carries only the towhere
                    // extra.
                    intent=new Intent(getActivity(),InfoCompletedActivity.class);
                    intent.putExtra("towhere", 3001);
                    startActivity(intent);
                }
                break;

            case R.id.ll_express://物流
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 107);
                // This second setClass overrides the WebActivity target, so ExpressHomeActivity is
                // what starts, still carrying the web_intent 107 and url extras.
                intent.setClass(getActivity(), ExpressHomeActivity.class);
                intent.putExtra("url",web_url);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * 检查是否有录像所需的权限
     */
    private void checkCameraPermission() {
        // Clearing first keeps permissions denied on an earlier click from being requested again
        // once they have been granted.
        NO_VIDEO_PERMISSION.clear();
        // Below Android 6.0 permissions are granted at install time, so the server check starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            for (int i=0; i< VIDEO_PERMISSION.length;i++){
                if (ActivityCompat.checkSelfPermission(getActivity(),VIDEO_PERMISSION[i])!= PackageManager.PERMISSION_GRANTED){
                    NO_VIDEO_PERMISSION.add(VIDEO_PERMISSION[i]);
                }
            }
            // With nothing missing the server check starts now. Otherwise it waits for the
            // asynchronous permission answer under REQUEST_CAMERA.
            if (NO_VIDEO_PERMISSION.size()==0){
                isIntent=2;
                requestHelper.videoIsBlack(token);
            }else {
                ActivityCompat.requestPermissions(getActivity(),
                        NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]),
                        REQUEST_CAMERA);
            }
        }else {
            isIntent=2;
            requestHelper.videoIsBlack(token);
        }
    }
    //使用上面系统权限申请后，系统如果没有授权，会弹出dialog，然后自动回调如下方法interface通知是否授权了
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // flag ends true only if every entry is granted. The loop stops at the first denial, so
        // [GRANTED, DENIED, GRANTED] gives false. An empty grantResults array, as when the request
        // is cancelled, also leaves it false.
        if (requestCode==REQUEST_CAMERA){
            boolean flag=false;
            for (int i=0;i<grantResults.length;i++){
                if (grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                    flag=false;
                    break;
                }else {
                    flag=true;
                }
            }
            if (flag){
                LogUtils.showToast(getActivity(),"已授权");
                isIntent=2;
                requestHelper.videoIsBlack(token);
            }else {
                LogUtils.showToast(getActivity(),"授权失败");
            }
            // Returning here keeps the request code handled above from also reaching the
            // superclass.
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The editor is created up front because the 405 dialog's click listener captures it and
        // uses it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            // The code is compared as a string, so a reply must carry "code" with the exact text
            // "200" to count as success.
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("get_videos".equals(identifier)){
                    JSONObject jsonObject1=jsonObject.getJSONObject("data");
                    // total is updated only when the "list" value is non-empty.
                    if (!TextUtils.isEmpty(jsonObject1.getString("list"))){
                        jsonObject1.getString("list");
                        total=jsonObject1.getInteger("total");
                    }

                }else if ("login".equals(identifier)||
                        "wechat_login".equals(identifier)){
                    // The whole "data" value of a login reply is stored as the token.
                    String userInfo = jsonObject.getString("data");
                    editor.putString("token", userInfo);
                    editor.commit();
                }else if ("video_is_black".equals(identifier)){
                    // isIntent decides whether the passed check opens the web page (1) or the
                    // recorder (2).
                    if (isIntent==1){
                        Intent toVideoTeach=new Intent(getActivity(), WebActivity.class);
                        toVideoTeach.putExtra("web_intent", 26);
                        startActivity(toVideoTeach);
                    }else if (isIntent==2){
                        Intent intentVideo=new Intent(getActivity(),RecordVideoActivityOld.class);
                        intentVideo.putExtra("video_type",videoType);
                        startActivity(intentVideo);
                    }

                }else if ("login".equals(identifier)||
                        "wechat_login".equals(identifier)){
                    token = sharedPreferences.getString("token", "");
                }
            } else if (jsonObject.getString("hasError")!=null&&jsonObject.getJSONArray("errors")
                    .getJSONObject(0).getString("code").equals("302")){
                if ("get_videos".equals(identifier)){
                    if (!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(pwd)){
                        requestHelper.login(android_id,username,pwd,"2");
                    }else if (!TextUtils.isEmpty(openid)){
                        requestHelper.wechatLogin(android_id,openid,"2");
                    }
                }
            } else if (code != null && code.equals("405")) {
                // For a 405 on a login request the server message is shown in a cancellable
                // dialog; pressing its button logs the user out.
                if ("login".equals(identifier)||
                        "wechat_login".equals(identifier)){
                    String msg = jsonObject.getString("message");
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage(msg);
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            startActivity(intent);
                            // A single commit applies clear() before the puts, so every key, token
                            // included, is removed and only the two region keys written here
                            // remain.
                            editor.clear();
                            editor.putString("ads_name","遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    dialog.setCancelable(true);
                    dialog.show();
                }
            } else if (code != null && code.equals("403")){
                //该用户已经被加入本模块黑名单
                blackDialog();
            } else {
                // Any other code shows the server's "message" as a toast.
                LogUtils.showToast(getActivity(), (String)jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Every failed request, whatever its identifier, gives the same network-error toast and
        // nothing is retried.
        LogUtils.showToast(getActivity(),R.string.net_error);
    }

    /**
     * Shows the blacklist notice for a 403 reply.
     */
    private void blackDialog(){
        final Dialog dialog = new Dialog(getActivity(), R.style.black_dialog_anim_style);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_black, null);
        TextView tv_message = (TextView) contentView.findViewById(R.id.message);
        RelativeLayout btn_positive = (RelativeLayout) contentView.findViewById(R.id.btn_positive);
        dialog.setContentView(contentView);
        // Back presses and outside touches are ignored, so the button is the only way to close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_message.setText("抱歉,您已经被加入本模块黑名单限制该操作,如有问题请联系当地运营人员");
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
