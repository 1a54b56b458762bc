/*
 * Shared, stateless singleton for the overwrite prompt's "no" button; clicking it only cancels the
 * dialog, so the composer's content stays as it was.
 */
package com.gallazo.app.android.ui.chat.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
    private CancelClickListener() {
    }

    private static final CancelClickListener INSTANCE = new CancelClickListener();

    public static SweetAlertDialog.OnSweetClickListener getInstance() {return INSTANCE;}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
