/*
 * Collects a phone number, checks its format locally, then runs a chain of requests through
 * RequestHelper that ends by opening PhoneCodeActivity. Each request reports back to onSuccess or
 * onError with an identifier: limit_c_login leads to username_unique, which leads to
 * register_code, which starts the code-entry screen. The next button is disabled when the chain
 * starts and re-enabled wherever it stops. The phone field and requestHelper carry the state
 * between steps. TextChange separately enables the button and the clear icon once the field holds
 * more than ten characters.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.ToBePartnerActivity;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.PhoneCheckUtil;
import com.evdelix.app.view.dialog.CscDialogSureCancel;

import java.io.IOException;

import okhttp3.Request;

public class LoginPhoneActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.edt_login_phone)
    EditText edt_login_phone;//用户输入的账号
    @BindView(R.id.img_closed)
    ImageView img_closed;//清空账号按钮
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Reused by both the register prompt and the renewal prompt; each showing replaces the earlier
     * instance, and the cancel listeners dismiss whichever dialog this field holds at click time.
     */
    private CscDialogSureCancel cscDialogSureCancel;//提示对话框
    /**
     * Reassigned on every click, so the callbacks continue the chain with the helper from the most
     * recent click.
     */
    private RequestHelper requestHelper;
    /**
     * Trimmed number from the last next click; it is passed to the role and uniqueness requests
     * and re-read from the field before the code request.
     */
    private String phone;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_loginphone;
    }


    @Override
    protected void initView() {
        // The next button starts usable only once the input is long enough; see TextChange.
        edt_login_phone.addTextChangedListener(new TextChange());
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.btn_next, R.id.tv_register, R.id.img_closed,R.id.img_back})
    void loginPhoneClicks(View v) {
        // A fresh helper is created for each click with this activity as its callback, so
        // responses arrive in onSuccess and onError below.
        requestHelper = new RequestHelper(this);
        switch (v.getId()) {
            case R.id.btn_next:
                phone = edt_login_phone.getText().toString().trim();
                // Disabled before the format check so repeated taps cannot start a second request
                // chain while one is running.
                btn_next.setClickable(false);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit_disenable));
                // PhoneCheckUtil decides which formats pass; an invalid number shows a toast and
                // sends no request.
                boolean phoneCheck = PhoneCheckUtil.isChinaPhoneLegal(phone);
                if(!phoneCheck){
                    com.evdelix.app.util.T.show(LoginPhoneActivity.this,"请输入正确的手机号码");
                    return;
                }
                //查询账号角色
                requestHelper.getRoleToLimitC(phone);
                break;
            case R.id.tv_register:
                //跳转到注册界面
                Intent intent1 = new Intent(LoginPhoneActivity.this, ToBePartnerActivity.class);
                startActivity(intent1);
                break;
            case R.id.img_closed:
                // Setting empty text also fires TextChange, which sees length zero and disables
                // the next button.
                edt_login_phone.setText("");
                img_closed.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Responses are processed only when the request object is present; a null request leaves
        // the screen unchanged.
        if(request != null) {
            JSONObject response = JSON.parseObject(result);
            String code = response.getString("code");
            // Any other code, including a missing one, goes to the else branch, which shows the
            // server message.
            if(code != null && "200".equals(code)) {
                if("limit_c_login".equals(identifier)){//角色区分接口
                    // data.roleType is read as a string; a missing roleType is null, matches none
                    // of the values below, and so takes the renewal branch.
                    String role_type = response.getJSONObject("data").getString("roleType");
                    // Roles 1 and 2 go on to the uniqueness check; the button stays disabled until
                    // a later step restores it.
                    if("1".equals(role_type)||"2".equals(role_type)){//校验账号后获取验证码
                        requestHelper.getUserNameUnique(phone, "4");

                    }else if("3".equals(role_type)){//提示需要先注册合伙人
                        // Offers registration through ToBePartnerActivity; the button is restored
                        // here because the chain stops at this dialog.
                        cscDialogSureCancel = new CscDialogSureCancel(LoginPhoneActivity.this);
                        cscDialogSureCancel.setTitle("提示");
                        cscDialogSureCancel.setContent("您还不是邻里合伙人用户，可以先去注册一个合伙人账号哦！");
                        cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(LoginPhoneActivity.this, ToBePartnerActivity.class);
                                startActivity(intent);
                            }
                        });
                        cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cscDialogSureCancel.dismiss();
                            }
                        });
                        cscDialogSureCancel.setSureWords("去注册");
                        cscDialogSureCancel.show();
                        btn_next.setClickable(true);
                        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
                    }else {
                        // Any other roleType shows the renewal prompt; its sure action opens
                        // BrokerAddMoneyActivity with a tips text and the number currently in the
                        // field, untrimmed.
                        cscDialogSureCancel = new CscDialogSureCancel(LoginPhoneActivity.this);
                        cscDialogSureCancel.setTitle("提示");
                        cscDialogSureCancel.setContent("登录失败！您的身份已过期，如有需要请进行续费");
                        cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(LoginPhoneActivity.this, BrokerAddMoneyActivity.class);
                                intent.putExtra("tips","您的合伙人身份已过期");
                                intent.putExtra("phone",edt_login_phone.getText().toString());
                                startActivity(intent);
                                cscDialogSureCancel.dismiss();
                            }
                        });
                        cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cscDialogSureCancel.dismiss();
                            }
                        });
                        cscDialogSureCancel.setSureWords("去续费");
                        cscDialogSureCancel.show();
                    }
                }
                // These identifier checks are separate ifs, but a response has one identifier
                // string, so at most one block runs.
                if("username_unique".equals(identifier)){//用户名是否存在
                    // An exact match on the server's not-registered message ends the chain with a
                    // toast and restores the button; any other success message continues to the
                    // code request.
                    if("手机号未注册".equals(response.getString("message"))) {
                        com.evdelix.app.util.T.show(LoginPhoneActivity.this,response.getString("message"));
                        btn_next.setClickable(true);
                        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
                    }else{
                        // Read again from the field rather than reused, so the code is sent to
                        // whatever the field holds now.
                        phone = edt_login_phone.getText().toString().trim();
                        requestHelper.getCode(phone,"4");

                    }

                }
                // Final step: the code has been sent, so PhoneCodeActivity opens with the number
                // and the button is restored for when the user comes back.
                if("register_code".equals(identifier)){//获取手机验证码
                    phone = edt_login_phone.getText().toString().trim();
                    Intent intent = new Intent(LoginPhoneActivity.this, PhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    btn_next.setClickable(true);
                    btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
                }
            }else {
                // Only the three chain identifiers touch the button; the server message toast is
                // shown for any non-200 response.
                if("limit_c_login".equals(identifier)
                        ||"username_unique".equals(identifier)
                        ||"register_code".equals(identifier)) {
                    btn_next.setClickable(true);
                    btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
                }
                com.evdelix.app.util.T.show(LoginPhoneActivity.this,response.getString("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Transport failures restore the button for the chain requests only and show nothing to
        // the user.
        if("limit_c_login".equals(identifier)
                ||"username_unique".equals(identifier)
                ||"register_code".equals(identifier)){
            btn_next.setClickable(true);
            btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
        }
    }

    /**
     * Toggles the next button and the clear icon from the field length on every edit.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Length counts raw characters, spaces included. Eleven digits, such as a full mobile
            // number, give 11 > 10 and enable the button. Ten or fewer disable it and hide the
            // clear icon.
            if (edt_login_phone.length() > 10) {
                btn_next.setClickable(true);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
                img_closed.setVisibility(View.VISIBLE);
            } else {
                btn_next.setClickable(false);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit_disenable));
                img_closed.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
