/*
 * Starts a payment from one button. The tap sends a pre-order request, and the success callback
 * parses the JSON reply. For a "pre_order" reply with code "200", it shows the returned "data"
 * string and passes it to the payment SDK's toPay. A reply with any other code shows its "message"
 * as a toast.
 */
package com.evdelix.app.pay;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pellavio.qucklypaysdk.PellavioPayUtil;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;

/**
 * Starts a pre-order on button tap and, when the server returns code "200", hands the returned
 * "data" string to the Pellavio SDK to open the payment screen.
 */
public class PayActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {
    private String TAG = "PayActivity";
    private RequestHelper requestHelper;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onViewCreated() {

    }

    @BindView(R.id.pay)
    Button pay;

    @OnClick(R.id.pay)
    void pay() {
        // A fresh RequestHelper is built on every tap with this activity as its callback, and the
        // pre-order argument "1" is passed as is.
        requestHelper = new RequestHelper(this);
        requestHelper.sdkPreOrder("1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1002) {
            String code = data.getStringExtra("code");//支付返回码
            String message = data.getStringExtra("message");//支付返回信息
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null result is ignored. A missing code is treated like any non-"200" code and falls to
        // the else branch.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (null != code && code.equals("200")) {

                // Successful replies under any other identifier are dropped without feedback.
                if ("pre_order".equals(identifier)) {
                    LogUtils.showToast(this, (String) jsonObject.get("data"));
                    PellavioPayUtil pellavioPayUtil = new PellavioPayUtil(this);
                    pellavioPayUtil.setIsSkipResult(false);
                    // The order string comes from "data", and the remaining arguments are fixed
                    // values. A new SDK object is built for each successful reply.
                    pellavioPayUtil.toPay(jsonObject.getString("data"), "orange", "1", 10);
                }
            } else {
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }
        }
    }


    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
}
