/*
 * Pairs a questionnaire item with the user's answer text; QuestionItemViewModel updates the answer
 * through setAnswer when its answer field changes, and QuestionReplyPresenter reads the item id
 * and answer when submitting.
 */
package com.gallazo.app.android.ui.question.model;

import com.gallazo.app.android.network.response.QuestionResponse;

public class QuestionAnswer {
    private String answer;
    private QuestionResponse.QuestionnaireTemplateBean.ItemsBean item;

    public QuestionAnswer() {
    }


    public QuestionAnswer(QuestionResponse.QuestionnaireTemplateBean.ItemsBean item, String answer) {
        this.item = item;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public QuestionResponse.QuestionnaireTemplateBean.ItemsBean getItem() {
        return item;
    }

    public void setItem(QuestionResponse.QuestionnaireTemplateBean.ItemsBean item) {
        this.item = item;
    }
}
