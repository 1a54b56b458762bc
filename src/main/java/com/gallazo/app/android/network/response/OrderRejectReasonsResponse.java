/*
 * Wraps a list of reason strings, returned as stored by getReasons.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class OrderRejectReasonsResponse {
    private List<String> reasons;

    public List<String> getReasons() {
        return reasons;
    }
}
