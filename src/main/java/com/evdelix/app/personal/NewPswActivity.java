/*
 * Lets the user enter a new password twice for the phone number passed in the launch intent, and
 * checks the two entries locally before calling findPwd on the helper. Server answers are handled
 * in onSuccess, where a 200 code for the find_pwd request opens the login screen, and in onError,
 * which shows a network error.
 */
package com.evdelix.app.personal;

import android.content.Intent;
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

public class NewPswActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack   {

    @BindView(R.id.et_psw_again)
    EditText et_psw_again;

    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.carry_out)
    Button carry_out;

    private RequestHelper requestHelper;
    private  String TAG="NewPswActivity";
    private String phone;
    @Override
    protected void onViewCreated() {

        requestHelper = new RequestHelper(this);
        // phone is null if the launching intent has no such extra, and it is passed to findPwd
        // unchanged.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.carry_out)
    void carryOut()
    {
        // Checks run in order and stop at the first failure: empty first entry, empty second
        // entry, second entry shorter than six characters, then a mismatch. Because the entries
        // must also be equal, the length rule covers both: 'abc12' typed twice fails on length,
        // and 'abc123' typed twice is sent.
        String oldPsw= et_psw.getText().toString();
        if(TextUtils.isEmpty(oldPsw))
        {
            LogUtils.showToast(NewPswActivity.this, R.string.update_old_psw);
            return;
        }
        String psw2= et_psw_again.getText().toString();
        if(TextUtils.isEmpty(psw2))
        {
            LogUtils.showToast(NewPswActivity.this, R.string.update_new_psw);
            return;
        }
        if(psw2.length()<6)
        {
            LogUtils.showToast(NewPswActivity.this, "密码不得小于六位");
            return;
        }
        if(!oldPsw.equals(psw2))
        {
            LogUtils.showToast(NewPswActivity.this, R.string.update_new_psw_twice);
            return;
        }

        // Only the first entry is sent, and at this point it equals the second.
        requestHelper.findPwd(phone,oldPsw);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_psw;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null result is ignored, with no message to the user.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // A 200 code for any other identifier does nothing, while a missing or different code
            // shows the server's message field as a toast.
            if (code != null && code.equals("200")) {
                if("find_pwd".equals(identifier))
                {
                    Intent intent=new Intent(NewPswActivity.this,LoginAppActivity.class);
                    startActivity(intent);
                    finish();
                }

            } else {
                LogUtils.showToast(NewPswActivity.this, (String) jsonObject.get("message"));
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        LogUtils.showToast(NewPswActivity.this, getResources().getString(R.string.net_error));
    }
}
