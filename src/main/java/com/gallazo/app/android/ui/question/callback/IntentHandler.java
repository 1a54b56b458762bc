/*
 * Callback that lets the implementer act on an intent together with the question view holder it
 * concerns.
 */
package com.gallazo.app.android.ui.question.callback;

import android.content.Intent;

import com.gallazo.app.android.ui.question.adapter.QuestionViewHolder;

public interface IntentHandler {
    public void handleIntent(Intent intent, QuestionViewHolder questionViewHolder);
}
