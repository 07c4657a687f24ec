/*
 * Second step of password recovery: it shows the phone number masked, sends a verification code on
 * request and checks the code the user types. The phone comes from the "phone" intent extra set by
 * ForgetPwdActivity and is re-read on each click. Requesting a code starts a 60-second
 * MyCountDownTimer that keeps tv_getcode disabled, and onDestroy cancels it. A successful
 * "check_message" reply passes the phone to ForgetNewPwdActivity and closes this screen.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;

import java.io.IOException;

import okhttp3.Request;

public class ForgetPwdGetCodeActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.edt_code)
    TextView edt_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.img_close)
    ImageView img_close;
    private RequestHelper requestHelper;
    private String phone;
    private String code;
    /**
     * Null until the first code request and replaced on each later one.
     */
    private MyCountDownTimer downTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forgetpwd_getcode;
    }

    @Override
    protected void initView() {
        edt_code.addTextChangedListener(new TextChange());
        // The extra must be at least 11 characters or substring throws; for example, 12345678901
        // is shown as 123*****901.
        String getphone = getIntent().getStringExtra("phone");
        String substring = getphone.substring(0, 3);
        String substring1 = getphone.substring(8, 11);
        tv_phone.setText(substring + "*****" + substring1);
    }
    @OnClick({R.id.img_back,R.id.btn_next,R.id.tv_getcode,R.id.img_close})
    void clicks(View view){
        requestHelper = new RequestHelper(this);
        phone = getIntent().getStringExtra("phone");
        code = edt_code.getText().toString().trim();
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_next:
                String code = edt_code.getText().toString().trim();
                // Sends the typed code for checking; the "3" matches the value sent with getCode.
                requestHelper.checkMessage(phone, code, "3");
                break;
            case R.id.tv_getcode:
                // 60000 ms in total with a tick every 1000 ms, so the label counts down about once
                // a second for a minute.
                downTimer = new MyCountDownTimer(60000, 1000);
                downTimer.start();
                requestHelper.getCode(phone,"3");
                // falls through: requesting a new code also clears the input
            case R.id.img_close:
                edt_code.setText("");
                break;
        }
    }
    /**
     * Drives tv_getcode's label and enabled state while a code request cools down.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the label so that a new code can be requested.
            tv_getcode.setText("重新获取");
            tv_getcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value: 59400 ms left shows 59. Disabling on every tick
            // keeps the label unclickable until onFinish.
            tv_getcode.setText(millisUntilFinished / 1000 + "秒后重试");
            tv_getcode.setEnabled(false);
        }

    }
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null result is ignored; otherwise the body is parsed as a JSON object with a string
        // code.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && "200".equals(code)) {
                if ("register_code".equals(identifier)) {
                    T.show(ForgetPwdGetCodeActivity.this, "验证码已发送");
                } else if ("check_message".equals(identifier)) {
                    T.show(ForgetPwdGetCodeActivity.this, jsonObject.getString("message"));
                    edt_code.getText().toString().trim();
                    Intent intent = new Intent(this, ForgetNewPwdActivity.class);
                    intent.putExtra("phone", getIntent().getStringExtra("phone"));
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the new-password screen
                    // skips the code step.
                    finish();
                }
            } else {
                // Any code other than "200" shows the server's message and keeps the user on this
                // screen.
                T.show(ForgetPwdGetCodeActivity.this, jsonObject.getString("message"));
            }
        }
    }

    /**
     * Network failures show nothing, and a running countdown keeps going.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any non-empty input enables next and shows the clear icon; emptying the field, by
            // typing or through img_close, hides the icon with GONE.
            if (edt_code.length() > 0) {
                btn_next.setClickable(true);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
                img_close.setVisibility(View.VISIBLE);
            } else {
                btn_next.setClickable(false);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit_disenable));
                img_close.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }
}
