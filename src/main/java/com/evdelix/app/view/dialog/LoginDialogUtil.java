/*
 * Asks the user to log in again; on confirm it opens the login screen and resets the stored
 * preferences to defaults. The constructor opens the "nativeData" preferences once, and each
 * confirm in a later showLoginDialog call repeats the same reset.
 */
package com.evdelix.app.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.evdelix.app.R;
import com.evdelix.app.personal.LoginAppActivity;

public class LoginDialogUtil {

    private Activity mContext;
    private SharedPreferences sharedPreferences;

    public LoginDialogUtil(Activity context) {
        mContext = context;
        /*
        * sharedPreferences存入数据或清空数据
        * */
        sharedPreferences = mContext.getSharedPreferences("nativeData", Context.MODE_PRIVATE);
    }

    public void showLoginDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        // The message says the account signed in on another device or the session expired, and
        // asks for a new login.
        builder.setMessage("该帐号在另一设备登录或登录状态已过期, 请重新登录");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //用intent去启动登录界面
                Intent mLoginIntent = new Intent(mContext, LoginAppActivity.class);
                mContext.startActivity(mLoginIntent);
                //下面这段是处理清空sharedpreferences里面的数据
                SharedPreferences.Editor mEditor = sharedPreferences.edit();
                // The editor applies clear before the puts at commit, whatever the call order, so
                // only the two keys written below remain.
                mEditor.clear();
                mEditor.putString("ads_name", "遂昌县");
                mEditor.putString("ads_code", "331123");
                // commit writes synchronously, so the reset is stored before onClick returns.
                mEditor.commit();

            }
        });
        builder.show();
    }

}
