/*
 * Starts deleting the owner's template on the server whenever its dialog button is clicked.
 */
package com.gallazo.app.android.ui.question.editor;

import android.content.DialogInterface;

class TemplateDeleteListener implements DialogInterface.OnClickListener {
    final QuestionnaireEditor owner;

    TemplateDeleteListener(QuestionnaireEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.deleteTemplate();
    }
}
