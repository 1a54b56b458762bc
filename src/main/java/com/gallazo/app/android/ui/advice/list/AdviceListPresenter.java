/*
 * Drives the user's advice list screen. One list is shared: the adapter displays it and the two
 * callbacks fill it. The refresh layout is wired so that a pull down reloads page one and a pull
 * up appends the next page. Paging is offset-based, with the current list size as the offset. The
 * callbacks read and write the package-private fields directly, so those fields are shared state.
 */
package com.gallazo.app.android.ui.advice.list;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.ActivityMyAdviceListBinding;
import com.gallazo.app.android.network.api.AdviceApi;
import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.advice.adapter.AdviceAdapter;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdviceListPresenter extends ErrorHandlingPresenter {

    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 10;
    AdviceAdapter adapter;
    private String userId;
    List<Advice> advices;
    ActivityMyAdviceListBinding binding;

    public AdviceListPresenter(AbstractActivity activity, ActivityMyAdviceListBinding binding) {
        super(activity);
        // The user id is read once here, so every later page request uses this id.
        userId = UserSession.getInstance().getUserId();
        advices = new ArrayList<>();

        this.binding = binding;

        binding.refreshLayout.setRefreshLayoutController(new RefreshControllerImpl(this));
        binding.refreshLayout.setRefreshLayoutListener(new RefreshActionListener(this));
        loadFirstPage();
    }

    public AdviceAdapter getAdapter() {
        if (adapter == null) {
            // Built lazily around the same list the callbacks change, so their
            // notifyDataSetChanged calls refresh what is on screen.
            adapter = new AdviceAdapter(activity, advices);
        }

        return adapter;
    }

    public void setAdapter(AdviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void release() {

    }


    final void loadFirstPage() {
        ApiManager.createService(AdviceApi.class).listUserAdvices(userId, 0, PAGE_SIZE).subscribe(new AdviceListCallback(this));
    }

    final void loadNextPage() {
        // The offset equals the number of items already loaded: with 10 shown, the request starts
        // at 10 and asks for the next 10.
        ApiManager.createService(AdviceApi.class).listUserAdvices(userId, advices.size(), PAGE_SIZE).subscribe(new AdviceMoreCallback(this));
    }
}
