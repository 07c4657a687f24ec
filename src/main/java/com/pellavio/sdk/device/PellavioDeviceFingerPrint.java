/*
 * Runs a device-fingerprint flow in two network steps and reports the outcome to a registered
 * callback. execute() starts a worker thread that posts to a channel-lookup endpoint chosen by the
 * environment string. A successful reply naming the bs channel is handed through mHandler to
 * callBs. callBs obtains a session key and posts a success or failure state to a risk-control
 * endpoint on another worker thread. notifyRiskResult parses that reply and posts a message back
 * to mHandler, which calls respSuccess or respError. The callback must be registered with
 * onRespResult before that reply arrives, or no result is delivered.
 */
package com.pellavio.sdk.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pellavio.sdk.device.URLManager.URLUtils;
import com.pellavio.sdk.device.channel.Bs;
import com.pellavio.sdk.device.constonts.Constents;
import com.pellavio.sdk.device.interfaces.ResultInterfaces;
import com.pellavio.sdk.device.net.HttpUtils;
import com.pellavio.sdk.device.utils.LogF;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PellavioDeviceFingerPrint {
	private final Context mContext;
	// 会话id
	private String mSessionId;
	/**
	 * Set only by onRespResult; while null, notifyRiskResult posts no result message.
	 */
	private ResultInterfaces mResultInterfaces;
	// 邦胜采集
	private static final int MSG_GET_DEVICE_BS = 1;
	// 通知风控信息失败
	private static final int MSG_GET_NOTIFY_ERROR = 3;
	// 通知风控信息成功
	private static final int MSG_GET_NOTIFY_SUCCESS = 4;
	// 环境标志
	private final String mEnvironment;
	/**
	 * Passed unchanged as the last argument of initBSDFP.
	 */
	private final String mSyncType;

	/**
	 * source becomes the session id sent as the key field of the risk notification; env selects
	 * both endpoints, with any unrecognised value falling back to production.
	 */
	public PellavioDeviceFingerPrint(Context context, String source, String env,String syncType) {
		this.mContext = context;
		this.mSessionId = source;
		this.mEnvironment = env;
		this.mSyncType=syncType;
		LogF.i("进入获取设备指纹sdk");
	}
	/**
	 * 设置sdk日志模式
	 */
	public void setDebug(boolean option){
		LogF.setDebug(option);
	}
	// 执行方法
	public void execute() {
		// 获取采集渠道
		getDeviceService(mEnvironment);

	}
	// 获取调用哪一个渠道，需要的是域名是测试时候的TEST，
	//正式环境的是PRODUCT,商户测试的是MERCHANT_TEST,预生产的是PRE_PRODUCT
	private void getDeviceService(final String mEnvironment) {
		// 开启子线程发送请求
		new Thread(new Runnable() {

			@Override
			public void run() {
				String str = null;
				// equals is called on the literal, so a null environment reaches the final else
				// and uses the production lookup URL.
				if ("TEST_DEVICE_SERVER".equals(mEnvironment)) {
					str = HttpUtils.sendHttpPost(URLUtils.URL_GET_DEVICE_SERVICE, null);
				} else if ("PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {
					str = HttpUtils.sendHttpPost(URLUtils.URL_GET_DEVICE_SERVICE_PRODUCT, null);
				}else if ("MERCHANT_TEST_DEVICE_SERVER".equals(mEnvironment)) {
					str = HttpUtils.sendHttpPost(URLUtils.URL_GET_DEVICE_SERVICE_MERCHANT_TEST, null);
				}else if ("PRE_PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {
					str = HttpUtils.sendHttpPost(URLUtils.URL_GET_DEVICE_SERVICE_PRE_PRODUCT, null);
				}else {
					str = HttpUtils.sendHttpPost(URLUtils.URL_GET_DEVICE_SERVICE_PRODUCT, null);
				}
				// Still on the worker thread; dealWithChannelInfo passes the result to mHandler,
				// so callBs runs on the handler's thread instead.
				dealWithChannelInfo(str);
			}
		}).start();

	}
	// 处理渠道字符串
	public void dealWithChannelInfo(String str) {
		// 邦胜服务地址
		String bsUrl = null;
		if (null != str) {
			try {
				// The reply is a JSON body without its outer braces, so a reply such as
				// "retCode":"x","deviceService":"bs" is wrapped before parsing.
				JSONObject jsonObject = new JSONObject("{" + str + "}");

				// get throws JSONException when retCode or deviceService is absent; the catch
				// below logs it, and no callback is made.
				String retCode = jsonObject.get("retCode").toString();
				String deviceService = jsonObject.get("deviceService").toString();
				// bsUrl stays null when the key is missing or holds JSON null.
				if (!jsonObject.isNull("bsUrl")) {
					bsUrl = jsonObject.getString("bsUrl");
				}

				// On success, a deviceService other than "bs" posts nothing, so the flow stops
				// without a callback.
				if (Constents.channelSuccess.equals(retCode)) {
						// 如果可以用邦胜则返回邦胜的地址
						if ("bs".equals(deviceService)) {
							Message message = new Message();
							message.what = MSG_GET_DEVICE_BS;
							Bundle bundle = new Bundle();
							bundle.putString("deviceService", deviceService);
							bundle.putString("bsUrl", bsUrl);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}

				} else {
					LogF.i("获取厂商信息失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				LogF.i("采集渠道信息解析异常：" + e.getMessage());
			}
			// Also logged after a parse failure; a null reply skips this whole block silently.
			LogF.i("需要请求的渠道是：" + str);
		}
	}

	public void callBs(Context context, final String bsUrl,final  String sessionid,final  String url,
					   final  String deviceId,final String merchantType,String type) {
		String sessionKey = Bs.getInstance().initBSDFP(context, bsUrl,type);
		LogF.i("邦胜外码" + sessionKey);
		// A null or empty key sends the failed state, still passing that key as deviceCode.
		if(sessionKey ==null || "".equals(sessionKey) || sessionKey.length()<=0){
			// 通知风控 错误
			notifyRiskControl(sessionid, url, Constents.state_req_failed, sessionKey, deviceId, merchantType,"");

		}else {
			// 通知风控 成功
			notifyRiskControl(sessionid, url, Constents.state_req_success, sessionKey, deviceId, merchantType,"");
		}

	}

	// 通知风控信息
	private void notifyRiskControl(final String originalSessionData, final String riskControl, final String state, final String deviceCode,
								   final String deviceid,final String merchantType,final String mErrorMsg) {
		// The HTTP post runs off the handler's thread that called callBs.
		new Thread(new Runnable() {

			@Override
			public void run() {
				HashMap<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("key", originalSessionData);
				paramMap.put("state", state);
				paramMap.put("deviceCode", deviceCode);
				paramMap.put("deviceId", deviceid);
				paramMap.put("deviceService", merchantType);
				LogF.i("通知风控参数：" + paramMap.toString());
				String str = HttpUtils.sendHttpPost(riskControl, paramMap);
				LogF.i("通知风控返回结果："+str);
				// Both callBs calls pass "" for mErrorMsg, so error results use the default text.
				notifyRiskResult(str,mErrorMsg,deviceid,merchantType);
			}
		}).start();
	}


	/**
	 * str comes straight from the HTTP call; a null reply is passed to the callback as an error.
	 */
	private void notifyRiskResult(  String str,String message,String deviceInfo,String merchantType) {
		LogF.i("重组前的通知返回结果" + str);
		// A null reply means the post returned nothing and is reported as an error.
		if (str == null) {
			if (null != mResultInterfaces) {
				Message result = new Message();
				result.obj = TextUtils.isEmpty(message) ?"初始化失败":message;
				result.what = MSG_GET_NOTIFY_ERROR;
				mHandler.sendMessage(result);
			}
			return;
		}

		// A one-character reply is a bare status: 1 becomes status:1, which is wrapped to
		// {status:1} below and read as status 1.
		if (str.length() == 1) {
			str = "status"+":"+str;
		}

		try {
			JSONObject jsonObject = new JSONObject("{" + str + "}");
			LogF.i("重组后的通知返回结果{" + str + "}");
			String status = jsonObject.getString("status");
			String mDescription = null;
			if (str.contains("message")) {
				mDescription = jsonObject.getString("message");
			}

			if (null != mResultInterfaces) {
				// Only a status equal to this constant counts as success; every other parsed
				// status reports an error.
				if (Constents.success_nofify_fk.equals(status)) {
					Message result = new Message();
					result.obj = "初始化成功";
					result.what = MSG_GET_NOTIFY_SUCCESS;
					mHandler.sendMessage(result);
					return;
				}
				Message result = new Message();
					result.obj = TextUtils.isEmpty(message) ?"初始化失败":message;
					result.what = MSG_GET_NOTIFY_ERROR;
					mHandler.sendMessage(result);
				}

		} catch (JSONException e) {
			e.printStackTrace();
			LogF.i("解析通知返回的消息为：" + e.getMessage());

		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * callBs and the callbacks run there.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				//邦胜采集
				case MSG_GET_DEVICE_BS:
					Bundle bundle = msg.getData();
					String bsUrl = bundle.getString("bsUrl");
					String deviceService = bundle.getString("deviceService");
					// Uses the same environment mapping as the lookup step to choose the matching
					// risk-control URL; the device id is passed as "".
					if ("TEST_DEVICE_SERVER".equals(mEnvironment)) {
						callBs(mContext, bsUrl, mSessionId, URLUtils.URL_RISK_CONTROL_TEST, "", deviceService,mSyncType);
					}else if ("PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {
						callBs(mContext, bsUrl, mSessionId, URLUtils.URL_RISK_CONTROL_PRODUCT, "", deviceService,mSyncType);
					}else if ("MERCHANT_TEST_DEVICE_SERVER".equals(mEnvironment)) {
						callBs(mContext, bsUrl, mSessionId, URLUtils.URL_RISK_CONTROL_MERCHANT_TEST, "", deviceService,mSyncType);
					}else if ("PRE_PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {
						callBs(mContext, bsUrl, mSessionId, URLUtils.URL_RISK_CONTROL_PRE_PRODUCT, "", deviceService,mSyncType);
					}else {
						callBs(mContext, bsUrl, mSessionId, URLUtils.URL_RISK_CONTROL_PRODUCT, "", deviceService,mSyncType);
					}
					break;
				case MSG_GET_NOTIFY_ERROR:
					LogF.i("通知风控失败");
					// obj is always the String set in notifyRiskResult.
					mResultInterfaces.respError(msg.obj.toString());
					break;
				case MSG_GET_NOTIFY_SUCCESS:
					LogF.i("通知风控成功");
					mResultInterfaces.respSuccess(msg.obj.toString());
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Call before execute so that notifyRiskResult finds a callback when the risk reply arrives.
	 */
	public void onRespResult(ResultInterfaces mResultInterfaces) {
		this.mResultInterfaces = mResultInterfaces;
	}
	/**
	 * 销毁handler
	 */
	public void destroyHandler(){
		if(mHandler !=null){
			// Drops only messages already queued; a worker still in its HTTP call can post
			// afterwards.
			mHandler.removeCallbacksAndMessages(null);
		}
	}

}
