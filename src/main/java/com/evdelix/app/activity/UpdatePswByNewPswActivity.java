/*
 * Changes the signed-in user's password given the old one. update validates the three text boxes,
 * then asks RequestHelper to send loginUser, token, the new password and the old password, with
 * this activity as the callback. The reply arrives in onSuccess, which acts only on the update_pwd
 * identifier. A code other than 200 shows the server's message; success removes the saved password
 * and sends the user to LoginAppActivity. Network failures only show a generic error.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * Change the password by typing the old one and the new one twice (from AccountInfoActivity).
 * On success the stored password is dropped and the user logs in again.
 */
public class UpdatePswByNewPswActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private EditText et_old_psw;
    private EditText et_new_psw;
    private EditText et_new_psw_again;
    /**
     * The nativeData store, read for loginUser and token and edited on success; it is assigned in
     * initData, so update must not run before that.
     */
    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_update_psw_by_new_psw;
    }

    @Override
    protected void initView() {
        et_old_psw = (EditText) findViewById(R.id.et_old_psw);
        et_new_psw = (EditText) findViewById(R.id.et_new_psw);
        et_new_psw_again = (EditText) findViewById(R.id.et_new_psw_again);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
    }

    /**
     * Checks stop at the first failure: empty old password, then empty new password, then a
     * mismatch with the repeat box. Text is compared untrimmed, so "abc " and "abc" count as
     * different.
     */
    private void update() {
        String oldPsw = et_old_psw.getText().toString();
        String newPsw = et_new_psw.getText().toString();
        if (TextUtils.isEmpty(oldPsw)) {
            Tshow("请输入原密码");
        } else if (TextUtils.isEmpty(newPsw)) {
            Tshow("请输入新密码");
        } else if (!newPsw.equals(et_new_psw_again.getText().toString())) {
            Tshow("两次输入的新密码不一致");
        } else {
            requestHelper.updatePwd(sharedPreferences.getString("loginUser", ""),
                    sharedPreferences.getString("token", ""), newPsw, oldPsw);
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Any other request that shares this callback is ignored here.
        if (result == null || !"update_pwd".equals(identifier)) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        Tshow("密码修改成功，请重新登录");
        // commit writes before returning, so the removal is done before the login screen starts;
        // token and loginUser stay stored.
        sharedPreferences.edit().remove("password").commit();
        startActivity(new Intent(this, LoginAppActivity.class));
        finish();
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
