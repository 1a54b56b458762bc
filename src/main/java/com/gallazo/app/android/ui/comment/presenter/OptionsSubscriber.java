/*
 * Stores the fetched rating option labels on the CommentEditor and renders one rating row per
 * label; errors go to the editor's error handling.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.response.OptionsResponse;

import rx.Subscriber;

class OptionsSubscriber extends Subscriber<OptionsResponse>
{
    final CommentEditor owner;

    OptionsSubscriber(CommentEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.handleError(e);
    }

    @Override
    public void onNext(OptionsResponse optionsResponse) {
        if (optionsResponse != null) {
            // Set before renderOptions because renderOptions reads this field, and canSubmit and
            // onSubmit use the same list.
            owner.options = optionsResponse.getOptions();
            owner.renderOptions();
        }
    }
}
