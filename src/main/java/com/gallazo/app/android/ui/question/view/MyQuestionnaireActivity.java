/*
 * Lists questionnaires through a QuestionListPresenter created in onCreate with the placeholder
 * layout; the activity adds row dividers to the list, then forwards activity results and its own
 * destruction to the presenter.
 */
package com.gallazo.app.android.ui.question.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityMyQuestionBinding;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.util.DividerFactory;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.question.editor.QuestionListPresenter;

public class MyQuestionnaireActivity extends AbstractActivity
		implements ErrorHandlingPresenter.ActivityNavigator {
	public static final String RESULT_TEMPLATE_ID= "_template_id";
	private QuestionListPresenter model;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActivityMyQuestionBinding binding = bindView(R.layout.activity_my_question);
		// The presenter must exist before onActivityResult or onDestroy run, since both call it
		// without a null check; creating it in onCreate guarantees that.
		model = new QuestionListPresenter(this, binding.layoutPlaceholder);
		binding.setQuestion(model);
        binding.recyclerView.addItemDecoration(DividerFactory.createDivider(this, 2, R.color.color_divider_topic));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The presenter sees the result before the base class does.
		model.handleActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Releases the presenter before the base class tears the activity down.
		model.release();
		super.onDestroy();
	}
}
