/*
 * Lets a user apply to become a wholesaler: tapping the image checks permissions and offers
 * gallery or camera, the chosen picture is uploaded, and the returned attachment id is required
 * before submit sends name, phone, reason and that id. Every network reply arrives in onSuccess,
 * which branches on the request identifier and the reply code, so upload, application and silent
 * re-login share one callback. Token, credentials, openid and region are read from the
 * "nativeData" preferences at start. A token-expiry reply triggers a login, and a successful login
 * makes onSuccess re-read the token from those preferences.
 */
package com.evdelix.app.village;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.register.utils.UtilImags;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.LogUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

/**
 * 申请成为批发商
 */

public class ApplyWholesalerActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    private String TAG = "ApplyWholesalerActivity";

    @BindView(R.id.apply_et_name)
    EditText apply_et_name;
    @BindView(R.id.apply_et_phone)
    EditText apply_et_phone;
    @BindView(R.id.apply_et_reason)
    EditText apply_et_reason;
    @BindView(R.id.apply_img)
    ImageView apply_img;
    @BindView(R.id.apply_submit)
    Button apply_submit;

    SharedPreferences sharedPreferences;

    private ProgressDialog progressDialog;
    /**
     * Session values are read once in onViewCreated; token changes afterwards only when a login
     * reply comes back with code 200.
     */
    private String token;
    private String adsCode;
    private String adsName;
    private String androidID;
    private String username;
    private String pwd;
    /**
     * Attachment id of the uploaded licence picture; empty means nothing has been uploaded yet,
     * and submit refuses to send until an upload reply has set it.
     */
    private String imgID = "";
    private String openid;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they differ from
     * REQUEST_EXTERNAL_STORAGE, so permission and picture results are told apart.
     */
    protected static final int TAKE_PICTURE = 3;
    private String path; // 图片全路径
    protected static final int CHOOSE_PICTURE = 2;
    /**
     * Preview bitmap, set when a picture is picked or taken but shown in apply_img only after the
     * upload reply succeeds.
     */
    private Bitmap bitmap;
    private boolean isCompleted;

    private RequestHelper requestHelper;
    int REQUEST_EXTERNAL_STORAGE = 1;
    //动态获取读写内存、开启相机权限
    String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Permissions from PERMISSIONS_STORAGE not yet granted; checkPermision clears and refills it
     * on each call.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_wholesaler;
    }

    /**
     * Reads session and region values before any click can fire, since submit and the re-login
     * branch depend on them; the region falls back to fixed defaults when none is stored.
     */
    @Override
    protected void onViewCreated() {
        sharedPreferences = getSharedPreferences("nativeData",
                Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        androidID = deviceUtil.getUniqueCode();
        adsCode = sharedPreferences.getString("ads_code", "331123");
        adsName = sharedPreferences.getString("ads_name", "遂昌县");
        openid = sharedPreferences.getString("open_id","");
        requestHelper = new RequestHelper(ApplyWholesalerActivity.this);
        progressDialog = new ProgressDialog(ApplyWholesalerActivity.this);
    }


    @OnClick(R.id.apply_img)
    void chosePic() {
        checkPermision();
    }

    /**
     * Validates in order and stops at the first failure with a toast: a name, a phone of exactly
     * 11 characters (so a 10-digit entry is rejected), a reason, and an uploaded image. Only then
     * is the request sent and a spinner shown, which onSuccess dismisses on a code 200 reply.
     */
    @OnClick(R.id.apply_submit)
    void submit() {
        String name = apply_et_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            LogUtils.showToast(ApplyWholesalerActivity.this, "请输入申请人姓名");
            return;
        }
        String phone = apply_et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            LogUtils.showToast(ApplyWholesalerActivity.this, "请输入正确的手机号码");
            return;
        }

        String reason = apply_et_reason.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            LogUtils.showToast(ApplyWholesalerActivity.this, "请输入申请理由");
            return;
        }

        if (TextUtils.isEmpty(imgID)) {
            LogUtils.showToast(ApplyWholesalerActivity.this, "请上传营业执照图片");
            return;
        }
        requestHelper.applyWholesaler(token, name, phone, reason, imgID);
        setProgressDialog("信息提交中...");
    }

    /**
     * The identifier tells which request answered: "img_upload", "apply_wholesaler", "login" or
     * "wechat_login". The reply is parsed as JSON, and a code of 200 closes the progress dialog
     * before branching.
     */
    @Override
    public void onSuccess(Request request, String identifier, final String result) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        LogUtils.showLogs(TAG, identifier + ",,," + result);
        if (result != null) {
            JSONObject resultJson = JSON.parseObject(result);
            String code = resultJson.getString("code");
            if (code != null && code.equals("200")) {
                progressDialog.dismiss();
                if ("img_upload".equals(identifier)) { //图片上传返回附件信息
                    if (!TextUtils.isEmpty(resultJson.getString("data"))) {
                        JSONObject dataJson = JSON.parseObject(resultJson.getString("data"));
                        LogUtils.showToast(ApplyWholesalerActivity.this, (String) resultJson.get("message"));
                        // This id is what submit later sends, and the preview appears only now, so
                        // a failed upload leaves the previous image in place.
                        imgID = dataJson.getString("attachmentId");
                        apply_img.setImageBitmap(bitmap);
                    }
                } else if ("apply_wholesaler".equals(identifier)) {
                    LogUtils.showToast(ApplyWholesalerActivity.this, (String) resultJson.get("message"));
                    // A successful application closes this screen.
                    finish();
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) { // 自动重新登录后更新token
                    token = sharedPreferences.getString("token", "");
                }
            } else if (resultJson.getString("hasError") != null && resultJson.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {// token 过期
                if ("img_upload".equals(identifier) || "apply_wholesaler".equals(identifier)) {
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                        requestHelper.login(androidID, username, pwd, "2");
                    } else if (!TextUtils.isEmpty(openid)) {
                        requestHelper.wechatLogin(androidID, openid, "2");
                    }
                }
            } else if (code != null && code.equals("405")) {
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) { // 别人登录退出动作
                    String message = resultJson.getString("data");
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ApplyWholesalerActivity.this);
                    builder.setMessage(message);

                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(ApplyWholesalerActivity.this, LoginAppActivity.class);
                                    startActivity(intent);
                                    // Removes every stored preference, including token and
                                    // credentials, and writes back only the default region.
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
        // Any network failure, whatever the identifier, only shows a toast.
        LogUtils.showToast(ApplyWholesalerActivity.this, R.string.net_error);
    }

    /**
     * Both branches need non-null data, so a cancelled picker or camera does nothing. The gallery
     * branch turns the Uri into a file path, decodes a 100 by 100 preview from it and uploads the
     * original file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_PICTURE && data != null) {
            Uri uri = data.getData();
            path = FileImageUtil.getRealPathFromUri(this, uri);
            bitmap = BitmapUtil.convertToBitmap(path, 100, 100);
            requestHelper.imageUpload(path);
            setProgressDialog("上传中...");
		} else if (requestCode == TAKE_PICTURE
				&& data != null) {

            bitmap = (Bitmap) data.getExtras().get("data"); // 这儿收到的是一个缩略图
            // ————–以下是把bitmap保存到sdcard——————–
            // 其中fname即上面那个文件名，最终会有一个jpg文件在目标设备里
            FileOutputStream fout = null;
            // Names the file by the current timestamp inside the directory from
            // UtilImags.SHOWFILEURL; if that directory lookup throws, the method returns without
            // uploading.
            String fname = DateFormat.format("yyyyMMdd_hhmmss",
                    Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String filename = null;
            try {
                filename = UtilImags.SHOWFILEURL(this) + "/" + fname;
            } catch (IOException e) {
                return;
            }
            try {
                fout = new FileOutputStream(filename);
                // Quality 10 keeps the saved thumbnail small before it is uploaded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fout);
            } catch (FileNotFoundException e) {
            } finally {
                // Runs in finally, so the stream is flushed and closed before imageUpload reads
                // the file.
                if (fout != null) {
                    try {
                        fout.flush();
                        fout.close();
                    } catch (IOException e) {
                    }
                }
            }
            // If the file open failed, the file may be empty, and the upload is still attempted.
            // This branch shows no progress dialog.
            requestHelper.imageUpload(filename);
        }
    }

    /**
     * Recycles the preview bitmap to free its pixel memory; the guard skips this when no picture
     * was chosen or it was already recycled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * 显示选择图片
     */
    public void showChoosePicDialog() {
        // Item 0 opens the gallery picker and item 1 the camera; each result comes back to
        // onActivityResult under its own request code, and the cancel button just closes the
        // dialog.
        final String[] picTypes = {"选择本地照片", "拍照"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setTitle("设置头像");
        builder.setNegativeButton("取消", null);
        builder.setItems(picTypes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(Intent.ACTION_PICK);// 选择本地照片
                        intent.setType("image/*");
                        startActivityForResult(intent, CHOOSE_PICTURE);
                        break;
                    case 1:
                        Intent intentCamera = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intentCamera, TAKE_PICTURE);
                        break;
                }

            }
        }).create().show();

    }

    /**
     * On API 23 and later, collects each of the four permissions not yet granted. With none
     * missing, the picture dialog opens; otherwise only the missing ones are requested under
     * REQUEST_EXTERNAL_STORAGE, and the dialog is not shown. Older versions grant permissions at
     * install, so the dialog opens directly.
     */
    private void checkPermision() {
        // 先检查 读写内存、相机等权限。如果没有 则重新申请
        NO_VIDEO_PERMISSION.clear();
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                if (ActivityCompat.checkSelfPermission(ApplyWholesalerActivity.this, PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(PERMISSIONS_STORAGE[i]);
                }
            }
            if (NO_VIDEO_PERMISSION.size() == 0) {
                showChoosePicDialog();
            } else {
                ActivityCompat.requestPermissions(ApplyWholesalerActivity.this, NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]), REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            showChoosePicDialog();
        }
    }

    /**
     * One spinner serves both upload and submit; it is cancelable, so the user can close it with
     * the back button.
     */
    private void setProgressDialog(String title){
        progressDialog.setTitle(title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
