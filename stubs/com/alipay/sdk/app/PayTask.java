// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): the payment call, which can't reach Alipay here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers as if the user left the Alipay screen without paying: resultStatus "6001"
 * ("用户中途取消"). Only a test may change that, for the next payV2 call only, with
 * {@link #answerNextPay(String)}.
 */
public class PayTask {

    private static volatile String sNextStatus;
    private static volatile String sLastOrderInfo;

    /**
     * Test hook: the resultStatus the next payV2 call answers ("9000" paid, "8000" processing,
     * "4000" failed, "6001" cancelled, "6002" network error); later calls answer "6001" again.
     */
    public static void answerNextPay(String resultStatus) {
        sNextStatus = resultStatus;
    }

    /**
     * The order string of the last payV2 call, or null.
     */
    public static String lastOrderInfo() {
        return sLastOrderInfo;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Returns at once on any thread. The SDK call blocks until the user leaves the Alipay
        // screen, so callers must run it off the main thread.
        sLastOrderInfo = orderInfo;
        String status;
        synchronized (PayTask.class) {
            status = sNextStatus != null ? sNextStatus : "6001";
            sNextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "支付成功";
            case "8000":
                return "正在处理中";
            case "4000":
                return "订单支付失败";
            case "6002":
                return "网络连接出错";
            default:
                return "用户中途取消";
        }
    }
}
