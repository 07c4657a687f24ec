/*
 * Flow: initData asks for the pack with FAIR_BIZ_ID and SUB_TYPE, and the "detail_by_bizid" answer
 * fills goodsBizId, goodsName and price. The pay button does nothing until goodsBizId is set.
 * After that it either fetches a token for the phone first or uses the stored token directly. Both
 * paths end in requestTradeNo, and the "get_tradeNo" answer starts the payment screen. onSuccess
 * splits these steps by identifier, and the token, bizId and name fields carry state from one step
 * to the next.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;

import java.io.IOException;

import okhttp3.Request;

/**
 * Renewal of an expired partner identity. Opened with "tips" (why) and, from the login screens,
 * the "phone" of the account, which has no token yet. It shows the partner pack, gets the token for
 * that phone when needed, asks for a renewal order and hands it to PayOfBrokerActivity, which
 * closes this screen by name once the payment is done.
 */
public class BrokerAddMoneyActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {

    /** The partner pack, the same fair get365Item asks for. */
    private static final String FAIR_BIZ_ID = "SPGD20180509225918";
    private static final String SUB_TYPE = "2";

    private TextView tv_tips;
    private TextView tv_goods_name;
    private TextView tv_money;

    private SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    private String phone;
    private String token;
    /**
     * Empty until the pack details arrive, and addMoney checks it.
     */
    private String goodsBizId = "";
    private String goodsName = "";
    private String price = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_broker_add_money;
    }

    @Override
    protected void initView() {
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_money = (TextView) findViewById(R.id.tv_money);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_add_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoney();
            }
        });
    }

    @Override
    protected void initData() {
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // Empty when the account has not logged in yet. In that case a token is fetched for the
        // phone before ordering.
        token = sharedPreferences.getString("token", "");
        phone = getIntent().getStringExtra("phone");
        String tips = getIntent().getStringExtra("tips");
        tv_tips.setText(tips);
        // Hides the tips line when the extra is missing or empty.
        tv_tips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        requestHelper = new RequestHelper(this);
        requestHelper.addMoney(FAIR_BIZ_ID, SUB_TYPE);
    }

    private void addMoney() {
        // Stops a tap that comes before the pack details have loaded.
        if (TextUtils.isEmpty(goodsBizId)) {
            Tshow("续费信息获取中，请稍候");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // opened from a login screen: the renewal is for this phone's account
            requestHelper.getTokenByPhone(phone.trim());
        } else {
            requestTradeNo();
        }
    }

    private void requestTradeNo() {
        // The body is a one-item array, for example [{"goodsBizId":"…","number":1}].
        JSONArray goods = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("goodsBizId", goodsBizId);
        item.put("number", 1);
        goods.add(item);
        // Uses the token field, which the phone lookup may have just replaced.
        requestHelper.getTradeNo(token, goods.toJSONString());
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result == null) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(result);
        // The code is compared as text, so a numeric 200 and the string "200" both pass.
        if (!"200".equals(jsonObject.getString("code"))) {
            Tshow(jsonObject.getString("message"));
            return;
        }
        if ("detail_by_bizid".equals(identifier)) {
            JSONObject data = jsonObject.getJSONObject("data");
            goodsBizId = data.getString("bizId");
            goodsName = data.getString("goodsName");
            price = data.getString("price");
            tv_goods_name.setText(goodsName);
            tv_money.setText("￥" + price);
        } else if ("get_token_by_phone".equals(identifier)) {
            // For this identifier, data is the token string itself.
            token = jsonObject.getString("data");
            // PayOfBrokerActivity pays with the stored token
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token", token);
            // commit writes before the order request starts, so the payment screen reads the new
            // token.
            editor.commit();
            requestTradeNo();
        } else if ("get_tradeNo".equals(identifier)) {
            JSONObject data = jsonObject.getJSONObject("data");
            Intent intent = new Intent(this, PayOfBrokerActivity.class);
            intent.putExtra("moneyValue", "￥" + data.getString("totalAmount"));
            intent.putExtra("goodsName", goodsName);
            intent.putExtra("tradeNo", data.getString("tradeNo"));
            // This screen stays open under the payment screen.
            startActivity(intent);
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
