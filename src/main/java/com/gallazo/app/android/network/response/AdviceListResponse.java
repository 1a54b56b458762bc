/*
 * Wraps a list of Advice items behind a getter; null until filled.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Advice;
import java.util.List;

public class AdviceListResponse {
    private List<Advice> advices;

    public List<Advice> getAdvices() {
        return advices;
    }
}
