package com.pellavio.sdk.device.constonts;

/**
 * Codes of the device-fingerprint flow: the channel reply's retCode, the state reported to risk
 * control, and the status risk control answers on success.
 */
public class Constents {
	/** retCode of a usable collection-channel reply. */
	public static final String channelSuccess = "0000";
	/** State reported when collection gave a device code. */
	public static final String state_req_success = "1";
	/** State reported when collection gave no device code. */
	public static final String state_req_failed = "0";
	/** status of risk control's reply when the notification was accepted. */
	public static final String success_nofify_fk = "1";
}
