/*
 * Closing screen shown after a successful Alipay payment. The back arrow simply finishes it. The
 * other button opens MainActivityB with the extra "selectTab" set to "4", then finishes this
 * screen too.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

/**
 * 付款完成页
 * */
public class PaySuccessOfBrokerActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_success_of_broker;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back,R.id.goto_personal_center})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.goto_personal_center:
                Intent intent = new Intent(this, MainActivityB.class);
                intent.putExtra("selectTab", "4");
                startActivity(intent);
                finish();
                break;
        }
    }
}
