/*
 * Holds three lists of order strings whose field names use underscores. Each getter substitutes an
 * empty list when its field is null, so callers may iterate without null checks.
 */
package com.gallazo.app.android.network.response;

import java.util.Collections;
import java.util.List;

public class TodosResponse {
    /**
     * 周边订单
     */
    private List<String> around_orders;

    /**
     * 进行中订单
     */
    private List<String> ongoing_orders;

    /**
     * 待评价订单
     */
    private List<String> pending_for_comments_orders;

    public List<String> getAround_orders() {
        // Collections.emptyList is immutable, so adding to the returned list fails with
        // UnsupportedOperationException when the field is null; a list that was set is returned as
        // stored.
        return around_orders == null ? Collections.<String>emptyList() : around_orders;
    }

    public void setAround_orders(List<String> around_orders) {
        this.around_orders = around_orders;
    }

    public List<String> getOngoing_orders() {
        return ongoing_orders == null ? Collections.<String>emptyList() : ongoing_orders;
    }

    public void setOngoing_orders(List<String> ongoing_orders) {
        this.ongoing_orders = ongoing_orders;
    }

    public List<String> getPending_for_comments_orders() {
        return pending_for_comments_orders == null ? Collections.<String>emptyList() : pending_for_comments_orders;
    }

    public void setPending_for_comments_orders(List<String> pending_for_comments_orders) {
        this.pending_for_comments_orders = pending_for_comments_orders;
    }
}
