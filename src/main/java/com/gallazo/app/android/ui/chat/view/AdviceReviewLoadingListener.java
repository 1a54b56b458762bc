/*
 * Maps WebViewFragment page-load callbacks onto the review activity's progress indicator. The
 * indicator shows when a page starts loading and hides when it finishes. Percentage updates are
 * ignored.
 */
package com.gallazo.app.android.ui.chat.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.gallazo.app.android.ui.common.activity.WebViewFragment;

class AdviceReviewLoadingListener implements WebViewFragment.LoadingListener {

    final AdviceReviewActivity activity;

    AdviceReviewLoadingListener(AdviceReviewActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showProgress();
    }

    @Override public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
    }

    @Override public void onProgressChanged(WebView view, int newProgress) {
    }
}
