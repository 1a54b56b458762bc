package com.gallazo.app.android.network.request.order;

import java.util.List;

import org.d.a.s;

public class AdvisorConfirmRequest {

    private List<s> suggestTimes;

    public AdvisorConfirmRequest() {
    }


    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up in
     * this request.
     */
    public AdvisorConfirmRequest(List<s> suggestTimes) {
        this.suggestTimes = suggestTimes;
    }

    public List<s> getSuggestTimes() {
        return suggestTimes;
    }

    public void setSuggestTimes(List<s> suggestTimes) {
        this.suggestTimes = suggestTimes;
    }
}
