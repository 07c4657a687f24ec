/*
 * Lets the user set a new password for the phone number passed in the "phone" intent extra, shown
 * in tv_phone. A text watcher on edt_code makes the save button clickable and shows the clear icon
 * only while the field has text. On every click the handler reads the phone and the trimmed
 * password, and the save button sends them with RequestHelper.findPwd. The reply reaches
 * onSuccess. On code "200" for "find_pwd" it shows a message, opens LoginActnumActivity and
 * finishes; on any other code it shows the server's message.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ForgetNewPwdActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.btn_savepwd)
    Button btn_savepwd;
    @BindView(R.id.img_eyes)
    ImageView img_eyes;

    private String phone;
    /**
     * True means the next tap on the eye icon masks the password.
     */
    private boolean eyeType = true;
    private RequestHelper requestHelper;
    private String pwd;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_newpwd;
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        edt_code.addTextChangedListener(new TextChange());
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's length rather than s, with the same result, since s is that
            // field's text.
            if (edt_code.length() > 0) {
                btn_savepwd.setClickable(true);
                btn_savepwd.setBackground(getResources().getDrawable(R.drawable.shape_login_wechat));
                img_close.setVisibility(View.VISIBLE);
            } else {
                btn_savepwd.setClickable(false);
                btn_savepwd.setBackground(getResources().getDrawable(R.drawable.shape_login_app));
                img_close.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick({R.id.img_close, R.id.img_eyes, R.id.btn_savepwd, R.id.img_back})
    void clicks(View view) {
        // The helper is created on every click, before the switch, so the save branch always has
        // one.
        requestHelper = new RequestHelper(this);
        phone = getIntent().getStringExtra("phone");
        // Trimmed, so leading and trailing spaces never reach the request.
        pwd = edt_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_close:
                // Clearing the text fires the watcher, which hides this icon and makes the save
                // button unclickable.
                edt_code.setText("");
                break;
            case R.id.img_eyes:
                if (eyeType) {
                    eyeType = false;
                    // Masks the text with dots and shows the closed-eye image.
                    edt_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_eyes.setImageResource(R.mipmap.login_closed);
                } else {
                    eyeType = true;
                    // Shows the text in plain form while still hiding line breaks.
                    edt_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_eyes.setImageResource(R.mipmap.logineye);
                }
                break;
            case R.id.btn_savepwd:
                requestHelper.findPwd(phone, pwd);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onSuccess(Request request, String identifiter, String response) {
        if (response != null) {
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString("code");
            if (code != null && "200".equals(code)) {
                if ("find_pwd".equals(identifiter)) {
                    T.show(this,"密码修改成功");
                    startActivity(new Intent(this,LoginActnumActivity.class));
                    finish();
                }
            } else {
                // Also runs when code is missing, since only "200" counts as success.
                T.show(this, jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifiter, IOException e) {

    }
}
