/*
 * Pulls the status code out of the payment result map.
 */
package com.evdelix.app.alipay;

import java.util.Map;

/** Result of Alipay's PayTask.payV2: the map's "resultStatus" ("9000" = paid). */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, which matches no status code.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
