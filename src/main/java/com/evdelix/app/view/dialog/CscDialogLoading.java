/*
 * A loading dialog that shows dialog_loading_box in place of the base layout and lets callers
 * change its tip text. CscDialog sets up the window first, and then this class's initView sets the
 * new content, so the box layout is what appears.
 */
package com.evdelix.app.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdelix.app.R;

public class CscDialogLoading extends CscDialog {

    /**
     * Found in dialog_loading_box, so setTips works after either constructor.
     */
    private TextView tips;

    /**
     * This constructor applies the given theme and inflates the tips layout.
     */
    public CscDialogLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public CscDialogLoading( Context context) {
        super(context);
        initView(context);
    }

    /**
     * Private, so it does not override CscDialog.initView; both run, the base one first.
     */
    private void initView(Context mActivity){
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_loading_box, null);
        tips = (TextView) view.findViewById(R.id.tips);
        setContentView(view);

    }

    public void setTips(String string){
        tips.setText(string);
    }

}
