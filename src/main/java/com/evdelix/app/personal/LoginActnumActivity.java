package com.evdelix.app.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.jpush.JPushAliasSettingUtil;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.T;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

/**
 * Login with account and password. The server's token is saved by OkHttpHelper; the account and
 * password are kept for the automatic re-login; then the profile is fetched and the main screen
 * of the user's role opens.
 */
public class LoginActnumActivity extends BaseActivity implements OkHttpHelper.HttpCallBack, View.OnClickListener {

    private EditText et_actnum;
    private EditText et_pwd;
    private RequestHelper requestHelper;
    private SharedPreferences sharedPreferences;
    private String username;
    private String pwd;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_actnum;
    }

    @Override
    protected void initView() {
        et_actnum = (EditText) findViewById(R.id.et_actnum);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login:
                username = et_actnum.getText().toString().trim();
                pwd = et_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    T.show(this, "请输入手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    T.show(this, "请输入密码");
                } else {
                    requestHelper.login(new DeviceUtil(this).getUniqueCode(), username, pwd, "2");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        if (!"200".equals(jsonObject.getString("code"))) {
            T.show(this, jsonObject.getString("message"));
            return;
        }
        if ("login".equals(identifier)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("loginUser", username);
            editor.putString("password", pwd);
            editor.commit();
            requestHelper.getUserInfo(jsonObject.getString("data"));
        } else if ("query_user_info".equals(identifier)) {
            UserInfo userInfo = new Gson().fromJson(jsonObject.getString("data"), UserInfo.class);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user_share", userInfo.getUserShare());
            editor.putString("user_id", userInfo.getUserId());
            editor.putString("username", userInfo.getUserName());
            editor.putString("phone", userInfo.getPhone());
            editor.putString("real_name", userInfo.getRealName());
            editor.putString("user_partner", userInfo.getUserPartner());
            editor.putString("user_photo", userInfo.getPhoto());
            editor.putString("address_detail", userInfo.getUserDistrictName());
            editor.putString("user_business", userInfo.getUserBusiness());
            editor.commit();
            JPushAliasSettingUtil.setAlias(this, userInfo.getUserId());
            if ("1".equals(userInfo.getUserShare())) {
                startActivity(new Intent(this, MainActivityB.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        T.show(this, getString(R.string.net_error));
    }
}
