package com.evdelix.app.util;

import com.evdelix.app.bean.WXPayBean;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of a WeChat Pay request (PayReq.sign).
 */
public class SortUtil {

    /** Same app id as the callers' PayReq.appId (placeholder in the code). */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** Merchant API key (placeholder, like the app id). */
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";

    /**
     * The PayReq fields sorted by name, joined as "k=v&...", followed by "&key=" and the API key,
     * MD5 in upper-case hex. timeStamp is in seconds, as sent in PayReq.timeStamp.
     */
    public static String sortMap(WXPayBean bean, long timeStamp) {
        // TreeMap keeps the keys in ascending order, which the signing rule needs.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", APP_ID);
        params.put("noncestr", bean.getNonce_str());
        // This must equal the PayReq's package value, or the signature will not match.
        params.put("package", "Sign=WXPay");
        params.put("partnerid", bean.getMch_id());
        params.put("prepayid", bean.getPrepay_id());
        // This must be the same seconds value put in PayReq.timeStamp.
        params.put("timestamp", String.valueOf(timeStamp));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null or empty values are left out of the signed string entirely.
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The key is appended after the sorted pairs and is not itself sorted in.
        sb.append("key=").append(API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff stops sign extension. Each byte gives two hex digits, so the result is
                // 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
