/*
 * Screen asking the user to sign in; its one action, the tv_go_to_login click, opens
 * LoginAppActivity without finishing this screen, so going back returns here.
 */
package com.evdelix.app.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.personal.LoginAppActivity;

public class GotoLoginActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_go_login;
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_go_to_login)
    public void goToLogin() {
        Intent intent=new Intent(this, LoginAppActivity.class);
        startActivity(intent);
    }
}
