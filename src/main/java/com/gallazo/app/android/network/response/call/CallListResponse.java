/*
 * Holds a list of CallResponse items and returns it as the same reference.
 */
package com.gallazo.app.android.network.response.call;

import java.util.List;

public class CallListResponse {
    private List<CallResponse> calls;

    public List<CallResponse> getCalls() {
        return calls;
    }
}
