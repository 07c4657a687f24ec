/*
 * Second registration screen: it takes the phone number from the launching intent, lets the user
 * resend a code and submits the entered code for checking. A 60-second countdown starts once the
 * view is set up and restarts on each resend, keeping the resend button disabled while it runs.
 * onSuccess reacts by identifier: a 'register_code' reply just reports the send. A 'check_message'
 * success forwards the phone and entered code to RegisterSetPwdActivity and closes this screen.
 * The timer is cancelled in onDestroy so its callbacks stop touching the views.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class RegisterCodeActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.btn_getcode)
    Button btn_getcode;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.btn_register)
    Button btn_register;
    /**
     * Holds the latest countdown; replaced on each resend and cancelled in onDestroy.
     */
    private MyCountDownTimer downTimer;
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_registercode;
    }

    @Override
    protected void initView() {
        edt_code.addTextChangedListener(new TextChange());

        // 60 * 1000 ms in total with 1000 ms ticks; the first tick fires at once, so the label
        // starts near 59 and counts down before onFinish re-enables the button.
        downTimer = new MyCountDownTimer( 60 * 1000, 1000);
        downTimer.start();
    }

    @Override
    protected void initData() {

    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any nonempty text enables submit; the code's length and content are left to the
            // server.
            if (edt_code.length()>0){
                btn_register.setClickable(true);
                btn_register.setBackground(getResources().getDrawable(R.drawable.shape_login_wechat));
            }else {
                btn_register.setClickable(false);
                btn_register.setBackground(getResources().getDrawable(R.drawable.shape_login_app));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    @OnClick({R.id.btn_getcode,R.id.btn_register})
    void clicks(View view){
        // The phone comes from the extra set by RegisterActivity; if that extra is absent the
        // value is null and is passed on as is.
        requestHelper = new RequestHelper(this);
        String phone = getIntent().getStringExtra("phone");
        switch (view.getId()){
            case R.id.btn_getcode:
                // The button is disabled during ticks, so a resend click can only come after the
                // previous timer finished; the new timer restarts the 60-second lockout.
                downTimer = new MyCountDownTimer( 60 * 1000, 1000);
                downTimer.start();
                // The type argument "1" matches the one RegisterActivity sends.
                requestHelper.getCode(phone,"1");
                break;

            case R.id.btn_register:
                String code = edt_code.getText().toString().trim();
                // Sends the trimmed entry together with the same phone and type "1".
                requestHelper.checkMessage(phone,code,"1");
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result != null){
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // Only code "200" is success; any other code passes the server message to T.show.
            if (code != null && "200".equals(code)){
                if ("register_code".equals(identifier)){
                    T.show(this, "验证码已发送");
                }else if ("check_message".equals(identifier)){
                    T.show(this, jsonObject.getString("message"));
                    // The code is read again from the field at reply time and handed on under the
                    // extra key vertifyCode.
                    String vertifyCode = edt_code.getText().toString().trim();
                    Intent intent = new Intent(this,RegisterSetPwdActivity.class);
                    intent.putExtra("phone",getIntent().getStringExtra("phone"));
                    intent.putExtra("vertifyCode",vertifyCode);
                    startActivity(intent);
                    // finish removes this screen, so going back from the password screen skips it.
                    finish();
                }

            }else {
                T.show(this, jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button of a destroyed activity.
        if (downTimer != null)
            downTimer.cancel();
        super.onDestroy();
    }

    /**
     * Drives the resend button: disabled with a seconds label while ticking, and re-enabled with a
     * retry label when done.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         *
         * @param millisInFuture 总时间
         * @param countDownInterval 回调间隔 （隔多少秒回调）
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            btn_getcode.setText("重新获取");
            btn_getcode.setEnabled(true);
            btn_getcode.setBackground(getResources().getDrawable(R.drawable.shape_login_wechat));
        }
        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 45 700 ms left shows 45.
            btn_getcode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            btn_getcode.setEnabled(false);
            btn_getcode.setBackground(getResources().getDrawable(R.drawable.shape_login_app));
        }
    }


}
