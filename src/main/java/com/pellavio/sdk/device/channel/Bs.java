package com.pellavio.sdk.device.channel;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.pellavio.sdk.device.utils.LogF;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * The "bs" collection channel: derives the device code reported to risk control from the
 * device's attributes, the channel address and the sync type. Runs locally, so it may be called
 * on the main thread.
 */
public class Bs {
	/**
	 * Created eagerly; the instance holds no state.
	 */
	private static final Bs INSTANCE = new Bs();

	private Bs() {
	}

	public static Bs getInstance() {
		return INSTANCE;
	}

	/**
	 * The device code (32 hex digits, the same for the same device, address and type); "" when
	 * it can't be made.
	 */
	public String initBSDFP(Context context, String bsUrl, String type) {
		try {
			// ANDROID_ID can be null, and it then enters the string as "null".
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// Fields are joined with "|", so the code changes when any of them, bsUrl and type
			// included, changes.
			String raw = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.BRAND + "|" + Build.FINGERPRINT
					+ "|" + androidId + "|" + context.getPackageName() + "|" + bsUrl + "|" + type;
			byte[] digest = MessageDigest.getInstance("MD5").digest(raw.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff keeps each byte non-negative; 16 MD5 bytes give 32 hex digits.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Any failure gives "" instead of an exception.
			LogF.i("邦胜采集异常：" + e.getMessage());
			return "";
		}
	}
}
