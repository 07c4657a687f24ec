/*
 * Serves as WeChat's callback screen and as a web-page share helper. The SDK delivers each
 * callback intent through handleIntent to onReq or onResp. A successful authorization then starts
 * two chained requests through RequestHelper. Their replies return to onSuccess or onError, tagged
 * by identifier, so the requestHelper field links onResp to the second step. Every path through
 * the flow ends in finish. Sharing goes through MyApplication.mWxApi, so it needs that API
 * registered first. The share result arrives later in onResp of the activity the SDK starts, not
 * in the helper that sent it.
 */
package com.evdelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.bean.UserInfo;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

/**
 * WeChat's callback screen (the SDK starts it as <package>.wxapi.WXEntryActivity) and, built with
 * a host activity, the helper that shares a web page to WeChat.
 * An authorization reply (SendAuth) is turned into the user's openid, unionid, nickname and sex
 * through WeChat's access_token and userinfo requests; these are stored and sent on as the
 * "wechat_login" broadcast and a UserInfo event for the screens that asked for the login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, OkHttpHelper.HttpCallBack {

    /**
     * Scene values copied from the SDK so that callers of share need not import it.
     */
    public static final int WXSceneSession = SendMessageToWX.Req.WXSceneSession;
    public static final int WXSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * Sent with the authorization code in the access_token request made from onResp.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private Activity host;
    /**
     * Created in onResp on a successful authorization. The userinfo step in onSuccess calls
     * through it, so that step relies on onResp having run first in this same instance.
     */
    private RequestHelper requestHelper;

    /**
     * The platform needs this no-argument constructor to start the activity.
     */
    public WXEntryActivity() {
    }

    /**
     * Share helper for the given screen.
     */
    public WXEntryActivity(Activity host) {
        this.host = host;
    }

    /**
     * Shares a web page to a chat (WXSceneSession) or to the moments (WXSceneTimeline).
     */
    public void share(int scene, String url, String title, String description, byte[] thumbData) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumbData != null) {
            // Set only when given, so a null thumbnail leaves the message's default in place.
            msg.thumbData = thumbData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time keeps the transaction strings of successive shares distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        MyApplication.mWxApi.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent is not an SDK callback, and then no handler
        // would call finish.
        if (!MyApplication.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest callback.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled, so the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // On success the method returns before finish, keeping the activity alive for the two HTTP
        // replies. They close it in onSuccess or onError.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                requestHelper = new RequestHelper(this);
                requestHelper.getAcceccToken(APP_ID, APP_SECRET, code);
                return;
            }
            // Cancelling and every other error code get separate toasts, and no request is made.
            T.show(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消授权" : "授权失败");
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            T.show(this, resp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功" : "分享失败");
        }
        // Failed authorizations, share results and any other response type all close the screen
        // here.
        finish();
    }

    @Override
    public void onSuccess(Request request, String identifier, String result) {
        // A null body or a reply carrying "errcode" ends the flow at either step with a failure
        // toast.
        JSONObject json = result == null ? null : JSON.parseObject(result);
        if (json == null || json.containsKey("errcode")) {
            T.show(this, "微信授权失败");
            finish();
            return;
        }
        if ("access_token".equals(identifier)) {
            // The access_token reply feeds its token and openid into the userinfo request, whose
            // reply comes back here as "weixin_userinfo_url".
            requestHelper.getWechatUserInfo(json.getString("access_token"), json.getString("openid"));
        } else if ("weixin_userinfo_url".equals(identifier)) {
            String openid = json.getString("openid");
            String unionid = json.getString("unionid");
            String nickname = json.getString("nickname");
            String sex = json.getString("sex");
            // commit writes synchronously, so the values are stored before the broadcast goes out.
            // unionid is stored as "" when empty, but the broadcast carries it as received.
            SharedPreferences.Editor editor = getSharedPreferences("nativeData", MODE_PRIVATE).edit();
            editor.putString("open_id", openid);
            editor.putString("unionid", TextUtils.isEmpty(unionid) ? "" : unionid);
            editor.putString("nickname", nickname);
            editor.putString("sex", sex);
            editor.commit();

            Intent intent = new Intent("wechat_login");
            // Limits the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("openid", openid);
            intent.putExtra("unionid", unionid);
            intent.putExtra("nickname", nickname);
            intent.putExtra("sex", sex);
            sendBroadcast(intent);
            // The event object has no fields set here; it only signals that the login finished.
            EventBus.getDefault().post(new UserInfo());
            finish();
        }
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
        // A network failure in either step ends the flow the same way as an error reply.
        T.show(this, "微信授权失败");
        finish();
    }
}
