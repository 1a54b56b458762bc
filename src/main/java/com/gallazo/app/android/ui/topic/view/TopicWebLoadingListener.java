/*
 * Ties a WebViewFragment page load to TopicDetailsActivity's screen state. When a page starts
 * loading it shows progress and hides the content and pay button; when the page finishes it hides
 * progress and shows both again. Progress updates are ignored.
 */
package com.gallazo.app.android.ui.topic.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.common.activity.WebViewFragment;

class TopicWebLoadingListener implements WebViewFragment.LoadingListener {

  final TopicDetailsActivity activity;

  TopicWebLoadingListener(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void onProgressChanged(WebView webView, int i) {
  }

  @Override public void onPageFinished(WebView webView, String s) {
    activity.hideProgress();
    activity.find(R.id.content).setVisibility(View.VISIBLE);
    activity.find(R.id.btn_pay).setVisibility(View.VISIBLE);
  }

  @Override public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    activity.showProgress();
    // INVISIBLE rather than GONE keeps both views' layout space, so the screen does not shift when
    // onPageFinished makes them VISIBLE again.
    activity.find(R.id.btn_pay).setVisibility(View.INVISIBLE);
    activity.find(R.id.content).setVisibility(View.INVISIBLE);
  }
}
