/*
 * Shows one withdrawal record that the record list passes in. initData reads the WithDrawBean from
 * the "pageData" extra and picks an icon and status texts from its status code. It then fills in
 * the amount, account name, withdrawal way and creation time the same way for every status.
 */
package com.evdelix.app.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.WithDrawBean;

public class WithdrawalsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_progress)  ImageView           iv_progress  ;
    @BindView(R.id.tv_withdraw_result)  TextView              tv_withdraw_result  ;
    @BindView(R.id.tv_wait_date)  TextView              tv_wait_date  ;
    @BindView(R.id.tv_info)  TextView              tv_info  ;
    @BindView(R.id.tv_money)  TextView              tv_money  ;
    @BindView(R.id.tv_real_name)  TextView              tv_real_name  ;
    @BindView(R.id.tv_way_of_withdraw)  TextView              tv_way_of_withdraw  ;
    @BindView(R.id.tv_time)  TextView              tv_time  ;
    @BindView(R.id.tv_commission)  TextView              tv_commission  ;


    @Override
    protected int getLayoutRes()   { return R.layout.activity_withdrawals_detail; }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The bean must be present under "pageData", which the record list sets when a row is
        // tapped.
        WithDrawBean withDrawBean = getIntent().getParcelableExtra("pageData");

        // Status 1 is handled as pending, 2 and 4 as succeeded, and any other value, such as 0 or
        // 3, as failed. The pending branch leaves tv_info with whatever text the layout gives it.
        int withdrawStates = withDrawBean.getStatus();
        if (withdrawStates==1) {
            iv_progress.setImageResource( R.mipmap.withdrawalsd );
            tv_withdraw_result.setText( "待审核" );
            tv_wait_date.setText( "预计三日内完成审核！" );
        } else if (withdrawStates==2||withdrawStates==4) {
            iv_progress.setImageResource( R.drawable.withdrawalsok );
            tv_withdraw_result.setText( "提现成功" );
            tv_info.setText( "提现成功！" );
            tv_wait_date.setText( "审核日是"+withDrawBean.getWaitTimeStr() );
        } else {
            iv_progress.setImageResource( R.drawable.withdrrawalsfalse );
            tv_withdraw_result.setText( "提现失败" );
            // Shows the bean's refusal reason when it is non-empty, otherwise a fixed failure
            // message.
            tv_info.setText( TextUtils.isEmpty( withDrawBean.getRefuseReason())?"提现失败！" :withDrawBean.getRefuseReason() );
            tv_wait_date.setText( "审核日是"+withDrawBean.getWaitTimeStr() );
        }
        // The amount string is shown with a yuan sign in front of it.
        tv_money.setText( "¥"+withDrawBean.getAmountStr() );
        tv_real_name.setText( withDrawBean.getAccName() );
        tv_way_of_withdraw.setText( withDrawBean.getTypeStr());
        tv_time.setText(withDrawBean.getGmtCreatedStr());
    }



}
