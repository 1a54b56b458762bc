/*
 * Shows an OrderSource in a data-bound row by setting a new OrderViewModel built from it on each
 * bind, skipping the update when the view has no binding.
 */
package com.gallazo.app.android.ui.question.holder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.QuestionFillInfoSenderBinding;
import com.gallazo.app.android.ui.question.editor.OrderViewModel;
import com.gallazo.app.android.ui.question.model.OrderSource;

public class SelectHolder extends QuestionViewHolder<OrderSource> {
	private final QuestionFillInfoSenderBinding binding;

	public SelectHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	@Override
	public void bind(OrderSource item, boolean readOnly) {
		if (binding != null) {
			binding.setItem(new OrderViewModel(item));
		}
	}

}
