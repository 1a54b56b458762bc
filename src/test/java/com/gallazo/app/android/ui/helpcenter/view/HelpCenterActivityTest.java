/*
 * Starts the main tabs so the app stores its H5 templates in Realm, then waits until the QA_ANSWER
 * template is present. The help centre is opened next and its WebView URL is checked. The page is
 * then fetched from the test server, and the first item id found in its onItemClicked calls is
 * passed to the "helpcenter" JavaScript interface. That call must start the item screen, which
 * must load that item's page.
 */
package com.gallazo.app.android.ui.helpcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.main.MainTabActivity;
import com.gallazo.app.android.ui.main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.Realm;

/** The H5 templates stored at start serve the help centre and its items. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Before
    public void setUp() {
        MainTestSupport.reset();
    }

    @Test
    public void helpPagesUseTheStoredTemplates() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Throws away whatever the main screen started; none of it is checked.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }

        MainTestSupport.waitFor(() -> {
            // Each poll opens its own Realm instance and closes it before returning.
            Realm realm = Realm.getDefaultInstance();
            boolean stored = realm.where(UrlBean.class).equalTo("module", "QA_ANSWER").findFirst() != null;
            realm.close();
            return stored;
        });
        HelpCenterActivity center = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        WebView web = (WebView) center.findViewById(R.id.webview);
        assertEquals("http://localhost:18080/h5/help?platform=ANDROID", shadowOf(web).getLastLoadedUrl());

        // the page lists the questions; tapping one calls the "helpcenter" bridge with its id
        Matcher tap = Pattern.compile("helpcenter\\.onItemClicked\\('(\\w+)'\\)").matcher(page(shadowOf(web).getLastLoadedUrl()));
        assertTrue(tap.find());
        ((HelpCenterActivity) shadowOf(web).getJavascriptInterface("helpcenter")).onItemClicked(tap.group(1));
        Intent item = shadowOf(center).getNextStartedActivity();
        HelpItemActivity answer = Robolectric.buildActivity(HelpItemActivity.class, item).setup().get();
        WebView answerWeb = (WebView) answer.findViewById(R.id.webview);
        assertEquals("http://localhost:18080/h5/help/" + tap.group(1) + "?platform=ANDROID", shadowOf(answerWeb).getLastLoadedUrl());
        assertTrue(page(shadowOf(answerWeb).getLastLoadedUrl()).contains("导师会提出三个可选时间"));
    }

    private static String page(String url) throws Exception {
        // With the \A delimiter there is a single token, so next() returns the whole response body
        // as one string.
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
