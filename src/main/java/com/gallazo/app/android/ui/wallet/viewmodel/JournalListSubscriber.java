/*
 * Replaces the journal list with the server's journals and refreshes the adapter. It sorts them
 * with their natural order and skips two statuses on the way. Errors go to the view model's
 * handleError.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import com.gallazo.app.android.network.response.JournalResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

class JournalListSubscriber extends Subscriber<JournalResponse> {
    final JournalListViewModel viewModel;

    JournalListSubscriber(JournalListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.handleError(throwable);
    }

    @Override
    public void onNext(JournalResponse journalResponse) {
        if (journalResponse != null) {
            // The list is cleared in place rather than replaced, because the adapter holds this
            // same list object.
            viewModel.journals.clear();

            List<JournalResponse.Journal> journals = journalResponse.getJournals();
            // Sorts the response's own list in place, using Journal's compareTo.
            Collections.sort(journals);

            // statuses "60" and "10" are left out of the list
            List<JournalResponse.Journal> newJournals = new ArrayList<>();
            for (JournalResponse.Journal j : journals) {
                String status = j.getStatus();
                // Status checks ignore case, so "60" and "10" are dropped however the server cases
                // them.
                if (!"60".equalsIgnoreCase(status) && !"10".equalsIgnoreCase(status)) {
                    newJournals.add(j);
                }
            }

            viewModel.journals.addAll(newJournals);
            viewModel.adapter.notifyDataSetChanged();
        }
    }
}
