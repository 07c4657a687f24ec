/*
 * A Dialog base that drops the window title and shows the dialog_loading layout. Each of its three
 * constructors runs the same setup right after the platform Dialog constructor.
 */
package com.evdelix.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evdelix.app.R;

public class CscDialog extends Dialog {

    protected Context mContext;


    protected WindowManager.LayoutParams mLayoutParams;


    public CscDialog( Context context) {
        super(context);
        initView(context);
    }



    public CscDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    public CscDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    private void initView(Context context) {
        // Must come before setContentView, because the platform throws when a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the dialog window alone hosts the layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(view);

    }
}
