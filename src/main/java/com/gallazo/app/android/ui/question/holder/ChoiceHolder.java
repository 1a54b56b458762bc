/*
 * Shows a QuestionOption in a data-bound row by wrapping it in a new QuestionSummaryViewModel on
 * each bind; when the view has no binding, bind leaves the row untouched.
 */
package com.gallazo.app.android.ui.question.holder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.QuestionFillProfileBinding;
import com.gallazo.app.android.ui.question.editor.QuestionSummaryViewModel;
import com.gallazo.app.android.ui.question.model.QuestionOption;

public class ChoiceHolder extends QuestionViewHolder<QuestionOption> {
	private final QuestionFillProfileBinding binding;

	public ChoiceHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	@Override
	public void bind(QuestionOption item, boolean readOnly) {
		if (binding != null) {
			// A fresh view model per bind, so a recycled row never keeps the model of the item it
			// showed before.
			QuestionSummaryViewModel viewModel = new QuestionSummaryViewModel(item);
			binding.setProfile(viewModel);
		}
	}
}
