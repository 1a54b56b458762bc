/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMMessageListener (not served on Maven Central):
 * told on the main thread of messages that reach the logged-in user. Returning true stops the
 * messages from going on to the listeners added after this one.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
