/*
 * Reads the old password and the new password twice, validates them in order, and asks
 * RequestHelper to send a password update with the stored user name and token; onSuccess and
 * onError handle the HTTP replies. onViewCreated loads token and loginUser from the nativeData
 * preferences and creates the RequestHelper, so it has to run before the button can be used. On a
 * reply with code 200 for identifier update_pwd, the activity opens LoginAppActivity, removes the
 * saved password and finishes.
 */
package com.evdelix.app.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;

public class UpdatePswActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.old_psw)
    EditText old_psw;
    @BindView(R.id.new_psw)
    EditText new_psw;
    @BindView(R.id.new_psw_again)
    EditText new_psw_again;
    @BindView(R.id.update_psw)
    Button update_psw;

    private String TAG = "UpdatePswActivity";
    /**
     * updatePsw fills these with the entered text; each starts as an empty string.
     */
    private String oldPsw = "";
    private String newPsw = "";
    private String newPswAgain = "";
    private RequestHelper requestHelper;
    SharedPreferences sharedPreferences;
    String token;
    String userName;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_psw;
    }


    @Override
    protected void onViewCreated() {

        // With empty-string defaults, missing preferences give an empty token and user name, and
        // those empty values are still sent with the update.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        token = sharedPreferences.getString("token", "");
        userName = sharedPreferences.getString("loginUser", "");
    }

    /**
     * Checks stop at the first failure, each with its own toast: empty old, empty new, empty
     * repeat, then mismatch. For example, new "abc1" and repeat "abc2" pass every emptiness check
     * and fail on the mismatch. TextUtils.isEmpty only checks for zero length, so text made of
     * spaces counts as filled in.
     */
    @OnClick(R.id.update_psw)
    void updatePsw() {
        oldPsw = old_psw.getText().toString();
        if (TextUtils.isEmpty(oldPsw)) {
            LogUtils.showToast(this, R.string.update_old_psw);
        } else {
            newPsw = new_psw.getText().toString();
            if (TextUtils.isEmpty(newPsw)) {
                LogUtils.showToast(this, R.string.update_new_psw);
            } else {
                newPswAgain = new_psw_again.getText().toString();
                if (TextUtils.isEmpty(newPswAgain)) {
                    LogUtils.showToast(this, R.string.update_new_psw_again);
                } else if (!newPsw.equals(newPswAgain)) {
                    LogUtils.showToast(this, R.string.update_new_psw_twice);
                } else {
                    // Argument order is user name, token, new password, then old password.
                    requestHelper.updatePwd(userName,token,newPsw,oldPsw);
                }
            }
        }
    }


    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null body is ignored with no message to the user.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // code is compared as a string, so a missing code or any value other than "200" shows
            // the reply's message field instead.
            if (code == null || !code.equals("200")) {
                LogUtils.showToast(this, jsonObject.getString("message"));
            } else {
                // Only the update_pwd identifier is acted on; a successful reply under any other
                // identifier does nothing.
                if ("update_pwd".equals(identifier)) {
                    Intent intent = new Intent(this, LoginAppActivity.class);
                    startActivity(intent);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("password");
                    // commit writes synchronously, so the password is removed from storage before
                    // the activity finishes.
                    editor.commit();
                    finish();
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Any IOException gets the same network-error toast, and the form keeps what was typed.
        LogUtils.showToast(this, R.string.net_error);
    }
}
