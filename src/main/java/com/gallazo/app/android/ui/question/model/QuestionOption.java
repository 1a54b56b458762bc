/*
 * Holder for a text and two integers; QuestionSummaryViewModel reads count as the number of
 * single-choice questions and sort as the number of essay questions.
 */
package com.gallazo.app.android.ui.question.model;

public class QuestionOption {
    private String text;
    private int count;
    private int sort;

    public QuestionOption() {
    }

    public QuestionOption(String text, int count, int sort) {
        this.text = text;
        this.count = count;
        this.sort = sort;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
