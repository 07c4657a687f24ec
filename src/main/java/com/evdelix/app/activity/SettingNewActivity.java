/*
 * Builds a settings screen that shows the app version and cache size, clears cached data behind a
 * one-second loading dialog, opens account details and logs out. initView reads the saved token
 * and a device code that the click and response handlers use later, so it must run before any
 * click. Logout is only a request sent through RequestHelper. The wipe happens when a success
 * response tagged "logout" reaches onSuccess: preferences are cleared except the region name and
 * code, the device code is written back, the push alias is removed and the login screen starts.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.jpush.JPushAliasSettingUtil;
import com.evdelix.app.manager.DataCleanManager;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.view.dialog.CscDialogLoading;

import java.io.IOException;

import okhttp3.Request;

public class SettingNewActivity extends BaseActivity implements OkHttpHelper.HttpCallBack {

    @BindView(R.id.app_version)
    TextView app_version;
    @BindView(R.id.tv_cache)
    TextView tv_cache;

    /**
     * The "nativeData" preferences file, opened in initView and reused in onSuccess to reset
     * stored data on logout.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Read once in initView and sent with the logout request. It is read again from preferences
     * when a login or wechat_login response succeeds.
     */
    private String token;
    /**
     * Device code kept in memory so it can be written back after the preference wipe on logout.
     */
    private String android_id;

    private String TAG="Setting";
    private String mTag="SettingNewActivity-->";
    private RequestHelper requestHelper;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting_new;
    }

    @Override
    protected void initView() {
        requestHelper = new RequestHelper(SettingNewActivity.this);
        app_version.setText(getLocalVersion(this));
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        DeviceUtil deviceUtil = new DeviceUtil(SettingNewActivity.this);
        android_id = deviceUtil.getUniqueCode();
    }

    @Override
    protected void initData() {
        try {
            // If measuring the cache throws, the error is printed and the label keeps its layout
            // text.
            String cache = DataCleanManager.getTotalCacheSize(getApplicationContext());
            tv_cache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.account_safe,R.id.relative_clear,R.id.exit})
    public void onClick(View v){
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.account_safe:
                intent.setClass(this, AccountInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_clear:
                //弹出正在清除缓存的对话框
                final CscDialogLoading cscDialogLoading = new CscDialogLoading(this);
                cscDialogLoading.setTips("清除缓存...");
                cscDialogLoading.setCancelable(false);
                cscDialogLoading.show();
                // The handler is created on the click's thread, so after 1000 ms the clearing and
                // label update run on the main thread. Until then the dialog, which cannot be
                // cancelled, covers the screen. The label is set to "0.0MB" directly instead of
                // being measured again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataCleanManager.clearAllCache(SettingNewActivity.this);
                        tv_cache.setText("0.0MB");
                        cscDialogLoading.dismiss();
                    }
                }, 1000);
                break;
            case R.id.exit:
                // Only sends the request; nothing local is cleared until onSuccess sees a "logout"
                // success.
                requestHelper.logout(token);
                break;
        }
    }

    /**
     * Returns versionName from the package manager, or an empty string if the lookup throws.
     */
    public String getLocalVersion(Context context) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override
    public void onSuccess(Request request, String requestTag, String response) {
        LogUtil.d(TAG, mTag+"onSuccess()"+requestTag+",,,"+response);
        // A response is handled only when the request is non-null and the JSON "code" field is the
        // string "200". A parse failure or missing body is caught and logged below.
        if(request !=null){
            try {
                JSONObject responseObject = JSON.parseObject(response);
                String code= responseObject.getString("code");
                if("200".equals(code)){

                    if("logout".equals(requestTag)){
                        // Region name and code are read before the wipe so they can be restored,
                        // with fixed defaults when absent.
                        String name =sharedPreferences.getString("ads_name", "遂昌县");
                        String code1 = sharedPreferences.getString("ads_code", "331123");
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        editor.putString("ads_name", name);
                        editor.putString("ads_code", code1);
                        editor.putString("android_id", android_id);
                        editor.commit();

                        JPushAliasSettingUtil.deleteAlias(this);
                        LoginAppActivity.launchClearTask(MyApplication.getInstance());

                    }
                    else if("login".equals(requestTag)||"wechat_login".equals(requestTag)){
                        token=sharedPreferences.getString("token", "");
                    }

                }
            }catch (Exception e){
                LogUtil.e(TAG, mTag+"新版设置e="+e);
            }
        }
    }

    @Override
    public void onError(Request request, String requestTag, IOException e) {

    }
}
