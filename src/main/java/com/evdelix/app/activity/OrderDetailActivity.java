/*
 * Shows one order's details. initView reads the saved token and the orderNo or tradeNo extra and
 * asks RequestHelper for the order. Each reply comes back through onSuccess or onError, tagged
 * with an identifier string. A "search_order_by_orderno" reply parses the order, fills the
 * logistics summary, runs refreshView to set visibilities and texts from the status codes, then
 * requests logistics details; the "logistic_message" reply fills the courier name and tracking
 * number. Cancel and confirm-receipt replies, the reload button and login replies all re-request
 * the detail. Button handlers read the order field, which is filled only once a detail reply has
 * arrived.
 */
package com.evdelix.app.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.adapter.HeadAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.Order;
import com.evdelix.app.manager.OrderManager;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.MyUtil;
import com.evdelix.app.util.TimeTransform;
import com.evdelix.app.view.MaxHeightRecyclerView;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Request;

import org.json.JSONException;

public class OrderDetailActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
  private String TAG = Order.class.getSimpleName();
  /**
   * Prefix put before every log message from this screen, so its lines can be told apart under the
   * shared TAG.
   */
  private String mTag = OrderDetailActivity.class.getSimpleName() + "-->";

  @BindView(R.id.payType) TextView payType;
  @BindView(R.id.waitCommission) TextView waitCommission;
  @BindView(R.id.tv_buy_name) TextView tvBuyName;
  @BindView(R.id.tv_buy_phone) TextView tvBuyPhone;
  @BindView(R.id.tv_buy_address) TextView tvBuyAddress;
  @BindView(R.id.buyMessage) LinearLayout buyMessage;

  @BindView(R.id.costShow) LinearLayout costShow;
  @BindView(R.id.control) RelativeLayout control;
  @BindView(R.id.time_remainder) TextView time_remainder;
  @BindView(R.id.control2) RelativeLayout control2;
  @BindView(R.id.control3) RelativeLayout control3;
  @BindView(R.id.control22) LinearLayout control22;

  @BindView(R.id.commission) TextView commission;
  @BindView(R.id.img_order_item) ImageView imgOrderItem;
  @BindView(R.id.order_item_describe) TextView title;
  @BindView(R.id.order_item_type) TextView orderItemType;
  @BindView(R.id.num) TextView orderNum;
  @BindView(R.id.buyerPayAmount) TextView buyerPayAmount;
  @BindView(R.id.totalAmount) TextView totalAmount;
  @BindView(R.id.totalAmount1) TextView totalAmount1;
  @BindView(R.id.expressFee) TextView expressFee;
  @BindView(R.id.status) TextView status;
  @BindView(R.id.orderDetailDes) TextView orderDetailDes;
  @BindView(R.id.kId) TextView kId;
  @BindView(R.id.orderId) TextView orderId;
  @BindView(R.id.gmtCreated) TextView gmtCreated;
  @BindView(R.id.payTime) TextView payTime;
  @BindView(R.id.cancel_cost) Button cancel_cost;
  @BindView(R.id.logistics_title) TextView logistics_title;
  @BindView(R.id.logistics_time) TextView logistics_time;
  @BindView(R.id.logistics_name) TextView logistics_name;
  @BindView(R.id.ll_logistics) LinearLayout ll_logistics;
  @BindView(R.id.orderDetail) LinearLayout orderDetail;
  @BindView(R.id.network_out) RelativeLayout network_out;
  /**
   * Created in initView with this activity, whose onSuccess and onError handle each request's
   * reply by its identifier.
   */
  private RequestHelper requestHelper;
  @BindView(R.id.assemble) LinearLayout assemble;
  @BindView(R.id.rv_heads) MaxHeightRecyclerView rv_heads;
  @BindView(R.id.groupStatus) TextView groupStatus;

  /**
   * Null until the first detail reply is parsed in onSuccess; refreshView, the button handlers and
   * the logistics branch all read it.
   */
  private Order order;
  private OrderManager orderManager;
  /**
   * Both come from the launching intent; whenever a detail request is sent, a non-empty orderNo is
   * used before tradeNo.
   */
  private String orderNo;
  private String tradeNo;
  private MyApplication myApplication;
  private CscDialogLoading cscDialogLoading;
  /**
   * Set by the logistics reply: true when it carried data, and only then are the courier name and
   * tracking number filled.
   */
  private boolean isShow = false;
  SharedPreferences sharedPreferences;
  /**
   * Login token read from the nativeData preferences, defaulting to empty; it is re-read after a
   * login reply so later requests use the new value.
   */
  String token;

  /**
   * Express number from the last detail reply that had express info; it starts empty.
   */
  private String expressNo = "";

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_order_detail;
  }

  /**
   * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so no
   * call permission is needed.
   */
  @OnClick(R.id.call_help) void callHelp(){
    LogUtil.i(TAG, mTag+"拨打客服电话");
    Intent intent = new Intent();
    Uri uri = Uri.parse("tel:4000000000");
    intent.setAction(Intent.ACTION_DIAL);
    intent.setData(uri);
    startActivity(intent);
  }

  /**
   * The reload button sits on the error panel; onRefresh repeats the detail request and shows the
   * loading dialog.
   */
  @OnClick(R.id.reload) void reload(){
    LogUtil.i(TAG,mTag+"用户点击了刷新，无网络时出现的页面");
    onRefresh();
  }

  @OnClick(R.id.back) void goBack(){
    LogUtil.i(TAG,mTag+"用户点击了返回");
    finish();
  }

  /**
   * Raises the application's refresh flag, then opens payment with the whole order object as an
   * extra.
   */
  @OnClick(R.id.gotoPay) void gotoPay(){
    LogUtil.i(TAG,mTag+"用户点击了去支付");
    myApplication.setNeedRefreshList(1);
    Intent intent = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
    intent.putExtra("order", order);
    startActivity(intent);
  }

  /**
   * Sends confirm-receipt for the loaded order; its "sure_order" reply calls onRefresh, which
   * reloads this detail.
   */
  @OnClick(R.id.btn_sure) void receive(){
    LogUtil.i(TAG,mTag+"用户点击了确认支付");
    cscDialogLoading.show();
    requestHelper.doSureReceiver(token,order.getOrderNo());
    myApplication.setNeedRefreshList(1);
  }

  /**
   * Passes the orderNo extra, which is null when the screen was opened with only a tradeNo.
   */
  @OnClick(R.id.to_logistics_list) void to_logistics_list(){
    Intent intent = new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class);
    intent.putExtra("orderNo", orderNo);
    startActivity(intent);
  }

  /**
   * Prepares the shared state and sends the first detail request. A non-empty orderNo wins when
   * both extras are present. If both are empty nothing is requested and the views stay unfilled.
   */
  @Override
  protected void initView() {
    myApplication = (MyApplication) getApplication();
    sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
    token = sharedPreferences.getString("token", "");
    cscDialogLoading = new CscDialogLoading(OrderDetailActivity.this);
    // The user cannot dismiss the loading dialog; only the reply handlers and onDestroy close it.
    cscDialogLoading.setCancelable(false);
    Intent intent = getIntent();
    requestHelper = new RequestHelper(this);
    orderManager = new OrderManager();
    orderNo = intent.getStringExtra("orderNo");
    tradeNo = intent.getStringExtra("tradeNo");
    if (!TextUtils.isEmpty(orderNo)) {
      requestHelper.detailByOrderNo(token, orderNo, "");
    } else if (!TextUtils.isEmpty(tradeNo)) {
      requestHelper.detailByOrderNo(token, "", tradeNo);
    }
    CrashReport.setUserSceneTag(this, 76996);
  }

  @Override
  protected void initData() {

  }

  /**
   * Maps the pay-type code to a display label. Codes 1 and 6 share one label, as do 2 and 7, while
   * 3, 4, 5, 8 and 9 each have their own. Any unlisted code, for example "10", falls through to
   * "未知".
   */
  private String returnPayType(String payType) {
    if (payType.equals("1") || payType.equals("6")) {
      payType = "支付宝";
    } else if (payType.equals("2") || payType.equals("7")) {
      payType = "微信";
    } else if ("3".equals(payType)) {
      payType = "翼支付";
    } else if ("4".equals(payType)) {
      payType = "余额";
    } else if(payType.equals("5")){
      payType="工分";
    }else if(payType.equals("8")){
      payType="公众号支付";
    }else if(payType.equals("9")){
      payType="小程序支付";
    }else {
      payType = "未知";
    }
    return payType;
  }

  /**
   * Rebuilds the views from order after each detail reply. It runs after onSuccess has set the
   * logistics summary, so its own ll_logistics choices override that one.
   */
  private void refreshView() {

    LogUtil.d(TAG, mTag + "refreshView");

    // The cost panel is shown only when the stored user_share flag is "1"; a missing key defaults
    // to "0" and hides it.
    String closeOrReturn = sharedPreferences.getString("user_share","0");//是否可分享
    if("1".equals(closeOrReturn)){
      costShow.setVisibility(View.VISIBLE);
    }else {
      costShow.setVisibility(View.GONE);
    }

    // Panels and the buyer block are changed only when buyOrShare is "1". For "0" or any other
    // value they keep the visibility they already had.
    if (!order.getBuyOrShare().equals("0")) {//根据数据判断是否显示是买给自己还是分享
      if (order.getBuyOrShare().equals("1")) {//1为分享
        buyMessage.setVisibility(View.VISIBLE);
        tvBuyName.setText(order.getdName());
        tvBuyPhone.setText(order.getdPhone());
        tvBuyAddress.setText(order.getDestinationAddr());
        // Status 1 shows the payment panel, with the remaining time converted from limitBuyTime by
        // toMinute, and hides logistics.
        if (order.getOrderStatus().equals("1")) {//待付款
          control.setVisibility(View.VISIBLE);//显示付款确认控件
          control2.setVisibility(View.GONE);
          control22.setVisibility(View.GONE);
          control3.setVisibility(View.GONE);
          time_remainder.setText(TimeTransform.toMinute(order.getLimitBuyTime()));

          ll_logistics.setVisibility(View.GONE);
        } else if ( (order.getOrderStatus().equals("7")) && (order.getReturnStatus().equals("0") || order.getReturnStatus().equals("3") || order.getReturnStatus().equals("7"))) {

          // Status 7 with return status 0, 3 or 7, the same cases labelled refund failed below,
          // shows only control22.
          control.setVisibility(View.GONE);
          control2.setVisibility(View.GONE);
          control22.setVisibility(View.VISIBLE);
          control3.setVisibility(View.GONE);
        } else if (order.getOrderStatus().equals("3")) {
          // Status 3 shows logistics and the receipt deadline from limitTakeDeliveryTime. control2
          // is hidden for partner orders, which are marked by the string "true".
          control.setVisibility(View.GONE);
          if ("true".equals(order.getPartnerOrder())) {
            control2.setVisibility(View.GONE);
          } else {
            control2.setVisibility(View.VISIBLE);
          }
          ll_logistics.setVisibility(View.VISIBLE);
          time_remainder.setText(TimeTransform.toDay(order.getLimitTakeDeliveryTime()));
          control22.setVisibility(View.VISIBLE);
          control3.setVisibility(View.GONE);
        } else if (order.getOrderStatus().equals("2")) {
          // Status 2 applies the same partner-order rule to control2 but hides logistics and
          // control22.
          control.setVisibility(View.GONE);
          if ("true".equals(order.getPartnerOrder())) {
            control2.setVisibility(View.GONE);
          } else {
            control2.setVisibility(View.VISIBLE);
          }
          control22.setVisibility(View.GONE);
          control3.setVisibility(View.GONE);

          ll_logistics.setVisibility(View.GONE);
        } else {
          // Any other status, including 7 with a different return status, hides every action panel
          // and logistics.
          control.setVisibility(View.GONE);//隐藏控制面板
          control2.setVisibility(View.GONE);//隐藏控制面板
          control22.setVisibility(View.GONE);//隐藏控制面板
          control3.setVisibility(View.GONE);

          ll_logistics.setVisibility(View.GONE);
        }
      }
    }

    // The image loads only when a URL exists; otherwise the view keeps what it showed before.
    if(order.getImgUrl()!=null){
      Glide.with(OrderDetailActivity.this)
          .load(order.getImgUrl())
          .into(imgOrderItem);
    }

    title.setText(order.getTitle());
    orderItemType.setText(order.getStandard());
    // The count view is hidden when the order has no spec.
    if(order.getStandard()==null){
      orderNum.setVisibility(View.GONE);
    }

    // Amounts are formatted by MyUtil.isEndWithZero. Pay amount, total and express fee get a ￥
    // prefix, and the express fee is shown unformatted. Commission and the second total are shown
    // without the prefix.
    buyerPayAmount.setText("￥" + MyUtil.isEndWithZero(order.getBuyerPayAmount()));
    totalAmount1.setText("￥" + MyUtil.isEndWithZero(order.getTotalAmount()));
    waitCommission.setText(MyUtil.isEndWithZero(order.getWaitCommission()));//可赚工分
    // returnStatus receives the status view as well as the code, and its result becomes that
    // view's text.
    status.setText(orderManager.returnStatus(this, status, order.getStatus()));
    totalAmount.setText(MyUtil.isEndWithZero(order.getTotalAmount()));
    expressFee.setText("￥" + order.getExpressFee());
    orderId.setText(order.getOrderNo());
    gmtCreated.setText(order.getGmtCreated());
    // A null or empty pay time shows "未知".
    payTime.setText(TextUtils.isEmpty(order.getPayTime())?"未知":order.getPayTime());
    payType.setText(returnPayType(order.getPayType()));

    // Status label: 0 cancelled, 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4
    // closed. Both 5 and 6 mean completed and also force the logistics block visible. For 7 the
    // return status picks refund failed, in progress or succeeded. An unlisted code keeps the
    // previous text.
    if (order.getOrderStatus().equals("0")) {
      orderDetailDes.setText("已取消");
    } else if (order.getOrderStatus().equals("1")) {
      orderDetailDes.setText("待付款");
    } else if (order.getOrderStatus().equals("2")) {
      orderDetailDes.setText("待发货");
    } else if (order.getOrderStatus().equals("3")) {
      orderDetailDes.setText("待收货");
    } else if (order.getOrderStatus().equals("4")) {
      orderDetailDes.setText("已关闭");
    } else if (order.getOrderStatus().equals("5") || order.getOrderStatus().equals("6")) {
      orderDetailDes.setText("已完成");
      ll_logistics.setVisibility(View.VISIBLE);
    } else if(order.getOrderStatus().equals("7")) {
      if (order.getReturnStatus().equals("0") || order.getReturnStatus().equals("3") || order.getReturnStatus().equals("7")) {
        orderDetailDes.setText("退款失败");
      } else if (order.getReturnStatus().equals("1")) {
        orderDetailDes.setText("退款中");
      }else if(order.getReturnStatus().equals("4")||order.getReturnStatus().equals("2")||order.getReturnStatus().equals("5")||order.getReturnStatus().equals("6")){
        orderDetailDes.setText("退款成功");
      }
    }

    // The listener is reattached on every refresh. It cancels by tradeNo, and the "cancel_order"
    // reply reloads the detail.
    cancel_cost.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        myApplication.setNeedRefreshList(1);
        cscDialogLoading.show();
        requestHelper.doCancelOrder(token, order.getTradeNo());
      }
    });

    // The group-buy block shows only when a group order id exists. Buyer avatars sit in a
    // six-column grid, so eight avatars fill one row of six and a second row of two.
    if (!TextUtils.isEmpty(order.getGroupOrdersId())) {
      assemble.setVisibility(View.VISIBLE);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(OrderDetailActivity.this, 6);
      gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
      rv_heads.setLayoutManager(gridLayoutManager);
      rv_heads.setHasFixedSize(true);
      rv_heads.setAdapter(
          new HeadAdapter(R.layout.head_item, Arrays.asList(order.getBuyerHeaderPics()), false));
      groupStatus.setText(getGroupStatus(order.getGroupStatus()));
    } else {
      assemble.setVisibility(View.GONE);
    }
    // The listener is attached even when the block is gone, but a GONE view receives no taps.
    assemble.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(OrderDetailActivity.this, AssembleActivity.class);
        intent.putExtra("groupOrdersId", order.getGroupOrdersId());
        startActivity(intent);
      }
    });
  }

  /**
   * Copies whatever the order id view shows, which refreshView sets from order.getOrderNo().
   */
  private String getCopyContent() {
    return orderId.getText().toString();
  }

  /**
   * Refundable orders open the refund form with the order and close this screen. Others get a
   * toast saying group-buy items cannot be refunded.
   */
  @OnClick(R.id.btn_refund) public void refund() {

    LogUtil.i(TAG, mTag + "用户点击了退款按钮");

    if(order.isRefundable()) {
      cscDialogLoading.show();
      Intent intent = new Intent(OrderDetailActivity.this, ApplyRefundActivity.class);
      intent.putExtra("order", order);
      startActivity(intent);
      finish();
    }else{
      Toast.makeText(OrderDetailActivity.this,"拼团商品不可退款",Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick(R.id.copy) public void copy() {
    LogUtil.i(TAG, mTag + "用户点击了复制订单号");
    MyUtil.copy(this, getCopyContent());
    Tshow("订单号已复制到剪切板");
  }

  /**
   * kId is filled only by a logistics reply, so before one arrives this copies the layout's own
   * text.
   */
  @OnClick(R.id.copyk) public void copyk() {
    LogUtil.i(TAG, mTag + "用户点击了复制快递单号");
    ClipboardManager systemService = (ClipboardManager) OrderDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
    systemService.setText(kId.getText().toString());
    Tshow("快递单号已复制到剪切板");
  }

  /**
   * Single handler for every request's reply. Only code 200 reaches the identifier branches. Code
   * 500 shows the error panel unless the failed request was the logistics lookup. Any other code
   * just shows a toast with the message. Exceptions from parsing or view updates are logged and
   * leave the views as they were.
   */
  @Override public void onSuccess(Request request, String identifier, String result) {
    LogUtil.i(TAG, mTag + "onSuccess," + identifier + "," + result);
    try {
      if (result != null) {
        JsonBean baseBean = JsonParseUtil.parseJson(result);
        if (baseBean.getCode() == 200) {
          // A successful reply of any kind swaps the error panel back to the detail.
          network_out.setVisibility(View.GONE);
          orderDetail.setVisibility(View.VISIBLE);
          if ("search_order_by_orderno".equals(identifier)) {
            String data = baseBean.getData();
            // Replaces order with the fresh copy before refreshView or the logistics branch reads
            // it.
            order = JSON.parseObject(data, Order.class);
            dismissDialog();

            // Express info is itself a JSON string. Status "201" shows a red two-line warning that
            // tracking has stalled and hides the time. Otherwise the first entry of list supplies
            // a blue title and its time, and an empty list leaves both texts unchanged.
            if(!TextUtils.isEmpty(order.getExpressInfo())){
              ll_logistics.setVisibility(View.VISIBLE);
              String expressInfo = order.getExpressInfo();
              expressNo = order.getExpressNo();
              JSONObject jsonObject = JSON.parseObject(expressInfo);
              String status1 = jsonObject.getString("status");
              if ("201".equals(status1)) {
                logistics_title.setText("快递信息长时间未更新，如有需要请及时联系商家!");
                logistics_title.setTextColor(getResources().getColor(R.color.logistics_red));
                logistics_title.setMaxLines(2);

                logistics_time.setVisibility(View.GONE);
              } else {
                logistics_time.setVisibility(View.VISIBLE);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                if(jsonArray.size() > 0){
                  JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                  logistics_title.setText(jsonObject1.getString("status"));
                  logistics_title.setTextColor(getResources().getColor(R.color.logistics_blue));
                  logistics_time.setText(jsonObject1.getString("time"));
                }
                logistics_title.setMaxLines(1);
              }
            }else{
              ll_logistics.setVisibility(View.GONE);
            }

            refreshView();
            // Logistics details are requested only after order has been set, because their reply
            // reads order's status.
            requestHelper.getLogisticMessage(token, order.getOrderNo());
          } else if ("cancel_order".equals(identifier)) {
            onRefresh();
          } else if ("sure_order".equals(identifier)) {
            onRefresh();
          } else if ("logistic_message".equals(identifier)) {
            try {
              // This branch uses org.json rather than fastjson, which is why JSONException is
              // caught here.
              org.json.JSONObject jsonObject = null;
              if (baseBean.getData() != null) {
                isShow = true;
                jsonObject = new org.json.JSONObject(baseBean.getData());
              } else {
                isShow = false;
              }
              // Courier and tracking number are filled only for statuses 3 to 7 and only when data
              // came back. isShow being true means jsonObject was assigned.
              if ((order.getOrderStatus().equals("3") || order.getOrderStatus().equals("4") || order
                  .getOrderStatus().equals("5") || order.getOrderStatus().equals("6") || order
                  .getOrderStatus().equals("7")) && isShow) {
                logistics_name.setText(jsonObject.getString("companyName"));//物流公司名称
                kId.setText(jsonObject.getString("expressNo"));//快递单号
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {

            // After a login reply, re-read the token from preferences and repeat the detail
            // request with the same orderNo-first choice.
            token = sharedPreferences.getString("token", "");
            if (!TextUtils.isEmpty(orderNo)) {
              requestHelper.detailByOrderNo(token, orderNo, "");
            } else if (!TextUtils.isEmpty(tradeNo)) {
              requestHelper.detailByOrderNo(token, "", tradeNo);
            }
          }
        } else if (baseBean.getCode() == 500) {
          // A failed logistics lookup stays silent, so the detail already on screen is not
          // replaced by the error panel.
          if (!"logistic_message".equals(identifier)) {
            LogUtils.showToast(this,baseBean.getMessage());
            network_out.setVisibility(View.VISIBLE);
            orderDetail.setVisibility(View.GONE);
          }
          if (cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
          }
        } else {
          if (cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
          }
          Toast.makeText(this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception e) {
      LogUtil.e(TAG, mTag + "订单详情e=" + e);
    }
  }

  /**
   * Any transport failure, whatever the request, closes the dialog and shows the reload panel in
   * place of the detail.
   */
  @Override public void onError(Request request, String identifier, IOException e) {
    LogUtil.d(TAG, mTag + "onError");
    dismissDialog();
    network_out.setVisibility(View.VISIBLE);
    orderDetail.setVisibility(View.GONE);
  }

  /**
   * Same orderNo-first choice as initView, but also shows the loading dialog, which the reply
   * handlers close.
   */
  private void onRefresh() {
    LogUtil.d(TAG, mTag + "onRefresh");
    if (!TextUtils.isEmpty(orderNo)) {
      requestHelper.detailByOrderNo(token, orderNo, "");
    } else if (!TextUtils.isEmpty(tradeNo)) {
      requestHelper.detailByOrderNo(token, "", tradeNo);
    }
    cscDialogLoading.show();
  }

  /**
   * Works when the dialog was never created and when it is already closed.
   */
  private void dismissDialog() {
    if (cscDialogLoading != null) {
      if (cscDialogLoading.isShowing()) {
        cscDialogLoading.dismiss();
      }
    }
  }

  /**
   * This always queries by order.getOrderNo(), even if the screen was opened by tradeNo. It sends
   * nothing if no detail response has set order yet.
   */
  @Override protected void onRestart() {
    LogUtil.d(TAG, mTag + "onRestart");
    super.onRestart();
    if (order != null) {
      requestHelper.detailByOrderNo(token, order.getOrderNo(), "");
    }
  }

  /**
   * The dialog is closed on destroy so it does not outlive the activity's window.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    dismissDialog();
  }

  /**
   * Maps group status 1 to 6 to their labels; 0, negative values and anything above 6 stay "未知".
   */
  private String getGroupStatus(int groupStatus) {
    String result = "未知";
    switch (groupStatus) {
      case 1:
        result = "未开始";
        break;
      case 2:
        result = "拼团中";
        break;
      case 3:
        result = "拼团成功";
        break;
      case 4:
        result = "拼团失败";
        break;
      case 5:
        result = "拼团失效";
        break;
      case 6:
        result = "拼团结束";
        break;
    }
    return result;
  }
}
