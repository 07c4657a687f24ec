/*
 * Checks the two entered passwords in a fixed order and stops at the first failure with a toast:
 * first field empty, then second field empty, then second shorter than six characters, then the
 * two differing. Only when every check passes does it read the JSON user record from the
 * "nativeData" preferences, set its password and write it back. It then opens the next screen and
 * finishes this one.
 */
package com.evdelix.app.register.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.home.model.UserModel;
import com.evdelix.app.util.LogUtils;

/**
 * Password step of the registration that InfoCompletedActivity starts (extra "setpwd" 1002): the
 * password is entered twice, added to the "userModel" kept in the preferences, and the user goes
 * on to ImprovePerInfoActivityOld, which registers with it.
 */
public class SetPasswordActivityOld extends OldBaseActivity {

    private EditText et_set_psw;
    private EditText et_set_psw_again;
    private SharedPreferences sharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_password_old;
    }

    @Override
    protected void onViewCreated() {
        // This is the same preferences file that nextStep reads the record from and writes it back
        // to.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        et_set_psw = (EditText) findViewById(R.id.et_set_psw);
        et_set_psw_again = (EditText) findViewById(R.id.et_set_psw_again);
        Button next = (Button) findViewById(R.id.set_psw_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });
    }

    void nextStep() {
        String psw = et_set_psw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            LogUtils.showToast(this, R.string.update_old_psw);
            return;
        }
        String psw2 = et_set_psw_again.getText().toString();
        if (TextUtils.isEmpty(psw2)) {
            LogUtils.showToast(this, R.string.update_new_psw);
            return;
        }
        // Only the second entry's length is checked; the equality test that follows makes the rule
        // hold for the first entry too. For example, "abc12" typed twice fails here with five
        // characters.
        if (psw2.length() < 6) {
            LogUtils.showToast(this, "密码不得小于六位");
            return;
        }
        if (!psw.equals(psw2)) {
            LogUtils.showToast(this, R.string.update_new_psw_twice);
            return;
        }
        // A missing record falls back to "{}", which parses to a UserModel holding only default
        // values, so the password is still stored.
        JSONObject jsonObject = JSONObject.parseObject(sharedPreferences.getString("userModel", "{}"));
        UserModel userModel = jsonObject.toJavaObject(UserModel.class);
        userModel.setPwd(psw);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userModel", JSON.toJSONString(userModel));
        // commit writes synchronously, so the stored password is already saved before the next
        // activity is started.
        editor.commit();
        startActivity(new Intent(this, ImprovePerInfoActivityOld.class));
        finish();
    }
}
