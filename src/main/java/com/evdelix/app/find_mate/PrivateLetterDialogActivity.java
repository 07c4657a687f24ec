/*
 * Shows a dialog-style screen where the user types a private message to the person whose code
 * arrives in the "UserCode" extra. send first checks for a saved login token and opens the login
 * screen if the token is empty. It then rejects blank text and posts the message with OkGo. The
 * screen closes only when the reply's code is "200".
 */
package com.evdelix.app.find_mate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A private letter to the publisher of a single (extra "UserCode"), shown as a dialog.
 */
public class PrivateLetterDialogActivity extends BaseActivity {

    /**
     * Set in initView and read by send, so send must not run before initView.
     */
    EditText et_letter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_private_letter_dialog;
    }

    @Override
    protected void initView() {
        // Cancel only closes the screen; nothing is sent or kept.
        et_letter = (EditText) findViewById(R.id.et_letter);
        findViewById(R.id.tv_letter_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_letter_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * Nothing to load here, because send takes everything it needs from the intent and the text
     * box.
     */
    @Override
    protected void initData() {
    }

    void send() {
        // The token lives under "token" in the "nativeData" preferences, and a missing key reads
        // as an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        if ("".equals(token)) {
            // Returns without finishing, so the typed text is still in the box when the user comes
            // back from logging in.
            startActivity(new Intent(this, LoginAppActivity.class));
            return;
        }
        // The text is trimmed first, so a message of only spaces counts as empty and shows the
        // prompt.
        String messageText = et_letter.getText().toString().trim();
        if (TextUtils.isEmpty(messageText)) {
            Tshow("请输入私信内容");
            return;
        }
        // tag(this) labels the request with this activity so OkGo can cancel it by tag. The
        // recipient extra is passed as it is, even when absent.
        OkGo.<String>post("https://m.findmate.example//couple/insertMessageSingleInfo.do")
                .tag(this)
                .params("messageText", messageText)
                .params("toUserCode", getIntent().getStringExtra("UserCode"))
                .params("type", "1")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString turns a numeric code into text, so both "200" and 200 in
                            // the reply count as success.
                            if ("200".equals(jsonObject.optString("code"))) {
                                Tshow("私信已发送");
                                finish();
                            } else {
                                // Any other code shows the server's message and keeps the dialog
                                // open for another try.
                                Tshow(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged; the user sees nothing and
                            // the dialog stays open.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
