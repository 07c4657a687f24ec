/*
 * Sends a fresh login request using credentials saved in the nativeData preferences. The loginType
 * extra chooses between phone and password login and WeChat open id login. On a successful reply
 * it stores the returned token and posts an event. The service passes itself to RequestHelper and
 * implements OkHttpHelper.HttpCallBack. onSuccess uses the sharedPreferences field set in
 * onStartCommand, so it relies on a start having run first.
 */
package com.evdelix.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.DeviceUtil;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginService extends Service implements OkHttpHelper.HttpCallBack {
    public final static String LOGIN_PHONE = "login_phone";
    public final static String LOGIN_WECHAT = "login_wechat";
    SharedPreferences sharedPreferences;
    RequestHelper helper;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("prince", "重新登录");
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        DeviceUtil deviceUtil = new DeviceUtil(this);
        String phone = sharedPreferences.getString("phone", "");
        String psw = sharedPreferences.getString("password", "");
        String deviceId = deviceUtil.getUniqueCode();
        String openid = sharedPreferences.getString("open_id", "");
        sharedPreferences.getString("unionid", "");
        try {
            // A null intent throws NullPointerException here, which is caught and ignored, so no
            // request is made. A loginType matching neither constant also sends nothing.
            String loginType = intent.getStringExtra("loginType");
            helper=new RequestHelper(this);
            if (LOGIN_PHONE.equals(loginType)) {
                helper.login(deviceId, phone, psw, "1");
            } else if (LOGIN_WECHAT.equals(loginType)) {
                helper.wechatLogin(deviceId, openid, "2");
            }
        } catch (NullPointerException e) {
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String statusCode = jsonObject.optString("code");
            // Only a code of 200 counts as success. The token is the data field, and commit writes
            // it synchronously before the event is posted.
            if ("200".equals(statusCode)) {
                String token=jsonObject.optString("data");
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("token",token);
                editor.commit();
                // An empty string is posted as the event, so only subscribers that accept String
                // events receive it.
                EventBus.getDefault().post("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {

    }
}
