/*
 * Receives the followed-advisor response on the main thread and applies it to the presenter's
 * list, refresh layout and empty view. Both success and error stop the pull refresh when the
 * binding exists. An error or an empty list shows the placeholder, while a non-empty list replaces
 * the contents and refreshes the adapter.
 */
package com.gallazo.app.android.ui.favoriteadvisor.presenter;

import com.gallazo.app.android.network.response.AdvisorListResponse;

import java.util.List;

import rx.Subscriber;

class AdvisorListSubscriber extends Subscriber<AdvisorListResponse> {
    final AdvisorListPresenter presenter;

    AdvisorListSubscriber(AdvisorListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The error goes to the presenter's shared handler first, then the refresh indicator is
        // stopped and the placeholder shown.
        presenter.handleError(e);
        if (presenter.binding != null) {
            presenter.binding.refreshLayout.finishPullRefresh();
        }
        presenter.activity.showEmptyView();
    }

    @Override
    public void onNext(AdvisorListResponse advisorListResponse) {
        // A null response changes nothing and leaves the refresh indicator running.
        if (advisorListResponse != null) {
            if (presenter.binding != null) {
                presenter.binding.refreshLayout.finishPullRefresh();
            }
            List<String> advisors = advisorListResponse.getAdvisors();
            // A null or empty advisor list shows the placeholder but keeps the old entries in
            // presenter.advisors.
            if (advisors != null && advisors.size() != 0) {
                presenter.activity.hideEmptyView();
                // Clearing and then adding everything keeps the same list object that
                // AdvisorAdapter holds.
                presenter.advisors.clear();
                presenter.advisors.addAll(advisorListResponse.getAdvisors());
                presenter.adapter.notifyDataSetChanged();
            } else {
                presenter.activity.showEmptyView();
            }
        }
    }
}
