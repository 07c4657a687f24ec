/*
 * Wraps one OkHttpClient in a lazily created singleton and runs asynchronous GET and POST calls,
 * each tagged with an identifier string that later selects how the reply is handled. Every call
 * gets a StringCallBack, which reads the body, parses it into a JsonBean and, depending on its
 * code, passes the raw text to the caller's HttpCallBack, saves a login token, shows a toast or
 * dialog, or sends the user to the login screen. Caller callbacks and UI work are posted to a
 * main-looper Handler, because OkHttp runs enqueue callbacks on a worker thread. A 302 error
 * inside a code-0 reply starts a silent re-login with credentials from SharedPreferences,
 * throttled by a timestamp shared by all requests.
 */
package com.evdelix.app.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.JsonErrorBean;
import com.evdelix.app.jpush.JPushAliasSettingUtil;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.JsonParseUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.view.dialog.CscDialogSure;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对okHttp的封装
 * 1 异步get请求
 * 2 异步post请求
 * 3 处理302重新登录
 */

public class OkHttpHelper {

    /**
     * Holds the single instance created on first use by getInstance.
     */
    private static OkHttpHelper okHttpHelper;

    /**
     * setTimeout replaces this client, so only calls started after that use the new timeouts;
     * calls already enqueued keep the old client.
     */
    private OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so every HttpCallBack call, toast and dialog below runs on the UI
     * thread.
     */
    private Handler handler;
    /**
     * Time in ms of the last automatic re-login; as a field of the singleton it is shared by every
     * StringCallBack, so many parallel 302 replies start at most one re-login per 3000 ms.
     */
    private long firstTime = 0;


