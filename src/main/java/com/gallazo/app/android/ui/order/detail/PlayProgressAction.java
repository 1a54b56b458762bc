/*
 * An Rx action that serves OrderConfirmPresenter: each value it receives is cast to Long and
 * passed to the presenter's updateProgress.
 */
package com.gallazo.app.android.ui.order.detail;

import rx.functions.Action1;

final class PlayProgressAction implements Action1 { // synthetic
    private final OrderConfirmPresenter model;

    private PlayProgressAction(OrderConfirmPresenter model){
        this.model = model;
    }

    public static Action1 create(OrderConfirmPresenter model) {
        return new PlayProgressAction(model);
    }

    @Override
    public void call(Object object) {
        this.model.updateProgress((Long)object);
    }
}
