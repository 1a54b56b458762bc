/*
 * InputActivity result callback tied to one OrderCreateBinding. Each result, with its confirmed
 * flag and entered text, goes to CreateOrderPresenter's static setNameText.
 */
package com.gallazo.app.android.ui.order.detail;

final class ShowErrorListener implements com.gallazo.app.android.ui.common.activity.InputActivity.ResultCallback {
    private final com.gallazo.app.android.binding2.OrderCreateBinding binding;

    private ShowErrorListener(com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        this.binding = binding;
    }

    /**
     * Because that handling is static, the callback holds only the binding, not the presenter;
     * each call makes a new callback.
     */
    public static com.gallazo.app.android.ui.common.activity.InputActivity.ResultCallback of(com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new ShowErrorListener(binding);
    }

    private static com.gallazo.app.android.ui.common.activity.InputActivity.ResultCallback ofPrivate(com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new ShowErrorListener(binding);
    }

    @java.lang.Override
    public void onResult(boolean confirmed, java.lang.String text) {
        CreateOrderPresenter.setNameText(binding, confirmed, text);
    }
}
