/*
 * Passes clicks from a questionnaire row holder on to the owning QuestionnaireAdapter's
 * clickListener, reading that field on each click rather than keeping a copy; with no listener the
 * click is dropped.
 */
package com.gallazo.app.android.ui.question.adapter2;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

class QuestionClickForwarder implements BaseListAdapter.OnIntentClickListener {

    final QuestionnaireAdapter adapter;

    QuestionClickForwarder(QuestionnaireAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v, Intent intent, BaseListAdapter.ClickableViewHolder holder) {
        if(adapter.clickListener != null) {
            adapter.clickListener.onClick(v, intent, holder);
        }
    }
}
