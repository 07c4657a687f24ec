/*
 * Runs the account settings screen: it shows the stored profile, lets the user edit single fields,
 * manages the avatar, WeChat binding, cache clearing and logout, and keeps the stored token
 * current. Startup reads the token, phone, password and openid from the "nativeData" preferences,
 * registers a receiver for "wechat_login" broadcasts and queries the profile. Every server reply
 * comes back through onSuccess, which picks a branch from the request identifier. Each field edit
 * calls setUserInfo with one argument filled and the rest empty. The avatar passes through a
 * permission check, a picker, onActivityResult, an upload and a profile update, with the shared
 * updateOther flag and bitmap linking those steps.
 */
package com.evdelix.app.personal;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.activity.AddressActivity;
import com.evdelix.app.base.Content;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.manager.DataCleanManager;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.utils.UtilImags;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.webview.WebActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

public class SettingActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {
    private String TAG = "SettingActivity";
    @BindView(R.id.relative_version)
    RelativeLayout relative_version;
    @BindView(R.id.relative_clear)
    RelativeLayout relative_clear;
    @BindView(R.id.relative_update_pwd)
    RelativeLayout relative_update_pwd;
    @BindView(R.id.relative_phone)
    RelativeLayout relative_phone;
    @BindView(R.id.login_out)
    Button login_out;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.relative_realname)
    RelativeLayout relative_realname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.relative_header)
    RelativeLayout relative_header;
    @BindView(R.id.setting_header)
    CircleImageView setting_header;
    @BindView(R.id.relative_name)
    RelativeLayout relative_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.relative_sex)
    RelativeLayout relative_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.relative_ads)
    RelativeLayout relative_ads;
    @BindView(R.id.tv_ads)
    TextView tv_ads;
    @BindView(R.id.tv_relaname)
    TextView tv_relaname;
    @BindView(R.id.relative_birth)
    RelativeLayout relative_birth;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.relative_education)
    RelativeLayout relative_education;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.bind_wx)
    TextView bindWX;
    @BindView(R.id.unbind_wx)
    TextView unbindWX;
    /**
     * Name from the last query_info reply; it pre-fills the rename dialog and is replaced when the
     * user confirms a new name.
     */
    private String userName;
    private String phone;
    private String pwd;
    private RequestHelper requestHelper;
    /**
     * Session token sent with every request; read at startup and overwritten when a login or
     * wechat_login reply carries a new one.
     */
    String token;
    /**
     * Stored WeChat openid, used only for a silent re-login when the token has expired and no
     * phone and password are stored.
     */
    private String openid;
    /**
     * Verification state from query_info (0, 1 or 2 in the branches below). It stays 0 until the
     * first reply arrives.
     */
    private int approveStatus;
    protected static final int CHOOSE_PICTURE = 2;
    protected static final int TAKE_PICTURE = 3;
    SharedPreferences sharedPreferences;
    /**
     * Image last chosen or captured for the avatar; the update_user branch shows it and onDestroy
     * recycles it.
     */
    private Bitmap bitmap;
    private String path;
    /**
     * Device code sent with login requests and written back to preferences on logout so it
     * survives the clear.
     */
    private String android_id;
    /**
     * Dialog shared by the avatar upload, the update_user branch and onError; clearCache uses its
     * own local dialog instead.
     */
    private ProgressDialog progressDialog;
    /**
     * True only while the avatar flow runs. Every other edit handler sets it false so their
     * update_user replies neither dismiss the upload dialog nor overwrite the header image.
     */
    private boolean updateOther = true;


    int REQUEST_EXTERNAL_STORAGE = 1;
    String[] PERMISSIONS_STORAGE = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Permissions from PERMISSIONS_STORAGE not yet granted; cleared and rebuilt on each
     * checkPermision call.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<String>();

    /**
     * Missing preference keys fall back to "", so an empty token or phone means nothing is stored.
     */
    @Override
    protected void onViewCreated() {

        requestHelper = new RequestHelper(this);
        progressDialog = new ProgressDialog(this);
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        phone = sharedPreferences.getString("phone", "");
        pwd = sharedPreferences.getString("password", "");
        openid = sharedPreferences.getString("open_id", "");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        tv_version.setText(getLocalVersion(this));
        // The receiver uses requestHelper, token and phone, so it is registered only after they
        // are set.
        registerBroadcast();
        // Sent last; its reply fills every label and the bind buttons in the query_info branch.
        requestHelper.queryInfo(token);

    }

    /**
     * Takes an openid from a "wechat_login" broadcast and binds it to the current phone with the
     * current token.
     */
    private BroadcastReceiver myBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so this check passes for every broadcast
            // delivered here.
            if (intent.getAction().equals("wechat_login")) {
                String openid = intent.getStringExtra("openid");
                requestHelper.phoneBWechat(token, phone, openid);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on each resume so the figure is current after returning from other screens.
        // If the size lookup throws, the previous text stays.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
            tv_cache.setText(cacheSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Not cancelable, so the user waits until the update_user branch or onError dismisses it.
     */
    private void setProgressDialog() {
        progressDialog.setTitle("上传中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @OnClick(R.id.relative_clear)
    void clearCache() {

        // A local dialog that shadows the field, so onError never dismisses it; only the delayed
        // task below does.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("清除缓存...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // After one second the cache is cleared on the main thread. The label is set to "0.0MB"
        // directly, not measured again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.clearAllCache(SettingActivity.this);
                tv_cache.setText("0.0MB");
                progressDialog.dismiss();
            }
        }, 1000);


    }


    @OnClick(R.id.relative_phone)
    void updatePhone() {

        Intent intent = new Intent(this, ResetPhoneActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.relative_update_pwd)
    void updatePwd() {

        Intent intent = new Intent(this, UpdatePswActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.relative_realname)
    void relaName() {
        // approveStatus comes from the last query_info reply. The fixed value 29 is passed as
        // web_intent.
        updateOther = false;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("approveStatus", approveStatus);
        intent.putExtra("web_intent", 29);
        startActivity(intent);
    }

    @OnClick(R.id.relative_education)
    void setEdu() {
        updateOther = false;
        setEducation();
    }

    @OnClick(R.id.relative_header)
    void setHeader() {
        // Set true so that the profile update after the upload dismisses the progress dialog and
        // shows the new bitmap.
        updateOther = true;
        checkPermision();

    }

    @OnClick(R.id.relative_sex)
    void setSex() {
        updateOther = false;
        change_sex();
    }

    @OnClick(R.id.relative_name)
    void setName() {
        updateOther = false;
        showInputDialog();
    }

    @OnClick(R.id.login_out)
    void loginOut() {
        // Local state is cleared only in the "logout" success branch; if the request fails, the
        // user stays signed in here.
        requestHelper.logout(token);

    }

    public void showChoosePicDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Item 0 opens the gallery under CHOOSE_PICTURE and item 1 the camera
                        // under TAKE_PICTURE. The camera intent gets no output URI, so the camera
                        // returns a thumbnail in the "data" extra.
                        switch (i) {
                            case 0:
                                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                                break;
                            case 1:
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(openCameraIntent, TAKE_PICTURE);
                                break;
                            default:
                                break;
                        }
                    }
                }

        );
        builder.create().show();

    }

    private void showInputDialog() {

        final EditText editText = new EditText(this);
        android.support.v7.app.AlertDialog.Builder inputDialog = new android.support.v7.app.AlertDialog.Builder(this);
        inputDialog.setTitle("请输入用户名").setView(editText);
        // Pre-filled with the name from the last profile query.
        editText.setText(userName);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The label changes as soon as the user confirms, before the server
                        // answers. An empty name is sent as it is.
                        userName = editText.getText().toString();

                        tv_name.setText(userName);
                        // setUserInfo is positional. In this class the third argument carries the
                        // attachment id, the fourth the name, the sixth the address code, the
                        // seventh the sex, the eighth the birth date and the ninth the education;
                        // every other argument is "".
                        requestHelper.setUserInfo(token, phone, "", userName, "", "", "", "", "", "", "");

                    }
                }).show();

    }

    @OnClick(R.id.relative_version)
    void setVersion() {

    }

    @OnClick(R.id.relative_birth)
    void setBirth() {
        updateOther = false;
        // The type flags show year, month and day and hide hour, minute and second. The picker
        // starts at today's date.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_birth.setText(getTime(date));
                // The date is sent as yyyy-MM-dd; for example, 5 March 1990 becomes "1990-03-05".
                requestHelper.setUserInfo(token, phone, "", "", "", "", "", getTime(date), "", "", "");

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    @OnClick(R.id.relative_ads)
    void setAds() {
        updateOther = false;
        Intent intent = new Intent();
        intent.setClass(this, AddressActivity.class);
        intent.putExtra("level", 3);
        // Request code 1 is matched by the first branch of onActivityResult, which reads nameList
        // and codeList from the result.
        startActivityForResult(intent, 1);
    }


    @OnClick(R.id.bind_wx)
    void bindWX() {

        // Without the WeChat app only a toast is shown. With it, an auth request with the
        // user-info scope is sent through the shared API object kept on MyApplication.
        if (Content.isWeixinAvilible(this)) {
            IWXAPI api = MyApplication.mWxApi;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            api.sendReq(req);
        } else {
            LogUtils.showToast(this, "请先安装微信客户端");
        }
    }


    @OnClick(R.id.unbind_wx)
    void unBindWX() {

        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定解绑微信吗？");
        // Cancel does nothing; only confirming sends the unbind request, and the unbind_wx branch
        // swaps the buttons.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestHelper.phoneUnBindWechat(token);
            }
        });
        dialog.show();

    }

    private void checkPermision() {
        NO_VIDEO_PERMISSION.clear();
        // From API 23 permissions are granted at run time, so only the missing ones are requested.
        // The picker opens at once only when all four are already granted.
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(PERMISSIONS_STORAGE[i]);
                }
            }
            if (NO_VIDEO_PERMISSION.size() == 0) {
                showChoosePicDialog();
            } else {
                ActivityCompat.requestPermissions(this, NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]),
                        REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            showChoosePicDialog();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks are independent and match on request code alone. resultCode is not
        // examined; a cancelled pick usually returns null data and so is skipped.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {

            // Names are joined with no separator, so ["A","B","C"] becomes "ABC". Only the last
            // code in codeList, the last level chosen, is sent.
            final String registerAddress = TextUtils.join("", data.getStringArrayListExtra("nameList"));
            final List<String> codes = data.getStringArrayListExtra("codeList");
            final String addressCode = codes.get(codes.size() - 1);
            // The label is updated half a second later, while the request is sent at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_ads.setText(registerAddress);
                }
            }, 500);
            requestHelper.setUserInfo(token, phone, "", "", "", addressCode, "", "", "", "", "");
        }
        if (requestCode == CHOOSE_PICTURE && data != null) {
            Uri uri = data.getData();
            // The real file path is uploaded. The 100x100 decode is kept only so the header can
            // show it after the profile update succeeds.
            path = FileImageUtil.getRealPathFromUri(this, uri);
            bitmap = BitmapUtil.convertToBitmap(path, 100, 100);
            requestHelper.imageUpload(path);
            setProgressDialog();
        }
        if (requestCode == TAKE_PICTURE && data != null) {
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            // The file name is a timestamp in the pattern yyyyMMdd_hhmmss plus ".jpg", placed in
            // the directory UtilImags.SHOWFILEURL returns.
            String preSuff = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                    + ".jpg";
            FileOutputStream fout = null;
            String filename = null;
            try {
                filename = UtilImags.SHOWFILEURL(this) + "/" + preSuff;
            } catch (IOException e2) {
                // If that directory cannot be resolved, the photo is neither saved nor uploaded.
                return;
            }
            try {
                fout = new FileOutputStream(filename);
                // The thumbnail is written as a JPEG at quality 100. The stream is flushed and
                // closed in finally, even when opening it fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            } catch (FileNotFoundException e) {
            } finally {
                try {
                    if (fout != null) {
                        fout.flush();
                        fout.close();
                    }
                } catch (IOException e) {
                }
            }

            requestHelper.imageUpload(filename);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image memory and removes the receiver that onViewCreated registered.
        if (null != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        unRegisterBroadcast();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Branches run in this order: code "200" dispatches on the identifier; otherwise a hasError
     * reply whose first error code is "302" triggers a re-login; otherwise code "405" on a login
     * shows a dialog; anything else shows the server message as a toast.
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Responses may carry a login token, so only the request identifier is logged
        LogUtils.showLogs(TAG, identifier);
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("query_info".equals(identifier)) {

                    // Skipped when data is empty, leaving the labels as they were.
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                        userName = dataJson.getString("name");
                        tv_name.setText("" + userName);
                        String phone = dataJson.getString("phone");
                        tv_phone.setText("" + phone);
                        tv_sex.setText("" + dataJson.getString("sex"));
                        tv_ads.setText("" + dataJson.getString("userDistrictName"));
                        tv_birth.setText("" + dataJson.getString("birthdate"));
                        tv_education.setText("" + dataJson.getString("education"));
                        approveStatus = dataJson.getInteger("approveStatus");

                        Glide.with(this).load(dataJson.getString("compressPhoto")).into(setting_header);
                        // 0, 1 and 2 each set their own label text. Any other value leaves the
                        // label unchanged.
                        if (approveStatus == 0) {
                            tv_relaname.setText("审核中");
                        } else if (approveStatus == 1) {


                            tv_relaname.setText("认证通过");
                        } else if (approveStatus == 2) {

                            tv_relaname.setText("未认证");

                        }
                        String hasBind = dataJson.getString("haveWeChat");
                        // "1" means already bound, so only the unbind button is shown; "0" shows
                        // only the bind button.
                        if (hasBind.equals("1")) {
                            bindWX.setVisibility(View.GONE);
                            unbindWX.setVisibility(View.VISIBLE);

                        } else if (hasBind.equals("0")) {
                            bindWX.setVisibility(View.VISIBLE);
                            unbindWX.setVisibility(View.GONE);
                            LogUtils.showLogs(TAG, "解绑成功绑定");
                        }
                    }

                } else if ("update_user".equals(identifier)) {
                    // Edits other than the avatar set this false, so their replies only show the
                    // toast.
                    if (updateOther) {
                        progressDialog.dismiss();
                        setting_header.setImageBitmap(bitmap);
                    }

                    LogUtils.showToast(this, (String) jsonObject.get("message"));

                } else if ("img_upload".equals(identifier)) {
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                        // The uploaded file's attachment id is passed as the third setUserInfo
                        // argument to set it as the avatar.
                        String imgId = dataJson.getString("attachmentId");

                        requestHelper.setUserInfo(token, phone, imgId, "", "", "", "", "", "", "", "");
                    }

                } else if ("logout".equals(identifier)) {


                    // The stored address pair is read before the clear, using the values in code
                    // as defaults, so it can be written back.
                    String addressName = sharedPreferences.getString("ads_name", "遂昌县");
                    String addressCode = sharedPreferences.getString("ads_code", "331123");


                    // The first commit wipes every key, including token and password. The second
                    // writes back only the address pair and the device code before returning to
                    // MainActivity.
                    Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    editor.putString("ads_name", addressName);
                    editor.putString("ads_code", addressCode);
                    editor.putString("android_id", android_id);
                    editor.commit();

                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {

                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        // A plain login returns the token itself as data. A WeChat login returns
                        // an object, and its token field is taken.
                        String data = jsonObject.getString("data");
                        if ("wechat_login".equals(identifier)) {
                            data = JSON.parseObject(data).getString("token");
                        }
                        // Both the field and the preferences are updated, so later requests and
                        // the next launch use the new token.
                        token = data;
                        Editor editor = sharedPreferences.edit();
                        editor.putString("token", data);
                        editor.commit();

                    }

                } else if ("bind_wx".equals(identifier)) {

                    bindWX.setVisibility(View.GONE);
                    unbindWX.setVisibility(View.VISIBLE);
                } else if ("unbind_wx".equals(identifier)) {
                    bindWX.setVisibility(View.VISIBLE);
                    unbindWX.setVisibility(View.GONE);

                }


            } else if (jsonObject.getString("hasError") != null
                    && jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {

                // Only an expired profile query triggers re-login. Stored phone and password come
                // first, then the openid; with neither, nothing is sent.
                if ("query_info".equals(identifier)) {

                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {

                        requestHelper.login(android_id, phone, pwd, "2");

                    } else if (!TextUtils.isEmpty(openid)) {
                        requestHelper.wechatLogin(android_id, openid, "2");
                    }

                }

            } else if (code != null && code.equals("405")) {
                // When a re-login is refused, the server message is shown. Confirming opens the
                // login screen and resets preferences to only the default address pair. This
                // activity stays open.
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {

                    String data = jsonObject.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(SettingActivity.this, LoginAppActivity.class);
                            startActivity(intent);
                            Editor editor = sharedPreferences.edit();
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

                // Any other code, or a non-200 reply to any other identifier, ends here.
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }

        }


    }




    public void setEducation() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        // The chosen label itself, not its index, is shown and sent as the ninth setUserInfo
        // argument.
        final String[] strarr = {"未上过学", "小学", "初中", "高中", "大学", "其他"};
        builder.setItems(strarr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_education.setText(strarr[which]);
                requestHelper.setUserInfo(token, phone, "", "", "", "", "", "", strarr[which], "", "");
            }
        });
        builder.show();
    }


    public void change_sex() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        // Same pattern as setEducation, but the chosen label goes into the seventh setUserInfo
        // argument.
        final String[] strarr = {"男", "女",};
        builder.setItems(strarr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_sex.setText(strarr[which]);
                requestHelper.setUserInfo(token, phone, "", "", "", "", strarr[which], "", "", "", "");
            }
        });
        builder.show();

    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Runs for every request identifier. It dismisses the shared upload dialog, which does
        // nothing if it is not showing.
        LogUtils.showToast(this, R.string.net_error);
        progressDialog.dismiss();
    }

    public void registerBroadcast() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wechat_login");
        // From API 33 a dynamically registered receiver must declare whether it is exported.
        // NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myBroadcast, intentFilter);
        }

    }

    private void unRegisterBroadcast() {
        unregisterReceiver(myBroadcast);
    }
}
