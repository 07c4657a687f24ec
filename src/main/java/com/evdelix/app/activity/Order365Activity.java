/*
 * Books the gift pack for a partner whose name, phone, address and area codes arrive as intent
 * extras. initData fetches the pack, and its reply stores goodsBizId and price and fills in the
 * card. The submit button is refused until goodsBizId is set; after that it sends the order with
 * the pack as a one-item goods array. The order reply opens PayOerderActivity with the trade
 * number and amount. Both requests report through the same onSuccess and are told apart by
 * identifier.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order of the partner's "365 gift pack" after registration: shows the pack and the partner's
 * data, books the order and opens PayOerderActivity with the order number and price.
 */
public class Order365Activity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    private ImageView iv_goods;
    private TextView tv_goods_name;
    private TextView tv_price;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address;

    private RequestHelper requestHelper;
    /**
     * Stays empty until the get_365_item reply arrives; submit uses that emptiness as its
     * not-loaded-yet check.
     */
    private String goodsBizId = "";
    /**
     * Kept so the payment screen still gets an amount when the order reply carries none.
     */
    private String price = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_365;
    }

    @Override
    protected void initView() {
        iv_goods = (ImageView) findViewById(R.id.iv_goods);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_name.setText(getIntent().getStringExtra("personal_name"));
        tv_phone.setText(getIntent().getStringExtra("personal_phone"));
        tv_address.setText(getIntent().getStringExtra("personal_address"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        requestHelper.get365Item();
    }

    private void submit() {
        // Blocks a tap made before the pack reply has come in, or after a reply that had no bizId.
        if (TextUtils.isEmpty(goodsBizId)) {
            Tshow("礼包信息获取中，请稍候");
            return;
        }
        Intent intent = getIntent();
        // Example: a list [a, b, c] gives the area code c; a missing or empty list sends an empty
        // code.
        ArrayList<String> codeList = intent.getStringArrayListExtra("personal_codeList");
        // The last picked code is the county's: PartnerRegisterActivity hands on no street code.
        String areaCode = codeList == null || codeList.isEmpty() ? "" : codeList.get(codeList.size() - 1);
        // Built as [{"goodsBizId": <id>, "number": 1}] and sent in its string form.
        JSONArray goods = new JSONArray();
        try {
            goods.put(new JSONObject().put("goodsBizId", goodsBizId).put("number", 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // Extras that are missing become empty strings through nonNull; the token is read from the
        // "nativeData" preferences.
        requestHelper.submit365Order(nonNull(intent.getStringExtra("personal_address")), goods.toString(),
                nonNull(intent.getStringExtra("personal_name")), nonNull(intent.getStringExtra("personal_phone")),
                areaCode, nonNull(intent.getStringExtra("personal_psd")), sharedPreferences.getString("token", ""));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The identifier is checked only after the code, so an error code from either request
        // shows its message.
        if (result == null) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        try {
            JSONObject data = new JSONObject(jsonBean.getData());
            if ("get_365_item".equals(identifier)) {
                goodsBizId = data.optString("bizId");
                price = data.optString("price");
                tv_goods_name.setText(data.optString("goodsName"));
                tv_price.setText("￥" + price);
                // An empty imgUrl leaves the image the layout supplies.
                if (!TextUtils.isEmpty(data.optString("imgUrl"))) {
                    Glide.with(this).load(data.optString("imgUrl")).into(iv_goods);
                }
            } else if ("submit_365_order".equals(identifier)) {
                Intent intent = new Intent(this, PayOerderActivity.class);
                intent.putExtra("orderID", data.optString("tradeNo"));
                // When the reply has no totalAmount, the price from the pack reply is passed on
                // instead.
                intent.putExtra("price", data.optString("totalAmount", price));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
