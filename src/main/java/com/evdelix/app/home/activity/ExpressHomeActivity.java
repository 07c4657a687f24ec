/*
 * Runs a home screen that shows the selected county and sends the user to orders, billing or
 * personal pages, gating each entry on login, a completed profile and the user's role.
 * onViewCreated reads the token, saved credentials, device id and county from the nativeData
 * preferences, and onResume asks for driver info, user flags and store info for that county.
 * Replies land in onSuccess, which fills the status fields that the click handlers then read, so a
 * click made before a reply arrives sees older or initial values. Picking a county returns through
 * onActivityResult, which saves it and refreshes driver info.
 */
package com.evdelix.app.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.home.model.DriverInfoModel;
import com.evdelix.app.home.model.StoreInfoModel;
import com.evdelix.app.home.model.UserFlagsModel;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.view.CertificationDialog;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

import java.io.IOException;

import okhttp3.Request;

public class ExpressHomeActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack{

    @BindView(R.id.btn_my_orders)
    Button btn_my_orders;
    @BindView(R.id.btn_my_billing)
    Button btn_my_billing;
    @BindView(R.id.my_orders)
    LinearLayout my_orders;
    @BindView(R.id.my_billing)
    LinearLayout my_billing;
    @BindView(R.id.express_county)
    TextView express_county;
    @BindView(R.id.linear_county)
    LinearLayout linear_county;
    @BindView(R.id.express_mine)
    LinearLayout express_mine;

    /**
     * Recreated on every onResume; onActivityResult and the re-login in onSuccess use whichever
     * instance is current.
     */
    private RequestHelper requestHelper;
    private int onWork=0;//在线状态 0待认证,1待审核,2审核通过,3申请,4退款,5停单
    private boolean isStore=false;//店铺
    private boolean isLogistician=false;//司机
    private boolean onUse=false;//业务
    /**
     * isDeposit and the three flags above are written only in onSuccess, so until replies arrive a
     * logged-in user counts as neither store nor driver and gets the generic billing page.
     */
    private boolean isDeposit;//保证金

    /**
     * Null until a get_driver_info reply with data arrives; both order handlers treat null as an
     * uncertified driver and show the certification dialog.
     */
    private DriverInfoModel driverInfoModel;

    private boolean isCompleted;
    private String token;
    /**
     * username and pwd are kept only for the automatic re-login that onSuccess sends when the
     * flags request reports error 302.
     */
    private String username;
    private String pwd;

    private String adsName;
    private String adsCode;
    /**
     * countyId comes from driver info and is compared with adsCode by equals, while storeCountryId
     * comes from store info and is searched with contains.
     */
    private String countyId;
    private String storeCountryId;
    /**
     * Device id from DeviceUtil, sent along with the automatic re-login.
     */
    private String android_id;

    SharedPreferences sharedPreferences;

