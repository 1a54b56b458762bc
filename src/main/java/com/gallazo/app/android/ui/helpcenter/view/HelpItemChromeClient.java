/*
 * Chrome client for the help answer WebView; it keeps the activity and passes each progress change
 * unchanged to the default WebChromeClient handling.
 */
package com.gallazo.app.android.ui.helpcenter.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HelpItemChromeClient extends WebChromeClient {
    final HelpItemActivity activity;

    HelpItemChromeClient(HelpItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
