/*
 * Listener for the overwrite prompt's confirm button. It keeps the composer and the history text
 * chosen when the dialog was built; on click it passes both, plus the dialog, to overwriteContent,
 * which sets the content and dismisses the dialog.
 */
package com.gallazo.app.android.ui.chat.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class OverwriteClickListener implements SweetAlertDialog.OnSweetClickListener {
    private final AdviceComposer composer;
    private final String content;

    private OverwriteClickListener(AdviceComposer composer, String content) {
        this.composer = composer;
        this.content = content;
    }

    public static SweetAlertDialog.OnSweetClickListener of(AdviceComposer composer, String content) {return new OverwriteClickListener(composer, content);}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        composer.overwriteContent(content, sweetAlertDialog);
    }
}
