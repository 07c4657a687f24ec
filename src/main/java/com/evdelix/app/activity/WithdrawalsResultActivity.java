/*
 * Confirms a submitted withdrawal by showing the amount and method passed in as extras. Its
 * complete button returns to WithdrawalsActivity and passes the withdrawal type along.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

public class WithdrawalsResultActivity extends BaseActivity {

    @BindView(R.id.tv_sum) TextView tv_sum;
    @BindView(R.id.tv_type) TextView tv_type;
    private String money;
    private String type;

    @Override protected int getLayoutRes() {
        return R.layout.activity_withdrawals_result;
    }

    @Override
    protected void initView() {
        money = getIntent().getStringExtra("money");
        type = getIntent().getStringExtra("type");
        // Only "wechat" and "bankCard" map to a label; any other type leaves tv_type as the layout
        // sets it.
        if ("wechat".equals(type)) {
            tv_type.setText("微信");
        } else if ("bankCard".equals(type)) {
            tv_type.setText("银行卡");
        }
        tv_sum.setText(money);
    }

    @Override
    protected void initData() {}

   @OnClick( R.id.btn_complete )
    void complete() {
       Tshow("完成");
       // The "withdrawalsType" extra is passed on as "type". finish removes this screen, so Back
       // does not return to it.
       Intent intent = new Intent( WithdrawalsResultActivity.this, WithdrawalsActivity.class );
       String withdrawalsType = getIntent().getStringExtra( "withdrawalsType" );
       intent.putExtra( "type",withdrawalsType );
       startActivity( intent );
        finish();
    }

}
