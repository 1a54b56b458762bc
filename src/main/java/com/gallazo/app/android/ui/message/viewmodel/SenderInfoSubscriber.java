/*
 * Receives the sender's brief profile for a SenderMessageViewModel and writes the name into its
 * subtitle and the avatar into its avatar field. Completion and errors leave the view model
 * unchanged.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.gallazo.app.android.network.response.UserBriefResponse;

import rx.Subscriber;

class SenderInfoSubscriber extends Subscriber<UserBriefResponse> {
    final SenderMessageViewModel owner;

    SenderInfoSubscriber(SenderMessageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(UserBriefResponse response) {
        this.owner.subtitle.set(response.getName());
        this.owner.avatar.set(response.getAvatar());
    }
}
