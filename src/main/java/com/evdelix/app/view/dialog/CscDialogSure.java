/*
 * Inflates a layout, finds the title, message and confirm text views by fixed ids, and sets the
 * layout as the dialog's content; the setters write to those views. Subclasses pass their own
 * layout through the protected constructor. That layout must contain all three ids, and subclasses
 * can reach extra views through the inflated root.
 */
package com.evdelix.app.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdelix.app.R;

/**
 * Dialog with a title, a message and one confirm button.
 */
public class CscDialogSure extends CscDialog {

    /**
     * Protected so subclasses can look up extra views, such as a cancel button, in their own
     * layout.
     */
    protected View view;
    private TextView title;
    private TextView content;
    private TextView sure;

    public CscDialogSure(Context context) {
        this(context, R.layout.dialog_sure);
    }

    protected CscDialogSure(Context context, int layout) {
        super(context);
        view = LayoutInflater.from(context).inflate(layout, null);
        title = (TextView) view.findViewById(R.id.dialog_title);
        content = (TextView) view.findViewById(R.id.dialog_content);
        // If the layout lacks one of these ids, the field stays null and the matching setter
        // fails.
        sure = (TextView) view.findViewById(R.id.dialog_sure);
        setContentView(view);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSureText(String text) {
        sure.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        sure.setOnClickListener(listener);
    }
}
