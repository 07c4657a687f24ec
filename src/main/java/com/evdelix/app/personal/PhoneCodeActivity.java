/*
 * Drives the verification-code step of a phone-number login. The screen shows the phone number
 * passed in the intent and starts a 60-second resend countdown. When the code view reports a
 * complete entry, it shows a blocking loading dialog and sends a login check. Responses come back
 * through onSuccess/onError and are told apart by identifier. A successful check stores the token
 * and requests the user profile. The profile is saved to the "nativeData" preferences and
 * registered as the push alias, then the user is sent to one of two main screens.
 */
package com.evdelix.app.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.jpush.JPushAliasSettingUtil;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.view.VerifyCodeView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;

import org.json.JSONException;

public class PhoneCodeActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tv_actnum)
    TextView tv_actnum;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verify_code_view;
    @BindView(R.id.tv_code_time)
    TextView tv_code_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private CscDialogLoading dialogLoading;
    /**
     * Replaced by a fresh timer on each resend; only the latest one is cancelled in onDestroy.
     */
    private MyCountDownTimer downTimer;
    private String phone;
    /**
     * Device code from DeviceUtil, sent with every login check.
     */
    private String ANDROID_ID;
    private String mTag = "PhoneCodeActivity-->";
    private String TAG = "Login";
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_phonecode;
    }

    @Override
    protected void initView() {
        // Must be assigned before any response arrives, because both success branches write to it
        // without a null check.
        sharedPreferences = this.getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        requestHelper = new RequestHelper(this);
        DeviceUtil deviceUtil = new DeviceUtil(this);
        ANDROID_ID = deviceUtil.getUniqueCode();
        // inputComplete triggers the login request; invalidContent deliberately does nothing.
        verify_code_view.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                dialogLoading = new CscDialogLoading(PhoneCodeActivity.this);
                dialogLoading.setTips("正在登录...");
                dialogLoading.setCancelable(false);
                dialogLoading.show();
                // Sends the device code, the phone, the fixed values "4" and "1" and the entered
                // code; the reply is expected under the identifier "check_code_new".
                requestHelper.checkLogin(ANDROID_ID, phone, "4", "1", verify_code_view.getEditContent());
            }

            @Override
            public void invalidContent() {
            }
        });
        // 60,000 ms total with a tick every 1,000 ms.
        downTimer = new MyCountDownTimer(60000, 1000);
        downTimer.start();
    }

    @Override
    protected void initData() {

    }

    /**
     * Rebuilds requestHelper and re-reads phone from the intent on every click before dispatching
     * on the view id.
     */
    @OnClick({R.id.tv_code_time, R.id.tv_actnum, R.id.img_back})
    void clicks(View view) {
        requestHelper = new RequestHelper(this);
        phone = getIntent().getStringExtra("phone");
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_actnum:
                Intent intentActnum = new Intent(PhoneCodeActivity.this, LoginActnumActivity.class);
                startActivity(intentActnum);
                break;
            case R.id.tv_code_time:
                //更换计时器，重新获取验证码
                downTimer = new MyCountDownTimer(60000, 1000);
                downTimer.start();
                // Requests a new code for the same phone with type "4", after restarting the
                // countdown that keeps the button disabled.
                requestHelper.getCode(phone, "4");
                break;
        }
    }

    SharedPreferences sharedPreferences;

    /**
     * Two-step login: "check_code_new" leads to "query_user_info". If responseTxt is null, nothing
     * runs, including dismissing the loading dialog.
     */
    @Override
    public void onSuccess(Request request, String identifier, String responseTxt) {
        if (responseTxt != null) {
            JSONObject jsonObject = JSON.parseObject(responseTxt);
            String code1 = jsonObject.getString("code");
            // Only the string "200" counts as success; any other or missing code shows the
            // server's "message" text.
            if (code1 != null && "200".equals(code1)) {
                if ("check_code_new".equals(identifier)) {
                    T.show(this, "登陆成功");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The token is committed before getUserInfo, so it is already in preferences
                    // when the profile request runs.
                    String token = jsonObject.getString("data");
                    editor.putString("token", token);
                    LogUtil.d(TAG, identifier + " token received");
                    editor.putString("loginUser", phone);
                    editor.putBoolean("is_completed", true);
                    editor.commit();
                    requestHelper.getUserInfo(token);
                } else if ("query_user_info".equals(identifier)) {
                    try {
                        org.json.JSONObject jsonObject1 = new org.json.JSONObject(responseTxt);
                        Gson gson = new Gson();
                        Type jsonType = new TypeToken<UserInfo>() {
                        }.getType();
                        // Only the "data" member is mapped onto UserInfo by Gson.
                        UserInfo userInfo = gson.fromJson(jsonObject1.optString("data"), jsonType);
                        userInfo.toString();
                        String userShare = userInfo.getUserShare();
                        String userId = userInfo.getUserId();
                        String userName = userInfo.getUserName();
                        userInfo.getRealName();
                        // This local shadows the phone field, so "phone" stores the profile's
                        // number while "loginUser" above kept the number typed in.
                        String phone = userInfo.getPhone();
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("user_share", userShare);
                        editor.putString("user_id", userId);
                        editor.putString("username", userName);
                        editor.putString("phone", phone);
                        editor.putString("real_name", userInfo.getRealName());
                        editor.putString("user_partner", userInfo.getUserPartner());
                        editor.putString("user_photo", userInfo.getPhoto());
                        editor.putString("address_detail", userInfo.getUserDistrictName());
                        editor.putString("user_business", userInfo.getUserBusiness());
                        //存USERID TO用于极光推送
                        editor.commit();
                        // Uses the user id as the push alias, right after it is committed.
                        JPushAliasSettingUtil.setAlias(this, userId);

                        dialogLoading.dismiss();
                        LogUtil.d(TAG, mTag + "userShare=" + userShare);
                        // userShare "1" opens MainActivityB; any other value, including null,
                        // opens MainActivity. Either way this screen finishes.
                        if ("1".equals(userShare)) {
                            Intent intent = new Intent(this, MainActivityB.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                }
                T.show(PhoneCodeActivity.this, jsonObject.getString("message"));
            }
        }
    }

    /**
     * Any transport failure closes the dialog if one exists and shows a generic network-error
     * toast; no retry is attempted.
     */
    @Override
    public void onError(Request request, String identifier, IOException exception) {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
        T.show(PhoneCodeActivity.this, "网络错误，请稍后重试");
    }


    /**
     * Inner class so its callbacks can reach tv_code_time directly; the view is disabled on every
     * tick and re-enabled only in onFinish.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_code_time.setText("重新获取");
            tv_code_time.setEnabled(true);//这边设置的是让你还可以接着点击获取验证码  所以设置的true
            tv_code_time.setTextColor(getResources().getColor(R.color.blueText));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows as "59s后重试".
            tv_code_time.setText(millisUntilFinished / 1000 + "s后重试");
            tv_code_time.setEnabled(false);

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tv_code_time after the activity is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

}
