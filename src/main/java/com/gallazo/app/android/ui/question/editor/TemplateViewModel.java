package com.gallazo.app.android.ui.question.editor;

import android.databinding.ObservableField;

import com.gallazo.app.android.network.response.QuestionListResponse;

import java.util.List;

/**
 * Summary of a template: its title, plus counts of single-choice and question-and-answer items
 * held as strings (multiChoiceCount holds the latter, shown as 道问答题).
 */
public class TemplateViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> singleChoiceCount = new ObservableField<>();
    public ObservableField<String> multiChoiceCount = new ObservableField<>();
    private QuestionListResponse.QuestionnaireTemplate template;

    public TemplateViewModel(QuestionListResponse.QuestionnaireTemplate template) {
        this.template = template;
        // With a null template every field stays empty.
        if (this.template != null) {
            title.set(this.template.getTitle());
            List<QuestionListResponse.QuestionnaireTemplateItem> items = this.template.getItems();
            int single = 0;
            int multi = 0;
            if (items != null && items.size() > 0) {
                for (QuestionListResponse.QuestionnaireTemplateItem item : items) {
                    // Type "1" counts as single choice and "2" as question and answer, as
                    // QuestionnaireListAdapter splits them; other types are in neither count. For
                    // example, types 1, 1, 2, 3 give "2" and "1".
                    if ("1".equalsIgnoreCase(item.getType())) {
                        single++;
                    } else if ("2".equalsIgnoreCase(item.getType())) {
                        multi++;
                    }
                }
            }
            singleChoiceCount.set(String.valueOf(single));
            multiChoiceCount.set(String.valueOf(multi));
        }
    }

    /**
     * This needs a non-null template.
     */
    public String getTemplateId() {
        return template.getId();
    }

    public QuestionListResponse.QuestionnaireTemplate getTemplate() {
        return template;
    }

    public void setTemplate(QuestionListResponse.QuestionnaireTemplate template) {
        this.template = template;
    }
}
