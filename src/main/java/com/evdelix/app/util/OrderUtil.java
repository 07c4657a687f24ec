/*
 * Maps a refund return code to a flag: 0, 3 and 7 give "1"; 1 gives "2"; 2, 4, 5 and 6 give "0";
 * any other code, null included, gives "".
 */
package com.evdelix.app.util;

/**
 * 订单
 *
 */
public class OrderUtil {

	/**
	 * 退款状态
	 *
	 */
	public static String getRefundState(String returnCode) {
		String refund = "";
		if( "0".equals(returnCode)  || "3".equals(returnCode) || "7".equals(returnCode)){
			refund = "1";
		}else if( "1".equals(returnCode) ){
			refund = "2";
		}else if ("4".equals(returnCode) || "6".equals(returnCode) || "2".equals(returnCode) || "5".equals(returnCode)){
			refund = "0";
		}
		
		return refund;
	}
}
