/*
 * Shows the help center question list in a WebView. onCreate enables JavaScript, attaches the
 * chrome and web view clients, and exposes this activity to the page as "helpcenter". It then
 * reads the URL stored in Realm for module QA_QUESTION and loads it. When page script calls
 * helpcenter.onItemClicked with an item id, HelpItemActivity opens for that id.
 */
package com.gallazo.app.android.ui.helpcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.base.AbstractActivity;

import io.realm.Realm;

public class HelpCenterActivity extends AbstractActivity {

    private static final String TAG = "HelpCenterActivity";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        HelpCenterWebViewClient client = new HelpCenterWebViewClient(this);
        webView.setWebChromeClient(new HelpCenterChromeClient(this));
        webView.setWebViewClient(client);
        // Page script reaches only the methods marked @JavascriptInterface, which here means
        // onItemClicked alone.
        webView.addJavascriptInterface(this, "helpcenter");
        // The question list URL is stored with the other module URLs
        Realm realm = Realm.getDefaultInstance();
        String url;
        try {
            // The URL string is built before the finally block closes the Realm, because a Realm
            // object can't be read once its instance is closed.
            url = ((UrlBean)realm.where(UrlBean.class).equalTo("module", "QA_QUESTION").findFirst()).format("ANDROID");
        } finally {
            realm.close();
        }
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void onItemClicked(String itemId) {
        Intent intent = new Intent(this, HelpItemActivity.class);
        intent.putExtra(HelpItemActivity.EXTRA_NAME_URL_ITEM, itemId);
        startActivity(intent);
    }
}
