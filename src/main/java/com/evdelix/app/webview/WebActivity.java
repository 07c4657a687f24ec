/*
 * Hosts the mall's H5 pages in a bridge WebView, picks the page from the "web_intent" extra, and
 * links page script to native features such as login, payment, sharing, scanning, dialing, address
 * picking and video upload. Page script calls native code through the JsInteration object
 * registered as "android". Native results go back through named bridge handlers such as
 * tokenCallBack, functionJs, mateCallback and expCallBack. The "nativeData" preferences are the
 * shared state: token, user id, phone, saved address and wxPayType are written and read across the
 * flows here. A video upload is a chain: a gallery pick, then a thumbnail upload whose img_upload
 * reply starts the video upload, which ends with mateCallback.
 */
package com.evdelix.app.webview;

import android.Manifest.permission;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.pellavio.qucklypaysdk.PellavioPayUtil;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.CustomScanActivity;
import com.evdelix.app.activity.OrderDetailActivity;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.activity.OrderPaySuccessActivity;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.activity.WithdrawalsActivity;
import com.evdelix.app.alipay.PayResult;
import com.evdelix.app.base.Content;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.bean.AliPayBean;
import com.evdelix.app.bean.WXPayBean;
import com.evdelix.app.find_mate.FindMateDetailActivity;
import com.evdelix.app.manager.ConnManager;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.BitmapUtil;
import com.evdelix.app.util.DeviceUtil;
import com.evdelix.app.util.FileImageUtil;
import com.evdelix.app.util.LogUtil;
import com.evdelix.app.util.LogUtils;
import com.evdelix.app.util.PageType;
import com.evdelix.app.util.PersonalShareUtils;
import com.evdelix.app.util.SortUtil;
import com.evdelix.app.util.T;
import com.evdelix.app.util.view.PermissionUtil;
import com.evdelix.app.video.activity.RecordVideoActivityOld;
import com.evdelix.app.view.dialog.CscDialogLoading;
import com.evdelix.app.village.ApplyWholesalerActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;
import com.evdelix.app.wxapi.Util;
import com.evdelix.app.wxapi.WXEntryActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.juhe.juhesdk.JuHeAliPay;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 网页页面，js交互，分享。拨打电话，以及文件上传
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class WebActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    /**
     * Bound by ButterKnife from the activity_web layout; every page load and bridge callHandler in
     * this class goes through this view.
     */
    @BindView(R.id.webView)
    BridgeWebView webView;

    private String TAG = "WebActivity";
    /**
     * Page code read from the "web_intent" extra in loadUrl and read again in onBackPressed, where
     * codes 50, 124 and 888 close the screen instead of stepping back in history.
     */
    private int webIntent;
    SharedPreferences sharedPreferences;
    /**
     * Refreshed from preferences in each onResume, so share reporting uses the token as it was
     * when the screen last came to the front.
     */
    private String tokenCode;
    /**
     * Set from the img_upload reply and held until the video upload succeeds, so the thumbnail and
     * the video reach the page together in mateCallback.
     */
    private String imgId;//图片ID，上传视频时传参
    private String imgUrl;//图片URL

    /**
     * Created anew in each video upload's onStart and dismissed on success or failure; it stays
     * null until the first upload starts.
     */
    private ProgressDialog progressDialog = null;//进度条
    /**
     * Shown when a page starts loading and dismissed when it finishes, so it covers each
     * navigation inside the WebView.
     */
    private CscDialogLoading cscDialogLoading;//进度条
    private RequestHelper requestHelper;//服务器请求

    private String addressName;
    private String addressCode;

    /**
     * Set by uploadVideo and forwarded as "activityTag" only when the camera permissions are
     * already granted on Android 6.0 or later.
     */
    private String videoTag;
    /**
     * Real file path of the picked video; onActivityResult stores it before the thumbnail upload,
     * and the img_upload reply reads it to start the video upload, so the thumbnail must finish
     * first.
     */
    private String path;

    /**
     * Request code for the Android 5.0+ file chooser; onActivityResult hands that result to
     * uploadMessage.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code for the legacy openFileChooser overloads; their single-Uri result goes to
     * mUploadMessage.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Permission request code for the video permissions; onRequestPermissionsResult uses it to
     * resume the pending record or pick action.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * Pending Android 5.0+ chooser callback; it is answered once and set to null, so a stale
     * callback is never answered twice.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Read for request code 1 on Android 5.0+ and cleared after one use.
     */
    private ValueCallback<String> adsUploadMessage;//省市区街道选择
    private ValueCallback<String> adsloadMessage;
    /**
     * Computed once in onViewCreated as free space of at least 5 × 1024 × 1024 = 5,242,880 bytes;
     * both video entry points check it before asking for permissions.
     */
    private boolean haveEnoughSpace = false;

    private static final int ADDRESSCHOOSER_RESULTCODE = 111;
    /**
     * Request code for the ACTION_PICK video intent; its result starts the thumbnail extraction
     * and upload.
     */
    private static final int VIDEO_REQUEST_GALLERY = 3;

    /**
     * 支付宝SDK
     */
    private JuHeAliPay juHeAliPay;


    /**
     * A no-argument Handler binds to the thread that builds it, and the activity field is built on
     * the main thread, so the Alipay result posted from the pay thread is handled where toasts,
     * startActivity and loadUrl are allowed.
     */
    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj is the map from payV2, and the message data bundle carries the tradeNo and
            // orderType that were set before the pay thread started.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // If getResultStatus returns null, the switch on a String throws NullPointerException;
            // this catch absorbs that and any other error, so nothing is shown.
            try {
                switch (payResult.getResultStatus()) {
                    // Success status: opens the pay-success screen with from=alipay plus the trade
                    // number and order type, then closes this page.
                    case "9000":
                        Bundle bundle = msg.getData();
                        String tradeNo = bundle.getString("tradeNo");
                        String orderType = bundle.getString("orderType");
                        Intent intent = new Intent(WebActivity.this, OrderPaySuccessActivity.class);
                        intent.putExtra("from", "alipay");
                        intent.putExtra("tradeNo", tradeNo);
                        intent.putExtra("orderType", orderType);
                        startActivity(intent);
                        finish();
                        T.show(WebActivity.this, "支付成功");
                        break;
                    case "8000":
                        // The toast text marks this status as still processing; the page stays as
                        // it is.
                        T.show(WebActivity.this, "正在处理中");
                        break;
                    // When PageType.pageType is "2" only a toast is shown; on any other page type
                    // the WebView goes to the my-orders page instead.
                    case "4000":
                        if ("2".equals(PageType.pageType)) {
                            T.show(WebActivity.this, "订单支付失败");
                            return;
                        } else {
                            webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
                            break;
                        }
                    case "5000":
                        if ("2".equals(PageType.pageType)) {
                            T.show(WebActivity.this, "重复请求");
                            return;
                        } else {
                            webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
                            break;
                        }
                    // After the toast or the my-orders reload, the code routes by order type:
                    // "ShoppingCart" opens the order list on its pending-payment tab, and any
                    // other type, for example "single", opens OrderDetailActivity for the tradeNo;
                    // this page then finishes.
                    case "6001":
                        if ("2".equals(PageType.pageType)) {
                            T.show(WebActivity.this, "已取消支付");

                        } else {
                            webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
                        }
                        Bundle bundle1 = msg.getData();
                        String orderType1 = bundle1.getString("orderType");
                        String tradeNo1 = bundle1.getString("tradeNo");
                        Intent intent1 = new Intent();

                        if ("ShoppingCart".equals(orderType1)) {
                            intent1.setClass(WebActivity.this, OrderListActivity.class);
                            intent1.putExtra("orderType", "待支付");
                        } else {
                            intent1.setClass(WebActivity.this, OrderDetailActivity.class);
                            intent1.putExtra("tradeNo", tradeNo1);
                        }
                        startActivity(intent1);
                        finish();
                        break;
                    // The toast reports a network connection error; no navigation follows.
                    case "6002":
                        T.show(WebActivity.this, "网络连接错误");
                        break;
                    // Any status not listed above takes the same route as the failure statuses: a
                    // toast on page type "2", otherwise the my-orders page.
                    default:
                        if ("2".equals(PageType.pageType)) {
                            T.show(WebActivity.this, "支付失败");
                        } else {
                            webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
                        }
                        break;

                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected int getLayout() {
        // The layout resource for this screen; the webView field is bound from it.
        return R.layout.activity_web;
    }

    @Override
    protected void onViewCreated() {
        // All preferences read or written in this class use this one file, so a token saved after
        // login is what token(), getTokenValue and onResume read back.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // Free space is sampled once here; an upload started later in the same screen does not
        // check it again.
        haveEnoughSpace = PermissionUtil.getFreeSpace() >= 1024 * 1024 * 5;
        requestHelper = new RequestHelper(this);
        // Created before any page loads, because onPageStarted shows it on the first load.
        cscDialogLoading = new CscDialogLoading(this);
        /**
         * 配置WebView
         */
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        WebSettings webSettings = webView.getSettings();
        // Page script and the bridge both need JavaScript; without it no JsInteration method or
        // handler call would run.
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network, so changes on the server show at
        // once.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultFontSize(14);
        // The inner WebViewClient subclasses BridgeWebViewClient, keeping the bridge's page
        // handling while adding link routing, the loading dialog and the SSL policy.
        webView.setWebViewClient(new WebViewClient(webView));
        // Each @JavascriptInterface method becomes callable as window.android.<name> from page
        // script; Android runs these calls on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new JsInteration(), "android");
        // Installs the chrome client that handles file choosing and fullscreen video.
        setH5Camera(webView);
        /**
         * 允许调试H5页面
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        /**
         * 加载匹配的页面
         */
        loadUrl();
    }

    /**
     * Returns a new JsInteration on every call; no instance is shared.
     */
    private JsInteration getJsInterationInstance() {
        JsInteration jsInteration = new JsInteration();
        return jsInteration;
    }

    /**
     * Named like android.webkit.WebViewClient, so inside this activity the bare name means this
     * bridge subclass.
     */
    private class WebViewClient extends BridgeWebViewClient {

        private WebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("tel:")) {//反回tel的数据
            // ACTION_VIEW on a tel: URI opens the dialer with the number filled in; it does not
            // place the call.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            startActivity(intent);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            // Links stay here on the mall's host or the host of the page shown; others leave the
            // bridge behind.
            String host = Uri.parse(url).getHost();
            // A link stays in this WebView when its host is the mall host or matches the host of
            // the page shown now; for example, with a mall page shown, a link to another site goes
            // to ACTION_VIEW. A null host or no current page URL makes the second test false.
            if ("m.mall.example".equals(host) || host != null && view.getUrl() != null
                    && host.equals(Uri.parse(view.getUrl()).getHost())) {
                view.loadUrl(url);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Showing a dialog for an activity that is already finishing is skipped.
            if (!isFinishing()) {
                progressDialog();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses only a dialog that is showing, since onPageFinished can fire without a
            // matching onPageStarted.
            if (cscDialogLoading != null && cscDialogLoading.isShowing()) {
                cscDialogLoading.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            super.onReceivedSslError(view, handler, error);
            // 证书有误时不继续加载
            handler.cancel();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a login finished on another screen reaches the page
        // through tokenCallBack; with no token stored, an empty string is sent.
        tokenCode = sharedPreferences.getString("token", "");
        getTokenCallBack(tokenCode);
    }

    /**
     * @param addressCode 选择后地址编码
     * @param addressName 选择后地址地址名称
     */
    private void jsCallback(String addressCode, String addressName) {
        Map<String, String> map = new HashMap<>();
        map.put("addressCode", addressCode);
        map.put("addressName", addressName);
        webView.callHandler("functionJs", new Gson().toJson(map), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * @param imgId    图片id
     * @param videoUrl 视频url
     */
    private void findMateCallback(String imgId, String imgUrl, String videoId, String videoUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("imgId", imgId);
        map.put("imgUrl", imgUrl);
        map.put("videoId", videoId);
        map.put("videoUrl", videoUrl);
        webView.callHandler("mateCallback", new Gson().toJson(map), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * @param expressNum 快递单号
     */
    private void expressNumCallBack(String expressNum) {
        // Passes the raw scanned text, with no JSON wrapping, to the page's expCallBack handler.
        webView.callHandler("expCallBack", expressNum, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    private void baofuPay(String code) {

        // Forwards the result code from request 1001 with result 1002 to the page's
        // baofuPayCallBack handler.
        webView.callHandler("baofuPayCallBack", code, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    //以下JS回调
    private void getTokenCallBack(String token) {

        // Pushes the token string, possibly empty, to the page's tokenCallBack handler; called
        // from onResume and after a successful login.
        webView.callHandler("tokenCallBack", token, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 测试
     *
     * @param token
     */
    private void testCallBack(String token) {
        // Sends the given string to the page's showAlert handler.
        webView.callHandler("showAlert", token, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 登录成功和登录失败分开处理
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // The identifier names the request that answered. A "200" code on img_upload stores the
        // attachment and starts the video upload, while on login or wechat_login it saves and
        // pushes the token. A "405" code, or any non-"200" wechat_login reply, shows the server
        // message. Any other failed login opens the login screen; for example, login with code
        // "500" takes the last branch, but wechat_login with "500" takes the dialog.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null body does nothing, so the caller gets no feedback.
        if (result != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                // The attachment fields come from the nested "data" JSON; the video upload then
                // uses the path stored when the video was picked.
                if ("img_upload".equals(identifier)) {
                    JSONObject jsondata = JSON.parseObject(jsonObject.getString("data"));
                    imgId = jsondata.getString("attachmentId");
                    imgUrl = jsondata.getString("attachmentUrl");
                    XutilsUploadVideo(path);
                } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String token = jsonObject.getString("data");
                    editor.putString("token", token);
                    editor.commit();
                    getTokenCallBack(token);
                }
            } else if ((code != null && code.equals("405")) || "wechat_login".equals(identifier)) {
                //若是在其他地方登录
                if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                    String data = jsonObject.getString("message");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(data);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //跳转至登录界面
                            Intent intent = new Intent(WebActivity.this, LoginAppActivity.class);
                            startActivity(intent);
                            //清除本地存储的用户信息
                            editor.clear();
                            editor.commit();
                            finish();
                        }
                    });
                    // Dismissing the dialog without OK keeps the stored data and leaves this page
                    // open.
                    builder.setCancelable(true);
                    builder.show();
                }

            } else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
                Intent intent = new Intent(this, LoginAppActivity.class);
                // The "html" extra 2002 is also sent by token() when the page reports "200".
                intent.putExtra("html", 2002);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // Every failed request gets the same toast whatever its identifier; for img_upload this
        // means the video upload never starts.
        LogUtils.showToast(this, R.string.net_error);
    }

    /**
     * 加载各个页面
     */
    private void loadUrl() {
        // Only codes 0, 34 and 103 write through this editor.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // An absent extra gives -1, which matches no branch, so the WebView stays empty.
        webIntent = getIntent().getIntExtra("web_intent", -1);//页面类型
        // Read only by code 88, where 1 opens the instrument-video publish page and 2 the
        // personal-video page.
        int video_type = getIntent().getIntExtra("video_type", 0);//视频跳转使用，1为器乐视频，2为个人视频
        String url = getIntent().getStringExtra("url");//跳转Url
        if (webIntent == 0) {
            webView.loadUrl("https://m.mall.example//job.htm");
            //存本地数据，判断选择微信支付是做哪个微信支付
            editor.putString("wxPayType", "findjob");
            editor.commit();
        } else if (webIntent == 1) {
            webView.loadUrl("https://m.mall.example//findmate.htm#/mate");
        } else if (webIntent == 2) {
            webView.loadUrl("https://m.mall.example//demand.htm");
        } else if (webIntent == 3) {
            webView.loadUrl("https://m.mall.example//express.htm#/applyForm?comeFrom=home");
        } else if (webIntent == 4) {
            webView.loadUrl("https://m.mall.example//opera.htm");
        }
        /*从我的页面跳转的类型*/
        else if (webIntent == 20) {
            webView.loadUrl("https://m.mall.example//findmate.htm#/myself?comeFrom=home");
        }
        /*精品集市*/
        else if (webIntent == 21) {
            webView.loadUrl("https://m.mall.example//sale.htm#/");
        }
        /*地址管理的页面*/
        else if (webIntent == 23) {
            webView.loadUrl("https://m.mall.example//sale.htm#/shippingAddr?comeFrom=home");
        }
        /*我的订单的页面*/
        else if (webIntent == 22) {
            webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
        }
        // Android商家端订单管理
        else if (webIntent == 24) {
            String token = getIntent().getStringExtra("token");
            // The token extra is appended as it is, so a missing extra puts the text "null" in the
            // URL.
            webView.loadUrl("https://m.mall.example//sale.htm#/myOrdermerchant?comeFrom=home&token=" + token);
            String bang = "https://m.mall.example//sale.htm#/myOrdermerchant?comeFrom=home&token=" + token;
        }
        /*打开我要求职的我的界面*/
        else if (webIntent == 25) {
            webView.loadUrl("https://m.mall.example//job.htm#/myPage?comeFrom=home");
        }
        /*我的小视频*/
        else if (webIntent == 26) {
            webView.loadUrl("https://m.mall.example//smvideo.htm#/myVideo?comeFrom=home");
        }
        /*我要求购的打开我的*/
        else if (webIntent == 27) {
            webView.loadUrl("https://m.mall.example//demand.htm#/myPage?comeFrom=home");
        }
        /*器乐我的*/
        else if (webIntent == 28) {
            webView.loadUrl("https://m.mall.example//opera.htm#/myOpera?comeFrom=home");
        }
        /*实名认证*/
        else if (webIntent == 29) {
            // Statuses 0, 1 and 2 choose the approve, detail or apply page; any other value,
            // including the default -1, loads nothing.
            int approveStatus = getIntent().getIntExtra("approveStatus", -1);
            if (approveStatus == 0){
                webView.loadUrl("https://m.mall.example/realName.htm#/approvePage?comeFrom=home");
            }else if (approveStatus == 1){
                webView.loadUrl("https://m.mall.example/realName.htm#/detailPage?comeFrom=home");
            }else if(approveStatus == 2){
                webView.loadUrl("https://m.mall.example/realName.htm#/applyPage?comeFrom=home");
            }
        }
        /*购物车*/
        else if (webIntent == 30) {
            webView.loadUrl("https://m.mall.example//sale.htm#/shopCart?comeFrom=home");
        } else if (webIntent == 31){
            webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
        } else if (webIntent == 32){

            String fairBanerBizId = getIntent().getStringExtra("bizId");
            String image = getIntent().getStringExtra("image");
            String title = getIntent().getStringExtra("title");
            String mymarket = "https://m.mall.example//sale.htm#/market?fairBanerBizId=%s&image=%s&title=%s&comeFrom=home";
            // String.format puts the three extras in as they are, with no URL encoding; a missing
            // extra becomes "null" in the URL.
            String market=String.format(mymarket,fairBanerBizId,image,title);
            webView.loadUrl(market);
        }
        /*专场*/
        else if (webIntent == 33){
            String fairBanerBizId = getIntent().getStringExtra("bizId");
            String image = getIntent().getStringExtra("image");
            String myspecial = "https://m.mall.example//sale.htm#/salesGoods?fairBanerBizId=%s&image=%s&comeFrom=home";
            String special=String.format(myspecial,fairBanerBizId,image);
            webView.loadUrl(special);

        } else if (webIntent == 34){
            editor.putString("wxPayType", "buy");
            editor.commit();
            String fairBanerBizId = getIntent().getStringExtra("bizId");
            String productDetail = "https://m.mall.example//sale.htm#/productDetail?start=now&fairBizId=%s&subType=%s&comeFrom=home";
            // The integer 3 fills the subType %s, so bizId "A1" gives fairBizId=A1 and subType=3
            // in the URL.
            String detail=String.format(productDetail,fairBanerBizId,3);
            webView.loadUrl(detail);

        } else if (webIntent == 35){
            webView.loadUrl("https://m.mall.example//sale.htm#/saleInTime/saleing?comeFrom=home");
        } else if (webIntent == 36){
            String saleBanUrl = getIntent().getStringExtra("saleBanner");
            // The suffix starts with "&", so the banner URL extra must already hold a query string
            // for comeFrom to land in it.
            webView.loadUrl(saleBanUrl + "&comeFrom=home");
        } else if (webIntent == 37) {
            webView.loadUrl("https://m.mall.example//express.htm#/publishOrderDelivery?comeFrom=home");
        }
        /*派件页面的跳转*/
        else if (webIntent == 38) {
            webView.loadUrl("https://m.mall.example//express.htm#/publishOrderBranch?comeFrom=home");
        }
        /*下单的页面*/
        else if (webIntent == 39) {
            webView.loadUrl("https://m.mall.example//express.htm#/publishOrder?comeFrom=home");
        } else if (webIntent == 40) {
            webView.loadUrl("https://m.mall.example//message.htm#/?isMain=0");
        } else if (webIntent == 41) {
            webView.loadUrl("https://m.mall.example//express.htm#/grabOrder?comeFrom=home");
        } else if (webIntent == 42) {
            webView.loadUrl("https://m.mall.example//commission.htm?comeFrom=home");
        } else if (webIntent == 43) {
            //理财入口
            webView.loadUrl("https://m.mall.example//loan.htm?comeFrom=home");
        } else if (webIntent == 44) {
            //劳务入口
            webView.loadUrl("https://m.mall.example//workscore.htm?comeFrom=home");
        } else if (webIntent == 45) {
            //爆款外链
            String redirectUrl = getIntent().getStringExtra("redirectUrl");
            webView.loadUrl(redirectUrl);
        } else if (webIntent == 46) {
            webView.loadUrl("https://m.mall.example//express.htm#/userCenter?comeFrom=home");
        } else if (webIntent == 47) {
            //小视频
            webView.loadUrl("https://m.mall.example//smvideo.htm#/");
        } else if (webIntent == 48) {
            String videoCode = getIntent().getStringExtra("videoCode");
            String videoUrl = "https://m.mall.example//smvideo.htm#/detailPage?videoCode=%s&comeFrom=home";
            String video=String.format(videoUrl,videoCode);
            webView.loadUrl(video);
        } else if (webIntent == 49) {
            webView.loadUrl("https://m.mall.example//express.htm#/PayDeposit?comeFrom=home");
        } else if (webIntent == 50) {
            webView.loadUrl("https://m.mall.example/partner.htm#/");
        } else if (webIntent == 66) {
            // The url extra here is a path relative to the mall host, not a full address.
            webView.loadUrl("https://m.mall.example/" + url);
        } else if (webIntent == 88) {
            if (video_type == 1) {
                webView.loadUrl("https://m.mall.example//opera.htm#/publishOpera");
            } else if (video_type == 2) {
                webView.loadUrl("https://m.mall.example//smvideo.htm#/publishVideo");
            }
        } else if (webIntent == 100) {
            // As with code 36, the url extra must already carry a query string, since only
            // "&comeFrom=home" is appended.
            webView.loadUrl(url + "&comeFrom=home");
        } else if (webIntent == 101) {
            webView.loadUrl("https://m.mall.example//expressnews.htm");
        } else if (webIntent == 1001) {
            webView.loadUrl(url + "&comeFrom=home");
        } else if (webIntent == 1002) {
            webView.loadUrl(url);
        } else if (webIntent == 1003) {
            webView.loadUrl("https://m.mall.example//finance.htm#/myPage?comeFrom=home");
        } else if (webIntent == 1007) {
            String countyBizId = getIntent().getStringExtra("countyBizId");
            String countyShopDetail = "https://m.mall.example//speciality.htm#/productDetail?bizId=%s&comeFrom=home";
            String shopDetail = String.format(countyShopDetail, countyBizId);
            webView.loadUrl(shopDetail);
        } else if (webIntent == 1008) {
            webView.loadUrl("https://m.mall.example//speciality.htm#/shopCart?comeFrom=home");
        } else if (webIntent == 1009) {
            webView.loadUrl("https://m.mall.example//speciality.htm#/myself/myOrder?comeFrom=home");
        } else if (webIntent == 1010) {
            String gcBizId = getIntent().getStringExtra("gcBizId");
            String purchaseUrl = "https://m.mall.example//finance.htm#/orderPage?bizId=%s&comeFrom=home";
            String purchase = String.format(purchaseUrl, gcBizId);
            webView.loadUrl(purchase);
        } else if (webIntent == 1011) {
            String gcBizId = getIntent().getStringExtra("gcBizId");
            String detailUrl = "https://m.mall.example//finance.htm#/detail?bizId=%s&comeFrom=home";
            String detail = String.format(detailUrl, gcBizId);
            webView.loadUrl(detail);
        } else if (webIntent == 1012) {
            String bizId = getIntent().getStringExtra("bizId");
            String detailUrl = "https://m.mall.example//travel.htm#/detail?bizId=%s&comeFrom=home";
            String detail = String.format(detailUrl, bizId);
            LogUtils.showLogs(TAG, detail);
            webView.loadUrl(detail);
        } else if (webIntent == 1013) {
            String detailUrl = "https://m.mall.example//travel.htm#/myPage?comeFrom=home";
            webView.loadUrl(detailUrl);
        } else if (webIntent == 102) {
            webView.loadUrl("https://m.mall.example/findmate.htm?comeFrom=home#/postMessage");
        } else if (webIntent == 103) {
            //存本地数据，判断选择微信支付是做哪个微信支付
            editor.putString("wxPayType", "findjob");
            editor.commit();
            webView.loadUrl("https://m.mall.example/job.htm#/choosePage");
        } else if (webIntent == 104) {
            webView.loadUrl("https://m.mall.example/smvideo.html#/publishVideo");
        } else if (webIntent == 105) {
            webView.loadUrl("https://m.mall.example/opera.html#/myOpera");
        } else if (webIntent == 106) {
            webView.loadUrl("https://m.mall.example/demand.htm?comeFrom=home#/choosepage");
        } else if (webIntent == 107) {
            webView.loadUrl("https://m.mall.example/sale.html#/shippingAddr");
        } else if (webIntent == 108) {
            //从微信支付回调打开的界面
            if ("findjob".equals(sharedPreferences.getString("wxPayType", ""))) {//求职
                webView.loadUrl("https://m.mall.example//job.htm#/myPublish");
            } else if ("buy".equals(sharedPreferences.getString("wxPayType", ""))) {//购买商品
                webView.loadUrl("https://m.mall.example//sale.htm#/mySale/myOrder?comeFrom=home");
            } else if ("addMoney".equals(sharedPreferences.getString("wxPayType", ""))) {//充值
                finish();
            }
        } else if (webIntent == 109) {
            webView.loadUrl("https://m.mall.example/actvideo.html#/");
        } else if (webIntent == 123) {
            String userCode = getIntent().getStringExtra("userCode");
            webView.loadUrl("https://m.mall.example//findmate.htm#/MatchmakerDetail?userCode=" + userCode);
        }else if (webIntent == 888){
            webView.loadUrl("https://m.mall.example/tenants.htm#/");
        } else if (webIntent == 124){
            // Defaults to 1 when the extra is absent.
            int isTrial = getIntent().getIntExtra("isTrial",1);
            webView.loadUrl("https://m.mall.example/partner.htm#/partnerShare?isTrial="+isTrial);
        }else if (webIntent == 147){
            //闲市首页的详情
            String bizid = getIntent().getStringExtra("bizid");
            String  getAPPState = getIntent().getStringExtra("GetAPPState");
            // An empty string when no user is stored, so the page gets an empty userId parameter.
            String userID=sharedPreferences.getString("user_id","");
            webView.loadUrl("https://m.mall.example/sale.htm#/productDetail?fairBizId="+bizid+"&GetAPPState="+getAPPState+"&userId="+userID);
        }else if (webIntent == 148){
            String btCode = getIntent().getStringExtra("btCode");
            webView.loadUrl("https://m.mall.example/expressnews.htm#/detailPage?btCode="+btCode);
        }/*求职的详情*/
        else if (webIntent == 149){
            String bizid = getIntent().getStringExtra("bizid");
            String  getAPPState = getIntent().getStringExtra("GetAPPState");
            String userID=sharedPreferences.getString("user_id","");
            webView.loadUrl("https://m.mall.example/job.htm#/jobDetail?fairBizId="+bizid+"&GetAPPState="+getAPPState+"&userId="+userID);
        }
        /*平台H5的地址*/
        else if (webIntent == 201) {
            webView.loadUrl(url);
        } else if (webIntent==202){
            String orderNo = getIntent().getStringExtra("orderNo");
            webView.loadUrl("https://m.mall.example/sale.htm#/orderDetail?orderCode="+orderNo+"&comeFrom=merchant");
        }else if (webIntent == 204){
             String bizid = getIntent().getStringExtra("bizid");
            String  getAPPState = getIntent().getStringExtra("GetAPPState");
            String userID=sharedPreferences.getString("user_id","");
            String pingDetailUrl = "https://m.mall.example/sale.htm#/PingDetail?fairBizId="+bizid+"&GetAPPState="+getAPPState+"&userId="+userID;
            LogUtil.d("csc",pingDetailUrl);
            // Loads the same address that was just logged as pingDetailUrl.
            webView.loadUrl("https://m.mall.example/sale.htm#/PingDetail?fairBizId="+bizid+"&GetAPPState="+getAPPState+"&userId="+userID);

        }

    }

    /**
     * android 和 H5 交互
     */
    public class JsInteration {
        @JavascriptInterface
        public String token(String token) {
            LogUtils.showLogs(TAG, token + "============");
            String strToken = sharedPreferences.getString("token", "");
            if (token.equals("302")) {
                DeviceUtil deviceUtil = new DeviceUtil(WebActivity.this);
                String androidID = deviceUtil.getUniqueCode();
                String username = sharedPreferences.getString("loginUser","");
                String psw = sharedPreferences.getString("password","");
                String openid = sharedPreferences.getString("open_id","");
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(psw)){
                    // The reply comes back in onSuccess under the "login" identifier, which saves
                    // and pushes the new token.
                    requestHelper.login(androidID,username,psw,"2");
                }else if(!TextUtils.isEmpty(openid)){
                    requestHelper.wechatLogin(androidID,openid,"2");
                }

            } else if(token.equals("200")){
                Intent intent = new Intent(WebActivity.this, LoginAppActivity.class);
                intent.putExtra("html",2002);
                startActivity(intent);
            }
            return strToken;
        }

        @JavascriptInterface
        public void Withdrawals(String type) {
            Intent intent = new Intent(WebActivity.this, WithdrawalsActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }

        @JavascriptInterface
        public String JSPartner() {
            String userId = sharedPreferences.getString("user_id", "");
            return userId;
        }

        /**
         * 获得手机号
         *
         * @return
         */
        @JavascriptInterface
        public String toPhone() {
            // Returns the stored phone number, or an empty string when none is stored.
            String phone = sharedPreferences.getString("phone", "");
            LogUtil.i(TAG, TAG + ",\tphone:" + phone);
            return phone;
        }

        @JavascriptInterface
        public String getTokenValue() {
            // Returns the token with no side effects, unlike token(), which may also start a
            // login.
            String token = sharedPreferences.getString("token", "");
            return token;
        }

        @JavascriptInterface
        public void FindMateDetail(String singleCode) {
            Intent intent = new Intent(WebActivity.this, FindMateDetailActivity.class);
            intent.putExtra("singleCode", singleCode);
            startActivity(intent);
        }


        @JavascriptInterface
        public void print(String log) {
            // Forwards page log text to logcat under the tag "jslog".
            Log.i("jslog", "jslog" + log);
        }

        @JavascriptInterface
        public void call(String phone) {
            // The one-argument overload checks CALL_PHONE and dials the number directly once the
            // permission is held.
            checkCameraPermission(phone);
        }

        @JavascriptInterface
        public void back() {
            // Closes the screen whatever the WebView history holds.
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void adstoandroid() {
            Intent intent = new Intent(WebActivity.this, CityPickerActivity.class);
            intent.putExtra("currentAddress", "");
            // Request code 1 brings the picked address back to onActivityResult, which saves it
            // and pushes it to the page.
            startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void pay(final String tokenId, String type, final String orderType) {

            LogUtil.i(TAG, TAG + ",\ttokenId:" + tokenId + ",\ttype:" + type + ",\torderType:" + orderType);
            // Only "wxPay", "quick" and "aliPay" do anything; any other type is ignored.
            switch (type) {
                case "wxPay"://微信支付
                    // Seconds since the epoch, taken before the server call; the same value fills
                    // PayReq.timeStamp and goes into SortUtil.sortMap, so the two agree.
                    long timeStamp = System.currentTimeMillis() / 1000;
                    IWXAPI api = MyApplication.mWxApi;
                    MyApplication application = (MyApplication) getApplication();
                    // Trade number and order type are kept on MyApplication so they outlive this
                    // call; this activity does not read them back.
                    application.setTradeNo(tokenId);
                    application.setOrderType(orderType);
                    OkGo.<String>post("https://m.mall.example/payment/weixinPay.do").tag(this)
                            .params("tradeNo", tokenId)
                            .params("token", sharedPreferences.getString("token", "")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String returnResult = response.body();
                            Gson gson = new Gson();
                            Type type = new TypeToken<WXPayBean>() {
                            }.getType();
                            // The server's "data" field holds the prepay details; when it is
                            // absent, Gson returns null and no payment request is sent.
                            String data = JSON.parseObject(returnResult).getString("data");
                            WXPayBean wxPayBean = gson.fromJson(data, type);
                            if (wxPayBean != null) {
                                // Partner id, prepay id and nonce come from the server reply, and
                                // packageValue is the fixed "Sign=WXPay".
                                PayReq request = new PayReq();
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId = wxPayBean.getMch_id();
                                request.prepayId = wxPayBean.getPrepay_id();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = wxPayBean.getNonce_str();
                                request.timeStamp = String.valueOf(timeStamp).substring(0, 10);
                                request.sign = SortUtil.sortMap(wxPayBean, timeStamp);
                                // Hands the request to the WeChat app; the payment result is not
                                // delivered to this activity.
                                api.sendReq(request);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed server call only runs the default handling; the page gets
                            // no answer.
                            super.onError(response);
                        }
                    });
                    break;
                case "quick":
                    PellavioPayUtil pellavioPayUtil = new PellavioPayUtil(WebActivity.this);
                    // The skip-result flag is set before toPay; the remaining toPay arguments are
                    // fixed values.
                    pellavioPayUtil.setIsSkipResult(false);
                    pellavioPayUtil.toPay(tokenId, "orange", "1", 10);
                    break;
                case "aliPay":
                    Log.i("tokenId", "" + tokenId);
                    // Unlike the WeChat branch, the whole response body is parsed as AliPayBean,
                    // and the order string sits under its data object.
                    OkGo.<String>post("https://m.mall.example//payment/aliPay.do").tag(this)
                            .params("tradeNo", tokenId)
                            .params("token", sharedPreferences.getString("token", ""))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String returnResult = response.body();
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<AliPayBean>() {
                                    }.getType();
                                    AliPayBean aliPayBean = gson.fromJson(returnResult, type);
                                    if (aliPayBean != null) {
                                        //新建一个线程支付
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                //使用支付宝的sdk中payTask调用pay方法支付
                                                PayTask alipay = new PayTask(WebActivity.this);
                                                //获得支付结果
                                                Map<String, String> result = alipay.payV2(aliPayBean.getData().getOrderStr(), true);
                                                Message msg = new Message();
                                                msg.obj = result;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("tradeNo", tokenId);
                                                bundle.putString("orderType", orderType);
                                                msg.setData(bundle);
                                                // The bundle ties the result to the trade number and
                                                // order type, which the handler needs for its
                                                // navigation.
                                                myHandler.sendMessage(msg);
                                            }
                                        };
                                        //线程执行
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();

                                        Log.i("response", "" + returnResult);
                                        Log.i("alipaybean", aliPayBean.getData().getOrderStr());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                    break;
            }
        }

        @JavascriptInterface
        public void uploadVideo(String videoType) {
            videoTag = videoType;
            // Needs at least 5 MiB free, as sampled when the screen was created.
            if (haveEnoughSpace) {
                type = 2;
                checkCameraPermission();
            } else {
                LogUtils.showToast(WebActivity.this, R.string.not_enough_space);
            }
        }

        @JavascriptInterface
        public void uploadMateVideo() {
            if (haveEnoughSpace) {
                type = 1;
                checkCameraPermission();
            } else {
                LogUtils.showToast(WebActivity.this, R.string.not_enough_space);
            }
        }

        @JavascriptInterface
        public void openLink(String openLink) {
            LogUtils.showLogs(TAG, openLink);
            // Opens the link in FinancialWebActivity instead of loading it here.
            Intent intent = new Intent(WebActivity.this, FinancialWebActivity.class);
            intent.putExtra("openLink", openLink);
            startActivity(intent);
        }

        @JavascriptInterface
        public String getAddress() {
            // Falls back to fixed default values until the address picker has saved a choice.
            String addressName = sharedPreferences.getString("ads_name", "遂昌县");
            String addressCode = sharedPreferences.getString("ads_code", "331123");
            Map<String, Object> map = new HashMap<>();
            map.put("addressName", addressName);
            map.put("addressCode", addressCode);

            // Returns JSON text with the keys addressName and addressCode, the same shape
            // jsCallback sends.
            return new JSONObject(map).toString();
        }

        @JavascriptInterface
        public void intentToApply() {
            Intent intent = new Intent(WebActivity.this, ApplyWholesalerActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public int isWifi() {
            if (ConnManager.isWifi(WebActivity.this)) {
                return 0;//接入wifi
            }
            return -1;//未接入wifi
        }

        /**
         * 检查是否已完善信息
         *
         * @param code
         */
        @JavascriptInterface
        public void isCompleted(String code) {
            //110,未完善信息，跳转到完善信息界面
            if (code.equals("110")) {
                Intent intent = new Intent(WebActivity.this, InfoCompletedActivity.class);
                intent.putExtra("towhere", 3001);
                startActivity(intent);
            }
        }

        /**
         * 注册闲市的二维码扫描方法
         *
         * @return 0为未注册，1为注册
         */

        @JavascriptInterface
        public int zxingRegister() {
            // Always returns 1, so the page always treats scanning as available.
            return 1;
        }

        /**
         * 调用闲市中的二维码扫描方法
         */
        @JavascriptInterface
        public void zxing() {
            IntentIntegrator integrator = new IntentIntegrator(WebActivity.this);
            // The scan result comes back through onActivityResult, where IntentIntegrator parses
            // it and any content goes to the page's expCallBack.
            integrator.setOrientationLocked(false)
                    .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                    .setCaptureActivity(CustomScanActivity.class)
                    .initiateScan();
        }

        @JavascriptInterface
        public void intentMyVideo() {
            // Starts a new WebActivity on top with code 26, the my-videos page, rather than
            // navigating this WebView.
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            intent.putExtra("web_intent", 26);
            startActivity(intent);
        }

        @JavascriptInterface
        public void intentMyOpera() {
            // Same pattern with code 28, the user's instrument page.
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            intent.putExtra("web_intent", 28);
            startActivity(intent);
        }

        @JavascriptInterface
        public String videoUploadInfo() {
            // Returns the stored video message, or an empty string when none is stored.
            String msg = sharedPreferences.getString("video_msg", "");
            Log.i("msg666", "" + msg);
            return sharedPreferences.getString("video_msg", "");
        }

        @JavascriptInterface
        public void share(final String url, final String title, final String message, final String imageUrl) {

            final Dialog dialog = new Dialog(WebActivity.this, R.style.popwindow_anim_style);
            View view = LayoutInflater.from(WebActivity.this).inflate(R.layout.dialog_share_bottom, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.wechat_share);
            ImageView wechat_share_timeline = (ImageView) view.findViewById(R.id.wechat_share_timeline);
            RelativeLayout relative_cancel = (RelativeLayout) view.findViewById(R.id.relative_cancel);

            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            assert dialogWindow != null;
            dialogWindow.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
            @SuppressWarnings("UnusedDeclaration") int screenWidth = dm.widthPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 20;
            // The sheet is 40 px narrower than the screen and sits 20 px above the bottom; on a
            // 1080 px wide screen it is 1040 px wide.
            lp.width = screenWidth - 40;
            dialogWindow.setAttributes(lp);
            dialog.show();

            final Bitmap bmp;
            if (!"".equals(imageUrl)) {
                bmp = FileImageUtil.returnBitmap(imageUrl);
            } else {
                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share);
            }
            // Compressed once here and reused by both share buttons.
            final byte[] thumbData = Util.bitmap2Bytes(bmp, 32);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userID = sharedPreferences.getString("user_id", "");
                    // The chat button checks share permission first and WeChat second; the
                    // timeline button does the reverse, so the order of messages differs between
                    // them.
                    if (PersonalShareUtils.checkShareEnable(userID, WebActivity.this)) {
                        if (Content.isWeixinAvilible(WebActivity.this)) {
                            WXEntryActivity wxEntryActivity = new WXEntryActivity(WebActivity.this);
                            wxEntryActivity.share(WXEntryActivity.WXSceneSession, url, title, message, thumbData);
                            dialog.dismiss();
                            // Reports the share to the server with the token read at the last
                            // onResume.
                            requestHelper.doShareTask(tokenCode);
                        } else {
                            LogUtils.showToast(WebActivity.this, "请先安装微信客户端");
                        }
                    }

                }
            });
            wechat_share_timeline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing WeChat app is reported before the share check runs, the reverse of
                    // the chat button.
                    if (Content.isWeixinAvilible(WebActivity.this)) {
                        String userID = sharedPreferences.getString("user_id", "");
                        if (PersonalShareUtils.checkShareEnable(userID, WebActivity.this)) {
                            WXEntryActivity wxEntryActivity = new WXEntryActivity(WebActivity.this);
                            wxEntryActivity.share(WXEntryActivity.WXSceneTimeline, url, title, message, thumbData);
                            dialog.dismiss();
                            requestHelper.doShareTask(tokenCode);
                        }
                    } else {
                        LogUtils.showToast(WebActivity.this, "请先安装微信客户端");
                    }
                }
            });
            relative_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        @JavascriptInterface
        public void intoVideoDetail(String videoCode) {
            // Opens the native video detail screen for the page's video code.
            Intent intent = new Intent(WebActivity.this, VideoDetailActivity.class);
            intent.putExtra("videoCode", videoCode);
            startActivity(intent);
        }
    }


    /**
     * 返回键，
     */
    @Override
    public void onBackPressed() {

        if (webView != null) {
            // Back closes fullscreen video first. It then closes the screen on the my-orders or
            // real-name pages, or for codes 50, 124 and 888, and otherwise steps back in history.
            // With no history the screen closes; for example, code 21 with a product page shown
            // returns to the market page.
            if (customView != null) {
                hideCustomView();
            } else if (webView.canGoBack()) {
                if (webView.getUrl().contains("/mySale/myOrder")) {
                    finish();
                } else if (webView.getUrl().contains("/realName.htm")) {
                    finish();
                } else {
                    if (webIntent == 50 || webIntent == 124 || webIntent == 888 ) {
                        finish();
                    }else {
                        webView.goBack();
                    }
                }
            } else {
                finish();
            }
        } else {

            finish();
        }
    }

    /**
     * 进入时进度条
     */
    private void progressDialog() {
        // Shows the shared loading dialog; onPageFinished dismisses it.
        cscDialogLoading.show();
    }

    /**
     * 全屏播放视频时的容器，拦截触摸事件
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * Non-null only while fullscreen video is shown; onBackPressed and both show and hide methods
     * test it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One static match-parent layout used both for the video inside its holder and for the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    /**
     * Puts the WebView's fullscreen video view into a FullscreenHolder on the window's decor view,
     * so it covers the whole window, and hides the status bar.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request while one is shown is turned down at once through its own callback,
            // so only one fullscreen view exists at a time.
            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to its container.
        View getDecorView = getWindow().getDecorView();
        // A window's decor view is a FrameLayout, which this cast relies on.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(WebActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can tell the WebView when fullscreen ends.
        customViewCallback = callback;
    }


    private void hideCustomView() {
        // Returns at once when nothing is shown, so a second call does nothing.
        if (customView == null) {
            return;
        }

        // Hide the custom view.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView the fullscreen view is gone, after the fields are cleared.
        customViewCallback.onCustomViewHidden();

        // Show the content view.
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {

        // setFlags uses FLAG_FULLSCREEN as the mask: passing 0 clears the flag and shows the
        // status bar, while passing the flag hides it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    private void checkCameraPermission(String phone) {
        // Saved so the permission callback can dial the same number after the user grants access.
        callPhone = phone;
        // Cleared on each call, so only permissions missing now are requested.
        NO_PHONE_PERMISSION.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < PHONE_PERMISSION.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, PHONE_PERMISSION[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    NO_PHONE_PERMISSION.add(PHONE_PERMISSION[i]);
                }
            }
            if (NO_PHONE_PERMISSION.size() != 0) {
                // Uses request code REQUEST_LOCATION, value 1; the city picker also uses 1, but
                // that code goes to onActivityResult, not to the permission callback.
                ActivityCompat.requestPermissions(this,
                        NO_PHONE_PERMISSION.toArray(
                                new String[NO_PHONE_PERMISSION.size()]), REQUEST_LOCATION);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // Checks CALL_PHONE again before starting ACTION_CALL.
                if (ActivityCompat.checkSelfPermission(WebActivity.this,
                        android.Manifest.permission.CALL_PHONE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            }
        } else {
            // Below Android 6.0 permissions are granted at install, so the check only confirms the
            // manifest grant.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            if (ActivityCompat.checkSelfPermission(WebActivity.this,
                    android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }

    //将task置于前台
    public void moveTaskToFront() {
        ActivityManager manager = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        // Looks at up to 20 running tasks and brings forward the first whose top activity's
        // package name contains the app's package.
        List<ActivityManager.RunningTaskInfo> task_info = manager.getRunningTasks(20);
        for (ActivityManager.RunningTaskInfo info : task_info) {
            if (info.topActivity.getPackageName().contains("com.evdelix.app")) {
                manager.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * 打开h5 文件选择，以及全屏播放视频
     *
     * @param v
     */
    private void setH5Camera(WebView v) {
        // Installs file choosing for pages, with three legacy openFileChooser overloads and
        // onShowFileChooser for Android 5.0+, plus fullscreen video through showCustomView and
        // hideCustomView.
        v.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // A blank match-parent frame is used while a video buffers.
                FrameLayout frameLayout = new FrameLayout(WebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // For Android 3.0+
            protected void openFileChooser(ValueCallback uploadMsg,
                                           String acceptType) {
                // These overloads are not in the public WebChromeClient API; older WebView builds
                // call them by signature. Each accepts images only and reports through
                // FILECHOOSER_RESULTCODE.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                WebActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Any chooser still pending is answered with null before it is replaced, so the
                // page's earlier request ends cleanly.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // Builds the chooser intent from the page's accept types and options.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // With no app able to handle the intent, the callback is dropped and false is
                    // returned, so the WebView does not wait for it.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;

            }

            // For Android < 3.0
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                WebActivity.this.startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);
            }

            // For Android 4.1
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                WebActivity.this.startActivityForResult(
                        Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results in this order: city picker, scan, 1001 code, file chooser, legacy
        // chooser, then video pick. The early returns below skip every later step, including the
        // call to super.
        if (requestCode == 1 && data != null) {
            addressName = data.getStringExtra("addressName");
            addressCode = data.getStringExtra("addressCode");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("ads_name", addressName);
            editor.putString("ads_code", addressCode);
            // Saved before the page is told, so getAddress returns the new choice from now on.
            editor.commit();
            jsCallback(addressCode, addressName);
        }
        // parseActivityResult returns null for request codes that are not the scanner's, and a
        // cancelled scan gives null contents.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() != null) {
                String scanResult = intentResult.getContents();
                expressNumCallBack(scanResult);
            }
        }
        // Only this code pair carries the "code" extra forwarded to baofuPayCallBack.
        if (requestCode == 1001 && resultCode == 1002) {
            String code = data.getStringExtra("code");
            String message = data.getStringExtra("message");
            //回调
            baofuPay(code);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                // With no pending callback this returns here, skipping the video step and super.
                if (uploadMessage == null)
                    return;
                // parseResult turns the result code and intent into the Uri array, or null when
                // the user cancels.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }

            if (requestCode == 1) {
                // Returns here when no address callback is pending, so for request 1 the steps
                // below are skipped.
                if (adsUploadMessage == null)
                    return;
                adsUploadMessage.onReceiveValue(data.getStringExtra("addressName"));
                adsUploadMessage = null;
            }
        }

        else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancel or a missing intent answers the page with null, so the page's input is not
            // left waiting.
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();

        /**
         * 视频上传
         */
        if (requestCode == VIDEO_REQUEST_GALLERY && data != null) {
            Uri uri = data.getData();
            // FileImageUtil turns the content Uri into a file path, which is kept in the path
            // field for the video upload that follows.
            path = FileImageUtil.getRealFilePath(this, uri);
            Bitmap bitmap;
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            // getFrameAtTime with no arguments returns a representative frame, which becomes the
            // thumbnail.
            bitmap = media.getFrameAtTime();
            File file = BitmapUtil.compressImage(bitmap);
            /**
             * 第一步，先上传
             */
            requestHelper.imageUpload(file.getPath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkCameraPermission() {
        // Cleared on each call so only permissions missing now are requested.
        NO_VIDEO_PERMISSION.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < VIDEO_PERMISSION.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, VIDEO_PERMISSION[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    NO_VIDEO_PERMISSION.add(VIDEO_PERMISSION[i]);
                }
            }
            if (NO_VIDEO_PERMISSION.size() == 0) {
                // type 2 opens the recorder and passes videoTag; type 1 opens the gallery for a
                // video; type 0 does nothing.
                if (type == 2) {
                    Intent intent = new Intent(this, RecordVideoActivityOld.class);
                    intent.putExtra("video_type", 1);
                    intent.putExtra("activityTag", videoTag);
                    startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("video/*");
                    startActivityForResult(intent, VIDEO_REQUEST_GALLERY);

                }

            } else {
                // The same type choice is made again in onRequestPermissionsResult once every
                // permission is granted.
                ActivityCompat.requestPermissions(this,
                        NO_VIDEO_PERMISSION.toArray(
                                new String[NO_VIDEO_PERMISSION.size()]), REQUEST_CAMERA);
            }
        } else {
            if (type == 2) {
                // On this path and after a permission grant, the recorder starts without the
                // activityTag extra.
                Intent intent = new Intent(this, RecordVideoActivityOld.class);
                intent.putExtra("video_type", 1);
                startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                startActivityForResult(intent, VIDEO_REQUEST_GALLERY);

            }
        }
    }

    /**
     * 0 means no action chosen yet, 1 pick from the gallery, 2 record; the two JS upload methods
     * set it before the permission check.
     */
    private int type = 0;

    /**
     * 权限
     */
    private String PHONE_PERMISSION[] = {permission.CALL_PHONE};
    /**
     * Request code for the CALL_PHONE permission, matched in onRequestPermissionsResult.
     */
    private int REQUEST_LOCATION = 1;
    private String callPhone;
    private List<String> NO_PHONE_PERMISSION = new ArrayList<>();
    /**
     * Camera, microphone and storage must all be granted before a video is recorded or picked.
     */
    private String VIDEO_PERMISSION[] = {permission.CAMERA, permission.RECORD_AUDIO,
            permission.WRITE_EXTERNAL_STORAGE};
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();


    //6.0提权结果
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            // The flag becomes true only when every result is granted; for example, [granted,
            // denied, granted] stops at the second entry with false. An empty array, as when the
            // request is cancelled, also leaves it false.
            boolean flag = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                } else {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                LogUtils.showToast(this, "已授权");
                // Repeats the record or pick choice from checkCameraPermission for the type that
                // was pending.
                if (type == 2) {
                    Intent intent = new Intent(this, RecordVideoActivityOld.class);
                    intent.putExtra("video_type", 1);
                    startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("video/*");
                    startActivityForResult(intent, VIDEO_REQUEST_GALLERY);

                }
            } else {
                LogUtils.showToast(this, "授权失败");
            }
        } else if (requestCode == REQUEST_LOCATION) {
            // Dials the saved number only when the first result is a grant; a denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone)));
            }
        } else {
            // Any other request code goes to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onDestroy() {
        // Loading a blank page first stops the current page's scripts and media before the
        // activity is destroyed.
        webView.loadUrl("about:blank");
        super.onDestroy();
    }

    /**
     * 上传小视频
     */
    public void XutilsUploadVideo(String path) {
        RequestParams params = new RequestParams("UTF-8");
        params.addBodyParameter("fileItem", new File(path), "video/*");
        // The constructor argument is 1000 × 60 × 3 = 180,000 ms, three minutes.
        HttpUtils utils = new HttpUtils(1000 * 60 * 3);//视频上传用的上传工具类
        utils.configResponseTextCharset("UTF-8");
        // Cached responses are kept for 180,000 ms, three minutes.
        utils.configCurrentHttpCacheExpiry(1000 * 60 * 3);
        // Socket reads wait up to 1000 × 60 × 5 = 300,000 ms, five minutes, which allows for slow
        // uploads of large videos.
        utils.configSoTimeout(1000 * 60 * 5);
        utils.send(HttpRequest.HttpMethod.POST, "https://m.mall.example//video/uploadVideo.do",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Built inside onStart, so the dialog exists before any onLoading call
                        // uses it.
                        progressDialog = new ProgressDialog(WebActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCancelable(true);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                        // Only upload progress moves the bar; download progress is ignored.
                        if (isUploading) {
                            int currentInt = (int) current;
                            // Percentage of bytes sent; 5,000,000 of 20,000,000 gives 25.
                            float size = currentInt / ((float) total) * 100;
                            progressDialog.setProgress((int) size);
                        }

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Dismissed before parsing, so the dialog closes whatever the reply holds.
                        progressDialog.dismiss();
                        if (responseInfo.result != null) {
                            JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                            String code = jsonObject.getString("code");
                            if (code != null && code.equals("200")) {
                                JSONObject jsondata = JSON.parseObject(jsonObject.getString("data"));
                                // The toast joins a fixed prefix with the server's message text.
                                LogUtils.showToast(WebActivity.this, "视频" + jsonObject.getString("message"));
                                String videoId = jsondata.getString("attachmentId");
                                String videoUrl = jsondata.getString("attachmentUrl");
                                findMateCallback(imgId, imgUrl, videoId, videoUrl);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Shows the library's error message and closes the dialog; the page gets
                        // no callback.
                        LogUtils.showToast(WebActivity.this, msg);
                        progressDialog.dismiss();
                    }
                });
    }

}
