package com.gallazo.app.android.binding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.d.c_2;

/**
 * Callback for the advisor request. It holds the target view and id, and casts the result to
 * AdvisorResponse before binding the avatar.
 */
final class AvatarLoadAction implements c_2 {
    private final SimpleDraweeView view;
    private final String advisorId;

    private AvatarLoadAction(SimpleDraweeView view, String advisorId) {
        this.view = view;
        this.advisorId = advisorId;
    }

    public static c_2 create(SimpleDraweeView view, String advisorId) {
        return new AvatarLoadAction(view, advisorId);
    }

    @Override
    public void call(Object response) {
        BindingAdapters.bindAdvisorAvatar(view, advisorId, (AdvisorResponse) response);
    }
}
