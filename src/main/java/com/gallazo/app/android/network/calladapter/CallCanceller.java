/*
 * Action run when the Subscription built by CompletableHelper.CallOnSubscribe is unsubscribed; it
 * cancels the cloned call that subscription guards.
 */
package com.gallazo.app.android.network.calladapter;

import retrofit2.Call;

class CallCanceller implements rx.functions.Action0 {
    final CompletableHelper.CallOnSubscribe parent;
    final Call call;

    CallCanceller(CompletableHelper.CallOnSubscribe parent, Call call) {
        this.parent = parent;
        this.call = call;
    }

    @Override
    public void call() {
        call.cancel();
    }
}
