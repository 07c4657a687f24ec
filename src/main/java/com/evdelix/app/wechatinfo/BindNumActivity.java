/*
 * Binds a phone number with an SMS code. At start it fills the number from the "bindPhone" extra,
 * checks with the server that the name is unique (type "3"), and reads "open_id" from the
 * "nativeData" preferences. A successful uniqueness check enables the code button. A click on that
 * button requests a code and starts a 60-second countdown, and checkMessage verifies the code the
 * user types. A verified code leads to bindNumWechat, and a successful "coalesce_user" reply opens
 * MainActivity. All server replies arrive in onSuccess and are told apart by their identifier.
 */
package com.evdelix.app.wechatinfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;

public class BindNumActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.getback_phone)
    EditText getback_phone;
    @BindView(R.id.getback_code_et)
    EditText getback_code_et;
    @BindView(R.id.getback_code_btn)
    Button getback_code_btn;
    @BindView(R.id.carry_out_bind)
    Button carry_out_bind;

    private String TAG = "BindNumActivity";

    private String bindPhone = "";
    private String getBackCode = "";

    private RequestHelper requestHelper;
    SharedPreferences sharedPreferences;
    private String openid = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_num;
    }

    @Override
    protected void onViewCreated() {

        requestHelper = new RequestHelper(this);

        bindPhone = getIntent().getStringExtra("bindPhone");
        getback_phone.setText(bindPhone);
        requestHelper.getUserNameUnique(bindPhone, "3");

        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        openid = sharedPreferences.getString("open_id", "");

        getback_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                LogUtils.showLogs(TAG, s.length() + "============");

                // The check only fires once the text reaches exactly 11 characters. At 10 or 12
                // characters the code button is greyed out and disabled, and bindPhone keeps its
                // last 11-character value.
                if (s.length() == 11) {
                    bindPhone = s.toString();
                    requestHelper.getUserNameUnique(bindPhone, "3");
                } else {
                    getback_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
                    getback_code_btn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Starts at 1 and goes back to 1 in onFinish. onTick sets it to the whole seconds remaining,
     * so a uniqueness reply only enables the button when the value is 1.
     */
    private long timeFinished = 1;

    @OnClick(R.id.getback_code_btn)
    void checkCode() {

        // With an empty number no code is requested, but the countdown below still starts.
        if (!TextUtils.isEmpty(bindPhone))
            requestHelper.getCode(bindPhone, "3");

        //开启定时器
        downTimer = new MyCountDownTimer(60000, 1000);
        // 60000 ms with 1000 ms steps gives about one onTick per second, and each tick keeps the
        // button disabled.
        downTimer.start();

    }

    @OnClick(R.id.carry_out_bind)
    void nextStep() {
        // The number is checked before the code, so only one toast appears per click.
        if (TextUtils.isEmpty(bindPhone)) {
            LogUtils.showToast(this, R.string.register_phone_is_not_null);
            return;
        }
        getBackCode = getback_code_et.getText().toString();
        if (TextUtils.isEmpty(getBackCode)) {
            LogUtils.showToast(this, R.string.register_code_is_not_null);
            return;
        }

        // The reply comes back to onSuccess with the "check_message" identifier.
        requestHelper.checkMessage(bindPhone, getBackCode, "3");
    }


    @Override
    public void onSuccess(Request request, String identifier, String result) {

        LogUtils.showLogs(TAG, identifier + "," + result);
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                if ("username_unique".equals(identifier)) {
                    if (timeFinished == 1) {
                        getback_code_btn.setEnabled(true);
                        getback_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
                    }
                } else if ("check_message".equals(identifier)) {

                    // The stored token and openid go with the number, and the reply to this
                    // request is the "coalesce_user" branch.
                    String token = sharedPreferences.getString("token", "");
                    requestHelper.bindNumWechat(bindPhone, openid, token);

                    //新增标识
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // commit writes the flag synchronously, before the bind reply arrives.
                    editor.putBoolean("is_completed", true);
                    editor.commit();

                } else if ("coalesce_user".equals(identifier)) {
                    //登录成功
                    Intent intent = new Intent(this, MainActivity.class);
                    // This activity is not finished, so it stays on the back stack under
                    // MainActivity.
                    startActivity(intent);

                }
            } else {
                // Any code other than "200" shows the server's "message" as a toast, whatever the
                // request was.
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }

        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    /**
     * Kept in a field so that onDestroy can cancel the countdown that was started last.
     */
    MyCountDownTimer downTimer;

    /**
     * Inner class, so its callbacks can change getback_code_btn and timeFinished on the activity.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getback_code_btn.setTextColor(getResources().getColor(R.color.register_text_color));
            getback_code_btn.setEnabled(true);
            // When the countdown ends, the button is re-enabled and its label becomes a prompt to
            // resend.
            getback_code_btn.setText("重新发送");

            timeFinished = 1;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 59800 ms left gives 59, which blocks the uniqueness reply from enabling
            // the button.
            timeFinished = millisUntilFinished / 1000;
            LogUtils.showLogs(TAG, millisUntilFinished + "");
            getback_code_btn.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
            getback_code_btn.setTextColor(getResources().getColor(R.color.register_untext_color));
            getback_code_btn.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from changing the button after the activity is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }
}
