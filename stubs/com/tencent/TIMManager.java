/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMManager (not served on Maven Central): a
 * working replacement that signs in the app user id it is given and carries one-to-one messages
 * through the backend replacement. While signed in, a background thread polls im/poll for
 * messages addressed to the user and hands new ones to the message listeners on the main thread;
 * the conversations are the peers met in this process (sent to, received from, or opened).
 * Callbacks run on the main thread (under Robolectric: after the request, idle the main looper).
 */
package com.tencent;

import android.content.Context;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final long POLL_INTERVAL_MS = 500;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TIMConversation> conversations = new ArrayList<>();
    private volatile String loginUser = "";
    private Poller poller;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Optional here: the context names the app whose "api_base_url" the messages go to. */
    public void init(Context context) {
        ImBackend.setContext(context.getApplicationContext());
    }

    public void login(int sdkAppId, TIMUser user, String userSig, final TIMCallBack callback) {
        final String identifier = user == null ? null : user.getIdentifier();
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            ImBackend.onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_INVALID_PARAMETERS, "identifier or user sig is empty");
                }
            });
            return;
        }
        synchronized (this) {
            stopPolling();
            if (!identifier.equals(loginUser)) {
                synchronized (conversations) {
                    conversations.clear();
                }
            }
            loginUser = identifier;
            poller = new Poller(identifier);
            ImBackend.daemon("tim-poll").newThread(poller).start();
        }
        ImBackend.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        synchronized (this) {
            stopPolling();
            loginUser = "";
            synchronized (conversations) {
                conversations.clear();
            }
        }
        ImBackend.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** The signed-in identifier, or "" when nobody is signed in. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return known(peer);
    }

    public long getConversationCount() {
        synchronized (conversations) {
            return conversations.size();
        }
    }

    public TIMConversation getConversationByIndex(long index) {
        synchronized (conversations) {
            return index >= 0 && index < conversations.size() ? conversations.get((int) index) : null;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The C2C conversation with the peer, added to the list the first time. */
    TIMConversation known(String peer) {
        synchronized (conversations) {
            for (TIMConversation conversation : conversations) {
                if (conversation.peer.equals(peer)) {
                    return conversation;
                }
            }
            TIMConversation conversation = new TIMConversation(TIMConversationType.C2C, peer);
            conversations.add(conversation);
            return conversation;
        }
    }

    private void stopPolling() {
        if (poller != null) {
            poller.running = false;
            poller = null;
        }
    }

    private void deliver(List<TIMMessage> messages) {
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    /**
     * Polls im/poll for the user. Every answer holds all messages addressed to the user, so a
     * backend that starts afresh is followed too; messages not seen before are new. The first
     * answer only fills the conversation list, except messages sent after the sign-in, which are
     * delivered.
     */
    private final class Poller implements Runnable {
        final String user;
        final long loginTime = System.currentTimeMillis() / 1000;
        volatile boolean running = true;
        Set<String> seen = new HashSet<>();
        boolean synced;

        Poller(String user) {
            this.user = user;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    JsonElement answer = ImBackend.get("im/poll?user=" + ImBackend.query(user) + "&after=0");
                    Set<String> now = new HashSet<>();
                    final List<TIMMessage> fresh = new ArrayList<>();
                    for (TIMMessage message : ImBackend.messages(answer, user)) {
                        String key = message.seq + "|" + message.time + "|" + message.sender;
                        now.add(key);
                        known(message.sender);
                        if (!seen.contains(key) && (synced || message.time >= loginTime)) {
                            fresh.add(message);
                        }
                    }
                    seen = now;
                    synced = true;
                    if (!fresh.isEmpty() && running) {
                        ImBackend.onMain(new Runnable() {
                            @Override
                            public void run() {
                                if (running) {
                                    deliver(fresh);
                                }
                            }
                        });
                    }
                } catch (IOException | RuntimeException e) {
                    // The backend is not reachable yet: try again after the interval.
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
