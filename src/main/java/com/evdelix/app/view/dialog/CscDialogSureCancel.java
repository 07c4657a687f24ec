package com.evdelix.app.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdelix.app.R;

/**
 * Dialog with a title, a message, a confirm and a cancel button.
 */
public class CscDialogSureCancel extends CscDialog {

    private TextView title;
    private TextView content;
    private TextView sure;
    private TextView cancel;

    public CscDialogSureCancel(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure_cancel, null);
        title = (TextView) view.findViewById(R.id.dialog_title);
        content = (TextView) view.findViewById(R.id.dialog_content);
        sure = (TextView) view.findViewById(R.id.dialog_sure);
        cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        setContentView(view);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSureWords(String text) {
        sure.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        sure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
