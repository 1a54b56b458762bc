/*
 * Base holder for question rows. It keeps the IntentHandler and the last bound template in
 * package-visible fields that subclasses read from their click handlers. When a ResultCallback is
 * supplied, it reports that template on long press.
 */
package com.gallazo.app.android.ui.question.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;

public class QuestionViewHolder extends RecyclerView.ViewHolder {
    IntentHandler listener;
    QuestionListResponse.QuestionnaireTemplateItem template;

    public QuestionViewHolder(View itemView, IntentHandler listener, ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> handler) {
        super(itemView);
        if (handler != null) {
            itemView.setOnLongClickListener(view -> onItemLongClick(handler, view));
        }
        this.listener = listener;
    }

    private boolean onItemLongClick(ResultCallback handler, View view) {
        handler.onResult(template);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public void bind(QuestionListResponse.QuestionnaireTemplateItem template, int pos) {
        this.template = template;
    }

}
