/*
 * Shows the "me" tab through a MainTabPresenter bound to the layout, keeping the presenter's
 * loggedIn flag in step with UserSession. The presenter is built in onCreateView with the current
 * login state, and onViewCreated marks it logged in if a session exists. onResume catches a
 * session that appeared while the flag was still false, refreshing the account first. Activity
 * results go to the base class and then to the presenter, the presenter is released in onDestroy,
 * and tab visibility is reported to TCAgent.
 */
package com.gallazo.app.android.ui.main.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.MainFragmentTabMeBinding;
import com.gallazo.app.android.ui.base.BaseFragment;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.base.TabContainer;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.main.me.MainTabPresenter;
import com.gallazo.app.android.util.Logger;
import com.tendcloud.tenddata.TCAgent;

public class TabMeFragment extends BaseFragment
        implements TabContainer.TabListener, ErrorHandlingPresenter.ActivityNavigator {

    public static final String EXTRA_NAME_USERID = "userId";

    private MainFragmentTabMeBinding binding;

    private MainTabPresenter mViewModel;

    private Logger logger = Logger.forClass(TabMeFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, boolean savedInstanceState) {
        setShowTitle(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_tab_me, null, false);

        // Login state is read once here and passed in; later changes are caught by onViewCreated
        // and onResume.
        mViewModel = new MainTabPresenter((MainTabActivity) getActivity(), this, UserSession.isLoggedIn(), binding);
        binding.setModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only ever moves the flag to true; a logged-out session leaves the presenter's initial
        // state.
        if (UserSession.isLoggedIn()){
            mViewModel.loggedIn.setValue(true);
        }
    }



    public void refreshUserDatas() {
        // Does nothing if the view, and so the presenter, has not been created yet.
        if (mViewModel != null) {
            mViewModel.refresh();
        }
    }

    public void showMessageAlert() {
        // Unlike hideMessageAlert, this has no null check, so it needs onCreateView to have run.
        binding.buttonAlertMessage.setVisibility(View.VISIBLE);
    }

    public void hideMessageAlert() {
        if (binding != null && binding.buttonAlertMessage != null) {
            binding.buttonAlertMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        /*******                             如果是未登录状态但是打开本地缓存的session   ********/
        if (!mViewModel.loggedIn.getValue() && UserSession.isLoggedIn()) {
            // The account is refreshed before the flag is set, and only on the change from logged
            // out to logged in, so repeated resumes while logged in do not refetch.
            mViewModel.refreshAccount();
            mViewModel.loggedIn.setValue(true);
        }
        logger.debug("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        logger.debug("onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released here, after the base class has finished its own teardown.
        mViewModel.release();
    }


    @Override
    protected void initToolBar(Toolbar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String initTitle() {
        // Returning null with the title hidden leaves this tab without a toolbar title.
        setShowTitle(false);
        return null;
    }

    @Override
    public void onChange(TabContainer container, int selectedIndex, boolean isShow) {
        logger.debug("HOME,isShow:%s", isShow);
        if (getActivity() != null) {
            if (isShow) {
                TCAgent.onPageStart(getActivity(), getClass().getName());
            } else {
                TCAgent.onPageEnd(getActivity(), getClass().getName());
            }
        }
    }

    @Override
    public View getTitleView(TabContainer container, String title, int position) {
        return null;
    }

}
