/*
 * Delivers a user update to LocationPickerPresenter's caller: an error goes to handleError, while
 * a UserResponse is wrapped with Parcels under "_user", returned as RESULT_OK, and the activity is
 * finished.
 */
package com.gallazo.app.android.ui.user.profile;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.UserResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class UserResultSubscriber extends Subscriber<UserResponse> {
  final LocationPickerPresenter page;

  UserResultSubscriber(LocationPickerPresenter page) {
    this.page = page;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    page.handleError(e);
  }

  @Override
  public void onNext(UserResponse response) {
    Intent intent = new Intent();
    intent.putExtra("_user", Parcels.wrap(response));
    page.activity.setResult(Activity.RESULT_OK, intent);
    page.activity.finish();
  }
}
