/*
 * Builds a form-encoded body, posts it, and reads the reply as UTF-8 text. Every failure is logged
 * through LogF and returned as null.
 */
package com.pellavio.sdk.device.net;

import com.pellavio.sdk.device.utils.LogF;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP for the SDK (call off the main thread).
 */
public class HttpUtils {
	/**
	 * Used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * POSTs params form-encoded (an empty body when null) and returns the reply body, or null
	 * when the request fails or the reply is not 200.
	 */
	public static String sendHttpPost(String url, HashMap<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					// Pairs are joined with '&'. For example, {a=1, b="x y"} gives "a=1&b=x+y", in
					// HashMap order, which is not fixed.
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
				}
			}
			byte[] data = body.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			// The length comes from the encoded bytes, so the body is streamed without buffering.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogF.i("请求失败，响应码：" + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) {
				buf.write(chunk, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			LogF.i("请求异常：" + e.getMessage());
			return null;
		} finally {
			if (conn != null) {
				// Runs on every path, including the early null returns.
				conn.disconnect();
			}
		}
	}
}
