/*
 * Success callback for the advice send call: each emitted object is cast to Advice and handed to
 * the composer's onAdviceSent.
 */
package com.gallazo.app.android.ui.chat.adapter;

import com.gallazo.app.android.network.model.Advice;

import rx.functions.Action1;

final class AdviceSendCallback implements Action1 {
    private final AdviceComposer composer;

    private AdviceSendCallback(AdviceComposer composer) {this.composer = composer;}

    public static Action1 of(AdviceComposer composer) {return new AdviceSendCallback(composer);}

    @Override
    public void call(Object o) {
        composer.onAdviceSent((Advice) o);
    }
}
