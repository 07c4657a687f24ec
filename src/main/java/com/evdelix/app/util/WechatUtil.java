package com.evdelix.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evdelix.app.base.MyApplication;
import com.evdelix.app.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sharing to WeChat through MyApplication.mWxApi: pictures, web pages and mini-program cards.
 * Scene 1 is a chat (好友), 2 is Moments (朋友圈).
 */
public class WechatUtil {

    private static final String TAG = "WechatUtil";

    /** Original id of the shop's mini program (placeholder, as the app ids in the code). */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /** Pages the mini-program cards open; the web pages are the fallback for old WeChat versions. */
    private static final String MINI_PATH_STORE = "pages/store/store?userId=";
    private static final String MINI_PATH_GOODS = "pages/goods/goods?bizId=";
    private static final String WEB_STORE = "https://m.store.example/sale.htm#/?userId=";
    private static final String WEB_GOODS = "https://m.shop.example/sale.htm#/productDetailShare?fairBizId=";

    private static final int THUMB_SIZE = 150;

    /**
     * Any scene other than 2, including 0, goes to a chat.
     */
    private static int toWxScene(int scene) {
        return scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    /** The registered API, or null (with a toast) when WeChat can't be used. */
    private static IWXAPI api(Context context) {
        // mWxApi is null until the app registers with WeChat.
        IWXAPI api = MyApplication.mWxApi;
        if (api == null || !api.isWXAppInstalled()) {
            // With a null context the share is dropped without a toast.
            if (context != null) {
                Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        return api;
    }

    /**
     * Shares a picture (e.g. a QR poster) to a chat (scene 1) or Moments (scene 2).
     */
    public static void sharePictureToWechat(Context context, Bitmap bitmap, int scene) {
        IWXAPI api = api(context);
        // The API is checked first, so a missing WeChat is reported even when bitmap is null.
        if (api == null || bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is forced to 150 x 150 whatever the aspect ratio. The full bitmap goes in
        // the image object.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // WeChat caps these thumbnails at 32 KB, which is the limit passed here.
        msg.thumbData = Util.bitmap2Bytes(thumb, 32);
        send(api, "img", msg, toWxScene(scene));
    }

    /**
     * Shares a web page with title, description and a thumbnail loaded from imgUrl (none when
     * imgUrl is empty or can't be loaded).
     */
    public static void fullShareToWechat(final Context context, final String url, final String title,
                                         final String describe, final int scene, final String imgUrl) {
        final IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        // thumbnail() loads over the network and blocks, so it runs off the main thread. sendReq
        // is then posted back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = describe;
                msg.thumbData = Util.bitmap2Bytes(thumbnail(imgUrl, THUMB_SIZE), 32);
                post(new Runnable() {
                    @Override
                    public void run() {
                        send(api, "webpage", msg, toWxScene(scene));
                    }
                });
            }
        }).start();
    }

    /**
     * Shares a mini-program card to a chat: type 0 is the user's store, 1 a goods item
     * (bizId, sourceType), both carrying the sharing user's id.
     */
    public static void shareMimiProgram(final int type, final String title, final String describe, final String userId,
                                        final String bizId, final String sourceType, final String imgUrl) {
        // The application context lets the worker thread outlive any Activity. It is also used for
        // the toast.
        final Context app = MyApplication.getInstance();
        final IWXAPI api = api(app);
        if (api == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMiniProgramObject mini = new WXMiniProgramObject();
                mini.userName = MINI_PROGRAM_ID;
                // Cards always open the released version of the mini program.
                mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                if (type == 0) {
                    mini.path = MINI_PATH_STORE + userId;
                    mini.webpageUrl = WEB_STORE + userId;
                } else {
                    // For example, bizId "42", sourceType "2" and userId "7" give
                    // "pages/goods/goods?bizId=42&sourceType=2&shareUserId=7".
                    mini.path = MINI_PATH_GOODS + bizId + "&sourceType=" + sourceType + "&shareUserId=" + userId;
                    mini.webpageUrl = WEB_GOODS + bizId + "&APPState=1&shareUserId=" + userId;
                }
                final WXMediaMessage msg = new WXMediaMessage(mini);
                msg.title = title;
                msg.description = describe;
                // mini-program cards allow a thumbnail of up to 128 KB
                msg.thumbData = Util.bitmap2Bytes(thumbnail(imgUrl, 500), 128);
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Mini-program cards go only to a chat, never to Moments.
                        send(api, "miniProgram", msg, SendMessageToWX.Req.WXSceneSession);
                    }
                });
            }
        }).start();
    }

    /** Loads imgUrl (blocking) scaled to fit size x size; null (no thumbnail) when it can't. */
    private static Bitmap thumbnail(String imgUrl, int size) {
        Bitmap bmp = FileImageUtil.returnBitmap(imgUrl);
        if (bmp == null) {
            return null;
        }
        // The longest side is scaled to size and never enlarged. For example, 1000 x 600 at size
        // 150 gives scale 0.15 and a 150 x 90 thumbnail.
        float scale = Math.min(1f, size / (float) Math.max(bmp.getWidth(), bmp.getHeight()));
        if (scale < 1f) {
            // Math.max(1, ...) stops a very thin image from scaling to a zero dimension, which
            // createScaledBitmap rejects.
            bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * scale)),
                    Math.max(1, (int) (bmp.getHeight() * scale)), true);
        }
        return bmp;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void send(IWXAPI api, String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The send time makes each transaction id distinct within a type.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // The result is only logged; false means WeChat did not accept the request.
        boolean sent = api.sendReq(req);
        LogUtil.i(TAG, "sendReq " + type + " scene " + scene + ": " + sent);
    }
}
