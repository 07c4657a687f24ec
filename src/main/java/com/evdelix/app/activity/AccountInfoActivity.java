/*
 * Shows and edits the signed-in user's profile: avatar, name, phone, sex, birth date, education,
 * verification status and WeChat binding. initData reads the token and phone from the "nativeData"
 * preferences and asks RequestHelper for the profile. Every network reply returns through
 * onSuccess or onError, dispatched by an identifier string such as "query_info", "img_upload" or
 * "bind_wechat". Name, sex, date and education edits update their TextView at once and send
 * setUserInfo with token, phone and that one field, leaving the other arguments empty. An avatar
 * change is uploaded first, and its attachment id is then sent with setUserInfo. The onlyStatus
 * flag keeps the code's own setChecked calls from restarting the WeChat bind or unbind flow.
 */
package com.evdelix.app.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.register.utils.UtilImags;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.view.dialog.CscDialogSureCancel;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements HttpCallBack so that the RequestHelper built with this activity delivers every reply
 * to onSuccess or onError here.
 */
public class AccountInfoActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.header_portrait)
    CircleImageView iv_header_portrait;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.toggle_button)
    ToggleButton toggle;
    @BindView(R.id.tv_approveStatus)
    TextView tv_approveStatus;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Last avatar preview: a gallery file decoded within 100x100, or the camera's returned
     * thumbnail.
     */
    private Bitmap bitmap;
    private String token;
    private String phone;
    /**
     * openId and unionId are read from preferences only in refreshUserInfo, just before a bind
     * request.
     */
    private String openId;
    private String unionId;
    RequestHelper requestHelper;

    boolean updateOther;
    /**
     * checkPermision requests only those entries that are not yet granted.
     */
    String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code passed to requestPermissions.
     */
    int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Starts at 2, which onSuccess shows as the unverified label; query_info overwrites it, and it
     * is passed on to the verification page.
     */
    int approveStatus = 2;

    CscDialogLoading loadingDialog;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Starts empty so the name dialog opens with an empty field before the first query returns;
     * query_info may set it to null, which makes showInputDialog show a toast instead.
     */
    private String userName = "";
    /**
     * Attachment id from the last successful image upload; it stays "" until then.
     */
    private String headerNewPath = "";
    boolean onlyStatus=false;// skips the next toggle change callback
    boolean needBind = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initView() {
        // Registration is needed for refreshUserInfo to receive UserInfo events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        loadingDialog = new CscDialogLoading(this);
        // The listener is attached before any reply arrives, so the setChecked calls in onSuccess
        // pass through the onlyStatus guard.
        toggle.setOnCheckedChangeListener(toggleListener);
    }

    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        token = sharedPreferences.getString("token", "");
        phone = sharedPreferences.getString("phone", "");

        // The loading dialog stays up until onSuccess or onError dismisses it.
        loadingDialog.show();
        requestHelper.queryInfo(token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Real file path resolved from the gallery's content URI; it is uploaded as is.
     */
    private String path;
    /**
     * Request codes for startActivityForResult; 5 is used for the verification page, and 1 is read
     * for address extras.
     */
    protected static final int CHOOSE_PICTURE = 2;
    protected static final int TAKE_PICTURE = 3;

    private void getValueAgain() {
    }

    /**
     * Runs on the main thread for any UserInfo posted on EventBus; the event's fields are not
     * read, and all values come from preferences instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserInfo userInfo) {
        token = sharedPreferences.getString("token", "");
        phone = sharedPreferences.getString("phone", "");
        unionId = sharedPreferences.getString("unionid", "");
        openId = sharedPreferences.getString("open_id", "");
        tv_phone.setText(phone);
        loadingDialog.show();
        requestHelper.queryInfo(token);
        // Cleared right after the bind request is sent, so later UserInfo events only refresh the
        // screen.
        if (needBind) {
            requestHelper.phoneBindWechat(token, openId, phone, unionId);
            needBind = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String provinceName = "";
        String provinceCode = "";

        if (requestCode == 1 && data != null) {
            provinceName = data.getStringExtra("addressName");
            provinceCode = data.getStringExtra("addressCode");
        }
        // Gallery pick: preview a bitmap of at most 100x100, but upload the file at the resolved
        // path; the reply is handled under "img_upload".
        if (requestCode == CHOOSE_PICTURE && data != null) {
            path = FileImageUtil.getRealPathFromUri(this, data.getData());
            bitmap = BitmapUtil.convertToBitmap(path, 100, 100);
            iv_header_portrait.setImageBitmap(bitmap);
            requestHelper.imageUpload(path);
            // Shows the loading dialog, which the upload reply closes.
            setProgressDialog();
        }
        if (requestCode == TAKE_PICTURE && data != null) {
            // The camera intent carries no output URI, so the "data" extra holds only a small
            // thumbnail, and that thumbnail is what gets saved and uploaded.
            bitmap = (Bitmap) data.getExtras().get("data");
            // 调用系统相机 保存照片后显示
            CharSequence timeStamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
            // The file name is the timestamp text plus ".jpg", placed in the directory that
            // UtilImags.SHOWFILEURL returns.
            String imageFileName = timeStamp + ".jpg"; // 存储的文件名
            String filename = null;
            try {
                // If the directory lookup throws, nothing is saved or uploaded.
                filename = UtilImags.SHOWFILEURL(this)+"/"+imageFileName;
            } catch (IOException e1) {
                return;
            }
            // Written as JPEG at quality 100; the finally block flushes and closes the stream even
            // when compress throws.
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(filename);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                iv_header_portrait.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
            } finally {
                if (fout != null) {
                    try {
                        fout.flush();
                        fout.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Uploads the saved file; the reply path is the same as for a gallery pick.
            requestHelper.imageUpload(filename);
        }

        // Returning from the verification page with request code 5 re-reads the credentials and
        // queries again, whatever the resultCode, so the status label refreshes.
        if (requestCode == 5) {
            token = sharedPreferences.getString("token", "");
            phone = sharedPreferences.getString("phone", "");
            requestHelper.queryInfo(token);
        }
    }

    @OnClick({R.id.header_portrait, R.id.rl_user_name, R.id.rl_sex, R.id.rl_date,
            R.id.rl_degree, R.id.rl_verify,R.id.rl_change_psw, R.id.tv_change_phone})
    public void clicks(View view) {
        // One Intent is shared by the branches that start another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_change_psw: {
                changePasswordNewWay();
            }
            break;
            case R.id.header_portrait:
                updateOther = true;
                checkPermision();
                break;

            case R.id.rl_user_name:
                updateOther = false;
                showInputDialog();
                break;

            case R.id.rl_sex:
                updateOther = false;
                change_sex();
                break;

            case R.id.rl_date:
                updateOther = false;
                // The flags show only year, month and day; the chosen date is formatted by getTime
                // and sent as setUserInfo's eighth argument.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_date.setText(getTime(date));
                        requestHelper.setUserInfo(token, phone,
                                "", "", "", "","", getTime(date), "","","");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                // The picker opens on today's date.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.rl_degree:
                updateOther = false;
                setEducation();
                break;

            case R.id.tv_change_phone:
                // 请求修改手机号
                intent.putExtra("phone", phone);
                intent.setClass(this, ChangePhoneStepOne.class);
                startActivity(intent);
                break;
            // Opens the verification web page with the current status and web_intent 29; its
            // result comes back to onActivityResult as request code 5.
            case R.id.rl_verify:
                updateOther = false;
                intent.setClass(this, WebActivity.class);
                intent.putExtra("approveStatus", approveStatus);
                intent.putExtra("web_intent", 29);
                startActivityForResult(intent, 5);
                break;
        }
    }


    /**
     * A new popup is built on each change-password click; popupClick dismisses whichever one is
     * current.
     */
    PopupWindow popupWindow;
    /**
     * Cancel and the dimmed background only dismiss; the two password options open their screen
     * and then dismiss.
     */
    View.OnClickListener popupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent() ;
            switch (v.getId()) {
                case R.id.tv_cancel:// 取消
                case R.id.background:// 背景
                    popupWindow.dismiss();
                    break;
                case R.id.tv_old_password:
                    intent.setClass(AccountInfoActivity.this,UpdatePswByNewPswActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                    break;
                case R.id.tv_verify_code:
                    intent.setClass(AccountInfoActivity.this,UpdatePswByPhoneCodeActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Full-screen popup with a translucent dark backdrop, shown at offset 0,0 over ll_parent; a
     * tap on the backdrop closes it.
     */
    private void changePasswordNewWay() {
        popupWindow = new PopupWindow(this);
        View chooseView = LayoutInflater.from(this).inflate(R.layout.view_change_password, null);
        chooseView.findViewById(R.id.background).setOnClickListener(popupClick);
        chooseView.findViewById(R.id.tv_cancel).setOnClickListener(popupClick);
        chooseView.findViewById(R.id.tv_old_password).setOnClickListener(popupClick);
        chooseView.findViewById(R.id.tv_verify_code).setOnClickListener(popupClick);
        popupWindow.setContentView(chooseView);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
        popupWindow.showAtLocation(ll_parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * On API 23 and above it collects the permissions not yet granted; if none are missing it
     * opens the picker, otherwise it requests them with code 1 and returns without opening it.
     * Below API 23 the picker opens directly.
     */
    private void checkPermision() {
        // Cleared first so the list holds only this check's results and not entries from an
        // earlier click.
        NO_VIDEO_PERMISSION.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(PERMISSIONS_STORAGE[i]);
                }
            }
            if (NO_VIDEO_PERMISSION.size() == 0) {
                showChoosePicDialog();
            } else {
                ActivityCompat.requestPermissions(this, NO_VIDEO_PERMISSION.toArray(new
                        String[NO_VIDEO_PERMISSION.size()]), REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            showChoosePicDialog();
        }
    }

    /**
     * Reused between calls to checkPermision.
     */
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();

    private void setProgressDialog() {
        loadingDialog.show();
    }


    /**
     * Prefills the current name with the cursor at the end; on OK the name is shown and sent as
     * setUserInfo's fourth argument.
     */
    private void showInputDialog() {
        final EditText editText = new EditText(this);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入用户名").setView(editText);
        if (userName == null) {
            Tshow("用户名为空");
        } else {
            editText.setText(userName);
            editText.setSelection(userName.length());
            inputDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    userName = editText.getText().toString();
                    tv_name.setText(userName);
                    requestHelper.setUserInfo(token, phone, "", userName, "", "","", "", "","","");
                }
            }).show();
        }
    }

    public void setEducation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The tapped index selects the label, and that text itself is sent as the ninth argument
        // of setUserInfo.
        final String[] strarr = {"未上过学","小学", "初中", "高中", "大学","其他"};
        builder.setItems(strarr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                tv_degree.setText(strarr[arg1]);
                requestHelper.setUserInfo(token, phone, "", "", "", "", "",
                        "", strarr[arg1], "", "");
            }
        });
        builder.show();
    }

    public void change_sex() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The chosen label is sent as the seventh argument of setUserInfo.
        final String[] strarr = {"男", "女"};
        builder.setItems(strarr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                tv_sex.setText(strarr[arg1]);
                requestHelper.setUserInfo(token, phone, "", "", "", "", strarr[arg1],
                        "","", "", "");
            }
        });
        builder.show();
    }

    private String getTime(Date date) {
        // Produces text such as "1990-07-15" in the default locale; a new formatter is made on
        // each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Index 0 opens the gallery and index 1 the camera; both results are handled in
     * onActivityResult under CHOOSE_PICTURE or TAKE_PICTURE.
     */
    public void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: // 选择本地照片
                        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                        break;
                    case 1: // 拍照
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(openCameraIntent, TAKE_PICTURE);
                        break;
                }
            }
        });
        builder.create().show();
    }



    // listener that binds or unbinds WeChat when the toggle button changes
    CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // A set flag means the change came from code, so the flag is consumed and nothing else
            // happens.
            if(onlyStatus){
                onlyStatus=false;
            }else{
                if(isChecked){
                    // The toggle is flipped back to off at once; that nested callback consumes the
                    // flag, and the toggle turns on only when the bind_wechat reply sets it.
                    onlyStatus=true;
                    buttonView.setChecked(false);
                    // Consumed in refreshUserInfo() once the WeChat authorization round trip posts a UserInfo
                    // event, which then sends the bind request with the stored open id and union
                    // id.
                    needBind = true;
                    // The auth request goes out through the app-wide WeChat API held by
                    // MyApplication.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    MyApplication.mWxApi.sendReq(req);
                }else{
                    buttonView.setChecked(true);
                    // Confirmation dialog: only the continue button sends unbindWechat; cancel
                    // just closes the dialog.
                    final CscDialogSureCancel sureCancelDialog = new CscDialogSureCancel(AccountInfoActivity.this);
                    sureCancelDialog.setTitle("提示");
                    sureCancelDialog.setSureWords("继续");
                    sureCancelDialog.setContent("确定要解除账号与微信的关联吗？\n解除之后将无法用微信登录此账号");
                    sureCancelDialog.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onlyStatus=true;
                            requestHelper.unbindWechat(token);
                            sureCancelDialog.dismiss();
                        }
                    });
                    sureCancelDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sureCancelDialog.cancel();
                        }
                    });
                    sureCancelDialog.show();
                }
            }
        }
    };

    /**
     * Closes the loading dialog first, then handles only replies whose "code" is "200"; any other
     * code changes nothing more, and parse errors are caught and printed.
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            Gson gson = new Gson();
            String statusCode = jsonObject.optString("code");

            if ("200".equals(statusCode)) {
                if ("query_info".equals(identifier)) {
                    // The "data" object is mapped by Gson onto UserInfo.
                    UserInfo userInfo = gson.fromJson(jsonObject.optString("data"), UserInfo.class);
                    String imgUrl = userInfo.getCompressPhoto();
                    RequestOptions options = new RequestOptions();
                    // Shows the default portrait while loading or on failure; dontAnimate skips
                    // the fade.
                    options.placeholder(R.drawable.default_head_portrait).error(R.drawable.default_head_portrait).dontAnimate();
                    Glide.with(this).load(imgUrl).apply(options).into(iv_header_portrait);
                    String haveWechat = userInfo.getHaveWeChat();
                    // The flag guards the next setChecked; it is cleared again below because, when
                    // the state doesn't change, the listener never runs to consume it.
                    onlyStatus=true;

                    // "0" means not bound; any other value, null included, shows the toggle as on.
                    if ("0".equals(haveWechat))
                        toggle.setChecked(false);
                    else
                        toggle.setChecked(true);

                    onlyStatus=false;

                    userName = userInfo.getName();
                    tv_name.setText(userInfo.getName());
                    tv_phone.setText(userInfo.getPhone());
                    tv_sex.setText(userInfo.getSex());
                    tv_date.setText(userInfo.getBirthdate());
                    tv_degree.setText(userInfo.getEducation());
                    // 0, 1 and 2 each map to a label; any other value leaves the label as it was.
                    approveStatus = userInfo.getApproveStatus();
                    if (approveStatus == 0) {
                        tv_approveStatus.setText("审核中");
                    } else if (approveStatus == 1) {
                        tv_approveStatus.setText("认证通过");
                    } else if (approveStatus == 2) {
                        tv_approveStatus.setText("未认证");
                    }
                } else if ("register_code".equals(identifier)) {
                    T.show(this, "验证码已发送");
                } else if ("unbind_wechat".equals(identifier)) {
                    T.show(this, "解绑成功");
                    // The flag lets setChecked(false) pass without starting a new flow; the old
                    // open_id is saved under open_id_patch before open_id and unionid are cleared,
                    // and commit writes them at once.
                    onlyStatus=true;
                    toggle.setChecked(false);
                    editor.putString("open_id_patch", sharedPreferences.getString("open_id", ""));
                    editor.putString("open_id", "");
                    editor.putString("unionid", "");
                    editor.commit();
                } else if ("bind_wechat".equals(identifier)) {
                    T.show(this, "绑定成功");
                    getValueAgain();
                    // When open_id is empty, the open id comes back from open_id_patch, the key
                    // written at unbind time, not from the response.
                    String patch_open_id = sharedPreferences.getString("open_id", "");
                    if (TextUtils.isEmpty(patch_open_id))
                        patch_open_id = sharedPreferences.getString("open_id_patch", "");
                    editor.putString("open_id", patch_open_id);
                    editor.commit();
                    // Turns the toggle on without re-entering the bind flow.
                    onlyStatus=true;
                    toggle.setChecked(true);
                } else if ("img_upload".equals(identifier)) {
                    Log.i("AccountInfo", "result:\\" + result);
                    // getString throws if "data" is absent, and a "data" that isn't an object
                    // makes the next line throw; either way the catch below handles it.
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
                        headerNewPath = jsonObject.optJSONObject("data").optString("attachmentId");
                        // The attachment id is sent as setUserInfo's third argument; its reply
                        // arrives as "update_user".
                        requestHelper.setUserInfo(token, phone, headerNewPath,
                                "", "", "", "","", "","","");
                    }
                } else if ("update_user".equals(identifier)) {
                    // headerNewPath is "" unless a photo was uploaded, so user_photo is rewritten
                    // only after an upload. The empty-string event lets other screens reload.
                    if (!TextUtils.isEmpty(headerNewPath)) {
                        editor.putString("user_photo", "https://oss.app.example/" + headerNewPath);
                        editor.commit();
                    }
                    EventBus.getDefault().post("");
                    Log.i("AccountInfo", "走完这个步骤");
                }
            }
        } catch (Exception e) {
            // Any parse or field error ends up here, and the screen keeps its current values.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Shown for every failed request; the toggle and labels are left as they were.
        T.show(this,"网络错误, 请稍候再试");
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

}
