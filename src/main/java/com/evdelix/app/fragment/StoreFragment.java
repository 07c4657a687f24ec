/*
 * Shows the shop owner's store page. On each onResume, and on each String event on the default
 * EventBus, it reads token and user_id from the nativeData preferences and asks RequestHelper for
 * the store data, with this fragment as the HTTP callback. onSuccess parses the JSON reply. It
 * either fills in the name, number, avatar, balance and four order badges and writes photo and
 * address back to nativeData, or it recovers from a lost login by starting LoginService, opening
 * LoginAppActivity or showing a dialog that clears the preferences. Click handlers open the other
 * screens with values kept from the last reply, and the QR-code button opens a share dialog whose
 * callback builds a QR bitmap.
 */
package com.evdelix.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.activity.PartnerManagerActivity;
import com.evdelix.app.activity.SaleRecordActivity;
import com.evdelix.app.activity.ServiceManagerActivity;
import com.evdelix.app.activity.StoreDetailActivity;
import com.evdelix.app.activity.WithdrawalsActivity;
import com.evdelix.app.activity.WithdrawalsRecordActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.PersonalInfo;
import com.evdelix.app.bean.StorePageBean;
import com.evdelix.app.myInterface.IShareClick;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.service.LoginService;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.QRCodeUtil;
import com.evdelix.app.view.RedDotView;
import com.evdelix.app.view.ShareToWechatPopup;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：处理店铺首页逻辑
 */

