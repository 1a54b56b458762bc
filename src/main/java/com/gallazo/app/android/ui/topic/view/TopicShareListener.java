/*
 * Receives share outcomes from the umeng social SDK for TopicDetailsActivity. Only errors have an
 * effect, printing the Throwable's stack trace; success and cancel do nothing.
 */
package com.gallazo.app.android.ui.topic.view;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class TopicShareListener implements UMShareListener {

  final TopicDetailsActivity activity;

  TopicShareListener(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(SHARE_MEDIA share_media) {
  }

  /**
   * The failure is printed to standard error only; no message reaches the user.
   */
  @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    throwable.printStackTrace();
  }

  @Override public void onCancel(SHARE_MEDIA share_media) {
  }
}
