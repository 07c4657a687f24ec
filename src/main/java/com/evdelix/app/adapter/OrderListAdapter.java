/*
 * Binds orders into rows that show status, amounts, product picture and the action block that fits
 * the order. Sell-side rows (buyOrShare "0") show rl_control3 with the buyer name. Buy-side rows
 * (buyOrShare "1") show rl_control when the order status is 1 and rl_control2 when it is 3. Cancel
 * and confirm-receipt clicks show the shared loading dialog and send a request through
 * RequestHelper, which reports to the HttpCallBack the caller supplied. Other clicks open the
 * payment, logistics, order-detail or refund-detail screen. returnOrderStatus both returns the
 * status text and recolours the orderStatus view that convert stores just before calling it.
 */
package com.evdelix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.activity.LogisticsDetailsActivity;
import com.evdelix.app.activity.OrderDetailActivity;
import com.evdelix.app.activity.OrderPayActivity;
import com.evdelix.app.activity.RefundDetailActivity;
import com.evdelix.app.bean.Order;
import com.evdelix.app.manager.OrderManager;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DisplayUtils;
import com.evdelix.app.util.OrderUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /**
     * Turns the raw status into the text for the status view, and is also handed that view.
     */
    private final OrderManager orderManager;
    /**
     * Sends the cancel and confirm-receipt requests. Their results go to the callback passed to
     * the constructor, not to this adapter.
     */
    private final RequestHelper requestHelper;
    private  Context context;
    /**
     * Shared loading dialog shown before each request; this adapter dismisses it only after
     * opening the logistics screen.
     */
    CscDialogLoading progress;
    /**
     * Status view of the row currently being bound. convert sets it so that returnOrderStatus can
     * change its colour.
     */
    private TextView orderStatus;
    /**
     * Private "nativeData" preferences, read on every bind to get the request token.
     */
    SharedPreferences sharedPreferences;

    public OrderListAdapter(Context context, int layoutResId, @Nullable List<Order> data, OkHttpHelper.HttpCallBack httpCallBack, CscDialogLoading progress) {
        super(layoutResId, data);
        this.context = context;
        this.orderManager = new OrderManager();
        this.requestHelper = new RequestHelper(httpCallBack);
        this.progress = progress;
        sharedPreferences = context.getSharedPreferences("nativeData", Context.MODE_PRIVATE);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Order item) {
        // The token is read when the row is bound, so each click sends the token as it was at bind
        // time. A missing token is sent as an empty string.
        final String token = sharedPreferences.getString("token","");
        ImageView item_sign = helper.getView(R.id.item_sign);
        TextView createTime = helper.getView(R.id.create_time);
        orderStatus = helper.getView(R.id.order_status);
        ImageView img_order_item = helper.getView(R.id.img_order_item);
        TextView order_item_describe = helper.getView(R.id.order_item_describe);
        TextView order_item_type = helper.getView(R.id.order_item_type);
        TextView buyerPayAmount = helper.getView(R.id.buyerPayAmount);
        TextView totalAmount = helper.getView(R.id.totalAmount);
        TextView waitCommission = helper.getView(R.id.waitCommission);
        TextView status = helper.getView(R.id.status);
        TextView orderNum = helper.getView(R.id.num);
        RelativeLayout rl_control = helper.getView(R.id.control);
        RelativeLayout rl_control2 = helper.getView(R.id.control2);
        RelativeLayout rl_control3 = helper.getView(R.id.control3);
        RelativeLayout rl_order_item = helper.getView(R.id.order_item);
        Button cancel_order = helper.getView(R.id.cancel_order);
        // Cancel identifies the order by its trade number, while confirm-receipt and logistics use
        // the order number.
        cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog();
                requestHelper.doCancelOrder(token,item.getTradeNo());
            }
        });
        Button ok_cost = helper.getView(R.id.ok_cost);
        ok_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                // The whole Order travels as an extra, so putExtra treats it as Serializable or
                // Parcelable.
                Intent intent = new Intent(context, OrderPayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("order",item);
                context.startActivity(intent);
            }
        });
        TextView btn_receiver = helper.getView(R.id.btn_receiver);
        btn_receiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog();
                requestHelper.doSureReceiver(token,item.getOrderNo());
            }
        });
        TextView watch_logistics = helper.getView(R.id.watch_logistics);
        watch_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before opening the logistics screen and closed once it is started.
                progressDialog();
                Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                intent.putExtra("orderNo",item.getOrderNo());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                progress.dismiss();
            }
        });
        LinearLayout buyer_show = helper.getView(R.id.buyer_show);
        TextView buyer_phone = helper.getView(R.id.buyer_phone);
        // buyOrShare must not be null, because equals is called on it. Values other than "0" and
        // "1" change the visibility of none of the three control blocks.
        if (item.getBuyOrShare().equals("0")){
            item_sign.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sale));

            rl_control.setVisibility(View.GONE);
            rl_control2.setVisibility(View.GONE);
            rl_control3.setVisibility(View.VISIBLE);
            //买家信息
            buyer_phone.setText(item.getBuyerName());
        }else if (item.getBuyOrShare().equals("1")){
            item_sign.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_buy));
            // On buy-side rows, status 1 shows only rl_control and status 3 shows only
            // rl_control2. Any other status hides all three blocks.
            if (item.getOrderStatus().equals("1")){
                rl_control.setVisibility(View.VISIBLE);
                rl_control2.setVisibility(View.GONE);
                rl_control3.setVisibility(View.GONE);
            }else if (item.getOrderStatus().equals("3")){
                rl_control.setVisibility(View.GONE);
                rl_control2.setVisibility(View.VISIBLE);
                rl_control3.setVisibility(View.GONE);
            }else {
                rl_control.setVisibility(View.GONE);
                rl_control2.setVisibility(View.GONE);
                rl_control3.setVisibility(View.GONE);
            }

        }


        createTime.setText(item.getGmtCreated());
        // Must run after orderStatus is assigned above, because returnOrderStatus colours that
        // view as a side effect.
        orderStatus.setText(returnOrderStatus(item));
        if (item.getImgUrl()!=null) {
            Glide.with(context).load(item.getImgUrl()).into(img_order_item);
        }
        order_item_type.setText(item.getStandard());
        // A null standard hides the num view. The null is still passed to setText on the line
        // above.
        if (item.getStandard()==null){
            orderNum.setVisibility(View.GONE);
        }
        totalAmount.setText(item.getTotalAmount());
        buyerPayAmount.setText(item.getBuyerPayAmount());
        waitCommission.setText(item.getWaitCommission());
        status.setText(orderManager.returnStatus(context,status,item.getStatus()));

        rl_order_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退款订单
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // Status 7 marks a refund order. It opens RefundDetailActivity with the refund
                // type from OrderUtil and the whole Order, using the base adapter's mContext and
                // no NEW_TASK flag. Every other status opens OrderDetailActivity by order number
                // through the context field.
                if (item.getOrderStatus().equals("7")){
                    intent.setClass(mContext, RefundDetailActivity.class);
                    intent.putExtra("refundType",OrderUtil.getRefundState(item.getReturnStatus()));
                    intent.putExtra("order",item);
                    mContext.startActivity(intent);
                }else {
                    intent.setClass(context, OrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("orderNo",item.getOrderNo());
                    context.startActivity(intent);
                }
            }
        });

        TextView isGroup = helper.getView(R.id.isGroup);
        // Group orders show the isGroup badge and indent only the first line of the title by 40dp.
        // Later lines start at the normal margin. Other orders hide the badge and show the plain
        // title.
        if(!TextUtils.isEmpty(item.getGroupOrdersId())){
            isGroup.setVisibility(View.VISIBLE);
            SpannableString title = new SpannableString(item.getTitle());
            LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(DisplayUtils.dp2px(context,40),0);
            title.setSpan(standard, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            order_item_describe.setText(title);
        }else {
            isGroup.setVisibility(View.GONE);
            order_item_describe.setText(item.getTitle());
        }

    }

    /**
     * Maps order status codes "0" to "7" to display text, and statuses 5 and 6 both read "已完成".
     * Status 7 is resolved further by returnStatus: "0", "3" or "7" give 退款失败, "1" gives 退款中, and
     * "2", "4", "5" or "6" give 退款成功. Unrecognised codes give "未知". Only the cancelled, closed and
     * refund-failed cases set a colour (order_gray). getOrderStatus, and getReturnStatus for
     * status 7, must not be null.
     */
    private String returnOrderStatus(Order item) {
        if (item.getOrderStatus().equals("0")){
            orderStatus.setTextColor(context.getResources().getColor(R.color.order_gray));
            return "已取消";
        }else if (item.getOrderStatus().equals("1")){
            return "待付款";
        }else if (item.getOrderStatus().equals("2")){
            return "待发货";
        }else if (item.getOrderStatus().equals("3")){
            return "待收货";
        }else if (item.getOrderStatus().equals("4")){
            orderStatus.setTextColor(context.getResources().getColor(R.color.order_gray));
            return "已关闭";
        }else if (item.getOrderStatus().equals("5")){
            return "已完成";
        }else if (item.getOrderStatus().equals("6")){
            return "已完成";
        }else if (item.getOrderStatus().equals("7")){
            if (item.getReturnStatus().equals("0") || item.getReturnStatus().equals("3") || item.getReturnStatus().equals("7")){
                orderStatus.setTextColor(context.getResources().getColor(R.color.order_gray));
                return "退款失败";
            }else if (item.getReturnStatus().equals("1")){
                return "退款中";
            }else if (item.getReturnStatus().equals("4") || item.getReturnStatus().equals("2") || item.getReturnStatus().equals("5") || item.getReturnStatus().equals("6")){
                return "退款成功";
            }
            return "未知";
        }
        return "未知";
    }

    /**
     * Sets the title, makes the dialog non-cancelable and shows it. Each click reuses the single
     * dialog passed to the constructor.
     */
    private void progressDialog() {
        progress.setTitle("加载中...");
        progress.setCancelable(false);
        progress.show();
    }

}
