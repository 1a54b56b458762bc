/*
 * Hosts a WebViewFragment that loads a url passed as an intent extra, with an optional title. The
 * fragment is created once and reused when the activity is recreated. A WebLoadingListener ties
 * the fragment's load events to this activity's progress display, and the back key walks the page
 * history before it closes the activity.
 */
package com.gallazo.app.android.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;

public class WebViewActivity extends AbstractActivity {

    public static final String URL = "_url";
    public static final String TITLE = "_title";
    private WebViewFragment webViewFragment;

    /**
     * Delegates with an empty title, which onCreate takes as a request to keep the default title.
     */
    public static Intent newIntent(Context context, String url) {
        new Intent(context, WebViewActivity.class).putExtra(URL, url);
        return newIntent(context, url, "");
    }

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        return intent;
    }

    public static void show(Context context, String url) {
        context.startActivity(newIntent(context, url));
    }

    public static void show(Context context, String url, String title) {
        context.startActivity(newIntent(context, url, title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_webview);
        // Only the exact empty string skips setTitle, and that is the value the one-argument
        // newIntent sends.
        if (!"".equals(getIntent().getStringExtra(TITLE))) {
            setTitle(getIntent().getStringExtra(TITLE));
        }

        // After recreation the fragment manager has already restored the fragment in R.id.web, so
        // a new one is made only on first launch. commitAllowingStateLoss lets the add go through
        // even after state has been saved.
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web);
        if (webViewFragment == null) {
            webViewFragment = WebViewFragment.newInstance(getIntent().getStringExtra(URL));
            getSupportFragmentManager().beginTransaction().add(R.id.web, webViewFragment).commitAllowingStateLoss();
        }
        // Set on every onCreate, so a restored fragment also gets a listener bound to this
        // activity instance.
        webViewFragment.setLoadingListener(new WebLoadingListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves one page back in the web history while there is history; only when there
            // is none does it close the activity, and the key is consumed in both cases.
            if (webViewFragment.getWebView().canGoBack()) {
                webViewFragment.getWebView().goBack();
            } else {
                ActivityCompat.finishAfterTransition(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
