/*
 * Turns a template list response into TemplateViewModel items through TemplateMapper, replaces the
 * adapter's contents with them, and shows the empty view when there are no templates.
 */
package com.gallazo.app.android.ui.question.editor;

import android.view.View;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import com.gallazo.app.android.network.response.QuestionListResponse;

import java.util.List;

import rx.Subscriber;

class QuestionListSubscriber extends Subscriber<QuestionListResponse> {

    final QuestionListPresenter presenter;

    QuestionListSubscriber(QuestionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(QuestionListResponse questionListResponse) {
        // A null response or template list leaves the adapter's items untouched; only the empty
        // view changes.
        if (questionListResponse != null && questionListResponse.getTemplates() != null) {
            // The raw casts are needed because TemplateMapper is a raw Function returning Object.
            List viewModels = (List) StreamSupport.stream(questionListResponse.getTemplates())
                    .map(TemplateMapper.getInstance())
                    .collect(Collectors.toList());
            presenter.getAdapter().replaceItems(viewModels);
        }
        if (questionListResponse == null || questionListResponse.getTemplates() == null || questionListResponse.getTemplates().size() == 0) {
            presenter.emptyView.setVisibility(View.VISIBLE);
        } else {
            presenter.emptyView.setVisibility(View.GONE);
        }
    }
}
