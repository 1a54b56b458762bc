/*
 * Shows a QuestionAnswer in a text-entry row through a QuestionItemViewModel, switching the answer
 * field between editable and read-only on every bind.
 */
package com.gallazo.app.android.ui.question.holder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.QuestionFillQaBinding;
import com.gallazo.app.android.ui.question.editor.QuestionItemViewModel;
import com.gallazo.app.android.ui.question.model.QuestionAnswer;

public class InputQuestionHolder extends QuestionViewHolder<QuestionAnswer>{
	private final QuestionFillQaBinding binding;

	public InputQuestionHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	@Override
	public void bind(QuestionAnswer item, boolean readOnly) {
		if (binding != null) {
			QuestionItemViewModel viewModel = new QuestionItemViewModel(item);
			// All four flags are set in both branches because holders are recycled: a row once
			// bound read-only must be made editable again when it is reused for an editable item,
			// and the reverse.
			if (readOnly) {
				binding.answerInput.setClickable(false);
				binding.answerInput.setCursorVisible(false);
				binding.answerInput.setFocusable(false);
				binding.answerInput.setFocusableInTouchMode(false);
			} else {
				binding.answerInput.setClickable(true);
				binding.answerInput.setCursorVisible(true);
				binding.answerInput.setFocusable(true);
				binding.answerInput.setFocusableInTouchMode(true);
			}
			binding.setItem(viewModel);
		}
	}

}