public class StoreFragment extends BaseFragment implements IShareClick,OkHttpHelper.HttpCallBack {

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.rl_into_store)
    RelativeLayout rl_into_store;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tv_withdraw_deposit;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_user_number)
    TextView tv_number;
    @BindView(R.id.tv_value_of_money)
    TextView tv_money;
    @BindView(R.id.rd_wait_pay)
    RedDotView rd_wait_pay;
    @BindView(R.id.rd_wait_send_out)
    RedDotView rd_wait_send_out;
    @BindView(R.id.rd_wait_receive)
    RedDotView rd_wait_receive;
    @BindView(R.id.rd_after_sale)
    RedDotView rd_after_sale;

    /**
     * Reassigned in onResume and refresh before each request; onSuccess and the login dialog read it,
     * so both rely on a request having been sent first.
     */
    SharedPreferences sharedPreferences;
    /**
     * Filled from nativeData in onResume and refresh. userId is then overwritten by the userId in
     * a store reply, so a share link built after a reply uses the server's value.
     */
    private String token,userId;
    /**
     * userName and img_url, like address, money and partnerId, are cached from the last successful
     * store reply so pageClicks can pass them as extras; they are null until a reply arrives.
     * linkUrl is set only when the QR-code button is pressed, and showPopup reuses it.
     */
    private String userName,img_url,linkUrl;
    private String address,money,partnerId;
    private static final String TAG = "StoreFragment";
    /**
     * Created anew on every onResume with this fragment as its callback, so replies land in
     * onSuccess or onError; refresh reuses whichever instance is current.
     */
    private RequestHelper requestHelper;
    private String url_is_login = "https://m.store.example/appUser/login.do";
    private String url_queryStore = "https://m.store.example/appShop/queryAppShopMine.do";
    /**
     * Kept so showPopup can dismiss the share dialog once the popup is on screen.
     */
    ShowToShareFragment shareFragment;

    @Override
    protected int setLayout() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so every String posted on the default
        // bus while the view exists triggers refresh and a new store request.
        EventBus.getDefault().register(this);
    }

    /**
     * The event payload is ignored: any posted String, including the empty string onSuccess passes
     * after a login reply, re-reads token and user_id and sends a new store request with the
     * current RequestHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String str) {
        Log.i("devlog", "重新请求");
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token","");
        userId = sharedPreferences.getString("user_id", "");
        LogUtil.i(TAG,"StoreFragment"+"\t"+"userId:"+userId);
        requestHelper.getStoreData(token);
    }

    /**
     * Unregistering here pairs with the registration in initData, so String events stop reaching
     * the fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs every time the fragment comes back to the foreground, so the page is re-requested on
     * each return using whatever token nativeData holds at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestHelper = new RequestHelper(this);
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);

        token = sharedPreferences.getString("token","");
        userId = sharedPreferences.getString("user_id", "");
        LogUtil.i(TAG,"StoreFragment"+"\t"+"userId:"+userId);

        requestHelper.getStoreData(token);
    }

    /**
     * Only the positive button is wired. Pressing it starts LoginAppActivity, then clears every
     * key in nativeData, token and user_id included, and writes back just the two default area
     * entries ads_name and ads_code. commit writes synchronously before the handler returns.
     */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("该帐号在另一设备登录或登录状态已过期, 请重新登录");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LogUtil.i(TAG,"StoreFragmentshowLoginDialog");
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.putString("ads_name","遂昌县");
                edit.putString("ads_code","331123");
                edit.commit();
            }
        });
        builder.show();
    }

    /**
     * Each of the four order shortcuts opens OrderListActivity with an orderType extra naming the
     * matching tab; any other view id routed here gets the all-orders label from the default
     * branch.
     */
    @OnClick({R.id.ll_wait_to_pay,R.id.ll_wait_to_send_out,R.id.ll_wait_to_received,R.id.ll_after_sale})
    public void aboutOrderClicks(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(),OrderListActivity.class);
        switch (view.getId()) {
            case R.id.ll_wait_to_pay://待支付
                intent.putExtra("orderType","待支付");
                break;
            case R.id.ll_wait_to_send_out://待发货
                intent.putExtra("orderType","待发货");
                break;
            case R.id.ll_wait_to_received://待收货
                intent.putExtra("orderType","待收货");
                break;
            case R.id.ll_after_sale://售后
                intent.putExtra("orderType","售后");
                break;
            default:
                intent.putExtra("orderType","全部");
        }
        startActivity(intent);
    }

    /**
     * One Intent is filled per view id. The extras come from fields cached by the last store
     * reply, so screens opened before any reply receive null for imageUrl, userName, address,
     * money or partnerId.
     */
    @OnClick({R.id.iv_qr_code,R.id.rl_into_store, R.id.tv_withdraw_deposit, R.id.ll_invite_pal,
            R.id.ll_partner_manager,R.id.ll_record_of_sale,R.id.ll_record_of_withdraw,
            R.id.tv_all_order, R.id.iv_message,R.id.iv_service,R.id.ll_record_of_service})
    public void pageClicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_qr_code:
                // A fresh share dialog is created on each press, with this fragment registered as
                // its IShareClick so its callback reaches showPopup.
                shareFragment = new ShowToShareFragment();
                shareFragment.setShareInterface(StoreFragment.this);
                Bundle bundle = new Bundle();
                bundle.putString("imgUrl",img_url);
                bundle.putString("name",userName);
                // The link carries userId, which is the stored user_id before any store reply and
                // the server's userId after one; showPopup encodes this same string into the QR
                // code.
                linkUrl = "https://m.store.example/partner.htm#/partnerShare?shareUserId=" + userId;
                bundle.putString("linkUrl",linkUrl);
                shareFragment.setArguments(bundle);
                shareFragment.show(getFragmentManager(),"hahah");
                break;
            case R.id.rl_into_store:
                intent.setClass(getActivity(),StoreDetailActivity.class);
                intent.putExtra("imageUrl",img_url);
                intent.putExtra("userName",userName);
                intent.putExtra("address",address);
                startActivity(intent);
                break;
            case R.id.tv_withdraw_deposit:
                intent.setClass(getActivity(),WithdrawalsActivity.class);
                // money is the raw amount string from the reply, so the withdrawal screen receives
                // exactly what tv_money displays.
                intent.putExtra("money", money);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_record_of_sale:
                intent.setClass(getActivity(), SaleRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_record_of_withdraw:
                intent.setClass(getActivity(), WithdrawalsRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_invite_pal:
                intent.setClass(getActivity(), WebActivity.class);
                intent.putExtra("web_intent", 124);
                startActivity(intent);
                break;
            case R.id.ll_record_of_service:
                intent.setClass(getActivity(),ServiceManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_partner_manager:
                intent.setClass(getActivity(), PartnerManagerActivity.class);
                intent.putExtra("partnerId",partnerId);
                startActivity(intent);
                break;
            case R.id.tv_all_order:
                intent.setClass(getActivity(),OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_message:
                intent.setClass(getActivity(),WebActivity.class);
                intent.putExtra("web_intent",40);
                startActivity(intent);
                break;
            case R.id.iv_service:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is required.
                Uri uri = Uri.parse("tel:" + "4000000000");
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * Decodes the logo resource and passes linkUrl, a size of 500, the logo and 0.2f to
     * QRCodeUtil. The resulting bitmap is shown in a ShareToWechatPopup, and the share dialog is
     * dismissed afterwards. ll_parent only supplies the window; NO_GRAVITY with offsets 0,0 puts
     * the popup at the window's top-left.
     */
    @Override
    public void showPopup(PersonalInfo info) {
        Bitmap logoB1itmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_evdelix);
        Bitmap shareBitmap = QRCodeUtil.createQRCodeBitmap(linkUrl, 500, logoB1itmap, 0.2f);
        ShareToWechatPopup shareToWechatPopup = new ShareToWechatPopup(getContext(),shareBitmap);
        shareToWechatPopup.showAtLocation(ll_parent, Gravity.NO_GRAVITY,0,0);
        shareFragment.dismiss();
    }


    /**
     * Network failures are not handled: the page keeps whatever it last displayed and no retry is
     * scheduled.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {
    }

    /**
     * Two reply shapes are handled. If an errors array is present, its first code decides the
     * login recovery; otherwise the top-level code is used. For example,
     * {"code":"200","data":{...}} with identifier get_store_data fills the page, while
     * {"errors":[{"code":"405"}]} shows the login dialog. Malformed JSON is only printed.
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray errorsArray = jsonObject.optJSONArray("errors");
            if (errorsArray != null) {
                // Only the first error is checked. An empty array makes optJSONObject(0) return
                // null, which is read as an empty code.
                JSONObject errorObject = errorsArray.optJSONObject(0);
                String errorCode = errorObject == null ? "" : errorObject.optString("code");
                // For code 302, nothing happens here if both loginUser and password are stored.
                // With either one missing, a stored open_id starts LoginService with the
                // login_wechat type; with no open_id, a toast is shown and the login screen opens.
                if ("302".equals(errorCode)) {
                    //302登录失效，取出本地保存的登录信息，没有账号密码时用微信重新登录
                    String name = sharedPreferences.getString("loginUser", "");
                    String pwd = sharedPreferences.getString("password", "");
                    String open_id = sharedPreferences.getString("open_id", "");
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                        if(!TextUtils.isEmpty(open_id)) {
                            Intent loginIntent = new Intent("loginAgain");
                            loginIntent.setClass(getActivity(), LoginService.class);
                            loginIntent.putExtra("loginType", "login_wechat");
                            getContext().startService(loginIntent);
                        }else{
                            Toast.makeText(MyApplication.getInstance(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                            startActivity(intent);
                        }
                    }
                } else if ("405".equals(errorCode)) {
                    showLoginDialog();
                }
            } else {
                // optString turns a numeric 200 into the text "200", so the comparison matches
                // whether the server sends the code as a number or as a string.
                String stateCode = jsonObject.optString("code");
                if ("200".equals(stateCode)) {
                    if ("get_store_data".equals(identifier)) {
                        String dataString = jsonObject.optString("data");
                        // optString gives "" when data is absent, which skips parsing. A JSON null
                        // arrives as the text "null", which Gson parses to null, and the data !=
                        // null check then catches it.
                        if(!"".equals(dataString) && dataString != null){
                            Gson gson = new Gson();
                            Type type = new TypeToken<StorePageBean>() {}.getType();
                            StorePageBean data = gson.fromJson(jsonObject.optString("data"), type);
                            if(data != null) {
                                userName = data.getShopName();
                                userId = data.getUserId();
                                tv_store_name.setText(userName + "的赶街店");
                                tv_number.setText("赶街号: " + data.getUserId());
                                img_url = data.getPhoto();
                                // If the photo fails to load, or is null, Glide shows
                                // pic_user_head_portrait instead.
                                RequestOptions options = new RequestOptions()
                                        .transform(new GlideCircleTransform(getActivity())).error(R.drawable.pic_user_head_portrait);
                                Glide.with(getActivity())
                                        .load(img_url)
                                        .apply(options)
                                        .into(iv_head_portrait);
                                money = data.getAmount();
                                tv_money.setText(data.getAmount());
                                rd_wait_pay.setNum(data.getPendingPaymentCount());
                                rd_wait_send_out.setNum(data.getPendingDeliveredCount());
                                rd_wait_receive.setNum(data.getDeliveredCount());
                                rd_after_sale.setNum(data.getAfterSaleCount());

                                address = data.getAddress();
                                partnerId = data.getPartnerId();
                                // Photo and address are persisted to nativeData with commit, which
                                // writes synchronously on the main thread.
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("user_photo",img_url);
                                edit.putString("address_detail",address);
                                edit.commit();
                            }
                        }
                    } else if("login".equals(identifier) || "wechat_login".equals(identifier)) {
                          // After a re-login, refresh re-reads the fresh token from nativeData and
                          // requests the store page again.
                          refresh("");
                    }
                } else if ("405".equals(stateCode)) {//校验失败,跳转到登录界面重新登录
                    showLoginDialog();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
