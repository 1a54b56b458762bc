/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMConversation (not served on Maven Central): a
 * one-to-one conversation of the signed-in user with a peer (an app user id). Sending and
 * history go through the backend replacement (im/send, im/history), which keeps every message,
 * so history survives a restart of the app; getLocalMessage reads the same store as getMessage.
 * Pages come newest first and continue backwards from the given message. Callbacks run on the
 * main thread.
 */
package com.tencent;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.List;

public class TIMConversation {
    /** The SDK's codes: not logged in, peer unknown, network failure. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_TO_USER_INVALID = 6011;
    static final int ERR_NETWORK = 6012;

    final TIMConversationType type;
    final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImBackend.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonElement answer = ImBackend.post("im/send", ImBackend.toJson(user, peer, msg));
                    ImBackend.fill(msg, answer.getAsJsonObject(), user);
                    TIMManager.getInstance().known(peer);
                    ImBackend.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(msg);
                        }
                    });
                } catch (ImBackend.HttpError e) {
                    fail(callback, e.status == 404 ? ERR_TO_USER_INVALID : e.status, e.getMessage());
                } catch (IOException | RuntimeException e) {
                    fail(callback, ERR_NETWORK, String.valueOf(e));
                }
            }
        });
    }

    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        history(count, lastMsg, callback);
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        history(count, lastMsg, callback);
    }

    private void history(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        final String path = "im/history?user=" + ImBackend.query(user) + "&peer=" + ImBackend.query(peer)
                + "&count=" + count + (lastMsg != null && lastMsg.seq >= 0 ? "&before=" + lastMsg.seq : "");
        ImBackend.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<TIMMessage> page = ImBackend.messages(ImBackend.get(path), user);
                    ImBackend.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(page);
                        }
                    });
                } catch (ImBackend.HttpError e) {
                    fail(callback, e.status, e.getMessage());
                } catch (IOException | RuntimeException e) {
                    fail(callback, ERR_NETWORK, String.valueOf(e));
                }
            }
        });
    }

    private static void fail(final TIMValueCallBack<?> callback, final int code, final String desc) {
        ImBackend.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
