package com.gallazo.app.android.network.response;

/**
 * The signed order string handed to the Alipay SDK.
 */
public class AlipayResponse {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
