/*
 * Collects a user's profile (name, sex, birthday, education, avatar), submits it as a registration
 * and then logs in with the stored phone and password. onViewCreated loads the saved UserModel
 * from the "nativeData" preferences and wires pickers for sex, education and birthday. Tapping the
 * avatar checks permissions and offers gallery or camera, and onActivityResult uploads the chosen
 * image. Every network reply arrives in onSuccess, which dispatches on the identifier: an upload
 * stores the returned attachment id, a register success triggers login, and a login success saves
 * the token and opens MainActivity. headerid reaches the server only if the upload reply came back
 * before the user submits.
 */
package com.evdelix.app.register.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.home.model.UserModel;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.utils.ACache;
import com.evdelix.app.register.utils.UtilImags;
import com.evdelix.app.register.view.RoundOvalImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.LogUtils;

import java.io.File;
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

/**
 * Acts as its own HTTP callback: the RequestHelper built with this activity delivers every reply
 * here, told apart by its identifier string.
 */
public class ImprovePerInfoActivityOld extends OldBaseActivity implements OkHttpHelper.HttpCallBack {


    @BindView(R.id.img_header)
    RoundOvalImageView roundImageView;
    @BindView(R.id.info_username)
    EditText info_username;
    @BindView(R.id.info_sex)
    TextView info_sex;
    @BindView(R.id.info_birthday)
    EditText info_birthday;
    @BindView(R.id.linear_focus)
    LinearLayout linear_focus;
    @BindView(R.id.info_register)
    Button info_register;
    @BindView(R.id.register_uninfo)
    Button register_uninfo;
    @BindView(R.id.info_education)
    TextView info_education;

    private String TAG = "ImprovePerInfoActivityOld";
    /**
     * The "nativeData" store, read in onViewCreated for the saved user and written in onSuccess
     * after login.
     */
    SharedPreferences sharedPreferences;
    private String androidid;
    private String username = "";
    private String sex = "";
    private String birthday = "";
    /**
     * Attachment id from the last successful image upload; it stays empty until then and is sent
     * as the photo on every submit.
     */
    private String headerid = "";
    private String education = "";
    /**
     * Picture from onActivityResult, held until its upload succeeds and only then shown in the
     * avatar view.
     */
    private Bitmap bitmap;
    private RequestHelper requestHelper;
    private static final int CROP_SMALL_PICTURE = 0;
    /**
     * Parsed from stored JSON in onViewCreated; the submit methods overwrite its profile fields,
     * and onSuccess reads its phone and password for the login call.
     */
    UserModel userModel;
    /***
     * 使用照相机拍照获取图片
     */
    protected static final int TAKE_PICTURE = 1;
    /***
     * 使用相册中的图片
     */
    protected static final int CHOOSE_PICTURE = 2;
    ACache aCache;
    /**
     * File path of the last gallery pick, resolved from the returned content URI.
     */
    private String path;

    @Override
    protected void onViewCreated() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        transparentStateBar(false);
        aCache = ACache.get(this);
        requestHelper = new RequestHelper(this);
        // Device code sent with the login request in onSuccess.
        DeviceUtil deviceUtil = new DeviceUtil(ImprovePerInfoActivityOld.this);
        androidid = deviceUtil.getUniqueCode();
        // Rebuilds the user saved under "userModel"; its phone and password are reused later for
        // login.
        String user = sharedPreferences.getString("userModel", "");
        JSONObject jsonObject = JSONObject.parseObject(user);
        userModel = jsonObject.toJavaObject(UserModel.class);

