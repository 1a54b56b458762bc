package com.gallazo.app.android.ui.question.adapter;

import android.view.View;

import com.gallazo.app.android.network.response.QuestionListResponse;
import com.gallazo.app.android.ui.question.callback.IntentHandler;
import com.gallazo.app.android.ui.question.callback.ResultCallback;

/**
 * Row holder whose bind ignores its arguments and leaves the view as inflated, adding only the
 * superclass long-press wiring. Because super.bind is skipped, the stored template stays null.
 */
public class QuestionPlainViewHolder extends QuestionViewHolder {
    public QuestionPlainViewHolder(View itemView, IntentHandler listener, ResultCallback<QuestionListResponse.QuestionnaireTemplateItem> handler) {
        super(itemView, listener, handler);
    }

    @Override
    public void bind(QuestionListResponse.QuestionnaireTemplateItem template, int pos) {

    }
}
