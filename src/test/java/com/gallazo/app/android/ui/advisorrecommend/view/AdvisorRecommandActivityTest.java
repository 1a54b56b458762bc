/*
 * Tests the form that asks for an advisor recommendation, signed in and empty. Inputs are
 * collected in view-tree order, and the submit button is found by its visible text.
 */
package com.gallazo.app.android.ui.advisorrecommend.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.gallazo.app.android.ui.main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The "recommend me an advisor" form from the home function card. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorRecommandActivityTest {

    @Before
    public void setUp() {
        // Resets the shared test backend and session, so the empty-form test runs without the
        // sign-in from the other test.
        MainTestSupport.reset();
    }

    @Test
    public void signedInUserSubmitsAndSeesTheSuccessDialog() throws Exception {
        MainTestSupport.signInA();
        AdvisorRecommandActivity activity = Robolectric.buildActivity(AdvisorRecommandActivity.class).setup().get();
        // The inputs are indexed by their order in the layout: index 0 takes the need, and index 2
        // is filled in from the signed-in account.
        List<EditText> edits = edits(activity.getWindow().getDecorView(), new ArrayList<>());
        // Prefill arrives asynchronously, so the test waits for it before typing.
        MainTestSupport.waitFor(() -> "13800000001".equals(edits.get(2).getText().toString()));  // prefilled
        edits.get(0).setText("想转行做产品经理");
        submit(activity).performClick();
        MainTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void emptyFormIsRefused() {
        AdvisorRecommandActivity activity = Robolectric.buildActivity(AdvisorRecommandActivity.class).setup().get();
        submit(activity).performClick();
        assertEquals("需求没有填写", ShadowToast.getTextOfLatestToast());
        // A refusal must show no dialog: either none was ever created or the latest one is not
        // showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Finds views whose text matches "提交" and casts the first match to Button; the assertion fails
     * if nothing matches.
     */
    private static Button submit(AdvisorRecommandActivity activity) {
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "提交", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!found.isEmpty());
        return (Button) found.get(0);
    }

    /**
     * Adds EditTexts to out in depth-first order and returns the same list.
     */
    private static List<EditText> edits(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
