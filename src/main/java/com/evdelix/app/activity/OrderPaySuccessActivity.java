/*
 * Shows the result of a paid order: total, buyer name, phone, address, item image and title, with
 * a share or continue-shopping button. initView reads the token, user id and the "from" and
 * "orderType" extras, hides the detail block for "ShoppingCart" orders and calls onRefresh.
 * onRefresh either takes the order from MyApplication or requests it by trade number, with the
 * trade number taken from the intent for "alipay" or from the application for "wxPay". onSuccess
 * fills the view and switches between the content and network_out layouts, and the reload button
 * runs onRefresh again. Partner orders open a dialog that sends the user to log in again.
 */
package com.evdelix.app.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.AssembleBean;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.Order;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.WechatUtil;

import java.io.IOException;

import okhttp3.Request;

/**
 * 类描述：订单支付成功界面
 *
 */
public class OrderPaySuccessActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.orderId)
    TextView orderId;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.toShare)
    TextView toShare;

    @BindView(R.id.tv_buy_name)
    TextView tv_buy_name;
    @BindView(R.id.tv_buy_phone)
    TextView tv_buy_phone;
    @BindView(R.id.tv_buy_address)
    TextView tv_buy_address;
    @BindView(R.id.img_order_item)
    ImageView img_order_item;
    @BindView(R.id.order_item_describe)
    TextView order_item_describe;
    @BindView(R.id.order_item_type)
    TextView order_item_type;
    @BindView(R.id.orderDetail)
    RelativeLayout orderDetail;



    @BindView(R.id.orderPaySuccess)
    LinearLayout orderPaySuccess;
    @BindView(R.id.network_out)
    RelativeLayout network_out;

    private ProgressDialog progressDialog;
    private RequestHelper requestHelper;
    private String token;
    SharedPreferences sharedPreferences;
    private Order order;
    private String from;
    private String userId;
    private Intent intent;
    private String TAG = "Order";
    private String mTAG = "OrderPaySuccessActivity-->";
    private MyApplication myApplication;

    private AssembleBean assembleBean;

    // 重新加载
    @OnClick(R.id.reload)
    void reload() {
        LogUtil.i(TAG, mTAG + "用户点击重新加载");
        onRefresh();
    }

    // 返回
    @OnClick(R.id.iv_back)
    void back() {
        LogUtil.i(TAG, mTAG + "用户点击了返回");
        finish();
    }

    @OnClick({R.id.toDetail})
    void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.toDetail:
                LogUtil.i(TAG, mTAG + "用户点击了列表item");
                // Shopping-cart orders open OrderListActivity on the "待发货" tab; every other order
                // opens its detail by order number.
                if ("ShoppingCart".equals(orderType)){
                    intent.setClass(this, OrderListActivity.class);
                    intent.putExtra("orderType","待发货");
                }else {
                    if (order == null) {
                        // This break leaves the switch before startActivity and finish, so a tap
                        // made before the order loads does nothing.
                        break;
                    }
                    intent.setClass(this, OrderDetailActivity.class);
                    intent.putExtra("orderNo",order.getOrderNo());
                }
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Set from the intent in initView; "ShoppingCart" hides the detail block and changes where
     * toDetail leads.
     */
    private String orderType;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected void initView() {
        myApplication = (MyApplication) getApplication();
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getString("user_id", "");
        requestHelper = new RequestHelper(this);
        intent = getIntent();
        from = intent.getStringExtra("from");
        orderType = intent.getStringExtra("orderType");
        if ("ShoppingCart".equals(orderType)){
            orderDetail.setVisibility(View.GONE);
        }else {
            orderDetail.setVisibility(View.VISIBLE);
        }
        onRefresh();
    }

    private void onRefresh() {
        LogUtil.d(TAG, mTAG + "onRefresh");
        // Any other "from" value, including null, leaves order unset and sends no request.
        if ("OrderPayActivity".equals(from)) {
            order = myApplication.getOrder();
            // The order from the application is shown directly on this path.
            refreshView();
            if ("true".equals(order.getPartnerOrder())){
                showDialog();
            }
        } else if ("alipay".equals(from)) {
            String tradeNo = intent.getStringExtra("tradeNo");
            // The lookup uses the trade number with an empty order number; the reply still arrives
            // as "search_order_by_orderno".
            requestHelper.detailByOrderNo(token, "", tradeNo);
        } else if ("wxPay".equals(from)) {
            // The trade number was stored by OrderPayActivity before it sent the WeChat request.
            String tradeNo = myApplication.getTradeNo();
            requestHelper.detailByOrderNo(token, "", tradeNo);
        }

    }

    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false); // 可否用"Back键"搞消失
        progressDialog.show();
        // The spinner closes after one second, whether or not the order request has answered.
        timer.start();
    }

    /**
     * Ticks every 10 ms for 1000 ms; onTick does nothing, and only onFinish matters.
     */
    CountDownTimer timer = new CountDownTimer(1000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            progressDialog.dismiss();
        }
    };

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        LogUtil.d(TAG, mTAG + "onSuccess," + identifier + "," + result);
        if (result != null) {
            try {
                JsonBean jsonBean = JsonParseUtil.parseJson(result);
                if (jsonBean.getCode() == 200) {
                    // Any reply with code 200, including the login ones, shows the content and
                    // hides the error layout.
                    orderPaySuccess.setVisibility(View.VISIBLE);
                    network_out.setVisibility(View.GONE);
                    if ("search_order_by_orderno".equals(identifier)) {
                        String orderJson = jsonBean.getData().toString();
                        order = JSON.parseObject(orderJson, Order.class);
                        Log.d("Order", "order2=" + order.toString());
                        refreshView();
                        if ("true".equals(order.getPartnerOrder())){
                            showDialog();
                        }
                    }else if ("login".equals(identifier)||"wechat_login".equals(identifier)){
                        // Picks up whatever token is now stored in preferences.
                        token = sharedPreferences.getString("token", "");
                    }
                } else if(jsonBean.getCode()==500) {
                    // Code 500 shows the error layout, whose reload button calls onRefresh.
                    orderPaySuccess.setVisibility(View.GONE);
                    network_out.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, jsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, mTAG + "订单支付成功e=" + e);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        LogUtil.d(TAG, mTAG + "onError");
        orderPaySuccess.setVisibility(View.GONE);
        network_out.setVisibility(View.VISIBLE);
    }

    private void refreshView() {
        LogUtil.d(TAG, mTAG + "refreshView");
        // The amount gets a "￥" prefix, and the order-number view shows the trade number rather
        // than orderNo.
        tvTotal.setText("￥" + order.getBuyerPayAmount());
        tv_buy_name.setText(order.getdName());
        tv_buy_phone.setText(order.getdPhone());
        tv_buy_address.setText(order.getDestinationAddr());
        orderId.setText(order.getTradeNo());
        Glide.with(this).load(order.getImgUrl()).into(img_order_item);
        order_item_describe.setText(order.getTitle());
        order_item_type.setText(order.getStandard());
        // A non-empty group order id turns the button into a group invitation; otherwise it only
        // closes this screen.
        if (!TextUtils.isEmpty(order.getGroupOrdersId())){
            toShare.setText("邀请好友参团");
            toShare.setOnClickListener(group);
        }else {
            toShare.setText("继续购物");
            toShare.setOnClickListener(continueBuy);
        }
    }

    private void showDialog() {
        LogUtil.d(TAG,mTAG+"showDialog");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("您已经成为合伙人,请重新登录使用合伙人权限");
        // Not cancelable, so only the button closes it; that button opens LoginAppActivity with
        // needLoginOut "1" and finishes this screen.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(OrderPaySuccessActivity.this, LoginAppActivity.class);
                intent.putExtra("needLoginOut", "1");
                startActivity(intent);
                finish();
            }
        });
        alertDialog.create().show();
    }

    View.OnClickListener group = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shares the group order through WechatUtil, then sends two requests that record the
            // share for the user.
            WechatUtil.shareMimiProgram(1, order.getTitle(), order.getTitle(), userId, order.getGroupOrdersId(), "100", order.getImgUrl());
            requestHelper.addShareLog(userId);
            requestHelper.doShareTask(token);
        }
    };

    View.OnClickListener continueBuy = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            OrderPaySuccessActivity.this.finish();
        }
    };
}
