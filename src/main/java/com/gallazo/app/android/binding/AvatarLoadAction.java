/*
 * Rx success callback that remembers a drawee view and advisor id, then passes each response it
 * receives to BindingAdapters.bindAdvisorAvatar; the received object is cast to AdvisorResponse,
 * so any other type throws ClassCastException.
 */
package com.gallazo.app.android.binding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.functions.Action1;

final class AvatarLoadAction implements Action1 {
    private final SimpleDraweeView view;
    private final String advisorId;

    private AvatarLoadAction(SimpleDraweeView view, String advisorId) {
        this.view = view;
        this.advisorId = advisorId;
    }

    public static Action1 create(SimpleDraweeView view, String advisorId) {
        return new AvatarLoadAction(view, advisorId);
    }

    @Override
    public void call(Object response) {
        BindingAdapters.bindAdvisorAvatar(view, advisorId, (AdvisorResponse) response);
    }
}
