/*
 * Fills HighestDegreeViewModel's degree list from the server's degree response and marks as
 * selected the entry that matches the user's current highest degree. It then pushes the rebuilt
 * list to the adapter, and errors go to the view model's shared error handler.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.network.response.Degree;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItem;

import rx.Subscriber;

class DegreeLoadSubscriber extends Subscriber<Degree> {
    final HighestDegreeViewModel viewModel;

    DegreeLoadSubscriber(HighestDegreeViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.handleError(throwable);
    }

    @Override
    public void onNext(Degree degree) {
        // The list is cleared first so that a repeated emission replaces the list rather than
        // appending to it. The match against the user's degree ignores case.
        viewModel.degrees.clear();
        for (String item : degree.getDegrees()) {
            if (item.equalsIgnoreCase(viewModel.user.getHighestDegree())) {
                viewModel.degrees.add(new SelectableItem(item, true));
            } else {
                viewModel.degrees.add(new SelectableItem(item, false));
            }
        }
        viewModel.adapter.replaceItems(viewModel.degrees);
    }
}
