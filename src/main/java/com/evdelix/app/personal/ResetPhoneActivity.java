/*
 * Lets a signed-in user change the phone number on their account using an SMS code. Typing an
 * eleven-character number triggers a phone check, and a successful check reply enables the code
 * button unless a countdown is running. Tapping that button requests a code of type "2" and starts
 * a sixty-second MyCountDownTimer that keeps the button disabled. Submitting validates the number
 * and code, and once the server confirms the code, the new number is sent through setUserInfo with
 * the stored token and login user. Every server reply arrives in onSuccess, which tells them apart
 * by tag.
 */
package com.evdelix.app.personal;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;

/**
 * Description：修改手机号码
 */
public class ResetPhoneActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.reset_phone)
    EditText reset_phone;
    @BindView(R.id.reset_et_code)
    EditText reset_et_code;
    @BindView(R.id.reset_code_btn)
    Button reset_code_btn;
    @BindView(R.id.carry_out)
    Button carry_out;
    @BindView(R.id.reset_relative)
    RelativeLayout reset_relative;

    private String TAG = "ResetPhoneActivity";
    /**
     * Holds the last full eleven-character text from the phone field, or the field's current text
     * after a submit; getCode and the setUserInfo call both read it.
     */
    private String resetPhone = "";
    private String resetCode = "";
    /**
     * Read once in onViewCreated from the "nativeData" preferences; it is an empty string when
     * absent, and it is reused for the final update call.
     */
    private String token;
    private String username;

    private RequestHelper requestHelper;
    private MyCountDownTimer downTimer;

    /**
     * Seconds left on the last countdown tick. It starts at 1 so the phone check can enable the
     * code button before any countdown has run. onTick overwrites it and onFinish sets it back to 1,
     * so a later check enables the button only when no countdown is running.
     */
    private long timeFinished = 1;

    SharedPreferences sharedPreferences;

    @Override
    protected void onViewCreated() {
        transparentStateBar(false);
        // Mode 0 is MODE_PRIVATE.
        sharedPreferences = getSharedPreferences("nativeData", 0);
        token = sharedPreferences.getString("token", "");
        username = sharedPreferences.getString("loginUser", "");
        requestHelper = new RequestHelper(this);

        reset_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) { // 号码输满11位才进行手机验证
                    resetPhone = s.toString();
                    requestHelper.getCheckPhone(resetPhone);
                } else {
                    // Any other length, such as 10 after one digit is deleted, greys out and
                    // disables the code button until the number is full again or a countdown
                    // finishes.
                    reset_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
                    reset_code_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        reset_relative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the background moves focus to the layout and off the edit fields;
                // returning false lets the touch still be handled normally.
                reset_relative.requestFocus();
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        // Focus goes to the layout on every resume, so neither edit field holds focus when the
        // screen appears.
        reset_relative.requestFocus();
        super.onResume();
    }

    /**
     * 提交修改信息
     */
    @OnClick(R.id.carry_out)
    void setCarry_out() {
        // Re-reads the field, so the number submitted is whatever is shown now, even if it is not
        // 11 characters long; only emptiness is checked.
        resetPhone = reset_phone.getText().toString();
        if (TextUtils.isEmpty(resetPhone)) {
            LogUtils.showToast(this, R.string.register_phone_is_not_null);
            return;
        }

        resetCode = reset_et_code.getText().toString();
        if (TextUtils.isEmpty(resetCode)) {
            LogUtils.showToast(this, R.string.register_code_is_not_null);
            return;
        }

        requestHelper.checkMessage(resetPhone, resetCode, "2"); // 修改手机短信类型为2
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.reset_code_btn)
    void getCode() {
        // resetPhone stays empty until a full number has been typed or a submit has run, so no
        // code request is sent before then.
        if (!TextUtils.isEmpty(resetPhone)) {
            requestHelper.getCode(resetPhone, "2");
        }
        // Sixty seconds with a tick each second; the new instance replaces the reference that
        // onDestroy cancels.
        downTimer = new MyCountDownTimer(60 * 1000, 1000);
        downTimer.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_phone;
    }

    @Override
    public void onSuccess(Request request, String tag, String responseBody) {
        // A null body is ignored. Otherwise the reply is parsed as JSON and only a "code" of "200"
        // counts as success; any other code shows the server's "message" as a toast.
        if (responseBody != null) {
            JSONObject result = JSON.parseObject(responseBody);
            String code = result.getString("code");
            if (code != null && code.equals("200")) {
                if ("phone_unique_check".equals(tag)) {
                    // Posted through the button so the state change runs on the thread that owns
                    // the view.
                    reset_code_btn.post(new Runnable() {
                        @Override
                        public void run() {
                            if (timeFinished == 1) {
                                reset_code_btn.setEnabled(true);
                                reset_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
                            }
                        }
                    });
                } else if ("register_code".equals(tag)) {

                } else if ("check_message".equals(tag)) {
                    // A confirmed code sends the new number with the stored token and user, and
                    // passes empty strings for the remaining fields.
                    requestHelper.setUserInfo(token, username, "", "", resetPhone, "", "", "", "", "", "");
                }
            } else {
                LogUtils.showToast(this, (String) result.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String tag, IOException e) {

    }

    /**
     * 验证码倒计时
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //总时长,计时的时间间隔
        }

        @Override
        public void onFinish() {
            timeFinished = 1;
            reset_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
            reset_code_btn.setEnabled(true);
            // The button stays enabled with a resend label until the phone text changes to a
            // length other than 11 or another countdown starts.
            reset_code_btn.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // With 45,300 ms left, integer division gives 45, which is shown as "倒计时(45)秒".
            timeFinished = millisUntilFinished / 1000;
            reset_code_btn.setText("倒计时(" + (millisUntilFinished / 1000) + ")秒");
            reset_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
            reset_code_btn.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // downTimer is null if the code button was never tapped; cancelling stops ticks that would
        // otherwise update views of a destroyed activity.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }
}
