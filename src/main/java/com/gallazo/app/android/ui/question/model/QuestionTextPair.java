/*
 * Mutable holder pairing a question text with an answer text; both stay null when built with the
 * no-argument constructor.
 */
package com.gallazo.app.android.ui.question.model;

public class QuestionTextPair {
    private String question;
    private String answer;

    public QuestionTextPair(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public QuestionTextPair() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
