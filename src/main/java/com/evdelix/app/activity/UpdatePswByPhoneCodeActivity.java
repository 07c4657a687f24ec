/*
 * Resets the password through an SMS code in three server round trips chained in onSuccess.
 * sendCode requests a code of type 3 for the stored phone and starts a 60-second countdown on the
 * button. check validates the form and asks the server to verify the code. A good check_message
 * reply triggers findPwd with the new password, and a good find_pwd reply clears the saved
 * password and opens LoginAppActivity. Any reply with a code other than 200 stops the chain with
 * the server's message, and onDestroy cancels the countdown.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;

import java.io.IOException;

import okhttp3.Request;

/**
 * Change the password with an SMS code sent to the bound phone (from AccountInfoActivity): send
 * the code (type 3, as for password recovery), check it, then set the new password.
 */
public class UpdatePswByPhoneCodeActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private TextView tv_phone;
    private EditText et_code;
    private EditText et_new_psw;
    private EditText et_new_psw_again;
    private TextView tv_get_code;
    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    /**
     * Null until the first code request; kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * The number codes are sent to and checked against; set once in initData.
     */
    private String phone;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_update_psw_by_phone_code;
    }

    @Override
    protected void initView() {
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_new_psw = (EditText) findViewById(R.id.et_new_psw);
        et_new_psw_again = (EditText) findViewById(R.id.et_new_psw_again);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        // Prefers the phone entry and falls back to loginUser when it is missing or empty; if both
        // are absent, phone stays empty and sendCode refuses to send.
        phone = sharedPreferences.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            phone = sharedPreferences.getString("loginUser", "");
        }
        tv_phone.setText(phone);
    }

    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            Tshow(getString(R.string.register_phone_is_not_null));
            return;
        }
        // The request is only queued here. The button is disabled at once whether or not the send
        // later succeeds, so a failed send still waits out the countdown.
        requestHelper.getCode(phone, "3");
        tv_get_code.setEnabled(false);
        // 60000 ms in 1000 ms ticks: with 45300 ms left the label shows 45s, because the division
        // truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enabling here is the only way the button becomes usable again.
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void check() {
        String newPsw = et_new_psw.getText().toString();
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            Tshow(getString(R.string.register_code_is_not_null));
        } else if (TextUtils.isEmpty(newPsw)) {
            Tshow("请输入新密码");
        } else if (!newPsw.equals(et_new_psw_again.getText().toString())) {
            Tshow("两次输入的新密码不一致");
        } else {
            // Only the code is verified at this step; the new password is sent after the
            // check_message reply.
            requestHelper.checkMessage(phone, et_code.getText().toString(), "3");
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result == null) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        if ("register_code".equals(identifier)) {
            Tshow("验证码已发送");
        } else if ("check_message".equals(identifier)) {
            // The new password is read from the field again when the reply arrives, so that is the
            // value sent, not the one validated in check.
            requestHelper.findPwd(phone, et_new_psw.getText().toString());
        } else if ("find_pwd".equals(identifier)) {
            Tshow("密码修改成功，请重新登录");
            sharedPreferences.edit().remove("password").commit();
            startActivity(new Intent(this, LoginAppActivity.class));
            finish();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not update tv_get_code after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
