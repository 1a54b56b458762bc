/*
 * Dialog click handler that asks the list presenter to delete the template it was built with; the
 * clicked index is ignored, so every choice in the dialog triggers the delete.
 */
package com.gallazo.app.android.ui.question.editor;

import android.content.DialogInterface;

import com.gallazo.app.android.network.response.QuestionListResponse;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final QuestionListPresenter presenter;
    final QuestionListResponse.QuestionnaireTemplate template;

    DeleteClickListener(QuestionListPresenter presenter, QuestionListResponse.QuestionnaireTemplate template) {
        this.presenter = presenter;
        this.template = template;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.deleteQuestion(template);
    }
}
