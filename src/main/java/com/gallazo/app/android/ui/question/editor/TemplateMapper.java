/*
 * Stateless singleton Function that wraps each QuestionnaireTemplate from a list response in a
 * TemplateViewModel; it is raw-typed, so any other input fails at the cast.
 */
package com.gallazo.app.android.ui.question.editor;

import java8.util.function.Function;

import com.gallazo.app.android.network.response.QuestionListResponse;

final class TemplateMapper implements Function {

    private static final TemplateMapper INSTANCE = new TemplateMapper();

    private TemplateMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object response) {
        return new TemplateViewModel((QuestionListResponse.QuestionnaireTemplate) response);
    }

}
