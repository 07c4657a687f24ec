/*
 * Shows the signed-in user's personal center. It reads a token and role flags from the
 * "nativeData" SharedPreferences and fires a user-info request and a personal-data request through
 * RequestHelper, whose results come back to onSuccess or onError because the fragment is the HTTP
 * callback. Responses fill the views, write fresh role flags back to preferences and re-run
 * showPartner, which shows or hides sections from those flags. A loading dialog shown on each load
 * closes once both requests have succeeded, on an error or non-200 code, or after three seconds.
 * EventBus string events either open a QR share popup or reload everything, and the click handlers
 * open other screens with extras.
 */
package com.evdelix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.activity.AccountInfoActivity;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.activity.PartnerManagerActivity;
import com.evdelix.app.activity.SaleRecordActivity;
import com.evdelix.app.activity.ServiceManagerActivity;
import com.evdelix.app.activity.SettingNewActivity;
import com.evdelix.app.activity.WithdrawalsRecordActivity;
import com.evdelix.app.activity.WorkScoreActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.PersonalInfo;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.myInterface.IShareClick;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.BusinessService;
import com.evdelix.app.personal.MoreServingActivity;
import com.evdelix.app.register.view.CircleImageView;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.MoneyShowStyleUtil;
import com.evdelix.app.util.QRCodeUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.view.RedDotView;
import com.evdelix.app.view.ShareToWechatPopup;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment implements  IShareClick, OkHttpHelper.HttpCallBack {
    /**
     * Log tag; mTag is prefixed to every message so this fragment's lines can be told apart under
     * the shared tag.
     */
    private String TAG = "Personal";
    private String mTag = "PersonalCenterFragment-->";
    @BindView(R.id.img_header_per)
    CircleImageView img_header_per;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.businessOrder)
    RelativeLayout businessOrder;
    @BindView(R.id.businessService)
    RelativeLayout businessService;
    @BindView(R.id.partner_show)
    LinearLayout partner_show;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.role2)
    TextView role2;
    @BindView(R.id.deadLine)
    TextView deadLine;
    /**
     * Backing store for the role flags. It must be assigned before showPartner runs, because
     * showPartner reads its flags from here and not from fields; onSuccess writes the server's
     * values back into it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Passed to both requests and forwarded to the business-order page; an empty string is used
     * when no token is stored.
     */
    private String token;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    private String userPartner;
    /**
     * Built with this fragment as callback, so each response is routed to onSuccess or onError
     * together with the identifier of the request that produced it.
     */
    private RequestHelper requestHelper;
    private CscDialogLoading cscDialogLoading;
    @BindView(R.id.ll_invitation)
    LinearLayout ll_invitation;
    @BindView(R.id.record_of_sale)
    RelativeLayout record_of_sale;
    @BindView(R.id.record_of_sale_line)
    View record_of_sale_line;
    @BindView(R.id.record_of_service)
    RelativeLayout record_of_service;
    @BindView(R.id.record_of_service_line)
    View record_of_service_line;
    @BindView(R.id.on_trial)
    RelativeLayout on_trial;
    @BindView(R.id.ll_role)
    LinearLayout ll_role;
    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @BindView(R.id.rl_team)
    RelativeLayout rl_team;
    @BindView(R.id.rd_wait_pay)
    RedDotView rd_wait_pay;
    @BindView(R.id.rd_wait_receive)
    RedDotView rd_wait_receive;
    @BindView(R.id.rd_wait_send_out)
    RedDotView rd_wait_send_out;
    @BindView(R.id.rd_after_sale)
    RedDotView rd_after_sale;
    @BindView(R.id.rl_money_of_goods)  //商品订单的钱
            RelativeLayout rl_money_of_goods;
    @BindView(R.id.rl_commission2)  //分享的钱
            LinearLayout rl_commission2;
    @BindView(R.id.commission2)
    TextView commission2;

    @BindView(R.id.ll_time_limit)
    LinearLayout ll_time_limit;
    @BindView(R.id.time_limit)
    TextView time_limit;

    /**
     * img_url and userName come from the personal-data response, linkUrl is built in clickQrCode
     * and read by the "popup" event, and userId starts from preferences and is replaced by each
     * query_info response.
     */
    private String img_url,userName,linkUrl,userId,renew;
    protected boolean isCreated = false;
    /**
     * One flag per request; httpDismissDialog closes the loading dialog only when both are true,
     * and dismissDialog resets both to false so the next load starts counting again.
     */
    private boolean isDoneHttpPersonData = false;
    private boolean isDoneHttpQueryInfo = false;
    /**
     * Set only in the case where an agent is short of the order target, and passed to
     * BrokerAddMoneyActivity. Other cases never clear it, so after a later response it keeps the
     * earlier text.
     */
    private String tips = "";
    private ShowToShareFragment shareFragment;

    @Override
    protected int setLayout() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initView() {

        // Needed for refresh to receive posted strings; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        requestHelper = new RequestHelper(this);
        sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        // Logs only whether a token is present, masking its value.
        Log.i("devtag", "token:" + (TextUtils.isEmpty(token) ? "" : "***"));
        userId = sharedPreferences.getString("user_id", "");
        // The two responses may arrive in either order; onSuccess tells them apart by identifier
        // and the loading dialog waits for both.
        requestHelper.queryInfo(token);
        requestHelper.getPersonalData(token);
        // Created after the requests are sent, so a response that comes back early still meets the
        // null check in dismissDialog.
        cscDialogLoading = new CscDialogLoading(getActivity());

        userPartner = sharedPreferences.getString("user_partner", "");
        showPartner();
        showDialog();
    }

    @Override
    protected void initData() {

    }

    /**
     * Chooses which sections are visible from three cached flags. For example, with user_share
     * "1", user_partner "4" and user_business "0", the team row is hidden, the role row with its
     * deadline is shown, the business entries are hidden, the share commission is shown and the
     * small QR icon replaces the QR row.
     */
    private void showPartner() {
        //获取分享状态和股东/合伙人状态
        String user_partner = sharedPreferences.getString("user_partner", "");
        // A missing key yields "", which matches none of the "1" or "4" checks, so a fresh install
        // takes the non-sharing branch at the end.
        String user_business = sharedPreferences.getString("user_business", "");
        String user_share = sharedPreferences.getString("user_share", "");
        if ("1".equals(user_share)) {
            tv_invitation.setVisibility(View.VISIBLE);
            ll_invitation.setVisibility(View.VISIBLE);
            record_of_sale.setVisibility(View.VISIBLE);
            record_of_sale_line.setVisibility(View.VISIBLE);
            //展示售后记录
            record_of_service.setVisibility(View.VISIBLE);
            record_of_service_line.setVisibility(View.VISIBLE);
            on_trial.setVisibility(View.VISIBLE);
            // Partner values "1" and "4" both get the role row with deadline instead of the team
            // row; any other value gets the team row and the plain role label.
            if ("1".equals(user_partner) || "4".equals(user_partner)) {
                rl_team.setVisibility(View.GONE);
                ll_role.setVisibility(View.VISIBLE);
                role.setVisibility(View.GONE);
                deadLine.setVisibility(View.VISIBLE);
                if ("1".equals(user_business)) {
                    businessOrder.setVisibility(View.VISIBLE);
                    businessService.setVisibility(View.VISIBLE);
                    partner_show.setVisibility(View.VISIBLE);
                    rl_commission2.setVisibility(View.GONE);
                    rl_money_of_goods.setVisibility(View.VISIBLE);
                    iv_qr_code.setVisibility(View.GONE);  //图标改变
                    ll_qr_code.setVisibility(View.VISIBLE);
                } else {
                    businessOrder.setVisibility(View.GONE);
                    businessService.setVisibility(View.GONE);
                    partner_show.setVisibility(View.GONE);
                    rl_commission2.setVisibility(View.VISIBLE);
                    rl_money_of_goods.setVisibility(View.GONE);

                    iv_qr_code.setVisibility(View.VISIBLE);
                    ll_qr_code.setVisibility(View.GONE);
                }
            } else {
                rl_team.setVisibility(View.VISIBLE);
                iv_qr_code.setVisibility(View.GONE);
                ll_qr_code.setVisibility(View.VISIBLE);
                ll_role.setVisibility(View.GONE);
                role.setVisibility(View.VISIBLE);
                deadLine.setVisibility(View.GONE);
                // This branch is reached only when user_partner is neither "1" nor "4", so the
                // second test always holds here and the result depends only on user_business.
                if ("1".equals(user_business) & !("1".equals(user_partner))) {
                    businessOrder.setVisibility(View.VISIBLE);
                    businessService.setVisibility(View.VISIBLE);
                    partner_show.setVisibility(View.VISIBLE);
                    rl_commission2.setVisibility(View.GONE);
                    rl_money_of_goods.setVisibility(View.VISIBLE);
                } else {
                    businessOrder.setVisibility(View.GONE);
                    businessService.setVisibility(View.GONE);
                    // In this branch partner_show stays visible whether or not the user has
                    // business access.
                    partner_show.setVisibility(View.VISIBLE);
                    rl_commission2.setVisibility(View.GONE);
                    rl_money_of_goods.setVisibility(View.GONE);

                }
            }
        } else {
            // Users without sharing lose the team, invitation and record rows and always get the
            // full QR row instead of the icon.
            rl_team.setVisibility(View.GONE);
            tv_invitation.setVisibility(View.GONE);
            ll_invitation.setVisibility(View.GONE);
            record_of_sale.setVisibility(View.GONE);
            record_of_sale_line.setVisibility(View.GONE);
            record_of_service.setVisibility(View.GONE);
            record_of_service_line.setVisibility(View.GONE);
            iv_qr_code.setVisibility(View.GONE);
            ll_qr_code.setVisibility(View.VISIBLE);
            ll_role.setVisibility(View.GONE);
            role.setVisibility(View.VISIBLE);
            deadLine.setVisibility(View.GONE);
            on_trial.setVisibility(View.GONE);
            if ("1".equals(user_business)) {
                businessOrder.setVisibility(View.VISIBLE);
                businessService.setVisibility(View.VISIBLE);
                partner_show.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the row's space in the layout, so the remaining
                // items do not shift.
                rl_commission2.setVisibility(View.INVISIBLE);
                rl_money_of_goods.setVisibility(View.VISIBLE);
            } else {
                businessOrder.setVisibility(View.GONE);
                businessService.setVisibility(View.GONE);
                partner_show.setVisibility(View.INVISIBLE);
                rl_commission2.setVisibility(View.INVISIBLE);
                rl_money_of_goods.setVisibility(View.GONE);
            }
        }
    }

    /**
     * MAIN thread mode makes view updates here run on the UI thread whichever thread posted. Any
     * String posted on the default bus reaches this method: "popup" opens the QR share window, and
     * every other value reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        if ("popup".equals(event)) {
            // The QR encodes linkUrl, which is null until clickQrCode has run at least once in
            // this fragment instance.
            Bitmap logoBit = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_evdelix);
            Bitmap qr_code = QRCodeUtil.createQRCodeBitmap(linkUrl, 500, logoBit, 0.2F);
            ShareToWechatPopup popupWindow = new ShareToWechatPopup(getContext(), qr_code);
            popupWindow.showAtLocation(ll_parent, Gravity.NO_GRAVITY, 0, 0);
        } else {
            // Rebuilds the helper and rereads preferences so that a token saved since the last
            // load, for example after a login response, is the one sent.
            requestHelper = new RequestHelper(this);
            sharedPreferences = getActivity().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
            userPartner = sharedPreferences.getString("user_partner", "");
            token = sharedPreferences.getString("token", "");
            LogUtil.d(TAG, mTag + "当前使用的token为" + (TextUtils.isEmpty(token) ? "" : "***"));
            requestHelper.getPersonalData(token);
            requestHelper.queryInfo(token);
            // Redraws from the cached flags at once; the query_info response will redraw again
            // with fresh values.
            showPartner();
            showDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Posts the dismissal with a Handler on the calling thread's looper, so the dialog closes
     * after 3000 ms even if a response never arrives. This timed path does not reset the two
     * completion flags.
     */
    private void showDialog() {
        cscDialogLoading.show();
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                cscDialogLoading.dismiss();
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Shared by the error path, the non-200 path, onDestroy and the success path. Resetting the
     * flags here means a load counts only responses that arrive after the last reset.
     */
    private void dismissDialog() {
        if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
            cscDialogLoading.dismiss();
        }
        isDoneHttpPersonData = false;
        isDoneHttpQueryInfo = false;
    }

    /**
     * For example, if the personal data arrives first only its flag is set and nothing closes;
     * when query_info then succeeds both are true and the dialog closes.
     */
    private void httpDismissDialog() {
        if (isDoneHttpQueryInfo && isDoneHttpPersonData) {
            dismissDialog();
        }
    }

    @OnClick({R.id.iv_class, R.id.ll_role, R.id.iv_qr_code, R.id.ll_qr_code,R.id.ll_time_limit, R.id.img_header_per, R.id.rl_commission, R.id.rl_commission2, R.id.mostMoneyList, R.id.rl_money_of_goods, R.id.rl_team, R.id.iv_message, R.id.iv_work_score, R.id.iv_service,R.id.orderAll,R.id.tobePartner})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_header_per:
                intent.setClass(getActivity(), AccountInfoActivity.class);
                startActivity(intent);
                break;
            //服务
            case R.id.iv_service:
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Uri uri = Uri.parse("tel:4000000000");
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.iv_class:
                T.show(getContext(), "即将开放, 敬请期待");

                break;
            //工作评分
            case R.id.iv_work_score:
                intent.setClass(getActivity(), WorkScoreActivity.class);
                startActivity(intent);
                break;

            // Sends the same extras as tobePartner, so both open the same web page in trial mode
            // 1.
            case R.id.mostMoneyList:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 124);
                intent.putExtra("isTrial", 1);
                startActivity(intent);
                break;


            //消息
            case R.id.iv_message:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 40);
                startActivity(intent);
                break;

            //管理团队
            case R.id.rl_team:
                intent.setClass(getActivity(), PartnerManagerActivity.class);
                // The manager screen receives the current userId, which is empty if neither
                // preferences nor a query_info response has supplied one.
                intent.putExtra("partnerId", userId);
                startActivity(intent);
                break;
            //查看所有订单
            case R.id.orderAll:
                intent.setClass(getActivity(), OrderListActivity.class);
                startActivity(intent);
                break;
            //成为经纪人
            case R.id.tobePartner:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 124);
                intent.putExtra("isTrial", 1);
                startActivity(intent);
                break;
            // rl_commission and rl_commission2 open the same page; showPartner decides which of
            // the two is visible.
            case R.id.rl_commission:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 42);
                startActivity(intent);
                break;
            case R.id.rl_commission2:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 42);
                startActivity(intent);
                break;
            case R.id.rl_money_of_goods:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 43);
                startActivity(intent);
                break;
            //角色
            case R.id.ll_role:
            case R.id.ll_time_limit:
                intent.setClass(getActivity(), BrokerAddMoneyActivity.class);
                intent.putExtra("tips", tips);
                startActivity(intent);
                break;
            case R.id.iv_qr_code:
                clickQrCode();
                break;
            case R.id.ll_qr_code:
                clickQrCode();
                break;
            default:
                break;
        }
    }

    /**
     * 点击二维码保存dialog
     */
    private void clickQrCode() {
        new TestForOppoDialogFragment();
        // The Bundle travels inside the "intentData" extra rather than as top-level extras, so the
        // receiving screen must unwrap it from there.
        Intent toDialog = new Intent(getContext(), TestForOppoDialogFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", img_url);
        bundle.putString("name", userName);
        // Stored in the field as well as the bundle, so a later "popup" event builds its QR from
        // the same link.
        linkUrl = "https://m.shop.example/partner.htm#/partnerShare?shareUserId="+ userId;

        bundle.putString("linkUrl", linkUrl);
        toDialog.putExtra("intentData", bundle);
        startActivity(toDialog);
    }


    /**
     * Opens the order list pre-filtered by a status label; all four bound ids have a case, and the
     * default "全部" label applies only to any other id.
     */
    @OnClick({R.id.ll_wait_to_pay, R.id.ll_wait_to_received, R.id.ll_wait_to_send_out, R.id.ll_after_sale})
    public void aboutOrderClicks(View view) {
        //带过去订单类型
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderListActivity.class);
        switch (view.getId()) {
            case R.id.ll_wait_to_pay:
                intent.putExtra("orderType", "待支付");
                break;
            case R.id.ll_wait_to_received:
                intent.putExtra("orderType", "待收货");
                break;
            case R.id.ll_wait_to_send_out:
                intent.putExtra("orderType", "待发货");
                break;
            case R.id.ll_after_sale:
                intent.putExtra("orderType", "售后");
                break;
            default:
                intent.putExtra("orderType", "全部");
                break;
        }
        startActivity(intent);
    }

    /**
     * 列表点击事件
     *
     * @param view
     */
    @OnClick({R.id.setting, R.id.businessOrder, R.id.businessService, R.id.release, R.id.address, R.id.record_of_sale, R.id.record_of_service, R.id.on_trial,R.id.record_of_withdraw})
    public void listClick(View view) {
        // Menu rows are dispatched by view id in the same way as onClick.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.release:
                intent.setClass(getActivity(), MoreServingActivity.class);
                startActivity(intent);
                break;
            //业务订单
            case R.id.businessOrder:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 24);
                // This is the only web page here that receives the token as an extra.
                intent.putExtra("token", token);
                startActivity(intent);
                break;
            //业务服务
            case R.id.businessService:
                intent.setClass(getActivity(), BusinessService.class);
                startActivity(intent);
                break;
            //售卖记录
            case R.id.record_of_sale:
                intent.setClass(getActivity(), SaleRecordActivity.class);
                startActivity(intent);
                break;
            //售后记录
            case R.id.record_of_service:
                intent.setClass(getActivity(), ServiceManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.on_trial:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 124);
                // Uses isTrial 0, whereas the two trial entries in onClick pass 1 to the same web
                // page.
                intent.putExtra("isTrial", 0);
                startActivity(intent);
                break;
            case R.id.record_of_withdraw:
                intent.setClass(getActivity(), WithdrawalsRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent.setClass(getActivity(), SettingNewActivity.class);
                startActivity(intent);
                break;
            //常用地址
            case R.id.address:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 23);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(okhttp3.Request request, String identifier, String result) {
        LogUtil.d(TAG, mTag + "onSuccess()" + identifier + ",,," + result);

        try {
            if (request != null) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if ("200".equals(code))

                {
                    if ("personal_center_data".equals(identifier)) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        PersonalInfo personalInfo = gson.fromJson(data, PersonalInfo.class);

                        // Set even when the data parses to null, so an empty payload still counts
                        // toward closing the dialog.
                        isDoneHttpPersonData = true;

                        if (personalInfo != null) {
                            //存储名字
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The shop name is also kept in memory as userName for the QR share
                            // bundle.
                            editor.putString("shop_name", personalInfo.getShopName());
                            // commit writes synchronously, so the value is on disk before the
                            // views are filled.
                            editor.commit();
                            userName = personalInfo.getShopName();
                            img_url = personalInfo.getPhoto();
                            RequestOptions options = new RequestOptions();
                            options
                                    .transform(new GlideCircleTransform(getActivity()))
                                    .placeholder(R.drawable.default_head_portrait)
                                    .error(R.drawable.default_head_portrait)
                                    .dontAnimate();
                            // Loads the avatar as a circle, falling back to the default head image
                            // while loading and on failure.
                            Glide.with(getActivity())
                                    .load(img_url)
                                    .apply(options)
                                    .into(img_header_per);
                            //佣金处理
                            commission.setText(MoneyShowStyleUtil.transform(TextUtils.isEmpty(personalInfo.getAmount()) ? "0" : personalInfo.getAmount()));
                            // Both commission labels show the same amount; an empty amount is
                            // shown as "0" after formatting.
                            commission2.setText(MoneyShowStyleUtil.transform(TextUtils.isEmpty(personalInfo.getAmount()) ? "0" : personalInfo.getAmount()));
                            payment.setText(MoneyShowStyleUtil.transform(TextUtils.isEmpty(personalInfo.getPaymentAmount()) ? "0" : personalInfo.getPaymentAmount()));
                            //团队处理
                            team.setText(TextUtils.isEmpty(personalInfo.getPartnerQuantity()) ? "0" : personalInfo.getPartnerQuantity());
                            //红点处理
                            rd_wait_pay.setNum(personalInfo.getPendingPaymentCount());
                            rd_wait_receive.setNum(personalInfo.getDeliveredCount());
                            rd_wait_send_out.setNum(personalInfo.getPendingDeliveredCount());
                            rd_after_sale.setNum(personalInfo.getAfterSaleCount());
                        }
                    } else if ("query_info".equals(identifier)) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        // Gson returns null for missing data, and the next line then throws; the
                        // catch logs it and isDoneHttpQueryInfo stays false.
                        UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                        tv_shopName.setText(userInfo.getName());
                        role.setText(userInfo.getUserGrade());
                        role2.setText(userInfo.getUserGrade());
                        String share = userInfo.getUserShare();
                        String partner = userInfo.getUserPartner();
                        userInfo.getUserBusiness();
                        deadLine.setText(userInfo.getLimitDate() + "到期");

                        String limitDays = userInfo.getLimitDays();
                        String orderQuantity = userInfo.getOrderQuantity();
                        String orderQuantityTarget = userInfo.getOrderQuantityTarget();
                        // Empty strings become 0, for example an empty target gives 0; a
                        // non-numeric value makes parseInt throw, which stops this branch before
                        // the preferences are saved.
                        int limitDaysInt = Integer.parseInt(TextUtils.isEmpty(limitDays) ? "0": limitDays);
                        int orderQuantityInt = Integer.parseInt(TextUtils.isEmpty(orderQuantity) ? "0" : orderQuantity);  //经纪人订单总量
                        int orderQuantityTargetInt = Integer.parseInt(TextUtils.isEmpty(orderQuantityTarget) ? "0" : orderQuantityTarget);  //小目标
                        renew = userInfo.getRenew();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // These flags are saved before showPartner below, because showPartner
                        // reads them from preferences; a later launch also starts from them.
                        editor.putString("user_share", share);
                        editor.putString("user_id", userInfo.getUserId());
                        userId = userInfo.getUserId();
                        editor.putString("username", userInfo.getUserName());
                        editor.putString("phone", userInfo.getPhone());
                        editor.putString("real_name", userInfo.getRealName());
                        editor.putString("user_partner", userInfo.getUserPartner());
                        editor.putString("user_photo", userInfo.getPhoto());
                        editor.putString("address_detail",userInfo.getUserDistrictName());
                        editor.putString("dead_line", userInfo.getLimitDate());
                        editor.commit();
                        isDoneHttpQueryInfo = true;
                        showPartner();
                        // Agent case (share "1", partner "1"): with 3 orders against a target of
                        // 10, the banner shows and tips becomes "还差7笔订单即可获得免费延期365天！". Once the
                        // target is met, a limitDays of "-1" hides the banner and any other value
                        // shows the days left.
                        if ("1".equals(share) && "1".equals(partner)) {
                            // 经纪人达不到免费延期
                            if (orderQuantityInt < orderQuantityTargetInt) {
                                ll_time_limit.setVisibility(View.VISIBLE);
                                tips = "还差" + (orderQuantityTargetInt - orderQuantityInt) + "笔订单即可获得免费延期365天！";
                                time_limit.setText(tips);
                            } else {
                                if ("-1".equals(limitDays)) {
                                    ll_time_limit.setVisibility(View.GONE);
                                } else {
                                    ll_time_limit.setVisibility(View.VISIBLE);
                                    time_limit.setText("您的经纪人状态还有" + limitDays + "天即将过期，点击查看。");
                                }
                            }
                        } else if ("1".equals(share) && "4".equals(partner)) {    //股东
                            // Shareholder case (partner "4"): the order target is ignored and the
                            // banner depends only on whether limitDays is "-1".
                            if (!"-1".equals(limitDays)) {
                                ll_time_limit.setVisibility(View.VISIBLE);
                                time_limit.setText("您的经纪人状态还有" + limitDays + "天即将过期，点击查看。");
                            } else {
                                ll_time_limit.setVisibility(View.GONE);
                            }
                        } else {
                            ll_time_limit.setVisibility(View.GONE);
                        }
                    } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                        // A login response triggers a full reload with the newly stored token.
                        refresh("");
                    }
                    // Runs after every 200 response, but only closes the dialog once both data
                    // requests have set their flags.
                    httpDismissDialog();
                } else {
                    // A non-200 reply closes the dialog and clears both flags, so a response that
                    // already succeeded has to arrive again before httpDismissDialog can close a
                    // later dialog.
                    dismissDialog();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "" + mTag + "新版个人中心e=" + e);
        }
    }

    @Override
    public void onError(okhttp3.Request request, String identifier, IOException e) {
        // Network failure is treated like a non-200 reply: the dialog closes and both flags reset.
        dismissDialog();
    }

    @Override
    public void showPopup(PersonalInfo personalInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no further events reach this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        dismissDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
