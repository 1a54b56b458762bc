/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served on Maven Central). A
 * billing stand-in: no payment can be made here, so pay() answers "not paid" (resultStatus 6001,
 * the user left the payment). Only a test's own call to setNextResultForTest sets another answer,
 * for the next pay() only.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String NOT_PAID = "resultStatus={6001};memo={用户中途取消};result={}";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Runs off the main thread in the real SDK; the stand-in answers at once. */
    public String pay(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            String result = nextResult;
            nextResult = null;
            return result != null ? result : NOT_PAID;
        }
    }

    /** For tests only: the answer of the next pay() call. */
    public static void setNextResultForTest(String result) {
        synchronized (PayTask.class) {
            nextResult = result;
        }
    }
}
