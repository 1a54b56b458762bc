/*
 * Copies an advisor's avatar, name and title from a brief response into the owning
 * OrderViewModel's observable fields. A null response leaves them unchanged, and completion and
 * errors do nothing.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.network.response.AdvisorBriefResponse;

import rx.Subscriber;

class AdvisorBriefSubscriber extends Subscriber<AdvisorBriefResponse> {
    final OrderViewModel owner;

    AdvisorBriefSubscriber(OrderViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(AdvisorBriefResponse source) {
        if (source != null) {
            owner.avatar.set(source.getAvatar());
            owner.name.set(source.getName());
            owner.title.set(source.getTitle());
        }
    }
}
