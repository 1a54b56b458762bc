/*
 * Exposes one question and its answer as observable fields for data binding; edits to the answer
 * field are copied back into the QuestionAnswer it was built from.
 */
package com.gallazo.app.android.ui.question.editor;

import android.databinding.ObservableField;

import com.gallazo.app.android.ui.question.model.QuestionAnswer;

public class QuestionItemViewModel {
    public ObservableField<String> question = new ObservableField<>();
    public ObservableField<String> answer = new ObservableField<>();

    public QuestionItemViewModel(QuestionAnswer data) {
        // With no data or no item both fields stay null and no callback is registered.
        if (data != null && data.getItem() != null) {
            question.set(data.getItem().getQuestion());
            answer.set(data.getAnswer());
            answer.addOnPropertyChangedCallback(new AnswerChangeCallback(this, data));
        }
    }


}
