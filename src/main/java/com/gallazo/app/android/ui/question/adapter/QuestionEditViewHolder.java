/*
 * Shows one question as a numbered title and, on tap, opens QuestionAddActivity with that question
 * for editing. bind stores the template through the superclass before setting the title. The click
 * handler reads that stored value, so a tap before any bind does nothing.
 */
package com.gallazo.app.android.ui.question.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;
import com.gallazo.app.android.ui.question.view.QuestionAddActivity;

import org.parceler.Parcels;

public class QuestionEditViewHolder extends QuestionViewHolder {
    private final TextView title;

    public QuestionEditViewHolder(View itemView, IntentHandler listener, ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> handler) {
        super(itemView, listener, handler);
        title = (TextView) itemView.findViewById(R.id.tv_question);
        itemView.setOnClickListener(view -> openEditor(listener, view));
    }

    private void openEditor(IntentHandler listener, View view) {
        if (template != null) {
            Intent intent = new Intent(view.getContext(), QuestionAddActivity.class);
            intent.putExtra("question", Parcels.wrap(template));
            listener.handleIntent(intent, this);
        }
    }

    @Override
    public void bind(QuestionListResponse.QuestionnaireTemplateItem template, int pos) {
        super.bind(template, pos);
        if (template != null) {
            // Numbering is one-based: pos 0 with question "Color?" shows "1.Color?".
            title.setText(String.valueOf(pos + 1) + "." + template.getQuestion());
        }
    }
}
