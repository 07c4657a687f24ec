/*
 * Shows an order's name and amount, lets the user pick WeChat or Alipay, then asks the server for
 * payment parameters for the order number from the launching Intent. Replies arrive in onSuccess,
 * told apart by identifier. For "aliPay", PayTask runs on a worker thread and its result map goes
 * to the main-thread handler. For "wxPay", a PayReq is built and sent through the shared IWXAPI,
 * and the screen closes. initData must run before pay, because it loads the token and creates
 * helper; an Alipay status of "9000" leads to PaySuccessOfBrokerActivity.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evdelix.app.R;
import com.evdelix.app.alipay.PayResult;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.AliPayBean;
import com.evdelix.app.bean.WXPayBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.PageType;
import com.evdelix.app.util.SortUtil;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 * */
public class PayOfBrokerActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.cb_wechat)
    ImageView iv_wechat;
    @BindView(R.id.cb_zfb)
    ImageView iv_zfb;

    /**
     * Selected payment channel; payType stays null until choose runs, and pay checks for that.
     */
    enum PayType{
        Wechat,
        Zfb
    }

    PayType payType;
    RequestHelper helper;//网络请求工具类
    SharedPreferences sharedPreferences;
    String token;
    String tradeNo;//订单号
    /**
     * Whole seconds since the epoch, fixed once when this activity object is constructed rather
     * than at payment time; the WeChat request uses this same value for its timestamp and for its
     * signature, so the two always match.
     */
    private final long timeStamp = System.currentTimeMillis() / 1000;
    private MyApplication myApplication;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_of_broker;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The token comes from the private "nativeData" preferences and is sent with both payment
        // requests; helper is built with this activity, which implements
        // OkHttpHelper.HttpCallBack.
        sharedPreferences = getSharedPreferences("nativeData",MODE_PRIVATE);
        token = sharedPreferences.getString("token","");
        helper = new RequestHelper(this);

        StringBuilder stb_goods_name = new StringBuilder("商品名称:\t\t");


        Intent intent = getIntent();
        String moneyValue = intent.getStringExtra("moneyValue");//钱数
        stb_goods_name.append(intent.getStringExtra("goodsName"));//商品名称
        tradeNo = intent.getStringExtra("tradeNo");//订单号

        tv_goods_name.setText(stb_goods_name);

        // Both spans cover index 1 to the end, so the first character keeps its normal size and
        // weight: for "¥100" only "100" becomes 1.7x and bold. An empty moneyValue would put the
        // span end (0) before its start (1), and setSpan throws.
        SpannableString spannableString = new SpannableString(moneyValue);

        RelativeSizeSpan r = new RelativeSizeSpan(1.7f);  // 此处1.7f指的是默认字体大小的1.7倍
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(r, 1, moneyValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, 1, moneyValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);      //粗体

        tv_money.setText(spannableString);

        myApplication = (MyApplication) getApplication();


    }

    @OnClick({R.id.rl_wechat,R.id.rl_zfb})
    public void choose(View view){
        // Both icons are reset first so that only the tapped row ends up marked; each tap
        // overwrites payType.
        iv_wechat.setImageResource(R.drawable.payment_unselected);
        iv_zfb.setImageResource(R.drawable.payment_unselected);
        switch (view.getId()){
            case R.id.rl_wechat:
                payType = PayType.Wechat;
                iv_wechat.setImageResource(R.drawable.payment_selected);
                break;
            case R.id.rl_zfb:
                payType = PayType.Zfb;
                iv_zfb.setImageResource(R.drawable.payment_selected);
                break;
        }
    }

    /**
     * 付款
     * */
    @OnClick(R.id.ll_pay)
    public void pay(){
        if(payType==null){
            Tshow("你还未选择支付方式");
            return;
        }
        // Each branch only starts a request; the reply is handled later in onSuccess under "wxPay"
        // or "aliPay".
        switch (payType){
            case Wechat:
                Tshow("微信支付");
                //调用微信支付接口
                helper.wxPay(token,tradeNo);
                break;
            case Zfb:
                Tshow("支付宝支付");
                //调用支付宝支付接口
                helper.aliPay(token, tradeNo);
                break;
        }
    }



    @Override
    public void onSuccess(Request request, String identifier, String result) {

        // Only code "200" is acted on; other codes and other identifiers are ignored without
        // feedback, and a JSONException is only printed.
        try {
            JSONObject jsonObject = new JSONObject(result);
            Gson gson = new Gson();
            String statusCode = jsonObject.optString("code");
            if("200".equals(statusCode)){
                if("aliPay".equals(identifier)){
                    AliPayBean.Data data = gson.fromJson(jsonObject.optString("data"), AliPayBean.Data.class);
                    String orderStr = data.getOrderStr();
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // result map is posted through handler so that handleMessage runs on the main
                    // thread, where handler was created with the activity.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayOfBrokerActivity.this);
                            Map<String, String> result = alipay.payV2(orderStr, true);   //发起支付宝支付
                            Message msg = handler.obtainMessage();
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else if("wxPay".equals(identifier)){
                    myApplication.setNativePay(2);
                    //存入本地，跳转微信后，做支付成功页面跳转使用
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("wxPayType", "addMoney");
                    editor.commit();
                    String data = jsonObject.optString("data");
                    WXPayBean wxPayBean = gson.fromJson(data, WXPayBean.class);
                    IWXAPI wxAPI = MyApplication.mWxApi;
                    // partnerId, prepayId and nonceStr come from the server reply. sign is
                    // computed by SortUtil from the same bean and the same timeStamp sent in the
                    // request.
                    PayReq pRequest = new PayReq();
                    pRequest.appId = "YOUR_WX_APP_ID";      //应用id
                    pRequest.partnerId = wxPayBean.getMch_id();       //商户号
                    pRequest.prepayId = wxPayBean.getPrepay_id();  //预付款Id
                    pRequest.packageValue = "Sign=WXPay";         //扩展字段
                    pRequest.nonceStr = wxPayBean.getNonce_str();   //随机字符串
                    // substring(0,10) keeps the first ten digits of the seconds value, so a
                    // ten-digit count passes through unchanged; a shorter string would make
                    // substring throw.
                    pRequest.timeStamp = String.valueOf(timeStamp).substring(0,10);     //时间戳
                    pRequest.sign = SortUtil.sortMap(wxPayBean, timeStamp);
                    wxAPI.sendReq(pRequest);
                    // Only the WeChat payment closes the screen here; Alipay closes it from the
                    // handler once the payment succeeded.
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * handler 处理支付宝支付回调
     */
    Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is the map returned by payV2. A null status would make the string switch
            // throw NullPointerException. Returning false lets the Handler's own handleMessage run
            // afterwards.
            PayResult payResult = new PayResult((Map<String,String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000":
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if ("1".equals(PageType.pageType)) {
                    }else if ("2".equals(PageType.pageType)) {
                    }
                    gotoPaySuccessOfBrokerActivity();
                    T.show(PayOfBrokerActivity.this,"支付成功");
                    break;
                case "8000":
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    T.show(PayOfBrokerActivity.this,"正在处理中");
                    break;
                case "4000":
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOfBrokerActivity.this,"订单支付失败");
                    }
                    break;
                case "5000":
                    // 重复请求
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOfBrokerActivity.this,"重复请求");
                    }
                    break;
                case "6001":
                    // 用户中途取消
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOfBrokerActivity.this,"已取消支付");
                    }
                    break;
                case "6002":
                    // 网络连接出错
                    T.show(PayOfBrokerActivity.this,"网络连接错误");
                    break;
                default:
                    if ("2".equals(PageType.pageType)) {
                        T.show(PayOfBrokerActivity.this,"支付失败");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Starts the success page, asks myApplication to remove the activity registered as
     * "BrokerAddMoneyActivity", then finishes this screen.
     */
    private void gotoPaySuccessOfBrokerActivity(){
        Intent intent = new Intent(this,PaySuccessOfBrokerActivity.class);
        startActivity(intent);
        myApplication.removeActivity_("BrokerAddMoneyActivity");
        finish();
    }

    /**
     * Network failures of either payment request are ignored, so the user gets no feedback.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
    }
}
