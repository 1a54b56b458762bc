/*
 * Copies the answer EditText's current text into the bound item's answer field whenever that text
 * changes; QuestionFillQaBinding installs it as the EditText's text listener.
 */
package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.question.editor.QuestionItemViewModel;

class QaTextListener implements InverseBindingListener {
    final QuestionFillQaBinding obj;

    QaTextListener(QuestionFillQaBinding obj) {
        this.obj = obj;
    }

    @Override
    public void onChange() {
        String sentanswerInput = TextViewBindingAdapter.getTextString(obj.answerInput);
        // Reads item at call time, so the listener follows setItem without being reinstalled; if
        // the item or its answer field is null, the edit is dropped.
        QuestionItemViewModel item = obj.item;
        boolean itemNotNull = item != null;
        if (itemNotNull) {
            ObservableField<String> answer = item.answer;
            boolean itemAnswerNotNull = answer != null;
            if (itemAnswerNotNull) {
                answer.set(sentanswerInput);
            }
        }
    }
}
