package com.pellavio.qucklypaysdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the quick-pay screen for a pre-ordered token. The screen answers the calling activity
 * with request code 1001, result code 1002 and the extras "code" and "message".
 */
public class PellavioPayUtil {

	/**
	 * Callers match requestCode against REQUEST_CODE and resultCode against RESULT_CODE in
	 * onActivityResult.
	 */
	public static final int REQUEST_CODE = 1001;
	public static final int RESULT_CODE = 1002;

	private final Activity activity;
	/**
	 * False unless set, so the result page is shown by default.
	 */
	private boolean isSkipResult;

	public PellavioPayUtil(Activity activity) {
		this.activity = activity;
	}

	/** true: return to the caller at once instead of showing the result page. */
	public void setIsSkipResult(boolean isSkipResult) {
		this.isSkipResult = isSkipResult;
	}

	/**
	 * Starts paying the order tokenId. themeColor names the title-bar colour ("orange"),
	 * environment the pay environment ("1"); limit is passed to the pay screen as given.
	 */
	public void toPay(String tokenId, String themeColor, String environment, int limit) {
		Intent intent = new Intent(activity, PellavioPayActivity.class);
		intent.putExtra(PellavioPayActivity.EXTRA_TOKEN, tokenId);
		intent.putExtra(PellavioPayActivity.EXTRA_THEME, themeColor);
		intent.putExtra(PellavioPayActivity.EXTRA_ENVIRONMENT, environment);
		intent.putExtra(PellavioPayActivity.EXTRA_LIMIT, limit);
		// The flag is read at each call, so it must be set before toPay.
		intent.putExtra(PellavioPayActivity.EXTRA_SKIP_RESULT, isSkipResult);
		// The answer arrives in the activity's onActivityResult, not as a return value.
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
