/*
 * The run has three phases. It first prepares state from system properties: the first-run flag in
 * LauncherPrefs and a FirstInfo object in Realm. It then launches the app and follows up to five
 * activity starts by draining the started-intent queue of the current activity. Finally it
 * inspects and draws the last activity. Time moves through run(), which alternates real sleeps
 * with idling the paused main looper in 100 ms steps, so that results posted by background threads
 * are handled while timed main-thread work advances.
 */
package com.gallazo.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallazo.app.android.prefs.LauncherPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the backend replacement, launches the manifest's LAUNCHER
 * activity as a device would, lets the app run (following each activity it starts, waiting for
 * its network answers), then prints the activity on screen and its visible texts and saves a
 * picture of it as target/start-app.png.
 * Run: mvn -q test -Dtest=StartApp   (add -Dstart.firstRun=false to skip the first-run guide, and
 * -Dstart.formDone=true for a user who has already sent the first-input form).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        // Only the exact string "false" clears the flag; an absent or different value leaves the
        // first-run state as the app finds it.
        if ("false".equals(System.getProperty("start.firstRun"))) {
            LauncherPrefs.setFirstRun(RuntimeEnvironment.getApplication(), false);
        }
        if ("true".equals(System.getProperty("start.formDone"))) {
            // An empty FirstInfo object, with no field set, is written to the default Realm before
            // launch.
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.createObject(com.gallazo.app.android.ui.main.view.FirstInfo.class);
            realm.commitTransaction();
            realm.close();
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launch);
        // The loop follows at most five starts after the launcher activity; the sixth activity in
        // a chain is shown but not followed further.
        for (int hop = 0; hop < 5; hop++) {
            run(Duration.ofSeconds(6));
            Intent next = null;
            // Drains the whole queue: intents with no component are only printed, and of the
            // explicit ones the last started wins.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.getComponent() == null) {
                    System.out.println("Handed to another app: " + started);
                } else {
                    next = started;
                }
            }
            // If no explicit start came in the wait, the current activity counts as the final
            // screen.
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        run(Duration.ofSeconds(4));

        View root = activity.getWindow().getDecorView();
        System.out.println("Activity: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Visible texts: " + texts);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog on top: " + dialogTexts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The bitmap matches the decor view; with the configured 360 x 640 dp at xhdpi (2 px per
        // dp), that is 720 x 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and the target folder is created
        // when absent.
        File png = new File(System.getProperty("user.dir"), "target/start-app.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getPath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; the loop passes only those, and the first
        // call relies on the package having a LAUNCHER activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started: " + type.getName());
        // setup() takes the activity through creation to resumed, and visible() attaches its
        // window so the views are laid out and can be drawn.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Lets time pass on the main thread while background work (network calls) runs in real time. */
    private static void run(Duration duration) throws InterruptedException {
        // Example: 6 seconds is 60 steps, each with 100 ms of real sleep followed by 100 ms of
        // looper clock.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
