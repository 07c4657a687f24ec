/*
 * The layout is set before ButterKnife binds, because binding looks the views up in the content
 * view. initView runs before initData, so data loading can rely on views already set up. The
 * loading dialog is created on first use, then reused.
 */
package com.evdelix.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evdelix.app.view.dialog.CscDialogLoading;

import butterknife.ButterKnife;

/**
 * Base of the newer screens: sets the layout, binds the views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private CscDialogLoading progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Shows a short toast with this activity as context.
     */
    public void Tshow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showProgressDialog(String msg) {
        // Created on first call and kept, so repeated calls reuse one dialog and only its text
        // changes.
        if (progressDialog == null) {
            progressDialog = new CscDialogLoading(this);
        }
        progressDialog.setTips(msg);
        // A closing activity gets no new window; only the tips are updated.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    protected void hideMyProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the activity goes away, so its window is not left
        // attached.
        hideMyProgressDialog();
        super.onDestroy();
    }
}
