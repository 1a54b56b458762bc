/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMMessage (not served on Maven Central): a
 * message of the Tencent IM replacement. It gets its sequence number, sender and time once it
 * has been sent through, or read from, the backend replacement (im/send, im/history, im/poll).
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    long seq = -1;
    String sender = "";
    String receiver = "";
    long time;
    boolean self;
    boolean read;

    public TIMMessage() {
        time = System.currentTimeMillis() / 1000;
        self = true;
        read = true;
    }

    /** 0 when the element was added; 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch: the server's time once the message has been sent. */
    public long timestamp() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    List<TIMElem> elems() {
        return elems;
    }
}
