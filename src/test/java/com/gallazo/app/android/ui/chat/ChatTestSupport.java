package com.gallazo.app.android.ui.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ChatFragmentBinding;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.chat.adapter.ChatListAdapter;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Shared by the chat and questionnaire tests: a signed-in user (app and IM), the chat screen, its rows. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** Signs the seeded user in (session, profile as the Me tab stores it, IM) and returns the id. */
    public static String signIn(String mobile) throws Exception {
        String id = UserTestSupport.signIn(mobile);
        UserResponse info = new UserResponse();
        info.setUserId(id);
        info.setUserName("user " + id);
        UserSession.getInstance().setUserInfo(info);
        TIMUser user = new TIMUser();
        user.setIdentifier(id);
        TIMManager.getInstance().login(0, user, "sig", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
        UserTestSupport.waitFor(() -> id.equals(TIMManager.getInstance().getLoginUser()));
        return id;
    }

    /** Signs IM out, so later tests start without IM conversations. */
    public static void signOutIm() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The chat of an order as the order detail opens it, once the peer's profile has loaded. */
    public static ActivityController<ChatActivity> openChat(String orderId, String peerId, boolean advisor) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_ORDER_ID, orderId)
                .putExtra(ChatActivity.EXTRA_USER_ID, peerId)
                .putExtra(ChatActivity.EXTRA_IS_ADVISOR, advisor);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        UserTestSupport.waitFor(() -> adapter(controller.get()) != null
                && !"".equals(adapter(controller.get()).getCurrentUser().label));
        return controller;
    }

    public static ChatFragmentBinding binding(ChatActivity chat) {
        return chat.activityFragment.binding;
    }

    public static ChatListAdapter adapter(ChatActivity chat) {
        ChatFragmentBinding binding = binding(chat);
        return binding == null ? null : (ChatListAdapter) binding.messageList.getAdapter();
    }

    /** The chat's rows as the list draws them. */
    public static List<View> rows(ChatActivity chat) {
        ListView list = binding(chat).messageList;
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            ViewDataBinding binding = DataBindingUtil.getBinding(row);
            if (binding != null) binding.executePendingBindings();
            rows.add(row);
        }
        return rows;
    }

    /** The first row showing the text, or null. */
    public static View row(ChatActivity chat, String text) {
        for (View row : rows(chat)) {
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    /** Every text shown in the view and its children. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view (depth first) showing exactly the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view (depth first) of the class, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
