/*
 * Turns sales-record status code strings into Chinese display labels. Each method compares codes
 * with "x".equals, so a null code falls through to that method's final branch, which supplies the
 * label for unknown codes.
 */
package com.evdelix.app.util;

public class SaleRecordUtil {

	/**
	 * 获取销售记录支付状态
	 */
	public String getPayStatus(String integerStatus, String returnStatus) {

		String payStatus = "";
		// Codes 2, 3, 5 and 6 all show as paid.
		if ("0".equals(integerStatus)) {
			payStatus = "已取消";
		} else if ("1".equals(integerStatus)) {
			payStatus = "待付款";
		} else if ("2".equals(integerStatus)) {
			payStatus = "已支付";
		} else if ("3".equals(integerStatus)) {
			payStatus = "已支付";
		} else if ("4".equals(integerStatus)) {
			payStatus = "关闭";
		} else if ("5".equals(integerStatus)) {
			payStatus = "已支付";
		} else if ("6".equals(integerStatus)) {
			payStatus = "已支付";
		} else if ("7".equals(integerStatus)) {
			// Status 7 is the after-sale state, and its label depends on returnStatus. 1 means
			// refunding; 2, 4, 5 and 6 mean refunded; 3 and 7 mean refund failed. Any other value,
			// null included, gets the generic after-sale label.
			if ("1".equals(returnStatus)) {
				payStatus = "退款中";
			} else if ("2".equals(returnStatus)|| "4".equals(returnStatus)|| "5".equals(returnStatus)|| "6".equals(returnStatus)) {
				payStatus = "退款成功";
			}else if("3".equals(returnStatus)|| "7".equals(returnStatus)){
				payStatus = "退款失败";
			} else {
				payStatus = "售后";
			}
		} else {
			payStatus = "未知";
		}
		return payStatus;
	}

	/**
	 * 获取销售记录入帐状态
	 */
	public String getCashStatus(String cashStatus) {

		String isreceivedstatus = "";
		// Only cash codes 1 (credited), 2 (pending) and 3 (expired) are known.
		if ("1".equals(cashStatus)) {
			// 已入帐
			isreceivedstatus = "已入帐";
		} else if ("2".equals(cashStatus)) {
			// 待确认收货
			isreceivedstatus = "待入帐";

		} else if ("3".equals(cashStatus)) {
			// 订单已失效
			isreceivedstatus = "已失效";
		} else {
			isreceivedstatus = "未知状态";
		}

		return isreceivedstatus;
	}

	/**
	 * 描述字符串
	 */
	public String getCashDescribe(String cashStatus) {

		String descStatus = "";
		// Uses the same codes as getCashStatus. Codes 1 and 2 give bracketed explanations, while 3
		// gives only the short expired label.
		if ("1".equals(cashStatus)) {
			// 已入帐
			descStatus = "(该佣金已结算, 可以提现)";
		} else if ("2".equals(cashStatus)) {
			// 待确认收货
			descStatus = "(该佣金未结算, 等待买家收货, 方可结算)";
		} else if ("3".equals(cashStatus)) {
			// 订单已失效
			descStatus = "已失效";
		} else {
			descStatus = "未知状态";
		}

		return descStatus;
	}

	/**
	 * 描述字符串
	 */
	public String getIsReceived(String stateCode) {

		String isReceived = "";

		// Codes 2, 3 and 7 read as awaiting confirmation, and 5 and 6 as received. Everything
		// else, including 0 and 1, reads as not received.
		if ("2".equals(stateCode)) {
			isReceived = "待确认";
		} else if ("3".equals(stateCode)) {
			isReceived = "待确认";
		} else if ("5".equals(stateCode)) {
			isReceived = "已收货";
		} else if ("6".equals(stateCode)) {
			isReceived = "已收货";
		} else if ("7".equals(stateCode)) {
			isReceived = "待确认";
		} else {
			isReceived = "未收货";
		}

		return isReceived;

	}

	/**
	 * 赚钱明细记录状态
	 */
	public String getNewIsReceived(String stateCode) {

		String codeState = "";
		// Unlike getIsReceived, codes 0 and 1 here mean awaiting confirmation and codes 2 and 3
		// mean not received. The 2/3 branch gives the same label as the default.
		if ("6".equals(stateCode) || "5".equals(stateCode)) {
			codeState = "已收货";
		} else if ("0".equals(stateCode) || "1".equals(stateCode)|| "7".equals(stateCode)) {
			codeState = "待确认";
		} else if ("2".equals(stateCode)||"3".equals(stateCode)) {
			codeState = "未收货";
		} else {
			codeState = "未收货";
		}

		return codeState;
	}

	/**
	 * 描述字符串
	 */
	public String getStatusDescribe(String statusCode) {

		String status = "";
		// Only codes 1 and 3 have their own text. Every other code, null included, gets the
		// waiting-for-receipt text.
		if ("1".equals(statusCode)) {
			status = "(该佣金已入账，可以提现)";
		} else if ("3".equals(statusCode)) {
			status = "(该佣金未入账,订单已失效)";
		}else{
			status = "(该佣金未入账，等待买家收货，方可提现)";
		}

		return status;
	}

}
