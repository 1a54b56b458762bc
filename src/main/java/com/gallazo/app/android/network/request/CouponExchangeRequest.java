/*
 * Serializable request wrapping one code string; the no-argument constructor leaves code null
 * until setCode is called.
 */
package com.gallazo.app.android.network.request;

import java.io.Serializable;

public class CouponExchangeRequest implements Serializable {
    private String code;

    public CouponExchangeRequest(String code) {
        this.code = code;
    }

    public CouponExchangeRequest() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
