/*
 * Screen for filling in a questionnaire: it inflates its data-bound layout and hands the binding a
 * QuestionReplyPresenter built with the questionnaire id from the launching intent.
 */
package com.gallazo.app.android.ui.question.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityAdvisorFillQuestionBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.question.editor.QuestionReplyPresenter;

public class AdvisorFillQuestionActivity extends AbstractActivity {
	/**
	 * Intent extra key for the questionnaire id; if a caller leaves it out, getStringExtra yields
	 * null and the presenter gets null.
	 */
	public static final String EXTRA_NAME_QUESTIONNAIRE_ID = "_id_questionnaire";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityAdvisorFillQuestionBinding binding = bindView(R.layout.activity_advisor_fill_question);
		QuestionReplyPresenter model = new QuestionReplyPresenter(this,
                getIntent().getStringExtra(EXTRA_NAME_QUESTIONNAIRE_ID));
		binding.setQuestionItem(model);
	}
}
