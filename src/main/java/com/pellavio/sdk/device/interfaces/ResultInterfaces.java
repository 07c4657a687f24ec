package com.pellavio.sdk.device.interfaces;

/**
 * Outcome of the device-fingerprint flow, delivered on the main thread.
 */
public interface ResultInterfaces {
	/**
	 * Success, with its message; failures come through respError.
	 */
	void respSuccess(String message);

	void respError(String message);
}
