/*
 * Chrome client for the help center WebView; it keeps the activity and sends each progress change
 * straight to the default WebChromeClient handling.
 */
package com.gallazo.app.android.ui.helpcenter.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HelpCenterChromeClient extends WebChromeClient {

    final HelpCenterActivity activity;

    HelpCenterChromeClient(HelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
