package com.evdelix.app.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdelix.app.R;

/**
 * Dialog with a title, a message, a confirm and a cancel button.
 */
public class CscDialogSureCancel extends CscDialogSure {

    public CscDialogSureCancel(Context context) {
        super(context, R.layout.dialog_sure_cancel);
    }

    public void setSureWords(String text) {
        setSureText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Looks up dialog_cancel on every call, so the layout must contain that id.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(listener);
    }
}
