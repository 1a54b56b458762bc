/*
 * Shows the discovery tab through a data-bound layout whose view model is a DiscoveryPresenter,
 * created with this fragment as its callback. When the tab container reports the tab shown or
 * hidden, the fragment marks a page start or end with TCAgent under its class name. The toolbar
 * gets a white background and the title comes from a string resource. The presenter's data
 * callbacks are left empty, so loading progress and failures do not affect this fragment.
 */
package com.gallazo.app.android.ui.main.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.DiscoveryTabFragmentBinding;
import com.gallazo.app.android.ui.base.BaseFragment;
import com.gallazo.app.android.ui.base.TabContainer;
import com.gallazo.app.android.ui.main.discovery.DiscoveryPresenter;
import com.gallazo.app.android.util.Logger;
import com.tendcloud.tenddata.TCAgent;

public class TabDiscoveryFragment extends BaseFragment
        implements TabContainer.TabListener, DiscoveryPresenter.DiscoveryCallback {

    @Override
    public void onChange(TabContainer container, int selectedIndex, boolean isShow) {
        logger.debug("Discovery,isShow:%s", isShow);
        // isShow true means this tab became visible; false means it was left.
        if (isShow) {
            TCAgent.onPageStart(getActivity(), getClass().getName());
        } else {
            TCAgent.onPageEnd(getActivity(), getClass().getName());
        }
    }

    @Override
    public View getTitleView(TabContainer container, String title, int position) {
        return null;
    }

    private Logger logger = Logger.forClass(TabDiscoveryFragment.class);

    @Override
    protected String initTitle() {
        return getString(R.string.text_title_discoery);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, boolean savedInstanceState) {
        // Inflated with no parent and not attached; only the returned root is handed back.
        DiscoveryTabFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_tab_discovery, null, false);
        // A new presenter is built each time the view is created; the fragment keeps it only
        // through the binding.
        DiscoveryPresenter model = new DiscoveryPresenter(getActivity(), this, binding);
        binding.setViewModel(model);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initToolBar(Toolbar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void onStartGetData() {

    }

    @Override
    public void onSuccessGetData() {
    }

    @Override
    public void onFailure(Throwable thr) {
    }
}
