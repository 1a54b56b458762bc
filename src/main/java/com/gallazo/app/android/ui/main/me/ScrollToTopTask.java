/*
 * Runnable posted by the presenter's constructor that scrolls the bound refresh layout back to
 * offset (0, 0) when the UI thread runs it.
 */
package com.gallazo.app.android.ui.main.me;

import com.gallazo.app.android.binding2.MainFragmentTabMeBinding;

class ScrollToTopTask implements Runnable {
    final MainTabPresenter presenter;
    final MainFragmentTabMeBinding binding;

    ScrollToTopTask(MainTabPresenter presenter, MainFragmentTabMeBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.refreshLayout.scrollTo(0, 0);
    }
}
