/*
 * Checks before sharing that a user id is available. An empty argument falls back to the "user_id"
 * entry in the private "nativeData" preferences. If that is also empty, a dialog asks the user to
 * log in again and the method returns false.
 */
package com.evdelix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.view.dialog.CscDialogSure;

public class PersonalShareUtils {

    /**
     * 分享前，校验
     */
    public static boolean checkShareEnable(String userId, final Activity activity) {
        // TextUtils.isEmpty treats null like "", so a null argument also triggers the preference
        // lookup.
        if (TextUtils.isEmpty(userId)) {
            SharedPreferences sp1 = activity.getSharedPreferences("nativeData", Context.MODE_PRIVATE);
            userId = sp1.getString("user_id", "");
        }
        if (TextUtils.isEmpty(userId)) {
            CscDialogSure cscDialogSure = new CscDialogSure(activity);
            cscDialogSure.setTitle("提示");
            cscDialogSure.setContent("您的账号状态已失效，为保障佣金收益，请重新登录！");
            // The login screen opens only when the user presses the dialog's confirm button. The
            // caller has already received false by then, so sharing does not resume on its own
            // after login.
            cscDialogSure.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, LoginAppActivity.class);
                    activity.startActivity(intent);
                }
            });
            cscDialogSure.show();
            return false;
        }
        return true;
    }

}
