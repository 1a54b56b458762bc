/*
 * Receives time changes from OtherTimeListActivity and passes both OffsetDateTime values, in the
 * order received, to OrderDetailViewModel.access$6100 on the view model captured at creation.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.ui.order.view.OtherTimeListActivity;


import org.threeten.bp.OffsetDateTime;

final class TimeSelectListener
implements OtherTimeListActivity.TimeChangeListener {
    private final OrderDetailViewModel target;

    private TimeSelectListener(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static OtherTimeListActivity.TimeChangeListener of(OrderDetailViewModel orderDetailViewModel) {
        return new TimeSelectListener(orderDetailViewModel);
    }

    private static OtherTimeListActivity.TimeChangeListener ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new TimeSelectListener(orderDetailViewModel);
    }

    /**
     * Both arguments are passed through as given, with no null check or comparison between them
     * here.
     */
    @Override
    public void onTimeChanged(OffsetDateTime s2, OffsetDateTime s3) {
        OrderDetailViewModel.access$6100(this.target, s2, s3);
    }
}
