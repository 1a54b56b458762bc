/*
 * Completes saving an item posted to a template: it posts a QuestionAddEvent so a listening list
 * presenter reloads, finds the saved item in the returned template, returns it to the caller under
 * EXTRA_ITEM and finishes the edit screen.
 */
package com.gallazo.app.android.ui.question.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.gallazo.app.android.event.QuestionAddEvent;
import com.gallazo.app.android.network.response.QuestionListResponse;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import rx.Subscriber;

class SubmitSubscriber extends Subscriber<QuestionListResponse.QuestionnaireTemplate> {
    final QuestionEditViewModel presenter;
    final QuestionListResponse.QuestionnaireTemplateItem item;

    SubmitSubscriber(QuestionEditViewModel presenter, QuestionListResponse.QuestionnaireTemplateItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(QuestionListResponse.QuestionnaireTemplate template) {
        EventBus.getDefault().post(new QuestionAddEvent());
        Intent intent = new Intent();
        // The item sent back is the server's copy from the template, not the posted one;
        // findMatchingItem returns null when none matches.
        Parcelable parcelable = Parcels.wrap(presenter.findMatchingItem(template, item));
        intent.putExtra(QuestionEditViewModel.EXTRA_ITEM, parcelable);
        presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.activity.finish();
    }
}
