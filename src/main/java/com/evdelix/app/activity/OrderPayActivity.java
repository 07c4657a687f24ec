/*
 * Shows an order's number and amount, lets the user choose WeChat or Alipay, and asks the server
 * through RequestHelper for the payment parameters of the order's trade number. initData reads the
 * saved token and either takes a Serializable order from the intent or requests it by order
 * number, and onSuccess handles each reply by its identifier string. For Alipay the returned order
 * string goes to PayTask on a worker thread, and the result map is posted to myHandler, which
 * opens OrderPaySuccessActivity on status 9000. For WeChat the order and trade number are stored
 * in MyApplication and a PayReq is sent through the shared IWXAPI; onRestart closes the screen
 * when the application's native-pay flag is 1.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.evdelix.app.R;
import com.evdelix.app.alipay.PayResult;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.AliPayBean;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.Order;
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

/**
 * 类描述：订单支付界面
 *
 */
public class OrderPayActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    //支付方式标识
    private static final int wxSelected = 1;
    private static final int alSelected = 2;
    /**
     * Stays 0 until a payment row is tapped, and pay() refuses with a toast while it is 0.
     */
    private int select=0;
    /**
     * Minimum gap in milliseconds between two accepted taps on the pay button.
     */
    public static final int TIME_INTERVAL = 1000;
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

    private RequestHelper requestHelper;
    private Order order;
    SharedPreferences sharedPreferences;
    private String username;
    private String pwd;
    private String token;
    private String android_id;
    private String openid;
    private String TAG = "Order";
    private String mTAG = "OrderPayActivity-->";
    private MyApplication myApplication;
    /**
     * Seconds since the epoch, fixed once when the activity object is built; the same value feeds
     * both PayReq.timeStamp and the sign, so the two always agree.
     */
    private final long timeStamp = System.currentTimeMillis() / 1000;
    /**
     * Read from MyApplication's static field when this instance is created, not when a payment is
     * sent.
     */
    private final IWXAPI api = MyApplication.mWxApi;
    /**
     * Starting at 0 makes the first tap always pass the interval check.
     */
    private long mLastClickTime = 0;

    @OnClick({R.id.iv_back})
    void back() {
        LogUtil.i(TAG, mTAG + "用户点击了返回按钮");
        finish();
    }

    @OnClick({R.id.rl_wx_select})
    void wxSelect() {
        LogUtil.i(TAG, mTAG + "用户选择了微信支付");
        // Each selection handler sets both icons, so exactly one of them shows as selected.
        wxSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_selected));
        alSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_unselected));
        select=wxSelected;
    }

    @OnClick({R.id.rl_al_select})
    void alSelect() {
        LogUtil.i(TAG, mTAG + "用户选择了支付宝支付");
        wxSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_unselected));
        alSelect.setImageDrawable(getResources().getDrawable(R.drawable.payment_selected));
        select=alSelected;
    }

    @OnClick({R.id.payBtn})
    void pay() {
        LogUtil.i(TAG, mTAG + "用户点击了立即支付");
        // Example: a tap 500 ms after the last accepted one fails 500 >= 1000 and only shows the
        // repeat-tap toast. A tap with no method chosen still reaches the timestamp update below,
        // so it also starts a new interval.
        if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
            if (select==0){
                Toast.makeText(this,"请先选择支付方式",Toast.LENGTH_SHORT).show();
            }else if (order==null){
                // Returning here skips the timestamp update, so a tap made before the order is
                // loaded does not block the next tap.
                return;
            }else if (select==wxSelected){//微信支付
                // Both requests need order to be set already; when it was loaded by order number,
                // a tap before the lookup answers does nothing.
                requestHelper.wxPay(token, order.getTradeNo());
            }else if (select==alSelected){//支付宝
                requestHelper.aliPay(token, order.getTradeNo());
            }
            mLastClickTime = System.currentTimeMillis();
        }else {
            Toast.makeText(this,"请勿重复点击",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 跳转订单支付成功界面
     */
    private void gotoOrderPaySuccessActivity() {
        // Called only from myHandler on Alipay status 9000.
        LogUtil.d(TAG,mTAG+"gotoOrderPaySuccessActivity");
        myApplication.setOrder(order);
        Intent intent = new Intent(this, OrderPaySuccessActivity.class);
        // Marks the source as "alipay" and passes the trade number, so the success screen fetches
        // the order again by trade number rather than reading it from the application.
        intent.putExtra("from", "alipay");
        intent.putExtra("tradeNo",order.getTradeNo());
        startActivity(intent);
        // Finishing removes the pay screen, so Back from the success screen does not return here.
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {

    }

    /**
     * Needs order to be non-null; both the total and the amount due show the order's total amount.
     */
    private void refreshView() {
        orderId.setText(order.getOrderNo());
        orderTotal.setText(order.getTotalAmount());
        needPay.setText(order.getTotalAmount());
    }

    @Override
    protected void initData() {
        // Passes this activity, which implements OkHttpHelper.HttpCallBack; replies are handled in
        // onSuccess and onError.
        requestHelper = new RequestHelper(this);
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // The token is an empty string when none is stored.
        token = sharedPreferences.getString("token", "");
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        openid = sharedPreferences.getString("open_id", "");
        myApplication = (MyApplication) getApplication();
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("orderNo");
        // A missing or empty orderNo means the order came as a Serializable extra and is shown at
        // once; otherwise refreshView runs later, when the "search_order_by_orderno" reply
        // arrives.
        if (TextUtils.isEmpty(orderNo)) {
            order = (Order) intent.getSerializableExtra("order");
            refreshView();
        } else {
            requestHelper.detailByOrderNo(token, orderNo, "");
        }

    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess," + identifier + "," + result);
        // A null result is ignored, and any exception below is caught and logged, so a malformed
        // reply leaves the screen as it was.
        if (result != null) {
            try {
                JsonBean jsonBean = JsonParseUtil.parseJson(result);
                // Any code other than 200 shows the server's message as a toast.
                if (jsonBean.getCode() == 200) {
                    if ("aliPay".equals(identifier)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<AliPayBean>() {
                        }.getType();
                        // The whole response is parsed into AliPayBean, while the WeChat branch
                        // below parses only the data field.
                        final AliPayBean aliPayBean = gson.fromJson(result, type);
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 does not return until the Alipay flow ends, so it runs on
                                // a new thread, and the result map reaches the main thread through
                                // myHandler.
                                PayTask alipay = new PayTask(OrderPayActivity.this);
                                Map<String, String> result = alipay.payV2(aliPayBean.getData().getOrderStr(), true);
                                Message msg = new Message();
                                msg.obj = result;
                                myHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        LogUtil.d(TAG, aliPayBean.getData().getOrderStr());
                    } else if ("wxPay".equals(identifier)) {
                        // OrderPaySuccessActivity reads this trade number back from the
                        // application when its source is "wxPay".
                        myApplication.setOrder(order);
                        myApplication.setTradeNo(order.getTradeNo());
                        Gson gson = new Gson();
                        Type type = new TypeToken<WXPayBean>() {
                        }.getType();
                        String data = jsonBean.getData().toString();
                        final WXPayBean wxPayBean = gson.fromJson(data, type);
                        PayReq pRequest = new PayReq();
                        pRequest.appId = "YOUR_WECHAT_APP_ID";
                        pRequest.partnerId = wxPayBean.getMch_id();
                        pRequest.prepayId = wxPayBean.getPrepay_id();
                        pRequest.packageValue = "Sign=WXPay";
                        pRequest.nonceStr = wxPayBean.getNonce_str();
                        // Keeps the first ten characters of the seconds value; a ten-digit count
                        // passes unchanged.
                        pRequest.timeStamp = String.valueOf(timeStamp).substring(0, 10);
                        // The signature is built by SortUtil from the prepay data and the same
                        // timeStamp used above.
                        pRequest.sign = SortUtil.sortMap(wxPayBean, timeStamp);
                        api.sendReq(pRequest);
                    } else if ("limited_login".equals(identifier)) {
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // The data field is saved as the new token, and commit writes it
                        // synchronously; the token field of this activity keeps its earlier value.
                        String data = jsonBean.getData().toString();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token", data);
                        editor.commit();
                    } else if ("search_order_by_orderno".equals(identifier)) {
                        // Replaces order with the looked-up one and redraws, after which pay() can
                        // proceed.
                        String orderJson = jsonBean.getData();
                        order = JSON.parseObject(orderJson, Order.class);
                        refreshView();
                    }
                } else {
                    Toast.makeText(this, jsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, mTAG + "订单支付e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Every failed request shows the same toast, whatever its identifier.
        Toast.makeText(this, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * msg.obj is the result map from payV2, sent from the pay thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            // Only 9000 leads to the success screen. 8000 and 6002 toast on every page type, while
            // 4000, 5000, 6001 and any other status toast only when PageType.pageType is "2".
            switch (result.getResultStatus()) {
                case "9000":
                    if ("1".equals(PageType.pageType)) {
                    } else if ("2".equals(PageType.pageType)) {
                    }
                    // The success screen is opened and this activity finished before the toast is
                    // shown.
                    gotoOrderPaySuccessActivity();
                    T.show(OrderPayActivity.this, "支付成功");
                    break;
                case "8000":
                    T.show(OrderPayActivity.this, "正在处理中");
                    break;
                case "4000":
                    if ("2".equals(PageType.pageType)) {
                        T.show(OrderPayActivity.this, "订单支付失败");
                    } else if ("1".equals(PageType.pageType)) {
                    }
                    break;
                case "5000":
                    if ("2".equals(PageType.pageType)) {
                        T.show(OrderPayActivity.this, "重复请求");
                    } else if ("1".equals(PageType.pageType)) {
                    }
                    break;
                case "6001":
                    if ("2".equals(PageType.pageType)) {
                        T.show(OrderPayActivity.this, "已取消支付");
                    } else if ("1".equals(PageType.pageType)) {
                    }
                    break;
                case "6002":
                    T.show(OrderPayActivity.this, "网络连接错误");
                    break;
                default:
                    if ("2".equals(PageType.pageType)) {
                        T.show(OrderPayActivity.this, "支付失败");
                    } else if ("1".equals(PageType.pageType)) {
                    }
                    break;
            }
        }
    };
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the stopped activity comes back to the foreground, and closes it if the
        // application's native-pay flag is 1.
        if (myApplication.getNativePay() == 1) {
            finish();
        }
    }
}
