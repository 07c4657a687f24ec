/*
 * Drives a two-step phone-number change: the user first proves control of the old number with an
 * SMS code, then enters a new number, gets a code for it, and confirms. The `step` field decides
 * what the confirm button and a successful `check_message` response do. Requests go through
 * `RequestHelper`, and `onSuccess` dispatches on the flag string and the response's `code` field.
 * Two `Timer`s tick once per second into a shared `Handler`, which runs the resend countdowns on
 * the two code buttons. A final `update_user` success saves the new number locally, broadcasts a
 * `UserInfo` event and closes the screen.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.PhoneCheckUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *换绑手机号
 * 1. 先验证老手机号的验证码
 * 2. 输入新手机号和验证码
 *
 */
public class ChangePhoneStepOne extends BaseActivity implements OkHttpHelper.HttpCallBack {
    /**
     * Panel for entering the new number, hidden until the old number's code has been verified.
     */
    @BindView(R.id.rl_new_phone)
    RelativeLayout rl_new_phone;

    /**
     * Panel for the old number, shown first and hidden once step one succeeds.
     */
    @BindView(R.id.rl_old_phone)
    RelativeLayout rl_old_phone;

    //原手机号
    @BindView(R.id.tv_old_phone_number)
    TextView tv_old_phone_number;

    //旧手机号的获取短信验证码
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    //新手机号
    @BindView(R.id.et_new_phone_number)
    EditText et_new_phone_number;

    //新手机号的获取短信验证码
    @BindView(R.id.tv_get_new_code)
    TextView tv_get_new_code;

    //短信验证码（两步共用）
    @BindView(R.id.et_verify_code)
    EditText et_verification_code;

    //确定
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Old number taken from the intent extra `phone`. It is sent when requesting and checking
     * step-one codes, passed to `setUserInfo`, and dereferenced by `equals` in `getNewCode` and
     * `sure`, so the caller must supply it.
     */
    String phone;
    RequestHelper helper;
    /**
     * Independent countdowns for the old-number and new-number code buttons; `seconds` and
     * `seconds_two` hold the ticks each has left.
     */
    Timer timer;
    Timer newTimer;
    int seconds = 60;
    int seconds_two = 60;
    SharedPreferences sharedPreferences;
    String openId;
    String token;

    /**
     * `One` means the old number's code is being checked, `Two` means the new number's. It moves
     * to `Two` only on a 200 `check_message` response while in `One`, and never moves back.
     */
    enum Step {
        One,Two
    }

