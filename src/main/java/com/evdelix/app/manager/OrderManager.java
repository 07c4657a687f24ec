/*
 * Maps an order status code to its display text, "1" settled, "2" pending, "3" expired, anything
 * else unknown, and turns the TextView gray only for "1"; status must not be null.
 */
package com.evdelix.app.manager;

import android.content.Context;
import android.widget.TextView;

import com.evdelix.app.R;

/**
 * 订单工具
 */
public class OrderManager {
    public String returnStatus(Context context,TextView textView, String status) {
        String order_status = "未知";
        if (status.equals("1")) {
            textView.setTextColor(context.getResources().getColor(R.color.order_gray));
            order_status = "已结算";
        } else if (status.equals("2")) {
            order_status = "待结算";
        } else if (status.equals("3")) {
            order_status = "已失效";
        }
        return order_status;
    }
}
