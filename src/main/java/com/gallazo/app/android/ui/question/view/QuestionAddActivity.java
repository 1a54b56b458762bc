/*
 * Screen titled for adding a question: it reads a template item and a template id from the
 * launching intent, builds a QuestionEditViewModel that also receives the title bar's right
 * button, and passes activity results on to it.
 */
package com.gallazo.app.android.ui.question.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.QuestionAddBinding;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.question.editor.QuestionEditViewModel;

import org.parceler.Parcels;

public class QuestionAddActivity extends AbstractActivity {
	public static final String EXTRA_NAME_ID_TEMPLATE ="_templateId";
	private QuestionEditViewModel model;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QuestionListResponse.QuestionnaireTemplateItem template =
				Parcels.unwrap(getIntent().getParcelableExtra("question"));
		QuestionAddBinding binding = bindView(R.layout.activity_question_add);
		// Looked up only after bindView has inflated the layout that holds title_right.
		TextView rightButton = (TextView) findViewById(R.id.title_right);
		String templateId = getIntent().getStringExtra(EXTRA_NAME_ID_TEMPLATE);
		model = new QuestionEditViewModel(this, template, rightButton, templateId);
		binding.setQuestion(model);
		setTitle(R.string.title_add_question);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The view model handles the result before the base class does.
		model.handleActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
