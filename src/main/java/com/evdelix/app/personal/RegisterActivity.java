/*
 * First registration screen: it collects a phone number, requires the agreement checkbox and
 * checks the number's format before any network call. onSuccess drives the next steps by response
 * identifier. A successful 'phone_unique_check' reply requests a code with type "1", and a
 * successful 'register_code' reply opens RegisterCodeActivity with the number. The text watcher
 * only toggles the register button's clickability and background. The agreement and policy texts
 * open WebviewOfReleaseActivity with a fixed url extra.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.PhoneCheckUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.webview.WebviewOfReleaseActivity;

import java.io.IOException;

import okhttp3.Request;

public class RegisterActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.edt_register_phone)
    EditText edt_register_phone;
    @BindView(R.id.cb_unconfirmed)
    CheckBox cb_unconfirmed;
    @BindView(R.id.btn_register)
    Button btn_register;
    private String phone;
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_registerapp;
    }

    @Override
    protected void initView() {
        // Every edit re-runs the check, so the button state follows whether the field is empty.
        edt_register_phone.addTextChangedListener(new TextChange());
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
            // Reads the field's own length rather than s, so it reflects the whole current text;
            // any nonempty text, even spaces, enables the button, because format is checked only
            // on click.
            if (edt_register_phone.length()>0){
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

    @OnClick({R.id.btn_register,R.id.tv_unconfirmed,R.id.tv_statement,R.id.tv_policy})
    void clicks(View view){
        // Built up front for the link cases; the register case does not use it.
        Intent intent = new Intent(this, WebviewOfReleaseActivity.class);
                switch (view.getId()){
                    case R.id.btn_register:
                        // A fresh helper is made on each click and given this activity, which
                        // implements the HTTP callback.
                        requestHelper = new RequestHelper(this);
                        // The agreement is checked before the number, so an unticked box reports
                        // only the agreement message.
                        if (!cb_unconfirmed.isChecked()){
                            T.show(this, "请勾选协议！");
                        }else {
                            phone = edt_register_phone.getText().toString().trim();
                            // Only a number accepted by isChinaPhoneLegal reaches getCheckPhone;
                            // the flow then continues in onSuccess.
                            boolean isphone = PhoneCheckUtil.isChinaPhoneLegal(phone);
                            if (!isphone){
                                T.show(this, "请输入正确的手机号码");
                            }else {
                                 requestHelper.getCheckPhone(phone);
                            }
                        }
                break;

                    case R.id.tv_unconfirmed:
                        intent.putExtra("url", "https://m.company.example/agree.htm?comeFrom=home");
                        startActivity(intent);
                break;

                    case R.id.tv_statement:
                break;

                    case R.id.tv_policy:
                        intent.putExtra("url", "https://m.company.example/policy.htm?comeFrom=home");
                        startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null body is dropped without any message.
        if (result != null){
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // Only code "200" counts as success; a missing or other code passes the server's
            // message field to T.show.
            if (code != null && code.equals("200")){
                if ("phone_unique_check".equals(identifier)){
                    // Takes the number from the field at reply time rather than from the value
                    // checked on click.
                    phone = edt_register_phone.getText().toString().trim();
                    requestHelper = new RequestHelper(this);
                    // The type argument "1" is the same one RegisterCodeActivity uses when
                    // resending and verifying.
                    requestHelper.getCode(phone,"1");
                }
                // A separate if rather than else-if; each identifier is matched on its own.
                if ("register_code".equals(identifier)){
                    Log.e("yanzhengma","获取验证码成功");
                    phone = edt_register_phone.getText().toString().trim();
                    // The number goes under the extra key phone, which RegisterCodeActivity reads
                    // for resend and verification.
                    Intent intent = new Intent(this,RegisterCodeActivity.class);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                }

            }else {
                T.show(this, jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
}
