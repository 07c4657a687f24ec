/*
 * Shows a menu of extra services. Some entries open WebActivity directly with a fixed web_intent
 * value. Others first ask the server whether the user is blacklisted for that module, sending the
 * stored token through RequestHelper. onSuccess then opens the matching page on code 200, shows a
 * blocking dialog on 403, and logs in again with saved credentials on a 302 error. onViewCreated
 * reads preferences and launch extras to decide which entries are visible, and it must run before
 * any click because it creates requestHelper and loads the token.
 */
package com.evdelix.app.personal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.webview.WebActivity;

import java.io.IOException;

import okhttp3.Request;

/**
 * 更多服务页面
 */
public class MoreServingActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {
    @BindView(R.id.my_order)
    TextView my_order;
    @BindView(R.id.my_demond)
    TextView my_demond;
    @BindView(R.id.small_video_my)
    TextView small_video_my;
    @BindView(R.id.my_express)
    TextView my_express;
    @BindView(R.id.find_job)
    TextView find_job;
    @BindView(R.id.find_mate)
    TextView find_mate;
    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.ship_ads)
    TextView ship_ads;
    @BindView(R.id.tv_666)
    TextView tv_666;
    @BindView(R.id.limite_order)
    TextView limite_order;
    @BindView(R.id.userGrade_business)
    LinearLayout userGrade_business;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_admission)
    TextView tv_admission;

    /**
     * Preference file nativeData holds the credentials and token read at setup; the 405 dialog
     * clears it.
     */
    SharedPreferences sharedPreferences;
    private RequestHelper requestHelper;
    /**
     * The token authenticates the blacklist requests; the username and password pair, openid and
     * device code are used only for the automatic re-login on a 302 error.
     */
    private String token;
    private String android_id;
    private String username;
    private String pwd;
    private String openid;
    private String userGrade;
    private String isTownShipPerson;
    private String userBusiness;
    private String userShare;

    @Override
    protected void onViewCreated() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        username = sharedPreferences.getString("loginUser", "");
        openid = sharedPreferences.getString("open_id", "");
        pwd = sharedPreferences.getString("password", "");
        token = sharedPreferences.getString("token", "");
        // Only the stored user_share flag is checked here; when it is 1, tv_2 is shown in place of
        // tv_admission.
        String userShaer = sharedPreferences.getString("user_share", "");
        userBusiness = getIntent().getStringExtra("userBusiness");
        userShare = getIntent().getStringExtra("userShare");
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so the business row
        // stays hidden.
        isTownShipPerson = getIntent().getStringExtra("isTownShipPerson");
        if ("1".equals(userShaer)) {
            tv_2.setVisibility(View.VISIBLE);
            tv_admission.setVisibility(View.GONE);
        }
        //1是商务
        if (!TextUtils.isEmpty(isTownShipPerson) && isTownShipPerson.equals("1")){
            userGrade_business.setVisibility(View.VISIBLE);
        }
        // Created after the token is loaded; every click handler below depends on it.
        requestHelper = new RequestHelper(this);
    }

    /**
     * Module entries like this one only send a blacklist check; the page opens from onSuccess once
     * the server answers 200.
     */
    @OnClick(R.id.find_mate)//寻找对象
    void findMate() {
        requestHelper.coupleIsBlack(token);//情侣配备黑名单
    }

    @OnClick(R.id.ship_ads)
    void shipAds() {
        // Direct entries open WebActivity without a server check; web_intent selects the page
        // there.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_intent", 23);
        startActivity(intent);
    }

    @OnClick(R.id.sale)//卖货订单
    void sale() {
        Intent intent = new Intent(this, OrderListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.find_job)//找工作
    void myJob() {
        requestHelper.workIsBlack(token);//工作配备黑名单
    }

    @OnClick(R.id.small_video_my)
    void smallVideo() {
        requestHelper.videoIsBlack(token);//短视频模块黑名单
    }

    @OnClick(R.id.my_demond)//个人需求
    void myDemand() {
        requestHelper.localIsBlack(token);//地方配备黑名单
    }

    @OnClick(R.id.my_express)//个人速递
    void myExpress() {
        requestHelper.expressIsBlack(token);//个人速递配备黑名单
    }

    @OnClick(R.id.my_order)//个人订单
    void myOrder() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_intent", 24);
        startActivity(intent);
    }


    @OnClick(R.id.limite_order)//订单列表
    void limite_order() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_intent", 50);
        startActivity(intent);
    }

    @OnClick(R.id.tv_admission)
    void admission() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_intent", 888);
        startActivity(intent);
    }

    /**
     * my_opera has click routing but no bound field.
     */
    @OnClick(R.id.my_opera)
    void myOpera() {
        requestHelper.operaIsBlack(token);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more_serving;
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // Logs every response with its identifier before parsing.
        LogUtils.showLogs("", identifier + ",,," + result);
        if (null != result) {
            JSONObject response = JSON.parseObject(result);
            String code = response.getString("code");
            // Each blacklist identifier maps to one web_intent value. Identifiers without a
            // mapping, including a successful login, do nothing, so the blocked action is not
            // repeated after a re-login.
            if (code != null && code.equals("200")) {
                if ("express_black".equals(identifier)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("web_intent", 46);
                    startActivity(intent);
                }else if ("local_black".equals(identifier)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("web_intent", 27);
                    startActivity(intent);
                } else if ("work_black".equals(identifier)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("web_intent", 25);
                    startActivity(intent);
                } else if ("video_is_black".equals(identifier)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("web_intent", 26);
                    startActivity(intent);
                } else if ("couple_black".equals(identifier)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("web_intent", 20);
                    startActivity(intent);
                } else if ("opera_black".equals(identifier)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("web_intent", 28);
                    startActivity(intent);
                }
            } else if (response.getString("hasError") != null && response.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")) {
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                    requestHelper.login(android_id, username, pwd, "2");
                } else if (!TextUtils.isEmpty(openid)) {
                    requestHelper.wechatLogin(android_id, openid, "2");
                }
            }else if (code != null && code.equals("405")) {
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String data = response.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MoreServingActivity.this, LoginAppActivity.class);
                            intent.putExtra("activity", 1004);
                            startActivity(intent);
                            // Editor.clear() is applied before the puts of the same edit, whatever
                            // the call order, so after commit only the two location entries
                            // remain.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.putString("ads_name", "遂昌县");
                            editor.putString("ads_code", "331123");
                            editor.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }

            } else if(code != null && code.equals("403")){
                blackDialog();
            }
        }
    }

    /**
     * Transport failures are ignored: no message is shown and nothing is retried.
     */
    @Override
    public void onError(Request request, String identifier, IOException e) {

    }

    /**
     * 被加入黑名单时的提示对话框
     */
    private void blackDialog() {
        // The dialog cannot be closed with back or by touching outside; only the positive button
        // dismisses it.
        final Dialog dialog = new Dialog(this, R.style.black_dialog_anim_style);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.item_dialog_black, null);
        TextView message = (TextView) view.findViewById(R.id.message);
        RelativeLayout btn_positive = (RelativeLayout) view.findViewById(R.id.btn_positive);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        message.setText("抱歉,您已经被加入本模块黑名单限制该操作,如有问题请联系当地运营人员");
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
