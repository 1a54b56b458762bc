/*
 * Questionnaire chat message whose content is the questionnaire id. loadAsyn requests the
 * questionnaire, sets the title and counts the template items by question type into singleCount
 * and textCount. Each setter notifies data binding so that bound views refresh.
 */
package com.gallazo.app.android.ui.chat.bean;

import android.databinding.Bindable;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.QuestionnaireApi;
import com.gallazo.app.android.network.model.QuestionType;
import com.gallazo.app.android.network.response.QuestionResponse;

import java.util.List;
import java.util.Map;

/**
 * 问卷消息元素
 */

public final class QuestionNareElement extends AbstractElement {
    @Bindable
    private transient String title;
    @Bindable
    private transient int singleCount;
    @Bindable
    private transient int textCount;
    private boolean inited = false;
    private QuestionResponse question;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(24);
    }

    public int getSingleCount() {
        return singleCount;
    }

    public void setSingleCount(int singleCount) {
        this.singleCount = singleCount;
        notifyPropertyChanged(19);
    }

    public int getTextCount() {
        return textCount;
    }

    public void setTextCount(int textCount) {
        this.textCount = textCount;
        notifyPropertyChanged(22);
    }

    public QuestionNareElement(String content) {
        super(MessageType.Question, content);
    }

    public QuestionNareElement(String content, String fromId, String toId, String fromName, String ext) {
        super(MessageType.Question, content, fromId, toId, fromName, ext);
    }

    public String getQuestionnareID() {
        return getContent();
    }

    public void loadAsyn() {
        if (!inited) {
            QuestionnaireApi api = ApiManager.createService(QuestionnaireApi.class);
            // Set before the request so that repeated calls while it is pending send no
            // duplicates; the error handler clears it to allow a retry.
            inited = true;
            api.getQuestionnaire(getQuestionnareID())
                    .subscribe((QuestionResponse q) -> {
                        setTitle(q.getQuestionnaireTemplate().getTitle());
                        // group the template items by their question type
                        Map items = (Map) StreamSupport.stream(q.getQuestionnaireTemplate().getItems()).collect(Collectors.groupingBy(QuestionResponse.QuestionnaireTemplateBean.ItemsBean::getType));
                        List singles = (List) items.get(QuestionType.Single);
                        List texts = (List) items.get(QuestionType.Text);
                        // An absent group counts as zero; for example, items typed Single, Single,
                        // Text give singleCount 2 and textCount 1.
                        setSingleCount(singles != null ? singles.size() : 0);
                        setTextCount(texts != null ? texts.size() : 0);
                    }, (Throwable e) -> {
                        e.printStackTrace();
                        inited = false;
                    });
        }
    }
}
