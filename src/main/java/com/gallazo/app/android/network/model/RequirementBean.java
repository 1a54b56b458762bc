/*
 * Holds an order requirement as a contentType tag plus a text part and an audio part. The text and
 * audio constructors set the tag to match and leave the other part null. The no-arg constructor
 * and the setters, which the Parceler wrappers use to rebuild the bean, set each field on its own,
 * so nothing ties contentType to which part is filled.
 */
package com.gallazo.app.android.network.model;

import org.parceler.Parcel;

/**
 * The customer's requirement for an order: either a text (question, background, remark) or a
 * recorded voice message, as contentType says.
 */
@Parcel(Parcel.Serialization.BEAN)
public class RequirementBean {
    private RequirementBean.ContentType contentType;
    private RequirementBean.TextBean text;
    private RequirementBean.AudioBean audio;

    /**
     * Leaves contentType, text and audio all null; RequirementBean$$Parcelable.read calls it
     * before calling the setters.
     */
    public RequirementBean() {
    }

    public RequirementBean(TextBean text) {
        this.contentType = ContentType.Text;
        this.text = text;
    }

    public RequirementBean(AudioBean audio) {
        this.contentType = ContentType.Voice;
        this.audio = audio;
    }

    public RequirementBean.ContentType getContentType() {
        return contentType;
    }

    /**
     * Not checked against text or audio; a caller can set Voice while only text is present.
     */
    public void setContentType(RequirementBean.ContentType contentType) {
        this.contentType = contentType;
    }

    public RequirementBean.TextBean getText() {
        return text;
    }

    public void setText(RequirementBean.TextBean text) {
        this.text = text;
    }

    public RequirementBean.AudioBean getAudio() {
        return audio;
    }

    public void setAudio(RequirementBean.AudioBean audio) {
        this.audio = audio;
    }

    /**
     * The wrappers store a constant's name and resolve it with Enum.valueOf, so renaming a
     * constant makes parcels written with the old name fail to read.
     */
    public enum ContentType {
        Text,
        Voice
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class TextBean {
        private String background;
        private String question;
        private String remark;

        public TextBean() {
        }

        /**
         * Arguments go background, question, remark, all three Strings, so swapping two of them
         * still compiles and goes unnoticed.
         */
        public TextBean(String background, String question, String remark) {
            this.background = background;
            this.question = question;
            this.remark = remark;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * length is the recording length in seconds.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class AudioBean {
        private String url;
        private long length;

        public AudioBean() {
        }

        public AudioBean(String url, long length) {
            this.url = url;
            this.length = length;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }
    }
}
