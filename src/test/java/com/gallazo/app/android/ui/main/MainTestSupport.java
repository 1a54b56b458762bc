package com.gallazo.app.android.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.main.view.FirstInfo;
import com.gallazo.app.android.ui.topic.data.History;
import com.gallazo.app.android.ui.user.UserTestSupport;

import io.realm.Realm;

/** Shared by the main part's tests: a clean backend and local store, and a seeded user signed in. */
public final class MainTestSupport {
    private MainTestSupport() {
    }

    /** Fresh backend state and an empty local store (it lives as long as the test JVM). */
    public static void reset() {
        UserTestSupport.backend().reset();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(FirstInfo.class).findAll().deleteAllFromRealm();
        realm.where(History.class).findAll().deleteAllFromRealm();
        realm.where(UrlBean.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /** Seeded user A (advisee) signed in, stored the way the sign-in screen stores a session. */
    public static void signInA() {
        UserSession session = UserSession.getInstance();
        session.setPhone("13800000001");
        session.setToken("token-a");
        session.setUserId("u1");
        session.setImPassword("im-a");
    }

    /** The first RecyclerView under a view. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static int count(View root) {
        RecyclerView list = list(root);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