        // Touching the background pulls focus off the birthday field, so the next tap on that
        // field gains focus again and reopens the picker; returning false lets the touch continue
        // to other handlers.
        linear_focus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                linear_focus.requestFocus();
                return false;
            }
        });
        info_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_sex();
                // Moves focus off the edit fields after the sex dialog opens, so the keyboard
                // stays hidden.
                linear_focus.requestFocus();
                hideInput(ImprovePerInfoActivityOld.this, info_sex);
            }
        });
        info_education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInput(ImprovePerInfoActivityOld.this, info_education);
                AlertDialog.Builder builder = new AlertDialog.Builder(ImprovePerInfoActivityOld.this);
                // The tapped index selects from this array, so the label itself, not its index,
                // becomes the education text.
                final String[] strarr = {"未上过学", "小学", "初中", "高中", "大学", "其他"};
                builder.setItems(strarr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        info_education.setText(strarr[which]);
                    }
                });
                builder.show();
            }
        });
        // The picker opens on focus gain, not on click, so it shows once each time the field gains
        // focus; the keyboard is hidden on both gain and loss.
        info_birthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                hideInput(ImprovePerInfoActivityOld.this, info_birthday);
                if (b) {
                    TimePickerView pvTime = new TimePickerView.Builder(ImprovePerInfoActivityOld.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            info_birthday.setText(getTime(date));
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .build();
                    pvTime.setDate(Calendar.getInstance());//默认选中当前日期
                    pvTime.show();
                }
            }
        });
    }


    //格式化日期
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Example: 5 March in a given year becomes "yyyy-03-05" with a four-digit year, the text
        // later stored as the birthdate; months and days are zero-padded.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //隐藏软键盘
    public void hideInput(Context mContext, View v) {
        // Hides the keyboard for the window holding v; flag 0 requests no special behaviour.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //更改性别
    public void change_sex() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The index passed to onClick picks the label, so index 0 shows the first entry and 1 the
        // second.
        final String[] strarr = {"男", "女"};
        builder.setItems(strarr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                info_sex.setText(strarr[which]);
            }
        });
        builder.show();
    }

    /**
     * The avatar tap goes through the permission check before the chooser can open.
     */
    @OnClick(R.id.img_header)
    void setHeader() {
        checkPermision();
    }

    /**
     * Copies the current field texts, empty strings included, and headerid into userModel and
     * sends them; no field is checked before sending.
     */
    @OnClick(R.id.register_uninfo)
    void registerunInfo() {
        username = info_username.getText().toString();
        birthday = info_birthday.getText().toString();
        sex = info_sex.getText().toString();
        education = info_education.getText().toString();
        userModel.setName(username);
        userModel.setBirthdate(birthday);
        userModel.setSex(sex);
        userModel.setEducation(education);
        userModel.setPhoto(headerid);
        register(userModel);
    }

    /**
     * Same steps as registerunInfo, bound to the other submit button.
     */
    @OnClick(R.id.info_register)
    void register() {
        username = info_username.getText().toString();
        birthday = info_birthday.getText().toString();
        sex = info_sex.getText().toString();
        education = info_education.getText().toString();
        userModel.setName(username);
        userModel.setBirthdate(birthday);
        userModel.setSex(sex);
        userModel.setEducation(education);
        userModel.setPhoto(headerid);
        register(userModel);
    }

    /**
     * Request code passed to the system permission dialog.
     */
    int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All four permissions must be granted before the photo chooser opens.
     */
    String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Rebuilt on each checkPermision call with the permissions not yet granted.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();

    private void checkPermision() {
        // Cleared first so entries from an earlier tap are not requested twice.
        NO_VIDEO_PERMISSION.clear();
        // Runtime permissions exist from API 23; below that they are granted at install, so the
        // chooser opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                if (ActivityCompat.checkSelfPermission(ImprovePerInfoActivityOld.this, PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(PERMISSIONS_STORAGE[i]);
                }
            }
            // With none missing the chooser opens; otherwise only the system request is shown and
            // this call does not open the chooser.
            if (NO_VIDEO_PERMISSION.size() == 0) {
                showChoosePicDialog();
            } else {
                ActivityCompat.requestPermissions(ImprovePerInfoActivityOld.this, NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]), REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            showChoosePicDialog();
        }

    }


    /**
     * 注册
     *
     * @param userModel
     */
    private void register(UserModel userModel) {
        // The reply comes back through onSuccess, where a 200 with identifier "register" starts
        // the login.
        requestHelper.requestRegister(userModel);
    }

    public void showChoosePicDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ImprovePerInfoActivityOld.this);
        builder.setTitle("设置头像");
        final String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 opens the gallery picker and 1 the camera; the two request codes let
                // onActivityResult tell the results apart.
                switch (which) {
                    case 0:
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
                        intentFromGallery.setType("image/*"); // 设置文件类型
                        startActivityForResult(intentFromGallery, CHOOSE_PICTURE);
                        break;
                    case 1:
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With no output URI given, the camera returns only a small thumbnail in
                        // the "data" extra, which onActivityResult saves to a file.
                        startActivityForResult(intentFromCapture, TAKE_PICTURE);
                        break;
                }
            }
        });
        builder.create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case is guarded only by data being non-null; resultCode is not read.
        switch (requestCode) {
            case CHOOSE_PICTURE:
                if (data != null) {
                    // Resolves the content URI to a file path, keeps a 100x100 preview bitmap, and
                    // uploads the file by path.
                    path = FileImageUtil.getRealPathFromUri(this, data.getData());
                    LogUtils.showLogs(TAG, path);
                    Bitmap bitmap = BitmapUtil.convertToBitmap(path, 100, 100);
                    this.bitmap = bitmap;
                    requestHelper.imageUpload(path);
                }
                break;
            case TAKE_PICTURE:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // Thumbnail bitmap from the camera's "data" extra.
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    this.bitmap = bitmap;
                    // File name built from the current time in the form yyyyMMdd_hhmmss.jpg,
                    // placed under the directory returned by UtilImags.
                    String str = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    FileOutputStream fout = null;
                    String filename = null;
                    try {
                        filename = UtilImags.SHOWFILEURL(ImprovePerInfoActivityOld.this) + "/" + str;
                        LogUtils.showLogs("========", filename);
                        LogUtils.showLogs("========", new File(filename).getPath());
                    } catch (IOException e) {
                        // If the directory cannot be resolved, nothing is saved or uploaded.
                        return;
                    }
                    try {
                        fout = new FileOutputStream(filename);
                        // Writes the thumbnail as JPEG at quality 100, so the upload below sends
                        // this file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    } catch (FileNotFoundException e) {
                    } finally {
                        // Runs in finally so the stream is flushed and closed even if writing
                        // fails.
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
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_improve_per_info;
    }


    @Override
    public void onSuccess(Request request, String identifier, String result) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        LogUtils.showLogs(TAG, identifier);
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("register".equals(identifier)) {
                    // Registration succeeded, so log in with the device code, the stored phone and
                    // password, and the literal "1".
                    requestHelper.login(androidid, userModel.getPhone(), userModel.getPwd(), "1");
                } else if ("img_upload".equals(identifier)) {
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        JSONObject dataJson = JSON.parseObject(jsonObject.getString("data"));
                        LogUtils.showLogs(TAG, (String) jsonObject.get("message"));
                        // attachmentId from the data object becomes headerid, and only then is the
                        // held bitmap shown, so the avatar matches an upload the server accepted.
                        headerid = dataJson.getString("attachmentId");
                        roundImageView.setImageBitmap(bitmap);
                    }
                } else if ("login".equals(identifier)) {
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        // The data string is the token; commit() writes the token, credentials and
                        // completion flag synchronously before MainActivity starts.
                        editor.putString("token", jsonObject.getString("data"));
                        editor.putString("loginUser", userModel.getPhone());
                        editor.putString("password", userModel.getPwd());
                        editor.putBoolean("is_completed", true);
                        editor.commit();
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("activity", 1004);
                        startActivity(intent);
                        // Finishing removes the form, so pressing back from MainActivity does not
                        // return here.
                        finish();
                    }
                }
            } else {
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Any transport failure, for any request, shows the same network-error text.
        LogUtils.showToast(this, R.string.net_error);
    }


}