    private OkHttpHelper() {
        // The timeout constants declared below are compile-time constants, so they already hold 15
        // and 25 seconds here even though they are declared after the constructor; every request
        // also passes through BaseUrlInterceptor.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Looper.getMainLooper ties the handler to the UI thread whichever thread first calls
        // getInstance.
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * 默认超时时长
     */
    private final int DEFAULT_CONNECT_TIMEOUT = 15;
    /**
     * Write and read timeouts are in seconds, as passed with TimeUnit.SECONDS above.
     */
    private final int DEFAULT_WRITE_TIMEOUT = 25;
    private final int DEFAULT_READ_TIMEOUT = 25;

    public void setTimeout() {
        // newBuilder keeps the old client's interceptors and connection pool; the connect timeout
        // becomes 15 + 15 = 30 s while write and read stay at 25 s, and calling it again still
        // gives 30, since it adds to the constant, not to the current value.
        okHttpClient = okHttpClient.newBuilder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT+15, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 静态方法，供外部调用，获取okhttpHelper单例版
     * 单例版只有一个对象，提高效率
     *
     * @return
     */
    public static OkHttpHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (okHttpHelper == null) {
            synchronized (OkHttpHelper.class) {
                if (okHttpHelper == null) {
                    okHttpHelper = new OkHttpHelper();
                }
            }
        }
        return okHttpHelper;

    }


    /**
     * 异步get请求
     *
     * @param url
     * @param httpCallBack
     */
    public void asyncGet(String url, String identifier, HttpCallBack httpCallBack) {
        LogUtil.d("url========", url);
        // Request.Builder builds a GET unless a body method is set, so the log on the next line
        // prints "GET".
        Request request = new Request.Builder().url(url).build();
        LogUtil.d("request url========", request.method());
        asyncGet(request, identifier, httpCallBack);
    }

    /**
     * 异步get请求
     *
     * @param request
     * @param httpCallBack
     */
    public void asyncGet(Request request, String identifier, HttpCallBack httpCallBack) {
        // enqueue returns at once; the reply reaches httpCallBack through StringCallBack, posted
        // to the main thread.
        okHttpClient.newCall(request).enqueue(new StringCallBack(request, identifier, httpCallBack));
    }

    /**
     * 异步post请求
     *
     * @param url
     * @param httpCallBack
     */
    public void asyncPost(String url, String identifier, MultipartBody requestBody, HttpCallBack httpCallBack) {
        // Both URL-based POST overloads differ only in body type; each builds a POST request and
        // delegates to asyncPost(Request, ...).
        Request request = new Request.Builder().url(url).post(requestBody).build();
        LogUtil.d("request==", request.toString());
        asyncPost(request, identifier, httpCallBack);
    }

    /**
     * 异步post请求
     *
     * @param url
     * @param httpCallBack
     */
    public void asyncPost(String url, String identifier, RequestBody formBody, HttpCallBack httpCallBack) {
        Request request = new Request.Builder().url(url).post(formBody).build();
        LogUtil.d("request url========", request.toString());
        asyncPost(request, identifier, httpCallBack);
    }

    /**
     * 异步post请求
     *
     * @param request
     * @param httpCallBack
     */
    public void asyncPost(Request request, String identifier, HttpCallBack httpCallBack) {
        okHttpClient.newCall(request).enqueue(new StringCallBack(request, identifier, httpCallBack));
    }

    /**
     * 自定义回调几口，向上提供接口
     */
    public interface HttpCallBack {
        /**
         * Runs on the main thread, either for a network failure or for any exception thrown while
         * handling the reply, wrapped in an IOException.
         */
        void onError(Request request, String identifier, IOException e);

        /**
         * Gets the raw body text, not the parsed bean; it fires for code 200, for 403, for 400
         * only with identifier withdrawals_wechat, for 500 only when the message is non-empty and
         * the identifier is not do_share_task or sign_in, and always for access_token and
         * weixin_userinfo_url.
         */
        void onSuccess(Request request, String identifier, String result);
    }


    /**
     * Reads the saved login data from SharedPreferences when it is constructed, that is, when the
     * request is enqueued, so doLogin uses those values and not any saved later.
     */
    class StringCallBack implements Callback {
        private SharedPreferences sharedPreferences;
        private String username;
        private String pwd;
        private String openid;
        private String unionId;
        private final String nickname;
        private final String sex;
        private String uniqueCode;
        private final SharedPreferences.Editor editor;
        private String identifier;
        private Request request;
        private HttpCallBack httpCallBack;

        public StringCallBack(Request request, String identifier, HttpCallBack httpCallBack) {
            this.request = request;
            this.httpCallBack = httpCallBack;
            this.identifier = identifier;
            // Mode 0 is Context.MODE_PRIVATE; every key below is read from the "nativeData" file,
            // with "" when a key is missing.
            sharedPreferences = MyApplication.getInstance().getSharedPreferences("nativeData", 0);
            // This editor is used by the 405 dialog and the 500 handling to wipe all saved data.
            editor = sharedPreferences.edit();
            username = sharedPreferences.getString("loginUser", "");
            pwd = sharedPreferences.getString("password", "");
            openid = sharedPreferences.getString("open_id", "");
            unionId = sharedPreferences.getString("unionid", "");
            nickname = sharedPreferences.getString("nickname", "");
            sex = sharedPreferences.getString("sex", "");
            DeviceUtil deviceUtil = new DeviceUtil(MyApplication.getInstance());
            // The device code is sent as deviceId in both re-login forms.
            uniqueCode = deviceUtil.getUniqueCode();
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            // With no callback the failure is dropped silently.
            if (httpCallBack != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        httpCallBack.onError(request, identifier, e);
                    }
                });
            }

        }


        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string() reads the whole body and closes it, so the body can be read only once;
            // result is the text every branch below passes on.
            String result = response.body().string();
            LogUtil.d("OKHttpHelper", "result=" + result);
            // These two identifiers skip JsonBean parsing and always reach onSuccess; there is no
            // null check here, so callers using them must pass a callback.
            if ("access_token".equals(identifier) || "weixin_userinfo_url".equals(identifier)) {
                //获取AccessToken和UserIntForm特殊处理
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        httpCallBack.onSuccess(request, identifier, result);
                    }
                });

            } else {
                try {
                    // Any exception thrown from here down, in parsing or in a branch, is handled
                    // by the catch at the end.
                    final JsonBean jsonBean = JsonParseUtil.parseJson(result);
                    // Code 0 means the body carries an error object: its error code 302 triggers a
                    // re-login, while a missing error object shows the "404" toast; in both cases
                    // the caller gets no callback.
                    if (jsonBean.getCode() == 0) {
                        JsonErrorBean jsonErrorBean = JsonParseUtil.parseErrorJson(result);
                        if ((jsonErrorBean != null) && (jsonErrorBean.getError() != null)) {
                            if (302 == jsonErrorBean.getError().getCode()) {
                                //重新登录，需要在这里做相关操作
                                long secondTime = System.currentTimeMillis();
                                // Example: with firstTime 0, a 302 at t=10000 ms passes (10000 >
                                // 3000) and sets firstTime to 10000; another 302 at t=11500 gives
                                // 1500, is skipped and only logged.
                                if (secondTime - firstTime > 3000) {
                                    firstTime = secondTime;
                                    // doLogin passes this request's httpCallBack to the new login
                                    // call, so that callback later gets the login reply under
                                    // identifier "login" or "wechat_login", not its own.
                                    doLogin();
                                }else{
                                    LogUtil.d("OKHttpHelper","对短时间内重复自动登录进行拦截，就是为了防止同时多个请求时连续多次302多次");
                                }


                            }
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MyApplication.getInstance(), "404,该接口不存在", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    } else if (jsonBean.getCode() == 200) {
                        if ("login".equals(identifier)) {
                            // For a password login the data field is the token itself; it is saved
                            // before onSuccess is posted, so the caller can read it from
                            // preferences in onSuccess.
                            final String token = jsonBean.getData();
                            LogUtil.d("OKHttpHelper", "登录成功后已保存token");
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("token", token);
                            // commit writes synchronously, which is acceptable here because this
                            // code runs on OkHttp's worker thread, not the UI thread.
                            editor.commit();
                            // user_id is read from preferences, not from this reply, so the push
                            // alias is set only if an earlier step saved it.
                            String userId = sharedPreferences.getString("user_id", "");
                            if(!TextUtils.isEmpty(userId)){
                                setAlias(MyApplication.getInstance(),userId);
                            }

                        } else if ("wechat_login".equals(identifier) || "wechat_new_login".equals(identifier)) {
                            // For WeChat logins the data field is a JSON object string, parsed
                            // with fastjson to get its token.
                            JSONObject jsonObj = JSON.parseObject(jsonBean.getData());
                            final String token = jsonObj.getString("token");
                            LogUtil.d("OKHttpHelper", "微信登录成功后已保存token");
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("token", token);
                            editor.commit();
                            String userId = sharedPreferences.getString("user_id", "");
                            if(!TextUtils.isEmpty(userId)){
                                setAlias(MyApplication.getInstance(),userId);
                            }
                        }
                        if (httpCallBack != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    httpCallBack.onSuccess(request, identifier, result);
                                }
                            });
                        }
                    } else if (jsonBean.getCode() == 405) {
                        // A 405 reply shows a dialog only for the three login identifiers; for any
                        // other identifier it is dropped with no callback.
                        if ("login".equals(identifier) || "wechat_login".equals(identifier) || "wechat_new_login".equals(identifier)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    final String data = jsonBean.getMessage();
                                    Context cont;
                                    // If there is no current activity or it is finishing, the
                                    // callback is used as the dialog context when it is an
                                    // Activity; otherwise no dialog is shown.
                                    Activity current = MyApplication.getActivity();
                                    if (current == null || current.isFinishing()) {
                                        if (!(httpCallBack instanceof Activity)) {
                                            return;
                                        }
                                        cont = (Activity) httpCallBack;
                                    } else {
                                        cont = current;
                                    }
                                    CscDialogSure dialogSure = new CscDialogSure(cont);
                                    dialogSure.setTitle("提示");
                                    // The server message is shown when present, otherwise the
                                    // default "请重新登录" text.
                                    dialogSure.setContent(TextUtils.isEmpty(data) ? "请重新登录" : data);
                                    dialogSure.setSureListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The Intent starts from the application context, so
                                            // FLAG_ACTIVITY_NEW_TASK is required.
                                            Intent intent = new Intent(MyApplication.getInstance(), LoginAppActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            MyApplication.getInstance().startActivity(intent);
                                            // SharedPreferences applies clear() before the puts in
                                            // the same commit, so all saved data, token and
                                            // credentials included, is wiped and only the default
                                            // ads_name and ads_code values remain.
                                            editor.clear();
                                            editor.putString("ads_name", "遂昌县");
                                            editor.putString("ads_code", "331123");
                                            editor.commit();
                                        }
                                    });
                                    dialogSure.show();
                                }
                            });
                        }
                    } else if (jsonBean.getCode() == 500) {
                        // The forced logouts below apply only to the three login identifiers; any
                        // other 500 reply goes straight to the generic toast at the end.
                        if ("login".equals(identifier) || "wechat_new_login".equals(identifier) || "wechat_login".equals(identifier)) {
                            String data = jsonBean.getMessage();
                            final MyApplication application = MyApplication.getInstance();
                            // An unknown account wipes saved data, closes all activities and opens
                            // the login screen; the return skips both the toast and the callback.
                            if ("账号不存在".equals(data)) {
                                editor.clear();
                                editor.commit();
                                application.removeALLActivity_();

                                Intent intent = new Intent(MyApplication.getInstance(), LoginAppActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getInstance().startActivity(intent);
                                return;
                            } else if ("账号或者密码有误".equals(data)) {
                                // Wrong credentials force a logout only when isNeedFlesh() is
                                // true; otherwise handling falls through to the generic toast and
                                // callback below.
                                if (application.isNeedFlesh()) {
                                    editor.clear();
                                    editor.commit();
                                    application.removeALLActivity_();
                                    Intent intent = new Intent(MyApplication.getInstance(), LoginAppActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String data = jsonBean.getMessage();
                                            if (!TextUtils.isEmpty(data)) {
                                                Toast.makeText(MyApplication.getInstance(), data, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    // The return skips the generic handler, so this toast is shown
                                    // once and the caller gets no onSuccess.
                                    return;
                                }
                            }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String data = jsonBean.getMessage();
                                // Example: identifier sign_in with a non-empty message gets
                                // neither a toast nor onSuccess; an empty message suppresses both
                                // for every identifier.
                                if (!TextUtils.isEmpty(data)&&!"do_share_task".equals(identifier)&&!"sign_in".equals(identifier)) {
                                    Toast.makeText(MyApplication.getInstance(), data, Toast.LENGTH_SHORT).show();
                                    if (httpCallBack != null) {
                                        httpCallBack.onSuccess(request, identifier, result);
                                    }
                                }
                            }
                        });
                    }else if(jsonBean.getCode()==400 || jsonBean.getCode()==403){
                        // A 400 reply reaches only a WeChat withdrawal; a 403 (blacklisted) reaches
                        // every caller. Other codes are dropped without a callback.
                        if ("withdrawals_wechat".equals(identifier) || jsonBean.getCode()==403) {
                            if (httpCallBack != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        httpCallBack.onSuccess(request, identifier, result);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are logged and reported to the caller as an error.
                    e.printStackTrace();
                    if (httpCallBack != null) {
                        // Wrapping keeps the IOException signature of onError while keeping the
                        // original exception as its cause.
                        final IOException error = new IOException(e);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                httpCallBack.onError(request, identifier, error);
                            }
                        });
                    }
                }

            }
        }

        /**
         * Chooses how to log in again: a saved username and password first, then a saved WeChat
         * openid, and if neither exists the user is sent to the login screen.
         */
        private void doLogin() {
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                // The login form sends the device code, the saved username and password, and
                // loginType "2".
                FormBody formBody = new FormBody.Builder()
                        .add("deviceId", uniqueCode)
                        .add("userName", username)
                        .add("pwd", pwd)
                        .add("loginType", "2")
                        .build();
                // The "login" identifier sends the reply through the 200 branch above, which saves
                // the new token.
                asyncPost("https://m.shop.example/appUser/login.do", "login", formBody, httpCallBack);
            } else if (!TextUtils.isEmpty(openid)) {
                FormBody formBody = new FormBody.Builder()
                        .add("deviceId", uniqueCode)
                        .add("openId", openid)
                        .add("loginType", "2")
                        .add("unionId", unionId)
                        .add("nickname", nickname)
                        .add("sex", sex)
                        .build();
                // The "wechat_login" identifier makes the reply go through the branch that reads
                // the token from a JSON object.
                asyncPost("https://m.shop.example//appUser/loginWchatNew.do?openId=%s&deviceId=%s&loginType=%s&unionId=%s", "wechat_login", formBody, httpCallBack);
            } else {
                // Posted because doLogin is called from onResponse, on a worker thread, and a
                // toast must be shown on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyApplication.getInstance(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(MyApplication.getInstance(), LoginAppActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Posts the alias call to the main thread, so JPushAliasSettingUtil.setAlias runs after the
     * current reply handling has finished.
     */
    private void setAlias(final Context context, final String alias){
        handler.post(new Runnable() {
            @Override
            public void run() {
                JPushAliasSettingUtil.setAlias(context,alias);
            }
        });
    }

}
