/*
 * Withdraws a balance to WeChat, or passes it on to the bank-card screen. The balance and account
 * type come from the intent extras, with type falling back to "1". If no balance was passed,
 * initData asks for the account info and onSuccess fills money from its amount. toWechat checks
 * the amount and the stored WeChat open id before requesting the withdrawal. A successful
 * withdrawals_wechat reply opens WithdrawalsResultActivity with the typed amount and closes this
 * screen.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdraw the balance (extras money, type = money type): to WeChat here, or to a bank card in
 * BankWithdrawalsActivity. The record list is one tap away.
 */
public class WithdrawalsActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private TextView tv_balance;
    private EditText et_amount;
    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    /**
     * Balance as text. It is empty or null until known, which blocks the bank-card path and makes
     * the all button do nothing.
     */
    private String money;
    /**
     * Sent with every WeChat withdrawal and forwarded to the next screens as withdrawalsType or
     * type.
     */
    private String type;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initView() {
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        et_amount = (EditText) findViewById(R.id.et_amount);
        money = getIntent().getStringExtra("money");
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "1";
        }
        tv_balance.setText(TextUtils.isEmpty(money) ? "--" : money);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the whole balance into the amount box; for example, a balance of 128.50
                // fills in 128.50. With no balance the box is left untouched.
                if (!TextUtils.isEmpty(money)) {
                    et_amount.setText(money);
                }
            }
        });
        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWechat();
            }
        });
        findViewById(R.id.ll_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank screen needs a balance, so it opens only once money is known.
                if (TextUtils.isEmpty(money)) {
                    Tshow("余额获取中，请稍候");
                    return;
                }
                Intent intent = new Intent(WithdrawalsActivity.this, BankWithdrawalsActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("withdrawalsType", type);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, WithdrawalsRecordActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        requestHelper = new RequestHelper(this);
        // Opened from the web pages or the result page without a balance: ask for it.
        if (TextUtils.isEmpty(money)) {
            // Tests money, which initView read from the extras, so this relies on initView having
            // run first.
            requestHelper.getAccountInfo(sharedPreferences.getString("token", ""));
        }
    }

    private void toWechat() {
        String amount = et_amount.getText().toString().trim();
        // open_id and real_name are read from the nativeData store at each tap, so a value written
        // there while this screen is open is picked up.
        String openId = sharedPreferences.getString("open_id", "");
        if (TextUtils.isEmpty(amount)) {
            Tshow("请输入提现金额");
        } else if (TextUtils.isEmpty(openId)) {
            Tshow("请先绑定微信");
        } else {
            // The amount is sent as the trimmed text from the box.
            requestHelper.withdrawWechat(sharedPreferences.getString("token", ""), type,
                    sharedPreferences.getString("real_name", ""), amount, "1", openId);
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result == null) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            // A 400 reply (e.g. WeChat not verified) comes here with its message.
            Tshow(jsonBean.getMessage());
            return;
        }
        if ("get_account_info".equals(identifier)) {
            try {
                // optString gives an empty string if amount is missing, which leaves money empty
                // and keeps the bank-card path blocked. A JSON error leaves money unchanged.
                money = new JSONObject(jsonBean.getData()).optString("amount");
                tv_balance.setText(money);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        if (!"withdrawals_wechat".equals(identifier)) {
            return;
        }
        Intent intent = new Intent(this, WithdrawalsResultActivity.class);
        intent.putExtra("type", "wechat");
        // The amount shown on the result page is reread from the box, trimmed, when the reply
        // arrives.
        intent.putExtra("money", et_amount.getText().toString().trim());
        intent.putExtra("withdrawalsType", type);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
