/*
 * Converts between chat elements and Tencent IM custom elements. send serializes an element to
 * JSON as the payload, sets a notification description and writes an ext JSON tagged "IM". recevie
 * checks that ext tag, then picks the element class from the payload's messageType before
 * deserializing it with Gson.
 */
package com.gallazo.app.android.ui.chat.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallazo.app.android.ui.chat.bean.AbstractElement.MessageType;
import com.gallazo.app.android.util.Logger;
import com.tencent.TIMCustomElem;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息辅助类
 */

public final class MessageHelper {

    /**
     * 接收消息
     * @param element 消息
     * @param <E> 目标类型
     * @return 消息实例
     */
    public static <E extends AbstractElement> E recevie(TIMCustomElem element) {
        // The payload and ext bytes are decoded with the platform default charset, the same
        // charset getBytes uses in send.
        String jsonStr = new String(element.getData());
        AbstractElement entry = null;
        try {
            JSONObject ext = new JSONObject(new String(element.getExt()));
            // For "IM", as written by send, the string test short-circuits; otherwise getInt runs,
            // and a non-numeric type throws a JSONException that the catch below absorbs.
            if("IM".equalsIgnoreCase(ext.getString("type")) || ext.getInt("type") == 1) {

                JSONObject jsonObject = new JSONObject(jsonStr);
                MessageType messageType = MessageType.valueOf(jsonObject.getInt("messageType"));
                // A messageType other than Text, Question or Advice leaves entry null.
                if (messageType == MessageType.Text) {
                    entry = (AbstractElement) new Gson().fromJson(jsonStr, (Type) TextElement.class);
                } else if (messageType == MessageType.Question) {
                    entry = (AbstractElement) new Gson().fromJson(jsonStr, (Type) QuestionNareElement.class);
                } else if (messageType == MessageType.Advice) {
                    entry = (AbstractElement) new Gson().fromJson(jsonStr, (Type) AdviceElement.class);
                }

            } else{
                // This is thrown inside the try, so it is caught below and the method returns
                // null, as it does for any parse failure.
                throw new IllegalArgumentException("push type is 1 of IM");
            }

        } catch (JSONException | IllegalArgumentException e) {

            e.printStackTrace();
        }

        return (E) entry;
    }

    /**
     * 发送消息
     * @param element 需要发送的消息元素
     * @return {@link TIMCustomElem}实例
     */
    public static TIMCustomElem send(AbstractElement element) {
        // Both ids must be non-empty before anything is built, and either one missing throws at
        // once.
        if (TextUtils.isEmpty(element.getFromId()))
            throw new IllegalArgumentException("Must set the value of FromId");
        if (TextUtils.isEmpty(element.getToId()))
            throw new IllegalArgumentException("Must set the value of ToId");

        TIMCustomElem customElement = new  TIMCustomElem();
        // Gson skips transient fields, so the display fields of QuestionNareElement never reach
        // the payload.
        String json = new Gson().toJson(element);
        Logger.forClass(MessageHelper.class).debug("send message:\n%s",json);
        customElement.setData(json.getBytes());

        // Text messages use their content as the description, Question and Advice get a notice
        // naming the sender, and other types get none.
        if (element.messageType == MessageType.Text) {
            customElement.setDesc(element.getContent());
        } else if (element.messageType == MessageType.Question) {
            customElement.setDesc(String.format("导师%s给你发了一份问卷", element.getFromName()));
        } else if (element.messageType == MessageType.Advice) {
            customElement.setDesc(String.format("导师%s给你发了一份赠言", element.getFromName()));
        }


        // The "IM" type here is the tag that recevie checks for in ext.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "IM");
        map.put("content", element.getExt());

        String content = new Gson().toJson(map);
        Logger.forClass(MessageHelper.class).debug(content);
        customElement.setExt(content.getBytes());
        return customElement;
    }
}
