/*
 * Robolectric tests that start screens directly against a station and two verticals stored in the
 * database and SPUtils before each test. The splash test waits in real time, checking both the
 * target screen and the elapsed time. The others drive table cells, dialogs and menu items, then
 * check the views, the activity's list and the stored LAST_LINES JSON.
 */
package com.bravodex.radarflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravodex.radarflow.cal.CalActivity;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;

/** The screens from other versions, each started explicitly (nothing routes to them). */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * The application Robolectric creates for each test; used for permission grants and to read
     * which activities were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the tasks queued on the main looper, such as posted dialog work, before the test checks
     * the result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a vertical with a fixed time, speed 0.5 and stage 12.5; the measure test expects that
     * stage on screen.
     */
    private static SpeedPoint point(int di, String deep) {
        return new SpeedPoint("2024-05-01 10:00", new BigDecimal(di), new BigDecimal("0.5"),
                new BigDecimal("12.5"), new BigDecimal(deep));
    }

    /** A saved station and two saved verticals, as the old screens restore them on start. */
    @Before
    public void saveStationAndVerticals() {
        StationEntity station = new StationEntity("60112300", "旧站");
        // insert returns the new row id, which is stored on the entity and then saved as the last
        // station.
        station.setId(AppDatabase.singleInstance().stationEntityDao().insert(station));
        SPUtils.getInstance().put("LAST_STATION_ID", station.getId(), true);
        // Stores verticals at 0 m and 10 m with depths 0 and 3.2 as JSON, committed synchronously
        // so that the screens find them on start.
        SPUtils.getInstance().put("LAST_LINES", GsonUtils.toJson(Arrays.asList(point(0, "0"), point(10, "3.2"))), true);
    }

    @Test
    public void rootSplashWithPhoneGrantedOpensMainAfterTwoSeconds() throws Exception {
        // Granting the phone permission beforehand lets the splash go straight to its timer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Real time (java.time is not on Robolectric's clock): the timer is a real 2 s one.
        long started = Instant.now().toEpochMilli();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 50 times, advancing the looper 100 ms and sleeping 100 ms of real time on
        // each pass, so the wait is bounded at about 5 s.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Proves MainActivity was not started before the 2 s timer ran out.
        assertTrue(Instant.now().toEpochMilli() - started >= 2000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void measureActivityRestoresVerticalsAndTakesATypedDepth() {
        MeasureActivity measure = Robolectric.buildActivity(MeasureActivity.class).setup().get();
        // The restored station name and the seeded stage appear on start.
        assertEquals("旧站", text(measure, R.id.tv_station_name));
        assertEquals("12.5", text(measure, R.id.tv_stage));
        SmartTable<?> table = measure.findViewById(R.id.table_speed);
        // This cell shows the second vertical's depth, 3.2.
        assertEquals("3.2", table.getCellView(1, 1).getText().toString());

        table.getCellView(1, 1).performClick();
        // Clicking the cell opens an input dialog; typing 2.8 and confirming must update both the
        // cell and the stored JSON.
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("2.8");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("2.8", table.getCellView(1, 1).getText().toString());
        assertTrue(SPUtils.getInstance().getString("LAST_LINES").contains("\"deep\":2.8"));
    }

    @Test
    public void calActivityClearsTheVerticalsFromItsMenu() {
        CalActivity cal = Robolectric.buildActivity(CalActivity.class).setup().get();
        SmartTable<?> table = cal.findViewById(R.id.table_speed);
        // The second vertical's distance, 10, is in the table before clearing.
        assertEquals("10", table.getCellView(1, 0).getText().toString());

        cal.findViewById(R.id.tv_more).performClick();
        idle();
        // Item 2 is the third menu entry, the one that clears the verticals.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        // Clearing empties the in-memory list, the table and the stored key.
        assertEquals(0, cal.speedPoints.size());
        assertNull(table.getCellView(0, 0));
        assertFalse(SPUtils.getInstance().contains("LAST_LINES"));
    }

    @Test
    public void calActivityDrawsVerticalsSavedWithoutAStage() {
        // Overwrites the seeded JSON with verticals whose stage is null, as older saves hold them.
        SPUtils.getInstance().put("LAST_LINES", "[{\"di\":0,\"speed\":0,\"stage\":null,\"deep\":0},"
                + "{\"di\":10,\"speed\":0.5,\"stage\":null,\"deep\":3.2}]", true);
        CalActivity cal = Robolectric.buildActivity(CalActivity.class).setup().get();
        // With no stage, the stage text stays empty and the chart holds two data sets rather than
        // three.
        assertEquals("", text(cal, R.id.tv_stage));
        // the bed (empty) and the speeds, with no water level
        assertEquals(2, ((LineChart) cal.findViewById(R.id.chart_section)).getLineData().getDataSets().size());
    }
}
