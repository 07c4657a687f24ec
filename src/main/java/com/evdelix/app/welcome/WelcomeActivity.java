/*
 * Shows a splash page with a remote welcome image and a three-second countdown, then signs in
 * automatically from saved preferences and opens a main screen or the login screen. Deep links go
 * through the mlink library; when the launch intent carries data, the link is routed and the
 * splash finishes. In parallel, once location permissions are available, the Baidu location
 * listener gets the city and district, asks the server for their area code, and may offer to
 * switch the stored city. Every server reply returns through onSuccess or onError keyed by an
 * identifier string, and the "nativeData" preferences hold the shared state: credentials, token,
 * chosen city and the user_share flag.
 */
package com.evdelix.app.welcome;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.bean.CityBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.service.LocationService;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.view.dialog.CscDialogSureCancel;
import com.evdelix.app.webview.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/*欢迎界面*/
public class WelcomeActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {
    private String TAG = "Welcome";
    private String mTag = "WelcomeActivity-->";
    private Handler myHandler = new Handler();
    private boolean isIntent = true;
    ImageView img_wel;
    LinearLayout ll_countdown;
    TextView countdown;
    private LayoutInflater inflater;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    private boolean isFirst;
    private String username;
    private String pwd;
    private String openid;
    private String unionId;
    private String token;
    private String uniqueCode;
    private String nickname;
    private String sex;

    /**
     * Stays null until a successful "welcome" reply creates it, which is why the skip button and
     * onDestroy check it before cancelling.
     */
    private MyCountDownTimer countDownTimer;
    private RequestHelper requestHelper;
    SharedPreferences sharedPreferences;
    private MyApplication application;

    //定位
    private LocationService locationService;
    /**
     * Passed to requestPermissions, though onRequestPermissionsResult does not compare it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private CscDialogSureCancel cscDialogSureCancel;

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome_viewpager;
    }

    @Override
    protected void onViewCreated() {
        LogUtil.d(TAG, mTag + "onViewCreate");
        application = (MyApplication) getApplication();
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        inflater = LayoutInflater.from(this);
        viewPager = (ViewPager) findViewById(R.id.welcome_viewPager);
        unIsFirst();
        MLinkAPIFactory.createAPI(this).deferredRouter();
        initMLink();
        getPersimmions();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    /**
     * Registers two handlers with the mlink library: a default one that builds an intent toward
     * MainActivity, and a keyed one that opens WebActivity with the link's "url" query parameter.
     * It then routes the launch intent's data, if there is any.
     */
    private void initMLink() {
        LogUtil.d(TAG, mTag + "initMLink");
        MLinkAPIFactory.createAPI(WelcomeActivity.this).
                registerDefault(new MLinkCallback() {
                    @Override
                    public void execute(Map<String, String> map, Uri uri, Context context) {
                        MLinkIntentBuilder.buildIntent(context, MainActivity.class);
                    }
                });

        MLinkAPIFactory.createAPI(WelcomeActivity.this).
                register("beyondsoft_evdelix", new MLinkCallback() {
                    @Override
                    public void execute(Map<String, String> map, Uri uri, Context context) {
                        Log.d(TAG, uri.toString());
                        final String url = uri.getQueryParameter("url");
                        // The launch waits 500 ms; a Handler built with no arguments posts to the
                        // looper of the thread running the callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("web_intent", 1001);
                                intent.putExtra("url", url);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the callback's context
                                // need not be an Activity, and Android refuses to start an
                                // activity from a non-activity context without it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        }, 500);
                    }
                });

        // A launch through a link hands the data to the router and closes the splash, so the
        // router's target replaces this screen.
        if (getIntent().getData() != null) {
            Log.d(TAG, getIntent().getData().toString());
            MLinkAPIFactory.createAPI(this).
                    // this的含义为上下文，请传递activity
                            router(this , getIntent().getData());
            finish();
        }
    }

