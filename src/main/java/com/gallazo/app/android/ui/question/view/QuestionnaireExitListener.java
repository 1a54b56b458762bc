/*
 * Dialog button handler that closes the given QuestionnaireEditActivity, with its exit transition,
 * whenever the button it is attached to is pressed.
 */
package com.gallazo.app.android.ui.question.view;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class QuestionnaireExitListener implements DialogInterface.OnClickListener {
						    final QuestionnaireEditActivity activity;
						    QuestionnaireExitListener(QuestionnaireEditActivity activity) {
								      this.activity = activity;
								    }
						    public void onClick(DialogInterface dialog, int which) {
								      ActivityCompat.finishAfterTransition(activity);
								    }
						  }
