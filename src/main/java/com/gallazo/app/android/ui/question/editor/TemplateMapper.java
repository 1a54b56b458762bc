package com.gallazo.app.android.ui.question.editor;

import b.b.b.al;

import com.gallazo.app.android.network.response.QuestionListResponse;

/**
 * Shared stateless mapper that turns each QuestionnaireTemplate into a TemplateViewModel. Input of
 * any other type fails the cast.
 */
final class TemplateMapper implements al {

    private static final TemplateMapper INSTANCE = new TemplateMapper();

    private TemplateMapper() {
    }

    public static al getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object response) {
        return new TemplateViewModel((QuestionListResponse.QuestionnaireTemplate) response);
    }

}
