/*
 * Shows one help center answer. onCreate reads the item id that HelpCenterActivity passed and sets
 * up a JavaScript-enabled WebView with its chrome and web view clients. It then formats the Realm
 * URL for module QA_ANSWER with that id and "ANDROID", and loads it.
 */
package com.gallazo.app.android.ui.helpcenter.view;

import android.os.Bundle;
import android.webkit.WebView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.base.AbstractActivity;

import io.realm.Realm;

public class HelpItemActivity extends AbstractActivity {

    /**
     * Intent extra key under which HelpCenterActivity passes the item id.
     */
    public static final String EXTRA_NAME_URL_ITEM = "_url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_item);

        String itemId = getIntent().getStringExtra(EXTRA_NAME_URL_ITEM);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        HelpItemWebViewClient client = new HelpItemWebViewClient(this);
        webView.setWebChromeClient(new HelpItemChromeClient(this));
        webView.setWebViewClient(client);
        // The answer URL is stored with the other module URLs
        Realm realm = Realm.getDefaultInstance();
        String url;
        try {
            url = ((UrlBean)realm.where(UrlBean.class).equalTo("module", "QA_ANSWER").findFirst()).format(itemId, "ANDROID");
        } finally {
            realm.close();
        }
        webView.loadUrl(url);
    }
}
