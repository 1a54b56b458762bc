/*
 * Holds an advice chat message whose content is an advice id; loadAsyn fetches that advice through
 * AdviceApi and passes its text to setText, which refreshes the bound views.
 */
package com.gallazo.app.android.ui.chat.bean;

import android.databinding.Bindable;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.AdviceApi;
import com.gallazo.app.android.network.model.Advice;

/**
 * 留言消息元素
 */

public class AdviceElement extends AbstractElement {
    @Bindable
    private String text;
    private boolean inited = false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // Notifies data-binding observers so that views bound to the text re-read it.
        notifyPropertyChanged(20);
    }

    public AdviceElement(String content) {
        super(MessageType.Advice, content);

    }

    /**
     * 异步获取文本数据
     */
    public void loadAsyn() {
        // inited becomes true only when a fetch succeeds and is cleared again on failure, so a
        // later call after an error retries the request.
        if (!inited) {


            ApiManager.createService(AdviceApi.class).getAdvice(getContent())
                    .subscribe((Advice advice) -> {
                        inited = true;
                        setText(advice.getContent());

                    }, (Throwable e) -> {
                        e.printStackTrace();
                        inited = false;
                    });
        }
    }
}
