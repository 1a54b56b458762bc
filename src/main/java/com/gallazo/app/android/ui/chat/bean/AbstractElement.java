package com.gallazo.app.android.ui.chat.bean;

import android.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the chat message elements. MessageHelper sends an element as the Gson JSON of its
 * fields and reads it back the same way; messageType travels as a number (read with getInt).
 */
public abstract class AbstractElement extends BaseObservable {

    public MessageType messageType;
    private String content;
    private String fromId;
    private String toId;
    private String fromName;
    private String toName;
    private Map<String, String> ext = new HashMap<>();

    public AbstractElement(MessageType messageType, String content) {
        this.messageType = messageType;
        this.content = content;
    }

    /**
     * ext is a JSON object of string values; null leaves it empty.
     */
    public AbstractElement(MessageType messageType, String content, String fromId, String toId, String fromName, String ext) {
        this(messageType, content);
        this.fromId = fromId;
        this.toId = toId;
        this.fromName = fromName;
        if (ext != null) {
            Map<String, String> map = new Gson().fromJson(ext, new TypeToken<Map<String, String>>() {
            }.getType());
            if (map != null) this.ext.putAll(map);
        }
    }

    public String getContent() {
        return content;
    }

    public void addExt(String key, String value) {
        if (ext == null) ext = new HashMap<>();
        ext.put(key, value);
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    /**
     * The kind of element; the number is its form in the message JSON.
     */
    public enum MessageType {
        @SerializedName("1") Text(1),
        @SerializedName("2") Question(2),
        @SerializedName("3") Advice(3);

        private final int code;

        MessageType(int code) {
            this.code = code;
        }

        /** The type for a number, or null for a number no type has. */
        public static MessageType valueOf(int code) {
            for (MessageType type : values()) {
                if (type.code == code) return type;
            }
            return null;
        }
    }
}
