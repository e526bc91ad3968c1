/*
 * Covers the app's entry screens: SplashActivity with READ_PHONE_STATE granted or denied, the
 * activation screen refusing codes, the help list, and FileSearchActivity listing exported sheet
 * files. Splash's timer runs on a computation thread, so waitForStart alternates looper time with
 * real sleep until an activity start appears. The permission denial is delivered through the
 * UtilsTransActivity that the permission request opens. The file test puts real files on the
 * shadow external storage and reads the list after filtering and deleting.
 */
package com.bravodex.radarflow.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PathUtils;
import com.bravodex.radarflow.App;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The start (splash), the activation screen and the help list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls at most 50 times, advancing the looper 100 ms and then sleeping 100 ms of real time,
     * so it gives up after about 5 s of each and returns null.
     */
    private Intent waitForStart() throws InterruptedException {
        // The splash's timer runs on a computation thread, then starts MainActivity.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void splashWithPhoneGrantedOpensMainAfterTwoSeconds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long started = System.currentTimeMillis();
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Allows 100 ms of slack under the two seconds in the test name.
        assertTrue(System.currentTimeMillis() - started >= 1900);
        // The splash may finish shortly after it starts MainActivity, so this polls for up to a
        // second.
        for (int i = 0; i < 20 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
        // Built from the started intent so MainActivity is opened the way the splash asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.btn_start).isShown());
    }

    @Test
    public void splashWithPhoneDeniedCloses() throws Exception {
        // With a rationale flagged and the permission not granted, the splash goes through the
        // permission request instead of its timer.
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The request runs through UtilsTransActivity; building it from the started intent and
        // answering with a denial stands in for the system prompt.
        Intent trans = shadowOf(app).getNextStartedActivity();
        ActivityController<UtilsTransActivity> controller =
                Robolectric.buildActivity(UtilsTransActivity.class, trans).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // No MainActivity start follows a denial; this check waits the full 5 s.
        assertNull(waitForStart());
    }

    @Test
    public void activationRefusesEmptyAndWrongCodes() {
        ActActivity act = Robolectric.buildActivity(ActActivity.class).setup().get();
        act.findViewById(R.id.btn_act).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click with an empty code gives no toast at all.
        assertNull(ShadowToast.getLatestToast());
        ((TextView) act.findViewById(R.id.et_input)).setText("123456");
        act.findViewById(R.id.btn_act).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's text sits in its own view, read through the message id.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("激活失败", toast.getText().toString());
        assertFalse(act.isFinishing());
        // A refused code neither closes the screen nor starts another activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void helpListsItsEntries() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.rv_search_result);
        // The help list has exactly two entries; the first title is checked below.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("软件使用步骤？", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void exportedFilesListFilterAndDelete() throws Exception {
        // A mounted state and both storage permissions let the file screen read the external
        // storage path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sheet files are looked for under App.DIR_SHEET in external storage, so the two empty
        // .xls files there are what the list shows.
        File dir = new File(PathUtils.getExternalStoragePath(), App.DIR_SHEET);
        dir.mkdirs();
        File first = new File(dir, "一号站.xls");
        first.createNewFile();
        new File(dir, "二号站.xls").createNewFile();
        FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        ((TextView) search.findViewById(R.id.et_search)).setText("一号");
        // The filter is applied off the click path, so this polls up to 50 × 20 ms until one item
        // remains.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("查询", ((TextView) search.findViewById(R.id.btn_action)).getText().toString());

        // Measuring and laying out the RecyclerView by hand creates its child views, so
        // getChildAt(0) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // No app handles the file under Robolectric, so opening it shows the no_app_open toast.
        assertEquals(app.getString(com.bravodex.radarflow2.R.string.no_app_open), toast.getText().toString());
        // Long press and confirm delete the file from disk and from the list, emptying it.
        list.getChildAt(0).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
