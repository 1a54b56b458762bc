/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMTextElem (not served on Maven Central): a
 * plain text element ("TEXT" on the backend replacement's im/* paths).
 */
package com.tencent;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
