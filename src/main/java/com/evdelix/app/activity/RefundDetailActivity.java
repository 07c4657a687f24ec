/*
 * Shows the details of one order's refund. initData takes the order number from the "order" extra
 * or the "orderNo" string, sets the buttons from the "refundType" extra and asks for the refund
 * detail. The reply's returnStatus can change that state. show fills every text, image and section
 * from the data, and the same data is kept as refundDetailBean for amending. Amending opens
 * ApplyRefundActivity and closes this screen; withdrawing sends a cancel request whose success
 * also closes it.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.Order;
import com.evdelix.app.bean.RefundDetailBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.OrderUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress of one refund: state, goods, reason, proof images and the return address. While the
 * refund runs it can be amended or withdrawn; a refused one offers to contact merchant or platform.
 */
public class RefundDetailActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {
    /**
     * These fields are filled by ButterKnife from the given ids; initView already writes tv_title,
     * so binding has to happen before it runs.
     */
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_refund_state) TextView tv_refund_state;
    @BindView(R.id.tv_refund_status) TextView tv_refund_status;
    @BindView(R.id.ll_refund_remark) LinearLayout ll_refund_remark;
    @BindView(R.id.tv_refund_remark) TextView tv_refund_remark;
    @BindView(R.id.tv_contact_phone) TextView tv_contact_phone;
    @BindView(R.id.mtv_returns_address) TextView mtv_returns_address;
    @BindView(R.id.ll_refund_address) LinearLayout ll_refund_address;
    @BindView(R.id.ll_refund_buttons) LinearLayout ll_refund_buttons;
    @BindView(R.id.ll_contact) LinearLayout ll_contact;
    @BindView(R.id.iv_goods) ImageView iv_goods;
    @BindView(R.id.tv_goods_name) TextView tv_goods_name;
    @BindView(R.id.tv_standard) TextView tv_standard;
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_reason) TextView tv_reason;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_number) TextView tv_number;
    @BindView(R.id.iv_proof_one) ImageView iv_proof_one;
    @BindView(R.id.iv_proof_two) ImageView iv_proof_two;
    @BindView(R.id.iv_proof_three) ImageView iv_proof_three;
    @BindView(R.id.ll_proof_images) LinearLayout ll_proof_images;
    @BindView(R.id.tv_refund_time) TextView tv_refund_time;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_remark) TextView tv_remark;
    @BindView(R.id.refuseReason) TextView refuseReason;
    @BindView(R.id.tv_contact_merchant) TextView tv_contact_merchant;
    @BindView(R.id.tv_OrderNo) TextView tv_OrderNo;
    @BindView(R.id.logistics_title) TextView logistics_title;
    @BindView(R.id.logistics_time) TextView logistics_time;
    @BindView(R.id.ll_logistics) LinearLayout ll_logistics;

    private RequestHelper requestHelper;
    private String token;
    private String orderNo;
    /**
     * Set from the detail reply; it is null until then, so a contact-merchant tap before the reply
     * does nothing.
     */
    private String merchantPhone;
    /**
     * Null until a detail reply parses, which makes the amend tap do nothing.
     */
    private RefundDetailBean refundDetailBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initView() {
        tv_title.setText("退款详情");
    }

    @Override
    protected void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        requestHelper = new RequestHelper(this);
        // OrderListAdapter sends the whole order, a push sends only its number.
        Order order = (Order) getIntent().getSerializableExtra("order");
        // Example: with neither an "order" extra nor an "orderNo" extra this is null, so no detail
        // request is made and the screen shows only the state from refundType.
        orderNo = order != null ? order.getOrderNo() : getIntent().getStringExtra("orderNo");
        // Shown at once from the extra, before the server's answer can change it.
        showState(getIntent().getStringExtra("refundType"));
        if (!TextUtils.isEmpty(orderNo)) {
            requestHelper.getRefundDetail(orderNo, token);
        }
    }

    /**
     * refundType as OrderUtil.getRefundState gives it: "2" running (returnStatus 1), "1" refused
     * (0, 3, 7), "0" refunded (2, 4, 5, 6).
     */
    private void showState(String refundType) {
        // An unknown or null refundType matches no branch and leaves all four views as the layout
        // set them.
        if ("2".equals(refundType)) {
            tv_refund_state.setText("退款中");
            ll_refund_buttons.setVisibility(View.VISIBLE);
            ll_contact.setVisibility(View.GONE);
            refuseReason.setVisibility(View.GONE);
        } else if ("1".equals(refundType)) {
            tv_refund_state.setText("退款失败");
            ll_refund_buttons.setVisibility(View.GONE);
            ll_contact.setVisibility(View.VISIBLE);
            refuseReason.setVisibility(View.VISIBLE);
        } else if ("0".equals(refundType)) {
            tv_refund_state.setText("退款成功");
            ll_refund_buttons.setVisibility(View.GONE);
            ll_contact.setVisibility(View.GONE);
            refuseReason.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps on the contact row of a refused refund, chosen by view id.
     */
    void failedClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_merchant:
                if (!TextUtils.isEmpty(merchantPhone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; nothing is
                    // called until the user confirms there.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + merchantPhone)));
                }
                break;
            case R.id.tv_contact_platform:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                break;
            default:
                break;
        }
    }

    /**
     * Handles taps available while a refund is running, chosen by view id.
     */
    void refunding(View view) {
        switch (view.getId()) {
            case R.id.ll_logistics:
                Intent logistics = new Intent(this, LogisticsDetailsActivity.class);
                // The tracking screen queries by this screen's order number.
                logistics.putExtra("orderNo", orderNo);
                startActivity(logistics);
                break;
            case R.id.tv_modify_apply:
                if (refundDetailBean != null) {
                    Intent modify = new Intent(this, ApplyRefundActivity.class);
                    modify.putExtra("refundDetailBean", refundDetailBean);
                    startActivity(modify);
                    // This screen is closed because the amended application replaces what it
                    // shows.
                    finish();
                }
                break;
            case R.id.tv_repeal_apply:
                // Success comes back as url_cancel_refund, which shows a toast and closes the
                // screen.
                requestHelper.cancelRefund(orderNo, token);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result == null) {
            return;
        }
        JsonBean jsonBean = JsonParseUtil.parseJson(result);
        // An error code from either request shows the server's message and stops here.
        if (jsonBean.getCode() != 200) {
            Tshow(jsonBean.getMessage());
            return;
        }
        if ("url_query_detail".equals(identifier)) {
            try {
                // show runs before the Gson parse; if the data is not a JSON object the
                // constructor throws first and refundDetailBean stays null.
                show(new JSONObject(jsonBean.getData()));
                refundDetailBean = new Gson().fromJson(jsonBean.getData(), RefundDetailBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("url_cancel_refund".equals(identifier)) {
            Tshow("已撤销退款申请");
            finish();
        }
    }

    private void show(JSONObject data) {
        String returnStatus = data.optString("returnStatus");
        // An empty returnStatus keeps the state the intent gave.
        if (!TextUtils.isEmpty(returnStatus)) {
            showState(OrderUtil.getRefundState(returnStatus));
        }
        tv_refund_status.setText(data.optString("returnStatusStr"));
        String remark = data.optString("refundRemark");
        // Sections with nothing to show are hidden rather than left blank.
        ll_refund_remark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        tv_refund_remark.setText(remark);
        merchantPhone = data.optString("contactPhone");
        tv_contact_phone.setText(merchantPhone);
        String returnAddress = data.optString("returnAddress");
        ll_refund_address.setVisibility(TextUtils.isEmpty(returnAddress) ? View.GONE : View.VISIBLE);
        mtv_returns_address.setText(returnAddress);
        tv_goods_name.setText(data.optString("goodsName"));
        tv_standard.setText(data.optString("standard"));
        // optString gives "" for a missing key, so a missing amount or number shows only the ￥ or
        // x prefix.
        tv_money.setText("￥" + data.optString("totalAmount"));
        tv_reason.setText(data.optString("reason"));
        tv_time.setText(data.optString("gmtCreatedStr"));
        tv_number.setText("x" + data.optString("number"));
        tv_refund_time.setText(data.optString("refundTimeStr"));
        tv_name.setText(data.optString("receiverName"));
        tv_address.setText(data.optString("receiverAddress"));
        tv_phone.setText(data.optString("receiverPhone"));
        tv_remark.setText(data.optString("remark"));
        refuseReason.setText(data.optString("refuseReason"));
        tv_OrderNo.setText(data.optString("orderNo"));
        if (!TextUtils.isEmpty(data.optString("goodsPic"))) {
            Glide.with(this).load(data.optString("goodsPic")).into(iv_goods);
        }
        // Proof images come from the keys img1, img2 and img3 in that order; for example, with
        // only img1 and img3 set, the middle view is gone and the row is shown.
        ImageView[] proofs = {iv_proof_one, iv_proof_two, iv_proof_three};
        boolean anyProof = false;
        for (int i = 0; i < proofs.length; i++) {
            String url = data.optString("img" + (i + 1));
            if (TextUtils.isEmpty(url)) {
                proofs[i].setVisibility(View.GONE);
            } else {
                anyProof = true;
                proofs[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(proofs[i]);
            }
        }
        // The row is hidden only when all three keys are empty.
        ll_proof_images.setVisibility(anyProof ? View.VISIBLE : View.GONE);
        // expressInfo holds JSON in string form and is parsed on its own below.
        String express = data.optString("expressInfo");
        if (TextUtils.isEmpty(express)) {
            ll_logistics.setVisibility(View.GONE);
        } else {
            ll_logistics.setVisibility(View.VISIBLE);
            try {
                JSONObject info = new JSONObject(express);
                // Only the first entry of "list" is shown; a missing or empty list leaves the
                // title and time text unchanged.
                JSONObject first = info.optJSONArray("list") == null ? null : info.optJSONArray("list").optJSONObject(0);
                if (first != null) {
                    logistics_title.setText(first.optString("status"));
                    logistics_time.setText(first.optString("time"));
                }
            } catch (JSONException e) {
                // A malformed expressInfo keeps the section visible with the text it had before.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        Tshow(getString(R.string.net_error));
    }
}
