/*
 * Starts a payment for an order, optionally with a coupon, as an RxJava stream, and holds the
 * types that describe its outcome. pay wraps a PaymentTask built from this manager, the order and
 * the coupon, runs it on a new thread and delivers results on the main thread. PaymentResult
 * carries either an Alipay result or an order, tagged by PayMethod, and AlipayResult splits a raw
 * Alipay response string into its three fields.
 */
package com.gallazo.app.android.util;

import android.app.Activity;
import android.text.TextUtils;

import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.Observable;

/**
 * Manager to do payment work
 */
public class PaymentManager {
    /**
     * Kept for PaymentTask, which receives this manager.
     */
    final Activity activity;

    public PaymentManager(Activity activity) {
        this.activity = activity;
    }

    public enum PayMethod {
        ALIPAY,
        COUPON
    }

    /**
     * Result of payment:
     * for an Alipay payment only alipayResult is set,
     * for a coupon payment only order is set
     */
    public final class PaymentResult {
        public final PayMethod type;
        public final AlipayResult alipayResult;
        public final OrderInfoResponse order;

        PaymentResult(OrderInfoResponse order) {
            this.type = PayMethod.COUPON;
            this.order = order;
            this.alipayResult = null;
        }

        PaymentResult(AlipayResult alipayResult) {
            this.type = PayMethod.ALIPAY;
            this.alipayResult = alipayResult;
            this.order = null;
        }
    }

    /**
     * Parses an Alipay result string of the form
     * resultStatus={...};memo={...};result={...}
     */
    public static class AlipayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * An empty or null string leaves all three fields null. Otherwise each ";"-separated part
         * is matched by its prefix.
         */
        public AlipayResult(String rawResult) {
            if (!TextUtils.isEmpty(rawResult)) {
                String[] resultParams = rawResult.split(";");
                for (String resultParam : resultParams) {
                    if (resultParam.startsWith("resultStatus")) {
                        resultStatus = parseField(resultParam, "resultStatus");
                    }
                    if (resultParam.startsWith("result")) {
                        result = parseField(resultParam, "result");
                    }
                    if (resultParam.startsWith("memo")) {
                        memo = parseField(resultParam, "memo");
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }

        /**
         * Takes the text between the key plus "={" and the last "}". For example, "memo={ok}" with
         * key "memo" gives start 0 and returns substring(6, 8), which is "ok".
         */
        private String parseField(String str, String key) {
            String field = key + "={";
            int start = str.indexOf(field);
            return str.substring(start + field.length(), str.lastIndexOf("}"));
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * A single PaymentTask serves every subscription. Each subscription calls it on a new thread,
     * and its events reach the subscriber on the main thread.
     */
    public Observable<PaymentResult> pay(OrderInfoResponse orderInfo,
                                 final CouponListResponse.CouponsBean coupon) {
        return Observable.create(new PaymentTask(this, orderInfo, coupon))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
