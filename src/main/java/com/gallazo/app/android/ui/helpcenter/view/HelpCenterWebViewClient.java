package com.gallazo.app.android.ui.helpcenter.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallazo.app.android.ui.base.AbstractActivity;

/**
 * Web view client for the help pages (question list and answer): links stay inside the web view, pages with an invalid
 * certificate are not loaded, and the activity's progress shows while a page loads.
 */
class HelpCenterWebViewClient extends WebViewClient {
    final AbstractActivity activity;

    HelpCenterWebViewClient(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }
}
