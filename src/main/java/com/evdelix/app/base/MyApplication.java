/*
 * Set up once when the process starts. It creates and registers the WeChat API and builds the
 * location service. It gives OkGo an OkHttp client with the base-URL interceptor and 60-second
 * timeouts. A lifecycle callback keeps every live activity in creation order and tracks the one
 * most recently created or resumed, which getActivity and the close methods use. The other fields
 * carry payment and refresh state from one screen to the next through plain getters and setters.
 */
package com.evdelix.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evdelix.app.bean.Order;
import com.evdelix.app.network.BaseUrlInterceptor;
import com.evdelix.app.service.LocationService;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: keeps the open activities, the WeChat API, the location service and the
 * values the payment screens hand on to each other.
 */
public class MyApplication extends Application {

    /**
     * The same id is used both to create and to register the WeChat API.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in onCreate, so getInstance and getActivity cannot be used before the application is
     * created.
     */
    private static MyApplication instance;
    /**
     * Public and static, so any class can call WeChat through this one registered API.
     */
    public static IWXAPI mWxApi;

    /**
     * Activities in creation order; entries are added on create and removed on destroy.
     */
    private final List<Activity> activities = new ArrayList<Activity>();
    /**
     * The activity last created or resumed, or null once none is left.
     */
    private Activity currentActivity;
    private LocationService locationService;

    private boolean needFlesh;
    private int needRefreshList;
    private boolean needShowLocationDialog;
    /**
     * Shared between payment screens: one screen sets a value and a later one reads it back.
     */
    private Order order;
    private String tradeNo;
    private int nativePay;
    private String orderType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The API must be registered with the same id right after creation before WeChat calls go
        // through it.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        locationService = new LocationService(getApplicationContext());
        // The interceptor sees every request, and each connect, read and write may take up to 60
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // All OkGo requests in the app use this client from here on.
        OkGo.getInstance().init(this).setOkHttpClient(client);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The new activity becomes current at once, even before it is resumed.
                activities.add(activity);
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming makes an activity current again, for example when returning to it with
                // the back key.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The entry is removed first, so the fallback below cannot pick the activity being
                // destroyed.
                activities.remove(activity);
                if (currentActivity == activity) {
                    // Falls back to the newest activity still open; with A, B and C open and
                    // current C destroyed, B becomes current.
                    currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                }
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The activity in the foreground, or the last one opened.
     */
    public static Activity getActivity() {
        // Returns null before any activity exists or after all have been destroyed.
        return instance.currentActivity;
    }

    public LocationService getLocationService() {
        return locationService;
    }

    /**
     * Closes every open activity.
     */
    public void removeALLActivity_() {
        // A copy is iterated because the destroy callback removes entries from the live list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    /**
     * Closes the open activities of the given class name.
     */
    public void removeActivity_(String name) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // Matches only the simple class name, so every open instance of that class closes,
            // whatever its package.
            if (activity.getClass().getSimpleName().equals(name)) {
                activity.finish();
            }
        }
    }

    public boolean isNeedFlesh() {
        return needFlesh;
    }

    public void setNeedRefreshList(int needRefreshList) {
        this.needRefreshList = needRefreshList;
    }

    public void setNeedShowLocationDialog(boolean needShowLocationDialog) {
        this.needShowLocationDialog = needShowLocationDialog;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getNativePay() {
        return nativePay;
    }

    public void setNativePay(int nativePay) {
        this.nativePay = nativePay;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
