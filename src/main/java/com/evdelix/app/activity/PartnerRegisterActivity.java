/*
 * Collects a partner's registration details, checks the SMS code and then hands everything to
 * Order365Activity. Getting a code takes two exchanges: getCode asks the server for the phone's
 * role, and onSuccess then either sends an existing partner to login or requests the SMS code. The
 * county is picked first through AddressActivity at level 3, and its last code becomes the
 * parentId for the level-4 street pick. Every text change, the agreement checkbox and both address
 * results run checkSubmitEnable again, which keeps submit disabled until the form is complete. A
 * successful code check then starts Order365Activity.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.PhoneCheckUtil;
import com.evdelix.app.view.dialog.CscDialogSure;
import com.evdelix.app.webview.WebActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

/**
 * 合伙人注册页面
 *
 */

public class PartnerRegisterActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the county
     * result from the street result.
     */
    private static final int threePick = 1;//三级地址选择
    private static final int fourPick = 2;//四级地址选择
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.address_show)
    TextView address_show;
    @BindView(R.id.ll_pickAddress)
    LinearLayout ll_pickAddress;
    @BindView(R.id.ll_street)
    LinearLayout ll_street;
    @BindView(R.id.street_show)
    TextView street_show;
    @BindView(R.id.cb_unconfirmed)
    CheckBox cb_unconfirmed;//同意注册协议
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;//获取验证码
    @BindView(R.id.submit)
    Button submit;//提交按钮

    /**
     * Counts valid code requests and is never reset, so after five requests the button only shows
     * a warning until the activity is recreated.
     */
    private int count = 0;//记录点击次数
    private MyCountDownTimer downTimer;
    private RequestHelper requestHelper;
    private String TAG = "Register";
    private String mTag = "PartnerRegisterActivity-->";
    /**
     * Code of the chosen county, taken from the last entry of the level-3 result and passed to the
     * street picker; it stays empty until a county is chosen.
     */
    private String parentId = "";
    private String addressName;
    private ArrayList<String> nameList;//名字集合
    private ArrayList<String> codeList;//编码集合


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_partner_register;
    }

    @Override
    protected void initView() {
        // Countdown of 60 seconds that ticks once a second. While it runs the code button is
        // disabled, so taps do not reach getCode.
        downTimer = new MyCountDownTimer(60 * 1000, 1000);
        requestHelper = new RequestHelper(this);
        //输入监听
        realName.addTextChangedListener(new TextChange());
        phone.addTextChangedListener(new TextChange());
        et_password.addTextChangedListener(new TextChange());
        et_code.addTextChangedListener(new TextChange());
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    /**
     * 请求验证码
     */
    @OnClick(R.id.tv_getCode)
    void getCode() {
        if (count < 5) {
            String phoneNum = phone.getText().toString();
            // Only a phone number that passes the check counts against the limit and starts the
            // timer; an invalid number just shows a toast.
            if (PhoneCheckUtil.isChinaPhoneLegal(phoneNum)) {
                count++;
                // The timer starts before the server replies, so the button stays locked for 60 s
                // even if the role check fails or the number already belongs to a partner.
                downTimer.start();
                //first check the role of this phone number
                requestHelper.getRoleToLimitC(phoneNum);
            } else {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "您多次点击，歇歇在点吧！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择地址
     */
    @OnClick(R.id.ll_pickAddress)
    void pickAddress() {
        //选择县级地址
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("level", 3);
        startActivityForResult(intent, threePick);
    }

    /**
     * 选择街道
     */
    @OnClick(R.id.ll_street)
    void pickStreet() {
        // The street list depends on the county's code, so streets can be picked only once
        // address_show holds a county.
        if (!TextUtils.isEmpty(address_show.getText().toString())) {
            //选择街道
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("level", 4);
            intent.putExtra("parentId", parentId);
            startActivityForResult(intent, fourPick);
        } else {
            Toast.makeText(this, "请先选择省市县", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 提交信息
     */
    @OnClick(R.id.submit)
    void submit() {
        //验证短信验证码
        requestHelper.checkMessage(phone.getText().toString(), et_code.getText().toString(), "1");
    }

    @OnClick(R.id.cb_unconfirmed)
    void checkBox() {
        // Whether the agreement box is ticked is one of the conditions that checkSubmitEnable
        // tests.
        checkSubmitEnable();
    }

    /**
     * 查看注册协议
     */
    @OnClick(R.id.tv_unconfirmed)
    void viewNnconfirmed() {
        // 跳转到注册协议
        Intent it = new Intent(PartnerRegisterActivity.this, WebActivity.class);
        it.putExtra("url", "https://m.app.example/agree.htm?comeFrom=home");
        it.putExtra("web_intent", 201);
        startActivity(it);
    }

    /**
     * 查看政策
     */
    @OnClick(R.id.tv_evdelix_policy)
    void viewPolicy() {
        // 跳转到政策页面
        Intent itt = new Intent(PartnerRegisterActivity.this, WebActivity.class);
        itt.putExtra("url", "https://m.app.example/policy.htm?comeFrom=home");
        itt.putExtra("web_intent", 201);
        startActivity(itt);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case threePick:
                if (resultCode == RESULT_OK) {
                    // Names are joined in list order with no separator, so ["A","B","C"] shows as
                    // "ABC", and the last code becomes parentId for the street pick.
                    nameList = data.getStringArrayListExtra("nameList");
                    codeList = data.getStringArrayListExtra("codeList");
                    String nameShow = "";
                    // If either list is missing or empty, the form is left unchanged.
                    if (nameList != null && nameList.size() > 0 && codeList != null && codeList.size() > 0) {
                        for (int i = 0; i < nameList.size(); i++) {
                            nameShow += nameList.get(i);
                        }
                        address_show.setText(nameShow);
                        parentId = codeList.get(codeList.size() - 1);
                        checkSubmitEnable();
                        // After a successful pick the row becomes invisible, so it no longer takes
                        // taps.
                        ll_pickAddress.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case fourPick:
                if (resultCode == RESULT_OK) {
                    // The street name is kept so that it can be passed on as an extra after the
                    // code check.
                    addressName = data.getStringExtra("addressName");
                    data.getStringExtra("addressCode");
                    street_show.setText(addressName);
                    checkSubmitEnable();
                    ll_street.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTag + "onSuccess()->identifier=" + identifier + ",result=" + result);
        if (result != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    // Answer to the role check for the phone number typed in. A roleType of "1"
                    // means an existing partner, who gets a dialog that leads to the login screen;
                    // any other role has the SMS code requested.
                    if ("limit_c_login".equals(identifier)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String roleType = data.getString("roleType");
                        if ("1".equals(roleType)) {// 已是合伙人用户
                            CscDialogSure mCscDialogSure = new CscDialogSure(this);
                            mCscDialogSure.setTitle("提示");
                            mCscDialogSure.setContent("该手机号已经是合伙人用户了哦！您可以直接去登录。");
                            mCscDialogSure.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 跳转到登录页面
                                    Intent itt = new Intent(PartnerRegisterActivity.this, LoginAppActivity.class);
                                    startActivity(itt);
                                    finish();
                                }
                            });
                            mCscDialogSure.show();
                        } else {
                            //request the verification code
                            requestHelper.getCode(phone.getText().toString(), "1");
                        }
                    }
                    //短信验证码
                    else if ("register_code".equals(identifier)) {
                        String message = jsonObject.getString("message");
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        }
                    } else if ("check_message".equals(identifier)) {
                        // Reached only when the server accepted the code. The form values, both
                        // address lists and the street name are passed on to Order365Activity.
                        String message = jsonObject.getString("message");
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent(this, Order365Activity.class);
                        intent.putExtra("personal_name", realName.getText().toString());
                        intent.putExtra("personal_phone", phone.getText().toString());
                        intent.putExtra("personal_psd", et_password.getText().toString());
                        // The county path and the street name are joined with no separator into
                        // one address string.
                        String address = address_show.getText().toString() + street_show.getText().toString();
                        intent.putExtra("personal_address", address);
                        intent.putStringArrayListExtra("personal_nameList", nameList);
                        intent.putStringArrayListExtra("personal_codeList", codeList);
                        intent.putExtra("personal_streetName", addressName);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including a missing data object, is only logged, and the user
                // sees no message.
                LogUtil.e(TAG, mTag + "成为合伙人页面e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    /**
     * 验证码倒计时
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
            // After the full 60 s the button is enabled again and its colour is restored.
            tv_getCode.setText("重新获取");
            tv_getCode.setEnabled(true);
            tv_getCode.setTextColor(getResources().getColor(R.color.blueText));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 59 500 ms shows as "59s".
            tv_getCode.setText(millisUntilFinished / 1000L + "s后重试");
            tv_getCode.setEnabled(false);
        }
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in any of the four inputs.
            checkSubmitEnable();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Submit is enabled only when all six fields are non-empty and the agreement is ticked.
     * Otherwise it is disabled and shown with the greyed background, so checkMessage can be sent
     * only from a complete form.
     */
    private void checkSubmitEnable() {
        if (!TextUtils.isEmpty(realName.getText().toString()) &&
                !TextUtils.isEmpty(phone.getText().toString()) &&
                !TextUtils.isEmpty(et_code.getText().toString()) &&
                !TextUtils.isEmpty(et_password.getText().toString()) &&
                !TextUtils.isEmpty(address_show.getText().toString()) &&
                !TextUtils.isEmpty(street_show.getText().toString()) &&
                cb_unconfirmed.isChecked()) {
            submit.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
            submit.setEnabled(true);
        } else {
            submit.setBackground(getResources().getDrawable(R.drawable.bg_button_commit_disenable));
            submit.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from touching the code button after the activity is
        // gone.
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

}