    @Override
    protected void onViewCreated() {
        // Private preferences file holding the session token, credentials, profile completion flag
        // and selected county.
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token=sharedPreferences.getString("token","");

        DeviceUtil deviceUtil = new DeviceUtil(this);
        android_id = deviceUtil.getUniqueCode();
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");

        // When no county has been saved, a built-in default code and name are used; the 405
        // handler in onSuccess writes the same pair back after wiping preferences.
        adsCode=sharedPreferences.getString("ads_code","331123");
        adsName=sharedPreferences.getString("ads_name","遂昌县");
        express_county.setText("赶快-"+adsName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is reread each time the screen returns, since a login started from here may
        // have stored a new one.
        token=sharedPreferences.getString("token","");
        // A fresh helper on every resume, followed by three requests for the current county; their
        // replies set the fields the click handlers check.
        requestHelper = new RequestHelper(this);
        requestHelper.getDriverInfo(token,adsCode);
        requestHelper.getUserFlags(token,adsCode);
        requestHelper.ownStore(token);
    }

    /**
     * 选择地址
     */
    @OnClick(R.id.linear_county)
    void chooseAds(){
        Intent intent=new Intent();
        intent.setClass(ExpressHomeActivity.this,HomeAdsActivity.class);
        // Request code 1 is the only one onActivityResult acts on.
        startActivityForResult(intent,1);
    }

    /**
     * 快递跑腿：我的
     */
    @OnClick(R.id.express_mine)
    void expressMine(){
        // A missing is_completed key counts as complete, so only an explicit false leads to
        // InfoCompletedActivity. Unlike the other handlers, this one does not reread the token and
        // uses the value from onResume or the last login reply.
        isCompleted=sharedPreferences.getBoolean("is_completed",true);
        if(TextUtils.isEmpty(token)){
            Intent it=new Intent(this,LoginAppActivity.class);
            it.putExtra("activity",1002);
            startActivity(it);
        }else if(isCompleted){
            Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
            intent.putExtra("web_intent",46);
            startActivity(intent);
        }else{
            Intent intent=new Intent(ExpressHomeActivity.this, InfoCompletedActivity.class);
            intent.putExtra("towhere",3001);
            startActivity(intent);
        }
    }

    /**
     * 跳转结算页面（店铺 + 快递）
     */

    @OnClick(R.id.my_billing)
    void myBilling(){
        token= sharedPreferences.getString("token","");
        isCompleted=sharedPreferences.getBoolean("is_completed",true);
        if(TextUtils.isEmpty(token)){
            Intent intent=new Intent(ExpressHomeActivity.this, LoginAppActivity.class);
            intent.putExtra("activity",1002);
            startActivity(intent);
        }else if(isCompleted){
            // Store billing needs both flags true and a store county string that contains the
            // selected code; for example, storeCountryId "100,200" with adsCode "200" matches.
            // contains runs only when both flags are true, and a user who is both store and driver
            // but outside that county falls through to driver billing.
            if((isStore&&onUse)&&storeCountryId.contains(adsCode)){
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",38);
                startActivity(intent);
            } else if(isLogistician){
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",37);
                startActivity(intent);
            }else {
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",39);
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(ExpressHomeActivity.this, InfoCompletedActivity.class);
            intent.putExtra("towhere",3001);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_my_billing)
    void myBilling2(){
        token= sharedPreferences.getString("token","");
        isCompleted=sharedPreferences.getBoolean("is_completed",true);
        if(TextUtils.isEmpty(token)){
            Intent intent=new Intent(ExpressHomeActivity.this, LoginAppActivity.class);
            intent.putExtra("activity",1002);
            startActivity(intent);
        }else if(isCompleted){
            if((isStore&&onUse)&&storeCountryId.contains(adsCode)){
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",38);
                startActivity(intent);
            } else if(isLogistician){
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",37);
                startActivity(intent);
            }else {
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",39);
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(ExpressHomeActivity.this, InfoCompletedActivity.class);
            intent.putExtra("towhere",3001);
            startActivity(intent);
        }
    }

    //客户接单 在线状态 0待认证,1待审核,2审核通过,3申请,4退款,5停单
    @OnClick(R.id.my_orders)
    void myOrders(){
        token=sharedPreferences.getString("token","");
        isCompleted=sharedPreferences.getBoolean("is_completed",true);
        if(TextUtils.isEmpty(token)){
            Intent intent=new Intent(this, LoginAppActivity.class);
            intent.putExtra("activity",1002);
            startActivity(intent);
        } else if(isCompleted){
            // The checks run in order. There must be driver info, then the driver's county must
            // match the selected one, and only then is onWork looked at. Status 2 with a paid
            // deposit is the only state that opens the orders page.
            if(driverInfoModel==null){
                final CertificationDialog dialog=new CertificationDialog(ExpressHomeActivity.this,R.style.CustomDialog);
                dialog.show();
            }else if(!adsCode.equals(countyId)){
                showDialog("您不是该县域的司机，不能接单哦");
            }else if(onWork==1||onWork==5){
                final CertificationDialog dialog=new CertificationDialog(ExpressHomeActivity.this,R.style.CustomDialog);
                dialog.show();
            } else if(onWork==4){
                showDialog("押金正在退回中，不能接单");
            }else if(onWork==3){
                showDialog("注册申请中...");
            }else if(onWork==2){
                // Example: onWork 2 with isDeposit false opens the deposit dialog, whose pay
                // button leads to the deposit web page instead of the orders page.
                if(isDeposit){
                    Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                    intent.putExtra("web_intent",41);
                    startActivity(intent);
                }else{
                    depositDialog("请先支付司机认证押金");
                }
            }else{
                // Status 0, and any value outside 1 to 5, lands here and shows the certification
                // dialog.
                final CertificationDialog dialog=new CertificationDialog(ExpressHomeActivity.this,R.style.CustomDialog);
                dialog.show();
            }
        }else{
            Intent intent=new Intent(ExpressHomeActivity.this, InfoCompletedActivity.class);
            intent.putExtra("towhere",3001);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_my_orders)
    void myOrders2(){
        token=sharedPreferences.getString("token","");
        isCompleted=sharedPreferences.getBoolean("is_completed",true);
        if(TextUtils.isEmpty(token)){
            Intent intent=new Intent(this, LoginAppActivity.class);
            intent.putExtra("activity",1002);
            startActivity(intent);

        }else if(isCompleted){
            if(driverInfoModel==null){
                final CertificationDialog dialog=new CertificationDialog(ExpressHomeActivity.this,R.style.CustomDialog);
                dialog.show();
            }else if(!adsCode.equals(countyId)){
                showDialog("您不是该县域的司机，不能接单哦");
            }else if(onWork==1||onWork==5){
                final CertificationDialog dialog=new CertificationDialog(ExpressHomeActivity.this,R.style.CustomDialog);
                dialog.show();
            } else if(onWork==4){
                showDialog("押金正在退回中，不能接单");
            }else if(onWork==3){
                showDialog("注册申请中...");
            }else if(onWork==2){
                if(isDeposit){
                    Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                    intent.putExtra("web_intent",41);
                    startActivity(intent);
                }else{
                    depositDialog("请先支付司机认证押金");
                }
            }else{
                final CertificationDialog dialog=new CertificationDialog(ExpressHomeActivity.this,R.style.CustomDialog);
                dialog.show();
            }
        }else{
            Intent intent=new Intent(ExpressHomeActivity.this, InfoCompletedActivity.class);
            intent.putExtra("towhere",3001);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the county picker's result is handled, and a result without data leaves the county
        // unchanged.
        if(requestCode==1){
            if(data!=null){
                adsName=data.getStringExtra("addressName");
                adsCode=data.getStringExtra("addressCode");
                express_county.setText("赶快-"+adsName);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("ads_name",adsName);
                editor.putString("ads_code",adsCode);
                // commit writes at once, so the new county is stored before the driver info
                // request goes out. Only driver info is fetched here, and Android then calls
                // onResume, which requests all three again for the new code.
                editor.commit();

                requestHelper.getDriverInfo(token,adsCode);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_express_home;
    }

    //对话框
    private void depositDialog(String str) {
        // Title-only dialog whose pay button opens the deposit web page and whose cancel button
        // just closes it.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(str);
        builder.setPositiveButton("去支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent=new Intent(ExpressHomeActivity.this, WebActivity.class);
                intent.putExtra("web_intent",49);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    private void showDialog(String str){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(str);
        // A null listener makes the button simply close the dialog.
        builder.setPositiveButton("确定",null);
        builder.show();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        if (result != null) {
            // Each reply is parsed as a JSON object. Code 200 is then dispatched on the
            // identifier, and an empty data field leaves the stored state as it was.
            JSONObject jsonObject = JSON.parseObject(result);
            String code=jsonObject.getString("code");
            if(code!=null&&code.equals("200")){
                if("get_driver_info".equals(identifier)){
                    if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                        driverInfoModel = JSON.toJavaObject(jsonObject1, DriverInfoModel.class);
                        // The three fields change only when the model parses; otherwise the values
                        // from an earlier county stay in place.
                        if(driverInfoModel!=null){
                            onWork = driverInfoModel.getOnWork();
                            countyId=driverInfoModel.getCountyId();
                            isDeposit=driverInfoModel.isIsDeposit();
                        }
                    }
                }else if("user_flags".equals(identifier)){
                    if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                        UserFlagsModel userFlagsModel = JSON.toJavaObject(jsonObject1, UserFlagsModel.class);
                        isStore=userFlagsModel.isIsStore();
                        isLogistician=userFlagsModel.isIsLogistician();

                    }
                }else if("own_store".equals(identifier)){
                    if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                        StoreInfoModel storeInfoModel = JSON.toJavaObject(jsonObject1, StoreInfoModel.class);
                        if(storeInfoModel!=null){
                            onUse=storeInfoModel.isOnUse();
                            storeCountryId=storeInfoModel.getCountyId();
                        }
                    }
                }else if("login".equals(identifier)||"wechat_login".equals(identifier)){
                    // A successful login only rereads the token from preferences; flags and store
                    // info are not fetched again until the next onResume.
                    token = sharedPreferences.getString("token", "");
                }
            }else if(jsonObject.getString("hasError")!=null&&jsonObject.getJSONArray("errors").getJSONObject(0).getString("code").equals("302")){
                if("user_flags".equals(identifier)){
                    requestHelper.login(android_id, username, pwd, "2");
                }
            }else if(code!=null&&code.equals("405")){
                // 405 is acted on only for a login reply. The server's message is shown, and
                // confirming opens the login screen and clears every preference except the default
                // county, which is written back. Dismissing the dialog leaves preferences
                // untouched.
                if("login".equals(identifier)){
                    String datas = jsonObject.getString("data");
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setMessage(datas);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent=new Intent(ExpressHomeActivity.this, LoginAppActivity.class);
                            startActivity(intent);
                            SharedPreferences.Editor edit=sharedPreferences.edit();
                            edit.clear();
                            edit.putString("ads_name","遂昌县");
                            edit.putString("ads_code","331123");
                            edit.commit();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Any network failure, for any identifier, shows the same toast and changes no state.
        LogUtils.showToast(this, R.string.net_error);
    }
}