    //加载欢迎页
    private void unIsFirst() {
        LogUtil.d(TAG, mTag + "unIsFirst,加载欢迎页");
        List<View> mList = new ArrayList<View>();

        mList.add(inflater.inflate(R.layout.activity_welcome, null));

        pagerAdapter = new ViewPagerAdapter(mList);
        viewPager.setAdapter(pagerAdapter);

        img_wel = (ImageView) mList.get(0).findViewById(R.id.img_wel);
        transparentStateBar(true);
        requestHelper = new RequestHelper(this);
        requestHelper.welcome();
        ll_countdown = (LinearLayout) mList.get(0).findViewById(R.id.ll_countdown);
        countdown = (TextView) mList.get(0).findViewById(R.id.countdown);
        // Skip button: it navigates at once and cancels the timer, so onFinish cannot call
        // gotoLogin a second time.
        ll_countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoLogin();
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Drives the countdown label and, when it ends, the automatic sign-in step.
     */
    private class MyCountDownTimer extends CountDownTimer {

        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Posted on myHandler, which was created with the activity, so gotoLogin runs about
            // one second after the countdown ends, roughly four seconds after the timer starts.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoLogin();
                }
            }, 1000);
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates: any remaining time from 2000 to 2999 ms shows "2s".
            countdown.setText(l / 1000 + "s");
        }
    }

    //百度定位
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                String city = location.getCity();
                String district = location.getDistrict();
                // Both names are required because the area-code lookup takes the city and the
                // district together.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                    LogUtil.d(TAG, mTag + "当前定位" + city + district);
                    //根据百度当前城市定位请求当前城市code
                    requestHelper.getAreaCodeByBaiDuCity(city, district);
                    //判断是否需要弹dialog
                    application.setNeedShowLocationDialog(true);
                    // Unregistering and stopping here means only the first complete fix is used.
                    if (null != locationService) {
                        locationService.unregisterListener(mListener);
                        locationService.stop();
                    }
                }
                // Each recognised failure type clears the location-dialog flag and stops location
                // updates.
                if (location.getLocType() == BDLocation.TypeServerError) {
                    LogUtil.d(TAG, mTag + "服务端网络定位失败");
                    application.setNeedShowLocationDialog(false);
                    if (null != locationService) {
                        locationService.unregisterListener(mListener);
                        locationService.stop();
                    }
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    LogUtil.d(TAG, mTag + "网络不同导致定位失败，请检查网络是否通畅");
                    application.setNeedShowLocationDialog(false);
                    if (null != locationService) {
                        locationService.unregisterListener(mListener);
                        locationService.stop();
                    }
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    LogUtil.d(TAG, mTag + "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    application.setNeedShowLocationDialog(false);
                    if (null != locationService) {
                        locationService.unregisterListener(mListener);
                        locationService.stop();
                    }
                }
            } else {
                LogUtil.d(TAG, mTag + "定位失败");
                application.setNeedShowLocationDialog(false);
                if (null != locationService) {
                    locationService.unregisterListener(mListener);
                    locationService.stop();
                }
            }
        }
    };

    /**
     * Uses the application-wide LocationService. The listener is registered and the default option
     * set before start(), so the first fix reaches mListener.
     */
    private void initBaiDuLocation() {
        // -----------location config ------------
        locationService = ((MyApplication) getApplication()).getLocationService();
        //注册监听
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //开启定位
        locationService.start();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {

        LogUtil.d(TAG, mTag + "onSuccess()" + identifier + ",,," + result);

        // Created once here so that both the dialog's confirm listener and the "500" branch write
        // through the same editor.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        if (null != result) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                if (code != null && code.equals("200")) {
                    if ("welcome".equals(identifier)) {
                        String dataJson = jsonObject.getString("data");
                        // Glide is called only on the main thread and while the activity is not
                        // finishing, but the countdown starts in either case.
                        if (Looper.getMainLooper() == Looper.myLooper() && !isFinishing()) {
                            Glide.with(WelcomeActivity.this).load(dataJson).into(img_wel);
                        }
                        // Runs for 3000 ms with a tick every 500 ms.
                        countDownTimer = new MyCountDownTimer(3000, 500);
                        countDownTimer.start();
                    } else if ("get_area_code".equals(identifier)) {
                        //获取当前位置城市信息
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (null != jsonArray && jsonArray.size() > 0) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<CityBean>() {
                            }.getType();
                            // Only the first element of the data array is used.
                            CityBean currentCity = gson.fromJson(jsonArray.getString(0), type);
                            final String currentLocationCity = currentCity.getOrgName();
                            final String currentLocationCode = currentCity.getCountyCode();
                            String currentCityName = sharedPreferences.getString("ads_name", "");
                            String currentCityCode = sharedPreferences.getString("ads_code", "");
                            // The dialog appears only when both the name and the code differ from
                            // the stored ones and neither is "-1". Example: stored name A with
                            // code 1, located name B with code 2 shows the dialog, while located
                            // name B with code 1 does not.
                            if (!currentLocationCity.equals(currentCityName) && !currentLocationCode.equals(currentCityCode) && !"-1".equals(currentLocationCity) && !"-1".equals(currentLocationCode)) {
                                cscDialogSureCancel = new CscDialogSureCancel(this);
                                cscDialogSureCancel.setTitle("定位到您的城市在" + currentLocationCity);
                                cscDialogSureCancel.setContent("是否切换至该城市");
                                cscDialogSureCancel.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the confirm path saves the new city; both buttons
                                        // continue with gotoLogin.
                                        editor.putString("ads_name", currentLocationCity);
                                        editor.putString("ads_code", currentLocationCode);
                                        editor.commit();
                                        cscDialogSureCancel.cancel();
                                        gotoLogin();
                                    }
                                });
                                cscDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cscDialogSureCancel.cancel();
                                        gotoLogin();
                                    }
                                });
                                cscDialogSureCancel.show();
                                // Stops the countdown so it cannot navigate away while the dialog
                                // waits for an answer.
                                countDownTimer.cancel();
                            }
                        }
                    } else if ("login".equals(identifier) || "wechat_new_login".equals(identifier)) {
                        gotoMainActivity();
                    }
                } else if ("500".equals(code)) {
                    if ("login".equals(identifier) || "wechat_new_login".equals(identifier)) {
                        Intent intent = new Intent(this, LoginAppActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    if ("get_area_code".equals(identifier)) {
                        editor.putString("ads_name", "遂昌县");
                        editor.putString("ads_code", "331123");
                        editor.commit();
                    }
                } else {
                    // Any other code falls back to gotoLogin, whatever the identifier.
                    gotoLogin();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "e" + e);
                gotoLogin();
            }
        }

    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        LogUtil.d(TAG, mTag + "onError");
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != countDownTimer){
            countDownTimer.cancel();
        }
        // 停止定位
        if (null != locationService) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        if(null != cscDialogSureCancel){
            cscDialogSureCancel.dismiss();
        }
    }

    /**
     * Only a stored "1" chooses MainActivityB; "0", a missing key (read as "") or any other value
     * opens MainActivity.
     */
    private void gotoMainActivity() {
        LogUtil.d(TAG, mTag + "gotoMainActivity");
        String userShare = sharedPreferences.getString("user_share", "");
        LogUtil.d(TAG, mTag + "userShare=" + userShare);
        if ("1".equals(userShare)) {
            Intent intent = new Intent(this, MainActivityB.class);
            startActivity(intent);
            finish();
        } else if ("0".equals(userShare)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reloads saved credentials on each call and picks the first route that applies. A saved token
     * goes straight to the main screen, a username with a password sends "login", an openid sends
     * "wechatNewLogin", and otherwise the login screen opens. Replies come back to onSuccess under
     * "login" or "wechat_new_login".
     */
    private void gotoLogin() {
        LogUtil.d(TAG, mTag + "gotoLoginAppActivity");
        username = sharedPreferences.getString("loginUser", "");
        pwd = sharedPreferences.getString("password", "");
        openid = sharedPreferences.getString("open_id", "");
        unionId = sharedPreferences.getString("unionid", "");
        token = sharedPreferences.getString("token", "");
        DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
        uniqueCode = deviceUtil.getUniqueCode();
        nickname = sharedPreferences.getString("nickname", "");
        sex = sharedPreferences.getString("sex", "");
        LogUtil.d(TAG, mTag + "username=" + username);
        if (TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                requestHelper.login("https://m.portal.example/appUser/login.do", username, pwd, "2");
            } else if (!TextUtils.isEmpty(openid)) {
                requestHelper.wechatNewLogin(uniqueCode, openid, "2", unionId, nickname, sex);
            } else {
                Intent intent = new Intent(this, LoginAppActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            gotoMainActivity();
        }
    }



    @TargetApi(23)
    private void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                initBaiDuLocation();
            }
        } else {
            initBaiDuLocation();
        }
    }


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> permissionList = Arrays.asList(permissions);
        if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initBaiDuLocation();
        }
    }

}
