/*
 * Handles the reply to saving a template. Success returns the saved template, wrapped with Parcels
 * under the "value" extra, with RESULT_OK and then closes the activity. Errors go to the editor's
 * handleError.
 */
package com.gallazo.app.android.ui.question.editor;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.response.QuestionListResponse;

import org.parceler.Parcels;

import rx.Subscriber;

class TemplateSaveSubscriber extends Subscriber<QuestionListResponse.QuestionnaireTemplate> {
    final QuestionnaireEditor owner;

    TemplateSaveSubscriber(QuestionnaireEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        owner.handleError(e);
    }

    @Override
    public void onNext(QuestionListResponse.QuestionnaireTemplate response) {
        Intent intent = new Intent();
        intent.putExtra("value", Parcels.wrap(response));
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
