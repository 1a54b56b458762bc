/*
 * Loads the current user's journal as soon as it is built and exposes one lazily made adapter. The
 * adapter is built over this model's list. JournalListSubscriber fills that list in place and
 * notifies the adapter.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AccountApi;
import com.gallazo.app.android.network.response.JournalResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.wallet.adapter.BillDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class JournalListViewModel extends ErrorHandlingPresenter {
    private String userId;
    BillDetailAdapter adapter;
    /**
     * Shared with the adapter by reference, so refills by the subscriber become visible once
     * notifyDataSetChanged is called.
     */
    List<JournalResponse.Journal> journals = new ArrayList<>();

    public JournalListViewModel(AbstractActivity activity) {
        super(activity);
        userId = UserSession.getInstance().getUserId();
        // The user id is read from the session once, and the request starts straight away in the
        // constructor.
        loadJournals();
    }

    @Override
    public void release() {

    }

    public BillDetailAdapter getAdapter() {
        // Built on first call and then reused, so every caller gets the same adapter over the same
        // list.
        if (adapter == null) {
            adapter = new BillDetailAdapter(activity, journals);
        }
        return adapter;
    }

    public void setAdapter(BillDetailAdapter adapter) {
        this.adapter = adapter;
    }

    private void loadJournals() {
        ApiManager.createService(AccountApi.class)
                .getJournal(userId)
                .subscribe(new JournalListSubscriber(this));
    }
}
