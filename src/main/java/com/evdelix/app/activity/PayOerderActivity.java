/*
 * Shows an order's number and amount, lets the user pick WeChat Pay or Alipay, and asks the server
 * for payment parameters before handing them to the chosen SDK. initView fills the labels from the
 * launching intent, initData loads the stored token and builds the RequestHelper, and pay sends
 * the request for the selected method. Responses arrive in onSuccess, keyed by an identifier
 * string. The Alipay payment runs on a worker thread and posts its result map to myHandler. On a
 * success code, myHandler opens the next screen and asks the application to remove the order and
 * registration activities.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evdelix.app.R;
import com.evdelix.app.alipay.PayResult;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.AliPayBean;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.WXPayBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.PageType;
import com.evdelix.app.util.SortUtil;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Request;

public class PayOerderActivity extends BaseActivity implements OkHttpHelper.HttpCallBack{
    private String TAG = "PayOerder";
    private String mTAG = "PayOrderActivity-->";
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.orderTotal)
    TextView orderTotal;
    @BindView(R.id.needPay)
    TextView needPay;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.al_select)
    ImageView alSelect;
    private MyApplication myApplication;

    private final static int wxSelected = 1;// 微信支付选中
    private final static int alSelected = 2;// 支付宝支付选中
    /**
     * 0 means no method chosen yet; wxSelect and alSelect set it to wxSelected (1) or alSelected
     * (2), and pay branches on this value.
     */
    private int select = 0;// 默认未选支付方式
    private final IWXAPI api = MyApplication.mWxApi;

    private String token;
    private String username;
    private String pwd;
    private String openid;
    private String android_id;
    private RequestHelper requestHelper;
    /**
     * Initial values only; initView overwrites both with the intent's "orderID" and "price" extras
     * before pay can use tradeNo.
     */
    private String tradeNo = "SPGD20180509225918";
    private String total = "365";

    @OnClick(R.id.iv_back)
    void back() {
        LogUtil.i(TAG, mTAG+"用户点击了返回按钮");
        finish();
    }

    /**
     * 选择微信支付
     */
    @OnClick(R.id.rl_wx_select)
    void wxSelect() {
        LogUtil.i(TAG, mTAG+"用户选择了微信支付");
        wxSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_selected));
        alSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_unselected));
        select = wxSelected;
    }

    /**
     * 选择支付宝支付
     */
    @OnClick(R.id.rl_al_select)
    void alSelect() {
        LogUtil.i(TAG, mTAG+"用户选择了支付宝支付");
        wxSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_unselected));
        alSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_selected));
        select = alSelected;
    }

    /**
     * 立即支付
     */
    @OnClick(R.id.payBtn)
    void pay() {
        LogUtil.i(TAG, mTAG+"用户点击了立即支付");
        // With no method chosen only a toast appears and nothing is sent; the other branches rely
        // on requestHelper and token having been set by initData.
        if (select == 0) {// 未选择支付方式
            Toast.makeText(this, "请先选择支付方式", Toast.LENGTH_SHORT).show();
        } else if (select == wxSelected) {// 微信支付
            requestHelper.wxPay(token,tradeNo);
        } else if (select == alSelected) {// 支付宝支付
            requestHelper.aliPay(token,tradeNo);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_oerder;
    }
    SharedPreferences sharedPreferences;


    /**
     * Starts GotoLoginActivity, asks MyApplication to remove the activities registered under
     * "Order365Activity" and "PartnerRegisterActivity", then finishes this one.
     */
    private void gotoOrderPaySuccessActivity() {
        LogUtil.d(TAG, mTAG +"gotoOrderPaySuccessActivity");
        Intent intent = new Intent(this,GotoLoginActivity.class);
        startActivity(intent);
        myApplication.removeActivity_("Order365Activity");
        myApplication.removeActivity_("PartnerRegisterActivity");
        finish();
    }
    @Override
    protected void initView() {
        // If an extra is missing, getStringExtra returns null and that null replaces the default
        // in tradeNo or total.
        Intent intent = getIntent();
        tradeNo = intent.getStringExtra("orderID");
        total = intent.getStringExtra("price");
        orderId.setText(tradeNo);
        orderTotal.setText(total);
        needPay.setText(total);
    }
    /**
     * Seconds since the epoch, fixed when the activity is constructed; the same value is sent as
     * the WeChat request's timeStamp and fed to SortUtil.sortMap, so the signed time and the sent
     * time agree.
     */
    private final long timeStamp = System.currentTimeMillis() / 1000;
    @Override
    protected void initData() {
        requestHelper = new RequestHelper(this);
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // Each value falls back to an empty string when its key is absent from the "nativeData"
        // preferences; pay sends token as it is.
        token = sharedPreferences.getString("token", "");
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        openid = sharedPreferences.getString("open_id", "");
        myApplication = (MyApplication) getApplication();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess," + identifier + "," + result);
        // A null body is ignored; any exception while parsing or building a payment request is
        // caught and only logged, so the user sees no message then.
        if (result != null) {
            try {
                // parseJson reads the common envelope; only code 200 reaches the identifier
                // branches, and any other code shows the server's message as a toast.
                JsonBean jsonBean = JsonParseUtil.parseJson(result);
                // 200代表成功，其他都代表失败
                if (jsonBean.getCode() == 200) {
                    /**
                     * 365大礼包支付
                     */
                    if ("aliPay".equals(identifier)) {
                        // For Alipay the whole response body is deserialized into AliPayBean,
                        // whereas the WeChat branch below deserializes only the data element.
                        Gson gson = new Gson();
                        Type type = new TypeToken<AliPayBean>() {
                        }.getType();
                        final AliPayBean aliPayBean = gson.fromJson(result, type);

                        // payV2 runs on a new thread rather than this callback's thread; its
                        // result map is wrapped in a Message and posted to myHandler, which
                        // handles it on the thread that created the handler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayOerderActivity.this);
                                Map<String, String> result = alipay.payV2(aliPayBean.getData().getOrderStr(), true);
                                Message msg = new Message();
                                msg.obj = result;
                                myHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        LogUtil.d(TAG, aliPayBean.getData().getOrderStr());
                    } else if ("wxPay".equals(identifier)) {
                        // Sets the application's native-pay value to 1 before the request goes
                        // out; the WeChat result does not come back through myHandler.
                        myApplication.setNativePay(1);
                        Gson gson = new Gson();
                        Type type = new TypeToken<WXPayBean>() {
                        }.getType();
                        String data = jsonBean.getData().toString();
                        WXPayBean wxPayBean = gson.fromJson(data, type);

                        PayReq pRequest = new PayReq();
                        pRequest.appId = "YOUR_WECHAT_APP_ID";
                        pRequest.partnerId = wxPayBean.getMch_id();
                        pRequest.prepayId = wxPayBean.getPrepay_id();
                        pRequest.packageValue = "Sign=WXPay";
                        pRequest.nonceStr = wxPayBean.getNonce_str();
                        // timeStamp holds seconds, e.g. 1500000000, whose string has ten digits,
                        // so substring(0, 10) keeps it whole.
                        pRequest.timeStamp = String.valueOf(timeStamp).substring(0, 10);
                        pRequest.sign = SortUtil.sortMap(wxPayBean, timeStamp);

                        api.sendReq(pRequest);
                    } else if ("limited_login".equals(identifier)) {
                        // 限制接口
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // Login responses carry the new token in data, which replaces the stored
                        // "token"; commit writes it synchronously.
                        String data = jsonBean.getData().toString();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token", data);
                        editor.commit();
                    }
                } else {
                    Toast.makeText(this, jsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, mTAG + "365大礼包支付e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // The same toast appears for every identifier; nothing is retried and select keeps its
        // value.
        Toast.makeText(this, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
    }
    // 支付结果回调
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the map returned by payV2; PayResult exposes its result status string,
            // and the switch acts on it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            //判断支付结果
            switch (payResult.getResultStatus()){
                //支付成功
                case "9000":
                    // For 9000 the outcome does not depend on PageType.pageType:
                    // gotoOrderPaySuccessActivity runs and a success toast is shown either way.
                    if ("1".equals(PageType.pageType)) {
                    } else if ("2".equals(PageType.pageType)) {

                    }
                    gotoOrderPaySuccessActivity();
                    T.show(PayOerderActivity.this, "支付成功");

                    break;
                // 8000 and 6002 always show a toast; 4000, 5000, 6001 and any unlisted code show
                // one only when PageType.pageType is "2", and otherwise the result passes without
                // feedback.
                case "8000":
                    T.show(PayOerderActivity.this,"正在处理中");
                    break;
                case "4000":
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOerderActivity.this,"订单支付失败");
                    }
                    break;
                case "5000":
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOerderActivity.this,"重复请求");
                    }
                    break;
                case "6001":
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOerderActivity.this,"已取消支付");
                    }
                    break;
                case "6002":
                    T.show(PayOerderActivity.this,"网络连接错误");
                    break;
                default:
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOerderActivity.this,"支付失败");
                    }
                    break;
            }
        }
    };
}
