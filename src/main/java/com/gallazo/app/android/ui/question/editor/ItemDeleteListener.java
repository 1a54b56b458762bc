/*
 * Forwards a chosen menu entry for one questionnaire item to QuestionnaireEditor.deleteItem,
 * passing the item it was created with along with the dialog and the button index.
 */
package com.gallazo.app.android.ui.question.editor;

import android.content.DialogInterface;

import com.gallazo.app.android.network.response.QuestionListResponse;

final class ItemDeleteListener implements DialogInterface.OnClickListener {
    private final QuestionnaireEditor owner;
    private final QuestionListResponse.QuestionnaireTemplateItem item;

    private ItemDeleteListener(QuestionnaireEditor owner, QuestionListResponse.QuestionnaireTemplateItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * The editor's item menu uses this factory, and each call returns a new listener bound to one
     * item.
     */
    public static DialogInterface.OnClickListener create(QuestionnaireEditor owner, QuestionListResponse.QuestionnaireTemplateItem item) {
        return new ItemDeleteListener(owner, item);
    }

    private static DialogInterface.OnClickListener newInstance(QuestionnaireEditor owner, QuestionListResponse.QuestionnaireTemplateItem item) {
        return new ItemDeleteListener(owner, item);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.deleteItem(item, dialog, which);
    }
}
