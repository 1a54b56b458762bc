/*
 * Drives the advisor info screen for advisor u2 through three edits: the name, the location and a
 * Weibo link added from the introduction. The presenter is read from the activity by reflection
 * and its edit handlers are called directly. Each one starts a child screen for result, and the
 * test builds that screen by hand from the recorded intent. The backend's copy is checked after
 * every edit, and for the name, so is the presenter's copy once the result is handed back. The
 * helpers lay out a list and walk view trees to find text or an input field.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter;
import com.gallazo.app.android.ui.user.UserTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Advisor info from the Me tab: a property edit, then the introduction's Weibo link. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resetting before signing in means each run starts from the backend's fresh data, with a
        // token from a new login.
        UserTestSupport.backend().reset();
        UserTestSupport.signIn("13800000002");
    }

    private static JsonObject advisor() throws Exception {
        // Fetches the stored advisor on each call, so the assertions see what the server holds and
        // not the screen's copy; it needs the token from setUp.
        return UserTestSupport.call("GET", "advisor/u2", null, UserSession.getInstance().getToken());
    }

    @Test
    public void editsTheNameThenLinksWeiboInTheIntroduction() throws Exception {
        AdvisorInfoActivity activity = Robolectric.buildActivity(AdvisorInfoActivity.class,
                new Intent().putExtra("userId", "u2")).setup().get();
        // The presenter is not exposed, so it is read from the private field "model"; renaming
        // that field breaks this lookup.
        AdvisorInfoPresenter info = ReflectionHelpers.getField(activity, "model");
        // Waiting for the first load keeps the later name check from passing on stale data and
        // keeps editName from opening on an empty value.
        UserTestSupport.waitFor(() -> info.name.get() != null);

        // The click handler takes a view it does not need here, so it is given null.
        info.editName(null);
        // The recorded start is consumed when read, so each step takes its own intent in turn.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        AdvisorPropertyModifyActivity editor = Robolectric.buildActivity(AdvisorPropertyModifyActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_value)).setText("张导师");
        editor.findViewById(R.id.title_right).performClick();
        // The editor finishing is the sign that its save has returned, so the backend is only
        // queried after that.
        UserTestSupport.waitFor(editor::isFinishing);
        assertEquals("张导师", advisor().get("name").getAsString());
        // The presenter only updates from the result, which Robolectric does not deliver by
        // itself, so it is handed back with the same intent that started the editor.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("张导师", info.name.get());

        info.editLocation(null);
        Intent where = shadowOf(activity).getNextStartedActivityForResult().intent;
        AdvisorLocationModifyActivity picker = Robolectric.buildActivity(AdvisorLocationModifyActivity.class, where).setup().get();
        android.support.v7.widget.RecyclerView places = (android.support.v7.widget.RecyclerView) picker.findViewById(R.id.recyclerview);
        // The rows only exist once the adapter is set and holds more than one item.
        UserTestSupport.waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 1);
        // A RecyclerView has no child rows until it is measured and laid out; the tall frame lets
        // every row bind.
        layout(places);
        for (int i = 0; i < places.getChildCount(); i++) {
            if (shows(places.getChildAt(i), "广东")) places.getChildAt(i).performClick(); // a province with cities opens them
        }
        // Clicking the province replaces the rows with its cities, so the list is laid out again
        // and its first child is then the city the assertions expect.
        layout(places);
        places.getChildAt(0).performClick();
        UserTestSupport.waitFor(picker::isFinishing);
        // The province is stored as location1 and the city as location2.
        assertEquals("广东", advisor().getAsJsonObject("location").get("location1").getAsString()); 
        assertEquals("广州", advisor().getAsJsonObject("location").get("location2").getAsString());


        info.openIntroduce(null);
        Intent intro = shadowOf(activity).getNextStartedActivityForResult().intent;
        AdvisorIntroduceActivity introduce = Robolectric.buildActivity(AdvisorIntroduceActivity.class, intro).setup().get();
        ((android.view.View) introduce.findViewById(R.id.iv_weibo).getParent()).performClick();
        AlertDialog oauth = (AlertDialog) ShadowDialog.getLatestDialog();
        // The uid field is found by walking the dialog's views instead of by id.
        EditText uid = findEdit(oauth.getWindow().getDecorView());
        uid.setText("123456");
        oauth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The link is saved asynchronously, so the test polls until snsAccounts gains a weibo
        // entry.
        UserTestSupport.waitFor(() -> advisor().getAsJsonObject("snsAccounts").has("weibo"));
        JsonObject weibo = advisor().getAsJsonObject("snsAccounts").getAsJsonObject("weibo");
        assertEquals("123456", weibo.get("uid").getAsString());
        assertEquals("http://weibo.com/u/123456", weibo.get("profileUrl").getAsString());
    }

    /**
     * Exact specs of 1080 by 4000 pixels give the list a fixed, tall frame, whatever the default
     * screen size.
     */
    private static void layout(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Searches depth first and returns true on the first TextView whose text equals the string;
     * contentEquals also matches styled CharSequences.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first EditText in depth-first order, or null if the tree has none.
     */
    private static EditText findEdit(android.view.View v) {

        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
