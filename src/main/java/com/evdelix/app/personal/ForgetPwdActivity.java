/*
 * Lets a user who forgot a password enter a phone number, and moves on to code verification only
 * after two server checks. The TextChange watcher makes the next button clickable once the field
 * holds 11 or more characters. A click then validates the number with PhoneCheckUtil and sends
 * getRoleToLimitC. Replies arrive in onSuccess, keyed by identifier. A "limit_c_login" reply
 * branches on data.roleType: roles "1" or "2" send getUserNameUnique, whose "username_unique"
 * reply opens ForgetPwdGetCodeActivity with the phone. The phone field and requestHelper are
 * shared between the click handler and these callbacks.
 */
package com.evdelix.app.personal;

import android.content.Intent;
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
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.ToBePartnerActivity;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.PhoneCheckUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.view.dialog.CscDialogSureCancel;

import java.io.IOException;

import okhttp3.Request;

public class ForgetPwdActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{
    @BindView(R.id.edt_forget_phone)
    EditText edt_forget_phone;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Trimmed number from the last next-button press; the role reply reuses it when asking whether
     * the name is unique.
     */
    private String phone;
    /**
     * Recreated on each click in forgetPwdClicks; onSuccess sends its follow-up request through
     * whichever helper the latest click created.
     */
    private RequestHelper requestHelper;
    private CscDialogSureCancel cscDialogSureCancel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {
        edt_forget_phone.addTextChangedListener(new TextChange());
    }

    @Override
    protected void initData() {

    }
    /**
     * Handles back, register and next clicks for the views that ForgetPwdActivity_ViewBinding
     * wires to this method.
     */
    @OnClick({R.id.img_back,R.id.tv_register,R.id.btn_next})
    void forgetPwdClicks(View view){
        requestHelper = new RequestHelper(this);
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_next:
                // The number is trimmed before validation, so surrounding spaces neither fail the
                // check nor reach the server.
                phone = edt_forget_phone.getText().toString().trim();
                boolean isPhone = PhoneCheckUtil.isChinaPhoneLegal(phone);
                if (!isPhone) {
                    T.show(ForgetPwdActivity.this, "请输入正确的手机号码");
                } else {
                    // Only a number that passes the check is sent; the reply comes back through
                    // onSuccess.
                    requestHelper.getRoleToLimitC(phone);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(ForgetPwdActivity.this, ToBePartnerActivity.class));
                break;
        }
    }
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A reply is handled only when request is non-null, and the body is expected to be a JSON
        // object with a string code.
        if (request != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // Any code other than "200", including a missing one, falls to the else branch, which
            // toasts the server's message.
            if (code != null && "200".equals(code)) {
                if ("limit_c_login".equals(identifier)) {
                    // Expects a data object; roleType picks the next step: "1" or "2" continue,
                    // "3" offers registration, and anything else, null included, offers renewal.
                    String roleType = jsonObject.getJSONObject("data").getString("roleType");
                    if ("1".equals(roleType) || "2".equals(roleType)) {
                        // The "3" passed here is the same value ForgetPwdGetCodeActivity sends
                        // with getCode and checkMessage.
                        requestHelper.getUserNameUnique(phone,"3");
                    } else {
                        if ("3".equals(roleType)) {
                            // A new dialog replaces the field each time, so the listeners below
                            // dismiss the one shown last.
                            cscDialogSureCancel = new CscDialogSureCancel(this);
                            cscDialogSureCancel.setTitle("提示");
                            cscDialogSureCancel.setContent("您还不是示例合伙人用户，可以先去注册一个合伙人账号哦！");
                            cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ForgetPwdActivity.this, ToBePartnerActivity.class);
                                    intent.putExtra("tips","您的合伙人身份已过期");
                                    // Passes the raw, untrimmed field text, unlike the trimmed
                                    // phone used for requests.
                                    intent.putExtra("phone", edt_forget_phone.getText().toString());
                                    startActivity(intent);
                                    cscDialogSureCancel.dismiss();
                                }
                            });
                            cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cscDialogSureCancel.dismiss();
                                }
                            });
                            cscDialogSureCancel.setSureWords("去注册");
                            cscDialogSureCancel.show();
                        } else {
                            cscDialogSureCancel = new CscDialogSureCancel(this);
                            cscDialogSureCancel.setTitle("提示");
                            cscDialogSureCancel.setContent("登录失败！您的身份已过期，如有需要请进行续费");
                            cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(ForgetPwdActivity.this, BrokerAddMoneyActivity.class).putExtra("tips", "您的合伙人身份已过期").putExtra("phone", edt_forget_phone.getText().toString()));
                                }
                            });
                            cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cscDialogSureCancel.dismiss();
                                }
                            });
                            cscDialogSureCancel.setSureWords("去续费");
                            cscDialogSureCancel.show();
                        }
                    }
                }
                // Checked separately from the role branch above; the identifiers differ, so at
                // most one branch runs per reply.
                if ("username_unique".equals(identifier)) {
                    // Matches the server's exact message text; any other message under code 200
                    // counts as a registered number and proceeds.
                    if ("手机号未注册".equals(jsonObject.getString("message"))) {
                        T.show(ForgetPwdActivity.this, jsonObject.getString("message"));
                    } else {
                        // Re-reads the field, so whatever it holds when this reply arrives is what
                        // gets passed on.
                        phone = edt_forget_phone.getText().toString().trim();
                        Intent intent = new Intent(ForgetPwdActivity.this, ForgetPwdGetCodeActivity.class);
                        intent.putExtra("phone",phone);
                        startActivity(intent);
                    }
                }
            } else {
                T.show(ForgetPwdActivity.this, jsonObject.getString("message"));
            }
        }
    }

    /**
     * Network failures are ignored: no toast is shown and the button state is left as it was.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
    /**
     * Restyles the next button and sets whether it is clickable, based on the field length after
     * each edit.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Length above 10 means 11 or more characters: at 11 the button becomes clickable with
            // the active background, and at 10 it is disabled again.
            if (edt_forget_phone.length() > 10) {
                btn_next.setClickable(true);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit));
            } else {
                btn_next.setClickable(false);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_commit_disenable));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
