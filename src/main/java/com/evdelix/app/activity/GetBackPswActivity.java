/*
 * First step of password recovery: the user enters a phone number, receives an SMS code, and moves
 * on once the server accepts it. Typing 11 characters triggers a uniqueness check through
 * RequestHelper, and a "username_unique" success in onSuccess enables the send-code button.
 * checkCode requests the code and starts a 60-second countdown that locks that button, and
 * nextStep submits the code, whose "check_message" success opens NewPswActivity with the phone.
 * The text watcher, the countdown and onSuccess share getBackPhone and timeFinished.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.NewPswActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;

/**
 * 找回密码
 */

public class GetBackPswActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack{
    private String TAG = "GetBackPswActivity";
    @BindView(R.id.getback_phone)
    EditText getback_phone;
    @BindView(R.id.getback_code_et)
    EditText getback_code_et;
    @BindView(R.id.getback_code_btn)
    Button getback_code_btn;
    @BindView(R.id.getback_next_step)
    Button getback_next_step;
    @BindView(R.id.linear_phone)
    LinearLayout linear_phone;

    MyCountDownTimer downTimer;
    private RequestHelper requestHelper;
    /**
     * Set only when the field reaches 11 characters and never cleared when it shrinks, so it keeps
     * the last full-length number typed.
     */
    private String getBackPhone = "";
    private String getBackCode = "";
    /**
     * Whole seconds left, written by onTick; it is 1 before any countdown and after onFinish,
     * which is what onSuccess checks before enabling the button.
     */
    private long timeFinished = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_get_back_psw;
    }

    @OnClick(R.id.getback_code_btn)
    void checkCode(){
        if(!TextUtils.isEmpty(getBackPhone)){
            // Type "3" accompanies every request this screen makes.
            requestHelper.getCode(getBackPhone,"3");
        }
         // 60000 ms in 1000 ms steps: onTick disables the button and shows the remaining seconds,
         // counting down from about 59, until onFinish re-enables it.
         downTimer = new MyCountDownTimer(60000, 1000);
         downTimer.start();
    }

    @OnClick(R.id.getback_next_step)
    void nextStep(){
        if(TextUtils.isEmpty(getBackPhone)){
            LogUtils.showToast(GetBackPswActivity.this, R.string.register_phone_is_not_null);
        }else{
            // The code is read at click time, while the phone comes from getBackPhone as captured
            // by the watcher.
            getBackCode = getback_code_et.getText().toString();
            if(TextUtils.isEmpty(getBackCode)){
                LogUtils.showToast(GetBackPswActivity.this, R.string.register_code_is_not_null);
            }else{
                requestHelper.checkMessage(getBackPhone, getBackCode, "3");
            }
        }
    }

    @Override
    protected void onViewCreated() {
        requestHelper = new RequestHelper(this);
        getback_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only exactly 11 characters starts the uniqueness check; any other length
                // disables the send button, e.g. deleting one digit of an 11-digit number disables
                // it again until a new reply arrives.
                if(charSequence.length()==11){
                    getBackPhone = charSequence.toString();
                    requestHelper.getUserNameUnique(getBackPhone,"3");
                }else{
                    getback_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
                    getback_code_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        getback_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    linear_phone.setBackground(getResources().getDrawable(R.drawable.bg_login_phone));
                }else{
                    linear_phone.setBackground(getResources().getDrawable(R.drawable.bg_login_password));
                }
            }
        });
    }


    @Override
    public void onSuccess(Request request, String tag, String result) {
        // A null result is ignored; otherwise the body is parsed as JSON and only a "code" of
        // "200" counts as success.
        if(result!=null){
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if(code!=null&&code.equals("200")){
                if("username_unique".equals(tag)){
                    // post runs the change through the button's UI-thread queue.
                    getback_code_btn.post(new Runnable() {
                        @Override
                        public void run() {
                            if(timeFinished==1){
                                getback_code_btn.setEnabled(true);
                                getback_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
                            }
                        }
                    });
                }
                if("check_message".equals(tag)){
                    Intent intent = new Intent();
                    intent.setClass(GetBackPswActivity.this,NewPswActivity.class);
                    intent.putExtra("phone",getBackPhone);
                    startActivity(intent);
                    // finish removes this screen, so leaving NewPswActivity does not return here.
                    finish();
                }
            }else{
                // For any tag, a non-200 reply shows the server's "message" text.
                LogUtils.showToast(GetBackPswActivity.this, (String) jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String tag, IOException e) {

    }

    /**
     * 自定义CountDownTimer类
     *
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timeFinished = 1;
            getback_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
            getback_code_btn.setEnabled(true);
            getback_code_btn.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer seconds, e.g. 59999 ms gives 59. onFinish sets it back to 1.
            timeFinished = millisUntilFinished / 1000;
            getback_code_btn.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
            getback_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
            getback_code_btn.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the screen is destroyed.
        if(downTimer!=null){
            downTimer.cancel();
        }
        super.onDestroy();
    }
}
