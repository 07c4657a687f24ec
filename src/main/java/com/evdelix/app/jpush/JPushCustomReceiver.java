/*
 * Receives push-service broadcasts and acts on them by action string. Custom messages become a
 * local notification, opened notifications send the user to a screen chosen from the JSON extra,
 * and other actions are only logged. For opened notifications the extra is parsed into a
 * NotificationBean. Its pageType picks the target activity, and its pkid, where used, is passed on
 * as an order or goods id. All work in onReceive sits in one try block, so an exception anywhere
 * stops handling of that broadcast and is not passed on.
 */
package com.evdelix.app.jpush;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.OrderDetailActivity;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.activity.RefundDetailActivity;
import com.evdelix.app.bean.NotificationBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.app.welcome.WelcomeActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushCustomReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs on every broadcast before dispatch, so a broadcast without extras
            // throws here and is caught.
            LogUtil.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged and not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                doCostomThings(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is read as an int only to log it.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String result = bundle.getString("cn.jpush.android.EXTRA");
                LogUtil.d(TAG, "result=" + result);
                Gson gson = new Gson();
                // If EXTRA is absent, Gson returns null for a null string, and the first getter
                // call throws into the catch.
                final NotificationBean notificationBean = gson.fromJson(result, NotificationBean.class);
                Intent intent1 = new Intent();
                // Computed once up front but used only by type 3 and by type 6 without a pkid.
                boolean foreground = isForeground(context);
                // With a pkid, type 2 opens that order's detail; without one, it opens the full
                // order list.
                if ("2".equals(notificationBean.getPageType())) {//2:订单列表
                    if (!TextUtils.isEmpty(notificationBean.getPkid())) {
                        intent1.setClass(context, OrderDetailActivity.class);
                        intent1.putExtra("orderNo", notificationBean.getPkid());
                    }else {
                        intent1.setClass(context, OrderListActivity.class);
                    }
                }else if ("3".equals(notificationBean.getPageType())) {//3:店铺首页
                    // If the app's own task is on top, go straight to MainActivity; otherwise
                    // start from WelcomeActivity.
                    if (foreground) {
                        intent1.setClass(context, MainActivity.class);
                    }else {
                        intent1.setClass(context, WelcomeActivity.class);
                    }
                }else if ("4".equals(notificationBean.getPageType())) {//4:提现
                    intent1.setClass(context, BrokerAddMoneyActivity.class);
                }else if ("5".equals(notificationBean.getPageType())) {//5:退款详情
                    // Type 5 passes pkid as orderNo without checking that it is non-empty.
                    intent1.setClass(context, RefundDetailActivity.class);
                    intent1.putExtra("orderNo", notificationBean.getPkid());
                }else if ("6".equals(notificationBean.getPageType())) {//6:商品详情页
                    if (!TextUtils.isEmpty(notificationBean.getPkid())) {
                        intent1.setClass(context, WebActivity.class);
                        // goodsType "1" selects web_intent 149 and any other value 147. bizid
                        // carries the goods id, and GetAPPState "1" goes along with it.
                        if ("1".equals(notificationBean.getGoodsType())) {
                            intent1.putExtra("web_intent", 149);
                        } else {
                            intent1.putExtra("web_intent", 147);
                        }
                        intent1.putExtra("bizid", notificationBean.getPkid());
                        intent1.putExtra("GetAPPState", "1");
                    }else {
                        if (foreground) {
                            intent1.setClass(context, MainActivity.class);
                        }else {
                            intent1.setClass(context, WelcomeActivity.class);
                        }
                    }
                    //商品点击数加一
                    if ("true".equals(notificationBean.getClickAddOne()) && !TextUtils.isEmpty(notificationBean.getExtendParams())) {
                        // The Handler binds to the looper of the thread running onReceive, which
                        // is the main thread, so the request fires about 3000 ms later there. Only
                        // success is logged, and errors are dropped.
                        new android.os.Handler().postDelayed(new Runnable() {
                            public void run() {
                                RequestHelper requestHelper = new RequestHelper(new OkHttpHelper.HttpCallBack() {
                                    @Override
                                    public void onSuccess(Request request, String identifier, String result) {
                                        Log.d(TAG, "成功了");
                                    }

                                    @Override
                                    public void onError(Request request, String identifier, IOException e) {
                                    }
                                });
                                requestHelper.goodsClickAdd(notificationBean.getExtendParams());

                            }
                        }, 3000);
                    }
                }else if ("7".equals(notificationBean.getPageType())) {
                    // Type 7 opens WebActivity with web_intent 202 and pkid as orderNo.
                    intent1.setClass(context, WebActivity.class);
                    intent1.putExtra("web_intent", 202);
                    intent1.putExtra("orderNo", notificationBean.getPkid());
                }
                // NEW_TASK is needed because the start comes from a receiver context, not an
                // activity. CLEAR_TOP removes any activities above an existing instance of the
                // target.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The state defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                LogUtil.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one "key:..., value:..." line per extra for logging only.
        for (String key : bundle.keySet()) {
            // These two keys are read through typed getters because their values are an int and a
            // boolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so it adds no line to the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON field becomes its own line: {"pageType":"2"} gives
                    // "key:cn.jpush.android.EXTRA, value: [pageType - 2]".
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON is logged, and the loop continues with the remaining keys.
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is printed through its generic value.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * 自定义通知栏
     */
    private void doCostomThings(Context context, Bundle bundle) {
        // Every custom message opens the order list when tapped, whatever its content.
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //PendingIntent 封装了 intent、可以在另外一个进程中 解析 intent 并且执行
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and above, the notification goes to the channel "csc", made here if missing.
        Notification notification = new NotificationCompat.Builder(context) //使用通知渠道,必须指定渠道ID
                .setContentTitle(bundle.getString("cn.jpush.android.TITLE"))
                .setContentText(bundle.getString("cn.jpush.android.MESSAGE"))
                .setWhen(System.currentTimeMillis())  //邮戳
                .setSmallIcon(R.mipmap.ic_launcher)  //小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)) //大图标
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL) // 铃声、闪灯、震动
                .build();
        // The compat builder sets no channel, so on Android 8 and later the notification is
        // rebuilt through recoverBuilder with the channel id added. Creating a channel whose id
        // already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("csc", "csc", NotificationManager.IMPORTANCE_DEFAULT));
            notification = Notification.Builder.recoverBuilder(context, notification).setChannelId("csc").build();
        }
        // The fixed id 1 means each new custom message replaces the previous one rather than
        // stacking.
        manager.notify(1, notification);
    }

    /**
     * Checks whether the top activity of the most recent task belongs to this app's package. A
     * null context or an empty task list gives false.
     */
    private boolean isForeground(Context context) {
        boolean isForeground = false;
        if (context!=null){
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);//找到当前栈顶的Activity
            if (taskInfo.isEmpty()) return false;
            ComponentName topActivity = taskInfo.get(0).topActivity;
            String currentPackageName = topActivity.getPackageName();
            isForeground = !TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName());
        }
        return isForeground;
    }
}
