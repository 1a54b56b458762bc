package com.gallazo.app.android.ui.wallet.viewmodel;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.call.EditAccountResponse;

import org.parceler.Parcels;

import rx.Subscriber;

/**
 * On success the saved account goes back to the caller under "account" and the screen closes.
 * onError reports the failure through handleError and leaves the screen open.
 */
class AccountAddSubscriber extends Subscriber<EditAccountResponse> {
    final AccountEditModel model;

    AccountAddSubscriber(AccountEditModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        model.handleError(throwable);
    }

    @Override
    public void onNext(EditAccountResponse response) {
        // A null response leaves the screen open without a result.
        if (response != null) {
            Intent intent = new Intent();
            intent.putExtra("account", Parcels.wrap(response.getAccount()));

            org.greenrobot.eventbus.EventBus.getDefault().post(new com.gallazo.app.android.event.AccountChangedEvent());
            model.activity.setResult(Activity.RESULT_OK, intent);
            model.activity.finish();
        }
    }
}
