/*
 * Verifies a phone number by SMS code and links it to a WeChat login whose openid, unionid,
 * nickname and token arrive in the starting Intent. The code and next buttons send requests, and
 * onSuccess drives the rest as a chain keyed by the reply identifier. The role check either starts
 * the code timer and asks for a code, or shows a register or renew dialog. A verified code leads
 * to the phone-binding check, which binds, hands off to BindWechatSetPwdActivity, or clears stored
 * data. Binding leads to the user-info query, which fills "nativeData" and opens the main screen
 * for the user's role. Leaving by back, or stopping before a bind has started, wipes "nativeData"
 * except for the device address and id read in initView.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.ToBePartnerActivity;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.PhoneCheckUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.view.dialog.CscDialogSureCancel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;

import org.json.JSONException;

/**
 * 经纪人绑定微信
 */
public class BindPhoneActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {


    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Created on each role-check success for role "1" or "2". It is kept in this field so
     * onDestroy can cancel it.
     */
    private MyCountDownTimer downTimer;//倒计时
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    /**
     * The "nativeData" preferences, opened in initView. BindWechatSetPwdActivity reads and writes
     * the same file.
     */
    SharedPreferences sharedPreferences;
    private CscDialogSureCancel cscDialogSureCancel;
    private String code;
    /**
     * Re-read from the input on every click and again in onSuccess, so it always reflects the
     * current text.
     */
    private String phone;
    private CscDialogLoading cscDialogLoading;
    /**
     * Replaced by a new instance on every click. Follow-up requests in onSuccess go through
     * whichever instance is current.
     */
    private RequestHelper requestHelper;
    private SharedPreferences.Editor editor;
    /**
     * Set to false only when the bind request is sent and never set back to true. From then on
     * onStop keeps the preferences.
     */
    private boolean isNeedClear = true;//是否需要清空数据
    /**
     * These three device values are read once in initView and written back after every wipe of
     * "nativeData" on back or stop.
     */
    private String android_id;
    private String addressName;
    private String addressCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // Both inputs use the same watcher type, so the next button is re-evaluated whenever
        // either text changes.
        edt_phone.addTextChangedListener(new TextChange());
        edt_code.addTextChangedListener(new TextChange());
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        // The stored address falls back to the built-in defaults when the key is absent. That
        // value is what gets restored after each wipe.
        addressName = sharedPreferences.getString("ads_name", "遂昌县");
        addressCode = sharedPreferences.getString("ads_code", "331123");
        cscDialogLoading = new CscDialogLoading(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_getcode, R.id.btn_next, R.id.img_back})
    void bidnClicks(View view) {
        requestHelper = new RequestHelper(this);

        // Read before the switch so every branch sees the trimmed current text.
        phone = edt_phone.getText().toString().trim();
        code = edt_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_back://返回
                // Same wipe as onBackPressed. Everything is cleared, then the three device keys
                // are restored in one commit, so login data is dropped but the device address and
                // id survive.
                editor = sharedPreferences.edit();
                editor.clear();
                editor.putString("ads_name", addressName);//设备地址
                editor.putString("ads_code", addressCode);//设备地址编码
                editor.putString("android_id", android_id);//设备唯一码
                editor.commit();
                finish();
                break;
            case R.id.tv_getcode://获取验证码
                // The loading dialog is shown before validation. The invalid-number path cancels
                // it at once. Otherwise it stays up until the code-sent reply, the role "3" or
                // other dialog, a non-success reply, or a network error cancels it.
                cscDialogLoading.setTips("号码验证中...");
                cscDialogLoading.show();
                boolean isphone = PhoneCheckUtil.isChinaPhoneLegal(phone);
                if (!isphone) {
                    if (cscDialogLoading.isShowing()) {
                        cscDialogLoading.cancel();
                    }
                    T.show(this, "请输入正确的手机号码");
                    return;
                }
                requestHelper.getRoleToLimitC(phone);
                break;
            case R.id.btn_next://下一步
                // The "6" matches the type passed to getCode when the code was requested. There is
                // no client-side check here beyond the button state set by TextChange.
                requestHelper.checkMessage(phone, code, "6");
                break;
        }
    }


    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            boolean b = jsonObject.getBoolean("success");
            String openid = getIntent().getStringExtra("openid");
            String unionid = getIntent().getStringExtra("unionid");
            String nickname = getIntent().getStringExtra("nickname");
            String token = getIntent().getStringExtra("token");
            // Every reply, successful or not, rewrites "token" from the starting Intent before the
            // code is checked. This puts the token back after a wipe in onStop, which restores
            // only the device keys.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token", token);
            editor.commit();
            phone = edt_phone.getText().toString().trim();
            // Success needs both code "200" and success true. Anything else goes to the error
            // branch at the end.
            if (null != code && code.equals("200") && b) {
                if ("limit_c_login".equals(identifier)) {
                    JSONObject jo = jsonObject.getJSONObject("data");
                    String roleType = jo.getString("roleType");
                    // Role "1" or "2" proceeds to send the code. Role "3" offers partner
                    // registration. Any other value, including a missing one, offers renewal.
                    if ("1".equals(roleType) || "2".equals(roleType)) {
                        // 60000 ms counted in 1000 ms steps. The get-code label stays disabled
                        // until onFinish.
                        downTimer = new MyCountDownTimer(60000, 1000);
                        downTimer.start();
                        // The loading dialog stays visible here; the "register_code" reply cancels
                        // it.
                        requestHelper.getCode(phone, "6");
                    } else if ("3".equals(roleType)) {
                        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
                            cscDialogLoading.cancel();
                        }

                        cscDialogSureCancel = new CscDialogSureCancel(this);
                        cscDialogSureCancel.setTitle("提示");
                        cscDialogSureCancel.setContent("您还不是赶街合伙人用户，可以先去注册一个合伙人账号哦！");
                        cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BindPhoneActivity.this, ToBePartnerActivity.class));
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
                    } else {
                        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
                            cscDialogLoading.cancel();
                        }
                        cscDialogSureCancel = new CscDialogSureCancel(this);
                        cscDialogSureCancel.setTitle("提示");
                        cscDialogSureCancel.setContent("登录失败！您的身份已过期，如有需要请进行续费");
                        cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The renewal screen gets the current phone text and a tip string.
                                // The dialog is dismissed after the screen is started.
                                Intent intent = new Intent(BindPhoneActivity.this, BrokerAddMoneyActivity.class);
                                intent.putExtra("tips", "您的合伙人身份已过期");
                                intent.putExtra("phone", edt_phone.getText().toString());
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
                // Checked separately from the block above, but each reply has one identifier, so
                // at most one branch runs.
                if ("register_code".equals(identifier)) {
                    if (cscDialogLoading.isShowing()) {
                        cscDialogLoading.cancel();
                    }
                    T.show(this, "验证码发送成功");
                } else if ("check_message".equals(identifier)) {
                    phone = edt_phone.getText().toString().trim();
                    // The code is verified, so the next request asks whether this phone is already
                    // linked, passing the openid from the Intent.
                    requestHelper.getCheckPhoneBindWechat(phone, openid);
                } else if ("check_phone_bindwechat".equals(identifier)) {
                    JSONObject jo = jsonObject.getJSONObject("data");
                    String tip = jo.getString("tip");
                    if ("0".equals(tip)) {
                        // Cleared before binding so a later onStop does not wipe the preferences
                        // that the bind and user-info steps write to.
                        isNeedClear = false;
                        requestHelper.bindWechatNew(phone, openid, unionid, token);
                    } else if ("-1".equals(tip)) {//账户没有注册 跳转到设置密码
                        phone = edt_phone.getText().toString().trim();
                        // All five WeChat and phone values go in extras, so the next screen takes
                        // them from the Intent rather than from the preferences.
                        Intent intent = new Intent(this, BindWechatSetPwdActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("unionid", unionid);
                        intent.putExtra("phone", phone);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("token", token);
                        startActivity(intent);
                    } else if ("2".equals(tip)) {
                        // Tips "2" and "1" clear "nativeData" entirely, device keys included, then
                        // show the server message.
                        editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        T.show(this, jsonObject.getString("message"));
                    } else if ("1".equals(tip)) {
                        editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else if ("bind_wechat_new".equals(identifier)) {
                    // The bind succeeded, so user info is fetched with the token from the starting
                    // Intent.
                    requestHelper.getUserInfo(token);
                } else if ("query_user_info".equals(identifier)) {
                    try {
                        // org.json is used only to pull "data" as a string for Gson. A malformed
                        // reply throws JSONException, which is only logged, so the screen stays
                        // where it is.
                        org.json.JSONObject jsonObject1 = new org.json.JSONObject(result);
                        Gson gson = new Gson();
                        Type type = new TypeToken<UserInfo>() {
                        }.getType();
                        UserInfo userInfo = gson.fromJson(jsonObject1.optString("data"), type);
                        userInfo.toString();
                        String userShare = userInfo.getUserShare();//是否是分享用户，1-合伙人
                        String userId = userInfo.getUserId();
                        String userName = userInfo.getUserName();
                        // This local shadows the phone field and holds the number returned by the
                        // server.
                        String phone = userInfo.getPhone();
                        editor = sharedPreferences.edit();
                        editor.putString("user_share", userShare);
                        editor.putString("user_id", userId);
                        editor.putString("username", userName);
                        editor.putString("phone", phone);
                        editor.putString("real_name", userInfo.getRealName());//真实姓名
                        editor.putString("user_partner", userInfo.getUserPartner());//合伙人名称
                        editor.putString("user_photo", userInfo.getPhoto());//分享用户的头像
                        editor.putString("address_detail", userInfo.getUserDistrictName());//地址详情
                        editor.putString("user_business", userInfo.getUserBusiness());//是否拥有供销店
                        editor.commit();
                        // userShare "1" opens MainActivityB. Any other value, including null,
                        // opens MainActivity. Either way this activity finishes.
                        if ("1".equals(userShare)) {//合伙人登录
                            Intent intent2 = new Intent(this, MainActivityB.class);
                            startActivity(intent2);
                            finish();
                        } else {//默认为限C用户登录方式
                            Intent intent2 = new Intent(this, MainActivity.class);
                            startActivity(intent2);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
                    cscDialogLoading.cancel();
                }
                // Code "500" fails without a toast. Every other failure shows the server
                // "message".
                if (!"500".equals(code)) {
                    T.show(this, jsonObject.getString("message"));
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
        // The loading dialog is cancelled first, so the screen is usable again after a network
        // failure.
        T.show(this, "网络异常，请稍后重试");
    }


    /**
     * 更改验证码获取时效时间
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总计时时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//倒计时完毕时被调用
            tv_getcode.setText("重新获取");
            tv_getcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中的显示
            // Integer division truncates, so 59500 ms shows 59 and 999 ms shows 0 before onFinish
            // resets the label.
            tv_getcode.setText(millisUntilFinished / 1000 + "秒后重试");
            tv_getcode.setEnabled(false);//防止重新获取多次提交
        }
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The wipe runs after super has handled back, restoring only the three device keys.
        editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("ads_name", addressName);//设备地址
        editor.putString("ads_code", addressCode);//设备地址编码
        editor.putString("android_id", android_id);//设备唯一码
        editor.commit();
        finish();
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both lengths are raw, untrimmed counts. Next becomes clickable once the code has any
            // character and the phone has at least 11, for example 11 digits plus one code digit.
            if (edt_code.length() > 0 && edt_phone.length() > 10) {
                btn_next.setClickable(true);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
            } else {
                btn_next.setClickable(false);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit_disenable));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void onDestroy() {
        if (downTimer != null) {//销毁activit并取消倒计时
            // Cancelling stops further onTick calls from updating the label after the activity is
            // gone.
            downTimer.cancel();
        }
        // The loading dialog is closed so its window does not outlive the activity.
        if (cscDialogLoading.isShowing()) {
            cscDialogLoading.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Any stop while isNeedClear is true, including going into the background or moving to
        // BindWechatSetPwdActivity, wipes "nativeData" but writes the device keys back, as the
        // back path does.
        if (isNeedClear) {//未进行绑定时清空本地数据
            editor = sharedPreferences.edit();
            editor.clear();
            editor.putString("ads_name", addressName);//设备地址
            editor.putString("ads_code", addressCode);//设备地址编码
            editor.putString("android_id", android_id);//设备唯一码
            editor.commit();
        }
        super.onStop();
    }

}
