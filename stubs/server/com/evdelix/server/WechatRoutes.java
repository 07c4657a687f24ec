// Part of the backend stand-in (see StubServer): WeChat's OAuth side, which the app's HTTP layer
// sends here like every other request (api.weixin.qq.com can't be reached from a run or a test).
package com.evdelix.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WeChat login: the WeChat app hands the app an authorization code ({@link #authorize}); the app
 * trades it for an access token and openid (/sns/oauth2/access_token) and then reads the user's
 * profile (/sns/userinfo). Replies are WeChat's own JSON, errors as {"errcode":..,"errmsg":..}.
 */
public class WechatRoutes {

    private static final String STATE = "wechat";

    /** What WeChat knows: codes and access tokens, each pointing at a WeChat identity. */
    static final class Wechat {
        final Map<String, JSONObject> codes = new ConcurrentHashMap<>();
        final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    }

    private static Wechat wechat(StubServer s) {
        return (Wechat) s.state.computeIfAbsent(STATE, k -> new Wechat());
    }

    /**
     * A WeChat user with this nickname and sex ("1" male, "2" female) authorizes the app: returns
     * the one-time code that WeChat gives the app (SendAuth.Resp.code). The identity is new, so the
     * backend knows no account for its openid yet.
     */
    public static String authorize(StubServer s, String nickname, String sex) {
        JSONObject id = new JSONObject(true);
        id.put("openid", "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        id.put("unionid", "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        id.put("nickname", nickname);
        id.put("sex", Integer.parseInt(sex));
        String code = UUID.randomUUID().toString().replace("-", "");
        wechat(s).codes.put(code, id);
        return code;
    }

    void register(final StubServer s) {
        s.route("/sns/oauth2/access_token", r -> {
            JSONObject id = r.blank("code") ? null : wechat(s).codes.remove(r.param("code"));
            if (id == null) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            wechat(s).tokens.put(token, id);
            JSONObject o = new JSONObject(true);
            o.put("access_token", token);
            // Tokens stored here never expire, whatever this says, unlike WeChat's, which stop
            // working once expires_in seconds (7200, two hours) have passed.
            o.put("expires_in", 7200);
            o.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.put("openid", id.getString("openid"));
            o.put("scope", "snsapi_userinfo");
            o.put("unionid", id.getString("unionid"));
            return o;
        });
        s.route("/sns/userinfo", r -> {
            JSONObject id = r.blank("access_token") ? null : wechat(s).tokens.get(r.param("access_token"));
            if (id == null || !id.getString("openid").equals(r.param("openid"))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(id);
            o.put("headimgurl", "");
            return o;
        });
    }

    private static JSONObject error(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("errmsg", message);
        return o;
    }
}
