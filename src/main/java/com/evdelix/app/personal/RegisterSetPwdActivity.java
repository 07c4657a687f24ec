/*
 * Last registration screen: the user types a password twice, and matching entries are sent to the
 * server with the phone number from the launching intent. A "200" reply tagged 'register' with
 * nonempty data has that data saved as the token in the nativeData preferences. The phone,
 * password and a completed flag are saved with it. MainActivity then opens and this screen closes.
 * One text watcher class on both fields enables the submit button only while neither is empty.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;

import java.io.IOException;

import okhttp3.Request;

public class RegisterSetPwdActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.edt_set_pwd)
    EditText edt_set_pwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edt_confirm_pwd;
    @BindView(R.id.btn_register)
    Button btn_register;
    private String pwd;
    private String confirmPwd;
    /**
     * Opened in initData with mode 0, the private mode, and written through in onSuccess.
     */
    SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_registersetpwd;
    }

    @Override
    protected void initView() {
        // Each field gets its own watcher, and each watcher checks both fields, so the button
        // state is right whichever field changes.
        edt_set_pwd.addTextChangedListener(new TextChange());
        edt_confirm_pwd.addTextChangedListener(new TextChange());
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData",0);
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields must be nonempty; matching is left to the click handler.
            if (edt_set_pwd.length()>0 && edt_confirm_pwd.length()>0){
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

    @OnClick({R.id.btn_register,R.id.img_back})
    void setPwdClicks(View view){
        switch (view.getId()){
           case  R.id.btn_register:
               requestHelper = new RequestHelper(this);
               // The phone and verification code come from extras set by RegisterCodeActivity.
               String phone = getIntent().getStringExtra("phone");
               String vertifyCode = getIntent().getStringExtra("vertifyCode");
               pwd = edt_set_pwd.getText().toString().trim();
               confirmPwd = edt_confirm_pwd.getText().toString().trim();
               // Entries are compared after trimming, so passwords differing only in outer spaces
               // count as equal, and the trimmed value is sent.
               if (!pwd.equals(confirmPwd)){
                   T.show(this, "两次输入的密码不一致");
               }else {
                   // The phone is passed in both the first and sixth positions, with "-11111" and
                   // empty strings in the other slots; what each slot means is set by
                   // RequestHelper.Register.
                   requestHelper.Register(phone,"","","","",phone,pwd,"-11111","","");
               }
               break;

           // The back image closes the screen without registering.
           case R.id.img_back:
               finish();
               break;
       }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (request != null){
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && "200".equals(code)){
                if ("register".equals(identifier)){
                    // Empty or missing data leaves the screen open with no message.
                    if (!TextUtils.isEmpty(jsonObject.getString("data"))){
                        String  phone = getIntent().getStringExtra("phone");
                        // The password is re-read from the field at reply time.
                        pwd = edt_set_pwd.getText().toString().trim();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token",jsonObject.getString("data"));
                        editor.putString("loginUser",phone);
                        editor.putString("password",pwd);
                        editor.putBoolean("is_completed",true);
                        // commit writes synchronously, so the token is stored before MainActivity
                        // starts.
                        editor.commit();//提交修改
                        Intent intent = new Intent(this,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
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
