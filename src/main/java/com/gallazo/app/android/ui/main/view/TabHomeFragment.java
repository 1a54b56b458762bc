/*
 * Shows the home tab as a pull-to-refresh list backed by HomeViewModel, paging by an offset in
 * from that moves in steps of 10. onViewCreated builds the model and immediately triggers the
 * first refresh. Refresh resets the offset and load-more advances it; the model reports back
 * through onRefreshEnd and onLoadMoreEnd, which stop the refresh layout's indicators. Resume,
 * pause and activity results are forwarded to the model once it exists, and tab show or hide is
 * reported to TCAgent.
 */
package com.gallazo.app.android.ui.main.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.HomeTabFragmentBinding;
import com.gallazo.app.android.ui.base.BaseFragment;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.base.TabContainer;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.main.me.HomeViewModel;
import com.gallazo.app.android.util.Logger;
import com.tendcloud.tenddata.TCAgent;
import com.xlf.nrl.NsRefreshLayout;

public class TabHomeFragment extends BaseFragment
        implements TabContainer.TabListener, ErrorHandlingPresenter.ActivityNavigator, HomeViewModel.LoadCallback, NsRefreshLayout.NsRefreshLayoutListener {
    private HomeViewModel model;
    private HomeTabFragmentBinding binding;

    private Logger logger = Logger.forClass(TabHomeFragment.class);

    /**
     * Offset for the next fetch; refresh sets it to 0 and each load-more adds 10.
     */
    private int from = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, boolean savedInstanceState) {
        setShowTitle(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_tab_home, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setHasFixedSize(true);
        // The model must be assigned before the onRefresh call below, which calls fetchData on it.
        this.model = new HomeViewModel((MainTabActivity) getActivity(), this, binding);
        binding.setViewModel(model);
        binding.refreshLayout.setRefreshLayoutListener(this);
        onRefresh();
    }

    @Override
    public void onChange(TabContainer container, int selectedIndex, boolean isShow) {
        logger.debug("HOME,isShow:%s", isShow);
        // Analytics calls are skipped while no activity is attached.
        if (getActivity() != null) {
            if (isShow) {
                TCAgent.onPageStart(getActivity(), getClass().getName());
            } else {
                TCAgent.onPageEnd(getActivity(), getClass().getName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // model is null until onViewCreated has run.
        if (model != null)
            model.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (model != null)
            model.onPause();
    }

    @Override
    public View getTitleView(TabContainer container, String title, int position) {
        return null;
    }

    @Override
    public void onRefreshEnd() {
        binding.refreshLayout.finishPullRefresh();
        // Pairs with the showProgress call in onRefresh.
        hideProgress();
    }

    @Override
    public void onLoadMoreEnd(int loadCount) {
        binding.refreshLayout.finishPullLoad();
        // A page that returned nothing rolls the offset back, so the next load-more asks for the
        // same page again: from 20, load-more moves it to 30, and an empty result returns it to
        // 20.
        if (loadCount <= 0) {
            from -= 10;
        }
    }

    @Override
    public void onRefresh() {
        from = 0;
        model.fetchData(this, from);
        showProgress();
    }

    @Override
    public void onLoadMore() {
        from += 10;
        model.fetchData(this, from);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (model != null) {
            // The model handles the result before the base class does.
            model.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void hideMessageAlert() {
        // The null checks let this be called before the view exists.
        if (binding != null && binding.alertImage != null) {
            binding.alertImage.setVisibility(View.GONE);
        }
    }

    public void showMessageAlert() {
        binding.alertImage.setVisibility(View.VISIBLE);
    }
}
