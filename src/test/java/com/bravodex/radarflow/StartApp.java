/*
 * Runs the app under Robolectric as a one-off driver, outside the normal test run. It grants every
 * permission the manifest requests and builds the launcher activity, or the class named by the
 * activity system property. It then follows the chain of activities each screen starts, up to five
 * screens. For each screen it advances the main looper in 100 ms steps until a new start is
 * recorded or 4 s of looper time pass. It then prints the visible texts of the window and of any
 * showing dialog, and renders the decor view into a PNG under target/screens.
 */
package com.bravodex.radarflow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the manifest's launcher, or -Dactivity=CLASS, grants what the
 * app asks, lets its timers run, and for each screen it reaches prints the visible texts and saves
 * target/screens/NAME.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions is null when the manifest asks for nothing, which is why the grant
        // below is guarded.
        String[] asked = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked);
        }
        Intent intent;
        // An empty default means no class was named, so the manifest's launcher is used instead.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            // This is null when the package has no launcher activity, and then the screen loop
            // never runs.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name);
        }
        // The cap of five stops a chain of screens that keep starting one another from looping
        // forever.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // The named class must be on the test classpath and extend Activity, otherwise this
            // throws.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume, so its first frame of
            // work has run.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            // At most 40 rounds of 100 ms, so each screen gets 4 s of looper time; a 2 s splash
            // timer, for example, fires on round 20. The real sleep gives background threads time
            // to post back before the next check.
            for (int i = 0; i < 40 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
                // Reading the next started activity also consumes it, so each start is followed
                // exactly once.
                next = shadowOf(app).getNextStartedActivity();
            }
            show(activity);
            intent = next;
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        // The finishing mark shows screens that closed themselves after starting the next one.
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The latest dialog is the newest one from the whole run, so the isShowing check keeps a
        // dismissed or older one out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        // 1080 x 1920 px is the configured 360 x 640 dp at xxhdpi, a factor of 3 (360 * 3 = 1080).
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode set on the class, this draw produces real pixels rather
        // than a blank bitmap.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the simple class name, so a screen reached twice overwrites its
        // earlier picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved target/screens/" + name + ".png");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree, because the
        // recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
