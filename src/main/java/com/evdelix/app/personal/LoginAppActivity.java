/*
 * Login screen offering WeChat, phone-number and account sign-in, plus a registration link, and it
 * also finishes a logout when started with the extra needLoginOut set to "1". For WeChat, a click
 * sends an auth request and registers myBroadcast. The "wechat_login" broadcast fills openid,
 * unionid, nickname and sex, then calls requestHelper.wechatNewLogin. Every server reply returns
 * through onSuccess, which branches on the identifier: "wechat_new_login" stores the token and
 * picks bind-phone, a user-info query or a dialog, and "query_user_info" saves the profile and
 * opens a main screen. State is shared with other screens through the "nativeData"
 * SharedPreferences file.
 */
package com.evdelix.app.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.ToBePartnerActivity;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.Content;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.jpush.JPushAliasSettingUtil;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.view.dialog.CscDialogSureCancel;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;

import org.json.JSONException;

/**
 * 登录页面
 */

public class LoginAppActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{

    /**
     * With a non-Activity context, NEW_TASK is required to start an activity, and CLEAR_TASK
     * empties that task so login becomes its only screen. An Activity context gets no flags, so
     * its back stack is kept. A null context does nothing.
     */
    public static void launchClearTask(Context c) {
        if (c != null) {
            Intent intent = new Intent();
            intent.setClass(c, LoginAppActivity.class);
            if (!(c instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            c.startActivity(intent);
        }
    }

    private String TAG = "LoginAppActivity";
    /**
     * Set by myBroadcast before the WeChat login request and forwarded to BindPhoneActivity when
     * the account has no phone bound.
     */
    private String openid;
    SharedPreferences sharedPreferences;
    private String token;
    private ProgressDialog progressDialog;
    private CscDialogSureCancel cscDialogSureCancel;
    private RequestHelper requestHelper;
    private String addressName;
    private String addressCode;
    private String android_id;
    private String mTag="LoginAppActivity-->";
    private String ANDROID_ID;
    private String unionid;
    private String nickname;
    private String sex;
    /**
     * Taken from the launching intent; "1" triggers a logout call in initView, and any non-empty
     * value blocks back navigation.
     */
    private String needLoginOut = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_app;
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(this);
        // Same preference file the rest of the login flow reads and writes; mode 0 is private.
        sharedPreferences = getSharedPreferences("nativeData",0);
        // Read once here and used for the logout call; later token updates go straight to
        // preferences, not to this field.
        token=sharedPreferences.getString("token", "");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        // The device code is cached in preferences and kept in ANDROID_ID for the WeChat login
        // request.
        ANDROID_ID = deviceUtil.getUniqueCode();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("android_id", ANDROID_ID);
        editor.commit();
        requestHelper = new RequestHelper(this);
        needLoginOut = getIntent().getStringExtra("needLoginOut");
        // The spinner is shown before the request and is dismissed only when the "logout" reply
        // arrives in onSuccess or onError.
        if("1".equals(needLoginOut)){//需要退出时先调用注销接口
            showDialog();
            requestHelper.logout(token);
        }
    }
    /**
     * Not cancelable, so the user cannot interact until the logout reply dismisses it.
     */
    private void showDialog() {
        progressDialog.setTitle("加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    protected void initData() {

    }

    /**
     * A null result is ignored. Code "200" branches by identifier, "405" is handled only for the
     * two login identifiers, and any other code shows the server's message as a toast.
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtils.showLogs(TAG,identifier+","+result);
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null&&code.equals("200")) {
                if("wechat_new_login".equals(identifier)){//微信登陆返回
                    JSONObject specials=jsonObject.getJSONObject("data");
                    // This local shadows the token field, so the field keeps the value read in
                    // initView.
                    String token=specials.getString("token");
                    String tip=specials.getString("tip");
                    String roleType=specials.getString("roleType");
                    LogUtil.d(TAG,identifier+"token received");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token",token);
                    editor.commit();
                    // Tip "-1" means no phone is bound: the bind screen gets the WeChat ids from
                    // the receiver plus the new token.
                    if("-1".equals(tip)){  //未绑定手机号  跳转绑定页面
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("openid",openid);
                        intent.putExtra("unionid",unionid);
                        intent.putExtra("token",token);
                        intent.putExtra("nickname",nickname);
                        startActivity(intent);
                    }else if("0".equals(tip)){
                        Log.i("bindphoneok","ok");
                        // Roles "1" and "2" go on to fetch the profile; its reply comes back here
                        // as "query_user_info".
                        if("1".equals(roleType)||"2".equals(roleType)){
                            requestHelper.getUserInfo(token);
                        }else if("3".equals(roleType)){
                            cscDialogSureCancel = new CscDialogSureCancel(this);
                            cscDialogSureCancel.setTitle("提示");
                            cscDialogSureCancel.setContent("您还不是示例合伙人用户，可以先去注册一个合伙人账号哦！");
                            cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(LoginAppActivity.this, ToBePartnerActivity.class));
                                }
                            });

                            cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cscDialogSureCancel.dismiss();
                                }
                            });
                            cscDialogSureCancel.setSureWords("去注册");
                            cscDialogSureCancel.show();
                        }else{//过期或未知角色，显示续费
                            cscDialogSureCancel = new CscDialogSureCancel(this);
                            cscDialogSureCancel.setTitle("提示");
                            cscDialogSureCancel.setContent("登录失败！您的身份已过期，如有需要请进行续费");
                            cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tips extra carries the expiry message to the renewal
                                    // screen.
                                    Intent intent = new Intent(LoginAppActivity.this, BrokerAddMoneyActivity.class);
                                    intent.putExtra("tips", "您的合伙人身份已过期");
                                    startActivity(intent);
                                    cscDialogSureCancel.dismiss();
                                }
                            });
                            cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cscDialogSureCancel.dismiss();
                                }
                            });
                            cscDialogSureCancel.setSureWords("去续费");
                            cscDialogSureCancel.show();
                        }
                    }
                }else if("logout".equals(identifier)){//退出成功返回
                    android_id = new DeviceUtil(LoginAppActivity.this).getUniqueCode();
                    addressName=sharedPreferences.getString("ads_name", "遂昌县");//缓存的地址
                    addressCode=sharedPreferences.getString("ads_code","331123");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("android_id", android_id);
                    // The logout reply's data field carries a fresh token, which replaces the
                    // stored one.
                    editor.putString("token",jsonObject.getString("data"));//新的token缓存
                    editor.commit();
                    // Closes the spinner opened in initView so the user can pick a login method.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }else if("query_user_info".equals(identifier)){
                    // 保存用户信息，根据用户信息判用户身份,进入MainActivity或MainActivityB
                    try {
                        // The raw reply is parsed again with org.json only to take "data" as a
                        // string for Gson. Only JSONException from that parse is caught here.
                        org.json.JSONObject dataObj = new org.json.JSONObject(result);
                        Gson gson = new Gson();
                        Type userInfoType = new TypeToken<UserInfo>(){}.getType();
                        UserInfo userInfo = gson.fromJson(dataObj.optString("data"), userInfoType);
                        userInfo.toString();
                        String userShareInfo = userInfo.getUserShare();
                        String userId = userInfo.getUserId();
                        String userName = userInfo.getUserName();
                        String userPhone = userInfo.getPhone();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("user_share",userShareInfo);
                        editor.putString("user_id",userId);
                        editor.putString("username",userName);
                        editor.putString("phone",userPhone);
                        editor.putString("real_name",userInfo.getRealName());
                        editor.putString("user_partner",userInfo.getUserPartner());
                        editor.putString("user_photo",userInfo.getPhoto());
                        editor.putString("address_detail",userInfo.getUserDistrictName());
                        editor.putString("user_business",userInfo.getUserBusiness());
                        editor.commit();
                        // The push alias is the user id, so pushes can be addressed to this
                        // account.
                        JPushAliasSettingUtil.setAlias(LoginAppActivity.this, userId);
                        LogUtil.d(TAG, mTag + "userShare=" + userShareInfo);
                        // userShare "1" opens MainActivityB; any other value, null included, opens
                        // MainActivity. finish() removes login from the back stack in both cases.
                        if("1".equals(userShareInfo)){
                            Intent intentMainB = new Intent(LoginAppActivity.this, MainActivityB.class);
                            startActivity(intentMainB);
                            finish();
                        }else {
                            Intent intentMain = new Intent(LoginAppActivity.this, MainActivity.class);
                            startActivity(intentMain);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }else if(code!=null&&code.equals("405")){//非登陆状态
                // For the "login" and "wechat_login" identifiers, the server's message is shown.
                // Confirming reopens login and wipes all preferences except a default area name
                // and code.
                if ("login".equals(identifier)||"wechat_login".equals(identifier)) {
                    String errorStr = jsonObject.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(errorStr);
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent=new Intent(LoginAppActivity.this,LoginAppActivity.class);
                            startActivity(intent);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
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
                // The message is cast to String, so a non-string "message" value would throw here.
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Only a failed logout has UI to undo, which is the spinner; other request failures are
        // ignored.
        if ("logout".equals(identifier) && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //登录方式及注册点击
    @OnClick({R.id.tv_register, R.id.rl_login_wechat, R.id.rl_login_phone, R.id.tv_login_actnum, R.id.tv_agreement})
    void loginCliks(View view) {
        switch (view.getId()) {
            case R.id.rl_login_wechat://微信登录
                // Without the WeChat client the auth request is not sent and only a toast is
                // shown.
                if (Content.isWeixinAvilible(LoginAppActivity.this)) {
                    //发送授权登录请求
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";  //只能填 snsapi_userinfo
                    // The WeChat SDK returns the state value in its auth response, so the response
                    // can be matched to this request.
                    req.state = "diandi_wx_login";
                    MyApplication.mWxApi.sendReq(req);
                    // Registered after sending, so the receiver is listening when the auth result
                    // is broadcast.
                    registerBroadcast();
                } else {
                    LogUtils.showToast(this,"请先安装微信客户端");
                }
                break;
            case R.id.rl_login_phone://手机号码登录
                startActivity(new Intent(LoginAppActivity.this, LoginPhoneActivity.class));
                break;
            case R.id.tv_login_actnum://账号登录
                startActivity(new Intent(LoginAppActivity.this, LoginActnumActivity.class));
                break;
            case R.id.tv_register://注册新账号 ToBePartnerActivity
                startActivity(new Intent(LoginAppActivity.this, ToBePartnerActivity.class));
                break;
            default:

                break;
        }

    }

//查看协议  协议界面公用
    @OnClick(R.id.tv_unconfirmed)
    void viewNnconfirmed() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://m.app.example/agree.htm?comeFrom=home");
        // The web_intent value 201 is also used by viewPolicy, so both pages open in the same
        // mode.
        intent.putExtra("web_intent", 201);
        startActivity(intent);
    }
//查看隐私政策

    @OnClick(R.id.tv_policy)
    void viewPolicy() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://m.app.example/policy.htm?comeFrom=home");
        intent.putExtra("web_intent", 201);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While a logout-driven login is showing, back is swallowed, so the user cannot return to
        // the screen they were logged out of.
        if(TextUtils.isEmpty(needLoginOut)){
            super.onBackPressed();
        }
    }

    //返回
    @OnClick(R.id.iv_back)
    void goback() {
        // Routed through onBackPressed so the toolbar button follows the same needLoginOut rule.
        onBackPressed();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if a WeChat click registered the receiver.
        unRegisterBroadcast();
    }

    /**
     * Tracks registration because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private boolean mReceiverTag = false;   //广播接受者标识

    /**
     * 取消注册广播
     */
    private void unRegisterBroadcast() {
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(myBroadcast);
        }
    }

    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        mReceiverTag = true;
        intentFilter.addAction("wechat_login");
        // From API 33 the platform accepts an export flag here; RECEIVER_NOT_EXPORTED means
        // broadcasts sent by other apps are not delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myBroadcast, intentFilter);
        }
    }

    /**
     * 微信授权回来验证
     */
    private BroadcastReceiver myBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The request sends the device code from initView with the WeChat ids, and its reply
            // arrives in onSuccess as "wechat_new_login".
            if (intent.getAction().equals("wechat_login")) {//微信登陆返回成功
                openid = intent.getStringExtra("openid");
                unionid = intent.getStringExtra("unionid");
                nickname = intent.getStringExtra("nickname");
                sex = intent.getStringExtra("sex");
                requestHelper.wechatNewLogin(ANDROID_ID,openid,"1",unionid,nickname,sex);
            }

        }

    };


}