    Step step;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_change_step_one;
    }

    @Override
    protected void initView() {
        helper = new RequestHelper(this);
        rl_new_phone.setVisibility(View.GONE);
        rl_old_phone.setVisibility(View.VISIBLE);

        phone = getIntent().getStringExtra("phone");
        tv_old_phone_number.setText(phone);
    }

    @Override
    protected void initData() {
        step = Step.One;
        // `token` from these preferences is sent with `setUserInfo` in step two, and the same
        // preferences object later receives the new number.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        openId = sharedPreferences.getString("open_id", "");
        token = sharedPreferences.getString("token", "");
    }

    //arg1 == 1 为新手机号的倒计时，否则为原手机号的倒计时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Old-number ticks use `obtainMessage()` with `arg1` left at 0, so they fall to the
            // else branch.
            if (msg.arg1 == 1) {
                if (seconds_two <= 0) {
                    tv_get_new_code.setText("重新获取");
                    tv_get_new_code.setClickable(true);
                    newTimer.cancel();
                } else {
                    tv_get_new_code.setText(seconds_two + "s");
                    tv_get_new_code.setClickable(false);
                    seconds_two--;
                }
            } else {
                if (seconds <= 0) {
                    tv_getCode.setText("重新获取");
                    tv_getCode.setClickable(true);
                    timer.cancel();
                } else {
                    tv_getCode.setText(seconds + "s");
                    tv_getCode.setClickable(false);
                    seconds--;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timer threads so that no ticks are posted after the activity is destroyed;
        // either timer may never have been created.
        if (timer != null) {
            timer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
    }


    private String getVerificationCode() {
        return et_verification_code.getText().toString();
    }

    private String getNewPhoneNumber() {
        return et_new_phone_number.getText().toString();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_getCode)
    public void getCode() {
        // Only step one sends a code to the old number, with type "6". The countdown below starts
        // in either step.
        if (step == Step.One){
            helper.getCode(phone,"6");
        }
        timer = new Timer();
        // Resetting to 60 before scheduling means each tap restarts the full countdown. A delay of
        // 0 makes the first tick fire at once.
        seconds = 60;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage());
            }
        }, 0, 1000);
    }

    /**
     * 新手机号的获取验证码
     */
    @OnClick(R.id.tv_get_new_code)
    public void getNewCode() {
        // Checks run in order (empty, format, same as old) and stop at the first failure. A valid
        // number only triggers the uniqueness check here; the code itself is sent from the
        // `phone_unique_check` success branch in `onSuccess`.
        if (TextUtils.isEmpty(getNewPhoneNumber())){
            com.evdelix.app.util.T.show(this,"手机号不能为空");
            return;
        }
        if (!PhoneCheckUtil.isChinaPhoneLegal(getNewPhoneNumber())){
            com.evdelix.app.util.T.show(this,"手机号码格式不正确");
            return;
        }
        if (phone.equals(getNewPhoneNumber())){
            com.evdelix.app.util.T.show(this,"换绑手机号与原手机号不能相同");
            return;
        }
        helper.getCheckPhone(getNewPhoneNumber());

    }

    /**
     * 确定按钮  一步 校验原手机号的短信验证码  type 6
     *
     * 二步 校验新手机号的短信验证码，成功后设置用户信息
     *
     */
    @OnClick(R.id.tv_sure)
    public void sure() {
        // Step one checks the old number's code. Step two re-validates the new number and checks
        // its code, so an edit after the code was sent is still caught. Both steps use type "6".
        if (step == Step.One){
            if (TextUtils.isEmpty(getVerificationCode())){
                com.evdelix.app.util.T.show(this,"填写的验证码不能为空");
                return;
            }
            helper.checkMessage(phone,getVerificationCode(),"6");
        }else {
            if (TextUtils.isEmpty(getNewPhoneNumber())){
                com.evdelix.app.util.T.show(this,"手机号码不能为空");
                return;
            }
            if (TextUtils.isEmpty(getVerificationCode())){
                com.evdelix.app.util.T.show(this,"填写的验证码不能为空");
                return;
            }
            if (phone.equals(getNewPhoneNumber())){
                com.evdelix.app.util.T.show(this,"换绑手机号与原手机号不能相同");
                return;
            }
            helper.checkMessage(getNewPhoneNumber(),getVerificationCode(),"6");
        }
    }

    @Override
    public void onSuccess(Request request, String flag, String response) {
        try {
            // `optString` returns an empty string when `code` is absent, so neither the 200 nor
            // the 500 branch runs. Malformed JSON is only printed.
            JSONObject jsonObject = new JSONObject(response);
            String errorCode = jsonObject.optString("code");
            if ("200".equals(errorCode)) {
                if ("register_code".equals(flag)) {
                    Log.i("prince", "result:" + response);
                } else if ("check_message".equals(flag)) {
                    Log.i("prince", "check message-result:" + response);
                    // Step-one success swaps the panels and clears the code field shared by both
                    // steps, so the old code isn't submitted for the new number. It then focuses
                    // the new-number input, relabels the button and advances `step`.
                    if (step == Step.One){
                        com.evdelix.app.util.T.show(this,"验证成功");
                        rl_new_phone.setVisibility(View.VISIBLE);
                        rl_old_phone.setVisibility(View.GONE);
                        et_verification_code.setText("");
                        et_new_phone_number.requestFocus();
                        tv_sure.setText("绑定新号");
                        step = Step.Two;
                    }else {
                        // Step-two success saves the profile, passing the token, the old number
                        // and the new number in these positions with every other field empty.
                        // Completion arrives as `update_user`.
                        helper.setUserInfo(token,phone,"","",getNewPhoneNumber(),"","","","","","");
                    }
                } else if ("check_phone_bindwechat".equals(flag)) {
                    Log.i("prince", "check bindWechat-result:" + response);
                } else if ("update_user".equals(flag)) {
                    //修改成功后更新本地数据
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("username", getNewPhoneNumber());
                    editor.putString("phone",getNewPhoneNumber());
                    editor.commit();
                    EventBus.getDefault().post(new UserInfo());
                    com.evdelix.app.util.T.show(this,"修改成功");
                    finish();
                }else if ("phone_unique_check".equals(flag)){
                    // Reached once the new number passes the server's uniqueness check: the code
                    // is requested, and any running new-number countdown is cancelled before being
                    // replaced, so only one timer feeds `seconds_two`.
                    helper.getCode(getNewPhoneNumber(), "6");
                    if (newTimer != null) {
                        newTimer.cancel();
                    }
                    newTimer = new Timer();
                    seconds_two = 60;
                    newTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = handler.obtainMessage();
                            // `arg1` = 1 routes these ticks to the new-number branch of the
                            // handler.
                            msg.arg1 = 1;
                            handler.sendMessage(msg);
                        }
                    }, 0, 1000);
                }

            } else if ("500".equals(errorCode)) {
                // For a 500 response, only these two flags show the server's `message`; other
                // flags and other codes produce no feedback.
                if ("check_message".equals(flag)){
                    String message = jsonObject.optString("message");
                    com.evdelix.app.util.T.show(this,message);
                }else if ("phone_unique_check".equals(flag)){
                    String message = jsonObject.optString("message");
                    com.evdelix.app.util.T.show(this,message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Network I/O failures are ignored: no message is shown and running countdowns continue.
     */
    @Override
    public void onError(Request request, String flag, IOException e) {

    }
}
