/*
 * Shows a dialog inflated from dialog_certification, with both of its buttons handled by one click
 * listener. The go button starts WebActivity with web_intent 3 and then closes the dialog. Cancel,
 * or a touch outside the dialog, only closes it. The activity is kept so that the intent can be
 * started from it.
 */
package com.evdelix.app.util.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.evdelix.app.R;
import com.evdelix.app.webview.WebActivity;

/**
 * Tells a user who is not (or no longer) a certified driver to apply first; "去认证" opens the
 * driver application form (WebActivity page 3).
 */
public class CertificationDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;

    public CertificationDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_certification, null);
        view.findViewById(R.id.tv_certification_go).setOnClickListener(this);
        view.findViewById(R.id.tv_certification_cancel).setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_certification_go) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("web_intent", 3);
            activity.startActivity(intent);
        }
        // This runs for both buttons, so the dialog closes whichever one was tapped.
        dismiss();
    }
}
