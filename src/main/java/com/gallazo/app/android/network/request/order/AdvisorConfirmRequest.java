/*
 * Request body carrying a list of suggested times. Both the constructor and the setter store the
 * given list reference, and the no-argument constructor leaves it null.
 */
package com.gallazo.app.android.network.request.order;

import java.util.List;

import org.threeten.bp.OffsetDateTime;

public class AdvisorConfirmRequest {

    private List<OffsetDateTime> suggestTimes;

    public AdvisorConfirmRequest() {
    }


    public AdvisorConfirmRequest(List<OffsetDateTime> suggestTimes) {
        this.suggestTimes = suggestTimes;
    }

    public List<OffsetDateTime> getSuggestTimes() {
        return suggestTimes;
    }

    public void setSuggestTimes(List<OffsetDateTime> suggestTimes) {
        this.suggestTimes = suggestTimes;
    }
}
