/*
 * Sends a report for either a video or a single profile, with a chosen reason and optional text,
 * depending on which intent extra is present. report first checks for a login token, then for a
 * checked reason. It then picks the endpoint and the name of the code parameter, and posts with
 * OkGo. The screen closes only on a "200" reply.
 */
package com.evdelix.app.find_mate.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report dialog: pick a reason (and add words) and report a single (extra "singleCode") or a
 * video (extra "videoCode").
 */
public class ReportDialogActivity extends BaseActivity {

    /**
     * Both views are found in initView, which must run before report reads them.
     */
    RadioGroup rg_reason;
    EditText et_report;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_dialog;
    }

    @Override
    protected void initView() {
        rg_reason = (RadioGroup) findViewById(R.id.rg_reason);
        et_report = (EditText) findViewById(R.id.et_report);
        findViewById(R.id.tv_report_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_report_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });
    }

    @Override
    protected void initData() {
    }

    void report() {
        SharedPreferences sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // Opens login without finishing, so the chosen reason and text are still there on return.
        if ("".equals(token)) {
            startActivity(new Intent(this, LoginAppActivity.class));
            return;
        }
        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById(-1) gives null,
        // and the prompt is shown.
        RadioButton checked = (RadioButton) findViewById(rg_reason.getCheckedRadioButtonId());
        if (checked == null) {
            Tshow("请选择举报原因");
            return;
        }
        // videoCode wins: when both extras are set, the report goes to the video endpoint and
        // singleCode is ignored.
        String videoCode = getIntent().getStringExtra("videoCode");
        String url;
        String codeName;
        String code;
        // Only the endpoint and the name of the code parameter differ between the two cases; every
        // other parameter is the same.
        if (videoCode != null) {
            url = "https://m.videoapp.example/video/addAccusation.do";
            codeName = "videoCode";
            code = videoCode;
        } else {
            url = "https://m.findmate.example//couple/addAccusation.do";
            codeName = "singleCode";
            code = getIntent().getStringExtra("singleCode");
        }
        // The reason sent is the visible label of the checked button, so changing that text
        // changes what the server receives. The extra text is trimmed and may be empty.
        OkGo.<String>post(url)
                .tag(this)
                .params(codeName, code)
                .params("accusationType", checked.getText().toString())
                .params("accusationText", et_report.getText().toString().trim())
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString turns a numeric code into text, so both "200" and 200
                            // count as success.
                            if ("200".equals(jsonObject.optString("code"))) {
                                Tshow("举报成功!");
                                finish();
                            } else {
                                // Any other code shows the server's message and keeps the dialog
                                // open.
                                Tshow(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged, and the dialog stays
                            // open.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
