/*
 * Returns the updated user to the activity that opened YearPicker: errors go to handleError, while
 * a UserResponse is wrapped with Parcels under KEY_USER, set as RESULT_OK, and the activity is
 * finished.
 */
package com.gallazo.app.android.ui.user.profile;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.UserResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class YearModifySubscriber extends Subscriber<UserResponse> {
  final YearPicker page;

  YearModifySubscriber(YearPicker page) {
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
    intent.putExtra(YearPicker.KEY_USER, Parcels.wrap(response));
    page.activity.setResult(Activity.RESULT_OK, intent);
    page.activity.finish();
  }
}
