/*
 * Builds display strings for a questionnaire summary from a QuestionOption: its text as the title,
 * count as the single-choice total and sort as the essay total.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.ui.question.model.QuestionOption;

public class QuestionSummaryViewModel {
    public String title;
    public String singleChoiceText;
    public String essayText;
    private QuestionOption stats;

    public QuestionSummaryViewModel(QuestionOption stats) {
        this.stats = stats;
        // With null stats all three strings stay null.
        if (this.stats != null) {
            title = this.stats.getText();
            singleChoiceText = this.stats.getCount() + "道单选题";
            essayText = this.stats.getSort() + "道问答题";
        }
    }


}
