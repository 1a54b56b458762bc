/*
 * Ties a WebViewFragment's page-load events to its WebViewActivity, showing progress when a page
 * starts and hiding it when the page finishes. When a page finishes, it also looks up the stored
 * ABOUT url, and if the loaded page matches it, passes the app version to the page's script.
 */
package com.gallazo.app.android.ui.common.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.util.AppInfo;

import io.realm.Realm;

class WebLoadingListener implements WebViewFragment.LoadingListener {

    final WebViewActivity activity;

    WebLoadingListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();

        // A Realm instance is opened and closed for every finished page, so no database handle is
        // kept between loads.
        Realm realm = Realm.getDefaultInstance();
        UrlBean about = (UrlBean) realm.where(UrlBean.class)
                .equalTo("module", "ABOUT")
                .findFirst();
        // The "about" page shows the installed app version.
        if (about != null && url.startsWith(about.format("ANDROID"))) {
            view.loadUrl("javascript:updateAppVersion(\"" + AppInfo.getVersionName(activity.getBaseContext()) + "\");");
        }
        realm.close();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showProgress();
    }
}
