/*
 * Holds endpoint strings for four environments: test, production, pre-production and merchant
 * test. Each environment has a channel-lookup URL and a risk-notification URL. The fingerprint
 * class picks a pair by its environment string.
 */
package com.pellavio.sdk.device.URLManager;

/**
 * Only static final String fields, so nothing here changes at run time; unknown environments use
 * the production pair.
 */
public class URLUtils {
	/**测试环境 */
	/**
	 * 获取采集渠道URL
	 */
	public static final String URL_GET_DEVICE_SERVICE = "http://tfk.devicefp.example/rm-device/deviceSevice2";
		/**
		 * 通知风控URL 测试环境
		 */
	public static final String URL_RISK_CONTROL_TEST = "http://tfk.devicefp.example/rm-device/collectMemSdkDevice2.do";

	//------------------------- 以下是正式环境的地址------------------
	/**
	 * 获取采集渠道URL 正式环境
	 */
	public static final String URL_GET_DEVICE_SERVICE_PRODUCT = "https://dfp.devicefp.example/deviceSevice2";
	/**
	 * 通知风控URL 正式环境
	 */
	public static final String URL_RISK_CONTROL_PRODUCT = "https://dfp.devicefp.example/collectMemSdkDevice2.do";
	//----------------------以下是预生产环境的地址------------------------------------------------------
	public static final String URL_GET_DEVICE_SERVICE_PRE_PRODUCT = "https://qas-dfp.devicefp.example/deviceSevice2";
	/**
	 * 通知风控URL 预生产环境
	 */
	public static final String URL_RISK_CONTROL_PRE_PRODUCT = "https://qas-dfp.devicefp.example/collectMemSdkDevice2.do";

	/**
	 * 商户自己开发测试时需要使用的地址
	 */
	public static final String URL_GET_DEVICE_SERVICE_MERCHANT_TEST = "https://vdfp.devicefp.example/deviceSevice2";

	/**
	 * 商户自己开发测试时需要使用的通知地址
	 */
	public static final String URL_RISK_CONTROL_MERCHANT_TEST = "https://vdfp.devicefp.example/collectMemSdkDevice2.do";

	}
