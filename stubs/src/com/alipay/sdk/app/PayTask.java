/*
 * Stand-in for the Alipay SDK's PayTask, which no registry serves. Payment goes through the Alipay
 * app or service, which is not reached: every payV2 answers unpaid, resultStatus "6001" (the user left
 * the payment). Only a test's own call of answerNextWith sets the answer of the next payV2 (once).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> next;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            Map<String, String> answer = next;
            next = null;
            if (answer != null) {
                return answer;
            }
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("result", "");
        unpaid.put("memo", "payment not made");
        return unpaid;
    }

    /** For tests: the map the next payV2 returns (keys resultStatus, result, memo). */
    public static synchronized void answerNextWith(Map<String, String> answer) {
        next = answer;
    }
}
