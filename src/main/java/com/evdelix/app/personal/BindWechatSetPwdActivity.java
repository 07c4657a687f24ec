/*
 * Lets a WeChat user whose phone has no account set a password, then finishes the login. initView
 * reads phone, openid and nickname from the starting Intent, and the token is read when the add
 * reply arrives. The finish button validates the two entries and sends the add-password request.
 * Its "200" reply stores the token and asks for user info, and the user-info reply fills
 * "nativeData" and opens the main screen for the user's role. A reply with any other code shows
 * the server message.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;

import org.json.JSONException;

/**
 * 绑定微信时设置密码
 */
public class BindWechatSetPwdActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.edt_inputpwd)
    EditText edt_inputpwd;
    @BindView(R.id.edt_confirmpwd)
    EditText edt_confirmpwd;
    @BindView(R.id.btn_finsh)
    Button btn_finsh;
    private String phone;
    SharedPreferences sharedPreferences;
    private String pwd;
    private String confirmPwd;
    private String nickname;
    private String openId;
    /**
     * Created only on submit. onSuccess sends the user-info request through it, so replies arrive
     * only after a submit.
     */
    private RequestHelper requestHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bindwechatsetpwd;
    }

    @Override
    protected void initView() {
        // Same "nativeData" file that BindPhoneActivity uses.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        edt_inputpwd.addTextChangedListener(new TextChange());
        edt_confirmpwd.addTextChangedListener(new TextChange());
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openid");
        nickname = getIntent().getStringExtra("nickname");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_finsh, R.id.img_back})
    void setPwdBind(View view) {
        switch (view.getId()) {
            case R.id.btn_finsh://提交
                requestHelper = new RequestHelper(this);
                // Both entries are trimmed, so input of only spaces becomes "" and fails the empty
                // check.
                pwd = edt_inputpwd.getText().toString().trim();
                confirmPwd = edt_confirmpwd.getText().toString().trim();
                if (pwd.isEmpty()) {
                    T.show(this, "请输入密码");
                    return;
                }
                // Compared after trimming, so " abc" and "abc" count as the same password.
                if (!pwd.equals(confirmPwd)) {
                    T.show(this, "两次输入的密码不一致");
                    return;
                }
                // The confirmed value is sent; at this point it equals pwd.
                requestHelper.AddPwdWeChat(openId, "", phone, confirmPwd);
                break;
            case R.id.img_back://返回
                // Back only finishes this screen; the preferences are not wiped here.
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // One editor per reply, shared by both success branches, which each commit it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (null != code && "200".equals(code)) {
                if ("add_wechat_pwd".equals(identifier)) {//绑定微信
                    T.show(this, result);
                    // BindPhoneActivity's onStop may have wiped "nativeData" after opening this
                    // screen. The token from the Intent is written back here before user info is
                    // requested with it.
                    String token = getIntent().getStringExtra("token");
                    editor.putString("token", token);
                    editor.commit();
                    requestHelper.getUserInfo(token);
                } else if ("query_user_info".equals(identifier)) {//获取用户信息
                    try {
                        // org.json only extracts "data" for Gson. A malformed reply throws
                        // JSONException, which is only logged, so the screen stays open.
                        org.json.JSONObject jsonObject1 = new org.json.JSONObject(result);
                        Gson gson = new Gson();
                        Type type = new TypeToken<UserInfo>() {
                        }.getType();
                        UserInfo userInfo = gson.fromJson(jsonObject1.optString("data"), type);
                        userInfo.toString();
                        String userShare = userInfo.getUserShare();//是否是分享用户，1-合伙人
                        String userId = userInfo.getUserId();
                        String userName = userInfo.getUserName();
                        String phone = userInfo.getPhone();
                        editor.putString("user_share", userShare);
                        editor.putString("user_id", userId);
                        editor.putString("username", userName);
                        editor.putString("phone", phone);
                        editor.putString("real_name", userInfo.getRealName());//真实姓名
                        editor.putString("user_partner", userInfo.getUserPartner());//合伙人名称
                        editor.putString("user_photo", userInfo.getPhoto());//分享用户的头像
                        editor.putString("address_detail", userInfo.getUserDistrictName());//地址详情
                        editor.putString("user_business", userInfo.getUserBusiness());//是否拥有供销店
                        editor.commit();
                        // userShare "1" opens MainActivityB. Any other value, including null,
                        // opens MainActivity. Both paths finish this screen.
                        if ("1".equals(userShare)) {//合伙人登录
                            Intent intent2 = new Intent(this, MainActivityB.class);
                            startActivity(intent2);
                            finish();
                        } else {//默认为限C用户登录方式
                            Intent intent2 = new Intent(this, MainActivity.class);
                            startActivity(intent2);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            } else {
                // Every non-"200" reply shows its "message". Unlike BindPhoneActivity, code "500"
                // is not silenced.
                T.show(this, jsonObject.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }


    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Lengths are raw, so spaces alone make the button clickable; the trimmed isEmpty
            // check on submit then rejects them.
            if (edt_inputpwd.length() > 0 && edt_confirmpwd.length() > 0) {
                btn_finsh.setClickable(true);
                btn_finsh.setBackground(getResources().getDrawable(R.drawable.shape_login_wechat));
            } else {
                btn_finsh.setClickable(false);
                btn_finsh.setBackground(getResources().getDrawable(R.drawable.shape_login_app));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
