package com.evdelix.app.activity;

import android.content.Intent;
import android.view.View;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

/**
 * "Become a partner" page that the login screens open for a number that is not a partner yet
 * (role "3") and for "register": it tells what a partner is and leads to PartnerRegisterActivity.
 */
public class ToBePartnerActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_to_be_partner;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this page; nothing is saved.
                finish();
            }
        });
        findViewById(R.id.btn_to_be_partner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page finishes after it starts registration, so going back from
                // PartnerRegisterActivity does not return here.
                startActivity(new Intent(ToBePartnerActivity.this, PartnerRegisterActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
