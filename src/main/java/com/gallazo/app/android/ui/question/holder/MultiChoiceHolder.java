/*
 * Shows a QuestionAnswer as a choice row using the single-choice layout's binding; on each bind a
 * new ChoiceItemViewModel receives the item, the binding itself and the readOnly flag, and nothing
 * is set when the view has no binding.
 */
package com.gallazo.app.android.ui.question.holder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding;
import com.gallazo.app.android.ui.question.editor.ChoiceItemViewModel;
import com.gallazo.app.android.ui.question.model.QuestionAnswer;

public class MultiChoiceHolder extends QuestionViewHolder<QuestionAnswer> {
	private final QuestionFillSingleChoiceBinding binding;
	public MultiChoiceHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	@Override
	public void bind(QuestionAnswer item, boolean readOnly) {
		if (binding != null) {
			ChoiceItemViewModel viewModel = new ChoiceItemViewModel(item, binding, readOnly);
			binding.setItem(viewModel);
		}
	}
}
