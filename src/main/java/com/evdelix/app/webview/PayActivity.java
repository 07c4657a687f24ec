/*
 * Starts a payment when the pay button is tapped. The click sends a pre-order request through
 * RequestHelper, with this activity as the HTTP callback. When the response has code "200" and the
 * "pre_order" identifier, onSuccess toasts the returned "data" string and passes it to the payment
 * SDK utility. Results that come back through onActivityResult are only logged.
 */
package com.evdelix.app.webview;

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

public class PayActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    private String TAG = "PayActivity";
    private RequestHelper requestHelper;
    @BindView(R.id.pay)
    Button pay;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onViewCreated() {

    }

    @OnClick(R.id.pay)
    void pay(){

        // A new helper is made on each click; its responses come back to onSuccess and onError
        // here.
        requestHelper = new RequestHelper(this);
        requestHelper.sdkPreOrder("1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 1001 and result code 1002 are handled; their "code" and
        // "message" extras are written to the log.
        if (requestCode == 1001&&resultCode == 1002){
            LogUtils.showLogs("=======", data.toString());
            String code = data.getStringExtra("code");
            String message = data.getStringExtra("message");
            LogUtils.showLogs("=======",code+","+message);
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtils.showLogs(TAG,result);
        // A null body is ignored. Otherwise fastjson parses it, and any code other than "200"
        // shows the server's "message" as a toast.
        if (result != null){
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")){
                if ("pre_order".equals(identifier)){
                    LogUtils.showToast(this, (String) jsonObject.get("data"));
                    PellavioPayUtil pellavioPayUtil = new PellavioPayUtil(this);
                    pellavioPayUtil.setIsSkipResult(false);//true 跳过宝付支付结果页面

                    // The same "data" string shown in the toast above becomes the first argument
                    // to toPay, after the SDK instance is tied to this activity.
                    pellavioPayUtil.toPay(jsonObject.getString("data"),
                            "orange",
                            "1",
                            10);
                }
            }else {
                LogUtils.showToast(this, (String) jsonObject.get("message"));
            }

        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
}
