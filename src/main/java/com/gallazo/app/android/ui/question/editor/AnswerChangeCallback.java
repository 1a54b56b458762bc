/*
 * Keeps a QuestionAnswer model in step with the answer field of a QuestionItemViewModel: on any
 * change notification it copies the field's current text into the model, ignoring sender and
 * propertyId.
 */
package com.gallazo.app.android.ui.question.editor;

import android.databinding.Observable;

import com.gallazo.app.android.ui.question.model.QuestionAnswer;

class AnswerChangeCallback extends Observable.OnPropertyChangedCallback {

    final QuestionItemViewModel viewModel;
    final QuestionAnswer answer;

    AnswerChangeCallback(QuestionItemViewModel viewModel, QuestionAnswer answer) {
        this.viewModel = viewModel;
        this.answer = answer;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        answer.setAnswer(viewModel.answer.get());
    }
}
