/*
 * Sorts the reply to a phone check for PhoneAuthViewModel: a successful response means registered,
 * 404 means unregistered, and any other status or a transport failure hides the progress and
 * toasts a message.
 */
package com.gallazo.app.android.ui.user.profile;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RequestCallback implements Callback<Void> {
  final PhoneAuthViewModel owner;

  RequestCallback(PhoneAuthViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<Void> call, Response<Void> response) {
    if (response.isSuccessful()) {
      owner.verifyRegistered();
    } else {
      if (response.code() == 404) {
        owner.verifyUnregistered();
      } else {
        owner.activity.hideProgress();
        owner.showToast(response.message());
      }
    }
  }

  @Override
  public void onFailure(Call<Void> call, Throwable t) {
    owner.activity.hideProgress();
    // String.valueOf turns a null exception message into the text "null" rather than passing null
    // on.
    Log.e(PhoneAuthViewModel.class.getSimpleName(), String.valueOf(t.getMessage()));
    owner.showToast(String.valueOf(t.getMessage()));
  }
}
