/*
 * RxJava Func1 that binds one requirement and one OrderCreateBinding to a presenter. It maps each
 * retrofit2 Response emitted upstream through the presenter's downloadAudio with both. Whatever
 * downloadAudio returns becomes the mapped value passed downstream.
 */
package com.gallazo.app.android.ui.order.detail;

final class RequirementMapper implements rx.functions.Func1 {
    private final CreateOrderPresenter owner;
    
    private final com.gallazo.app.android.network.model.RequirementBean requirement;
    
    private final com.gallazo.app.android.binding2.OrderCreateBinding binding;

    private RequirementMapper(CreateOrderPresenter owner, com.gallazo.app.android.network.model.RequirementBean requirement, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        this.owner = owner;
        this.requirement = requirement;
        this.binding = binding;
    }

    public static rx.functions.Func1 of(CreateOrderPresenter owner, com.gallazo.app.android.network.model.RequirementBean requirement, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new RequirementMapper(owner, requirement, binding);
    }

    private static rx.functions.Func1 ofPrivate(CreateOrderPresenter owner, com.gallazo.app.android.network.model.RequirementBean requirement, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new RequirementMapper(owner, requirement, binding);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object response) {
        // The raw Func1 type forces a cast to the raw retrofit2.Response, so an upstream that
        // emits another type fails here with ClassCastException.
        return owner.downloadAudio(requirement, binding, (retrofit2.Response) response);
    }
}
