/*
 * Holds a list of questionnaire templates, each with a title and an ordered list of items whose
 * options are plain strings. The outer class only exposes the list. The two nested classes are
 * mutable beans marked for Parceler's BEAN mode, so Parceler copies them through their getter and
 * setter pairs when they go into an Android Parcel.
 */
package com.gallazo.app.android.network.response;

import java.util.ArrayList;
import java.util.List;
import org.parceler.Parcel;

public class QuestionListResponse {
    /**
     * Only read through the getter, which returns this same list object rather than a copy; it
     * stays null until something assigns the field.
     */
    private List<QuestionListResponse.QuestionnaireTemplate> templates;

    public List<QuestionListResponse.QuestionnaireTemplate> getTemplates() {
        return templates;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class QuestionnaireTemplate {
        private String id;
        private String userId;
        private String title;
        /**
         * Declared as ArrayList, not List, in the field and both accessors, so a caller of
         * setItems must pass an ArrayList.
         */
        private ArrayList<QuestionListResponse.QuestionnaireTemplateItem> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<QuestionListResponse.QuestionnaireTemplateItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<QuestionListResponse.QuestionnaireTemplateItem> items) {
            this.items = items;
        }
    }

    /**
     * type: "1" single choice, "2" question and answer.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class QuestionnaireTemplateItem {
        private String id;
        private String type;
        private String question;
        /**
         * Null and empty stay distinct here: nothing in this class turns a missing options list
         * into an empty one.
         */
        private List<String> options;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }
    }
}
