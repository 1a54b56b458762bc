/*
 * Presenter for the followed-advisors screen. On construction it hooks itself into the
 * pull-to-refresh layout, sets the empty placeholder and requests the current user's followed
 * advisors. Results reach AdvisorListSubscriber on the main thread, which refills the shared
 * advisors list and notifies the adapter. Pull refresh repeats the same request, and load-more is
 * turned off.
 */
package com.gallazo.app.android.ui.favoriteadvisor.presenter;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ActivityMyFavoriteAdvisorBinding;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.favoriteadvisor.adapter.AdvisorAdapter;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvisorListPresenter extends ErrorHandlingPresenter implements NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {
    AdvisorAdapter adapter;
    /**
     * List shared with AdvisorAdapter and AdvisorListSubscriber; it is cleared and refilled in
     * place rather than replaced, so the adapter keeps seeing current data.
     */
    List<String> advisors = new ArrayList<>();
    ActivityMyFavoriteAdvisorBinding binding;

    public AdvisorListPresenter(AbstractActivity activity, ViewDataBinding binding) {
        super(activity);
        // Refresh hooks are set only when the binding has the expected type; otherwise binding
        // stays null and the subscriber skips stopping the refresh.
        if (binding instanceof ActivityMyFavoriteAdvisorBinding) {
            this.binding = (ActivityMyFavoriteAdvisorBinding) binding;
            this.binding.refreshLayout.setRefreshLayoutListener(this);
            this.binding.refreshLayout.setRefreshLayoutController(this);
        }
        // Sets the placeholder image and text that showEmptyView displays.
        this.activity.setEmptyImage(R.drawable.icon_collect_placeholder, "还没有关注的人");
        // The request starts inside the constructor, so getAdapter must run before a non-empty
        // response arrives, because the subscriber calls notifyDataSetChanged on the adapter field
        // without a null check.
        loadAdvisors();
    }

    public AdvisorAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AdvisorAdapter(advisors, activity);
        }
        return adapter;
    }

    public void setAdapter(AdvisorAdapter adapter) {
        this.adapter = adapter;
    }

    private void loadAdvisors() {
        // The network call runs on the io scheduler and is delivered on the main thread so the
        // subscriber can touch views; each load creates a new subscriber.
        ApiManager.createService(UserApi.class).getFollowedAdvisors(UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvisorListSubscriber(this));

    }

    @Override
    public void release() {

    }

    @Override
    public void onRefresh() {
        loadAdvisors();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Pull-down refresh is enabled and reloads the whole list.
     */
    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    /**
     * Pull-up loading is off, which is why onLoadMore has nothing to do.
     */
    @Override
    public boolean isPullLoadEnable() {
        return false;
    }
}
