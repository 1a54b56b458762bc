/*
 * Creates or edits a questionnaire: the intent supplies an owner id, an optional Parceler-wrapped
 * template and a from-order flag, which go with the title bar's right button into a
 * QuestionnaireEditor bound to the layout. The title depends on whether a template was passed, and
 * the Up button asks for confirmation through QuestionnaireExitListener when the editor reports
 * changes.
 */
package com.gallazo.app.android.ui.question.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.QuestionnaireAddBinding;
import com.gallazo.app.android.util.DividerFactory;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.question.editor.QuestionnaireEditor;

import org.parceler.Parcels;

public class QuestionnaireEditActivity extends AbstractActivity {
	private QuestionnaireEditor model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String ownerId = getIntent().getStringExtra("userId");
		QuestionListResponse.QuestionnaireTemplate template = Parcels.unwrap(getIntent().getParcelableExtra("value"));
		boolean isOrder = getIntent().getBooleanExtra("extra_isfromorder", false);

		final QuestionnaireAddBinding binding = bindView(R.layout.activity_questionnaire_add);
		binding.mboundView2.addItemDecoration(DividerFactory.createDivider(this, 1, R.color.color_divider_topic));
		TextView rightButton = (TextView) findViewById(R.id.title_right);
		model = new QuestionnaireEditor(this, ownerId, template, isOrder, rightButton);
		binding.setQuestion(model);
		// A null template means a new questionnaire, so the add title is shown; otherwise the edit
		// title.
		if (template != null) {
			setTitle(R.string.title_questionnaire_edit);
		} else {
			setTitle(R.string.title_questionnaire_add);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isOver = false;
		// While showBack() is true, every menu item is reported as handled, including items other
		// than home, and super is not called.
		if (showBack()) {
			switch (item.getItemId()) {
				case android.R.id.home:
					// Ask for confirmation before discarding unsaved edits
					if (model.changed) {
						// The negative button has a null listener, so it only dismisses the
						// dialog; the positive one finishes the screen through
						// QuestionnaireExitListener.
						new AlertDialog.Builder(this).setMessage("是否确认取消保存编辑内容")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new QuestionnaireExitListener(this))
							.show();
					} else {
						// Nothing changed, so the screen closes at once, playing its exit
						// transition where the platform supports one.
						ActivityCompat.finishAfterTransition(this);
					}
					break;
			}
			isOver = true;
		} else {
			isOver = super.onOptionsItemSelected(item);
		}
		return isOver;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The editor handles the result before the base class does.
		model.handleActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
