/*
 * Runs whole measurement runs on the main screen under Robolectric. Each test writes a station and
 * its section straight into Room and SPUtils, then starts MainActivity, which reads
 * LAST_STATION_ID and LAST_LINES during setup, so seeding must come before start. Verticals are
 * either preloaded through LAST_LINES or entered through a real NewSpeedLineActivity whose result
 * is fed back to the main screen. endRun then opens the result dialog, whose discharge, area and
 * water texts are checked, and save and the history list are checked against the database. Work
 * posted from the computation scheduler is reached by sleeping real time and then advancing the
 * main looper.
 */
package com.bravodex.radarflow.mesure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.NewSpeedLineActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.SectionPoint;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A run on the main screen. The station's section has its bed at 11, 9, 8, 8, 9, 11 m
 * (x = 0, 2, ... 10); verticals at x = 4 and 6, 2 m deep, 1 m/s, put the water at 10 m. With bank
 * coefficients L 0.7, R 0.8 and M 1: parts edge..4 (3.5 m², 0.7 m/s), 4..6 (4 m², 1 m/s) and
 * 6..edge (3.5 m², 0.8 m/s) give Q = 2.45 + 4 + 2.8 = 9.25 m³/s over 11 m².
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureRunTest {
    static final int[] BED = {11, 9, 8, 8, 9, 11};
    private MainActivity main;

    /**
     * Runs only main-looper tasks that are already due; delayed tasks stay queued until looper
     * time is advanced.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a timer on the computation scheduler fire and its main-thread part run. */
    static void waitFor(long millis) throws InterruptedException {
        // The extra 400 ms of real sleep lets the background thread post before the looper moves,
        // so waitFor(1000) sleeps 1.4 s and then advances main-looper time by 1 s.
        Thread.sleep(millis + 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View root, int id) {
        // The cast needs the id to name a TextView or subclass; an id missing from root gives a
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Uses the six bed levels worked through in the class comment, so a run with 2 m, 1 m/s
     * verticals at 4 and 6 m on this station expects Q 9.25.
     */
    static void station(String name) {
        station(name, 11, 9, 8, 8, 9, 11);
    }

    /**
     * Writes a station with bank coefficients L 0.7 and R 0.8, makes it the last chosen station,
     * and gives it one section built from the bed levels.
     */
    static void station(String name, float... bed) {
        StationEntity station = new StationEntity("60101", name);
        station.setL(0.7f);
        station.setR(0.8f);
        // insert returns the generated row id, which is set back on the entity so the preference
        // and the section can refer to it.
        station.setId(AppDatabase.singleInstance().stationEntityDao().insert(station));
        // The true flag commits the preference at once, so the value is stored before the activity
        // is built and reads it.
        SPUtils.getInstance().put("LAST_STATION_ID", station.getId().longValue(), true);
        SectionEntity section = new SectionEntity();
        section.setStationId(station.getId());
        List<SectionPoint> points = new ArrayList<>();
        // Points are 2 m apart from x = 0, so the levels 10, 9, 8.2 of the second test become (0,
        // 10), (2, 9), (4, 8.2).
        for (int i = 0; i < bed.length; i++) points.add(new SectionPoint(2 * i, bed[i]));
        section.setSection(points);
        AppDatabase.singleInstance().sectionEntityDao().insert(section);
    }

    /** The main screen, started with these verticals kept from the last time. */
    static MainActivity start(SpeedPoint... lines) throws InterruptedException {
        // With no arguments this stores an empty JSON list, so a test calling start() begins with
        // no verticals kept from an earlier one.
        SPUtils.getInstance().put("LAST_LINES", GsonUtils.toJson(Arrays.asList(lines)), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives any work the screen schedules at start a second to post and run before the test
        // touches the views.
        waitFor(1000);
        return main;
    }

    /** A vertical as NewSpeedLineActivity rounds it: 2 m deep, 1 m/s. */
    static SpeedPoint line(String time, String di) {
        // Building the BigDecimals from strings keeps their written scale, so 2.00 and 1.00 carry
        // two decimals like the values NewSpeedLineActivity produces.
        return new SpeedPoint(time, new BigDecimal(di), new BigDecimal("1.00"), BigDecimal.ZERO, new BigDecimal("2.00"));
    }

    static DialogFragment endRun(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.btn_start2).performClick();
        idle();
        // The fragment is fetched right after its commit runs, before its views are filled;
        // callers read its views only after the following wait. It is null if the click opened no
        // dialog with this tag.
        DialogFragment result = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TimesDialogFragment");
        waitFor(2000);
        return result;
    }

    private static void input(View field, String text) {
        field.performClick();
        // Relies on the click having just opened an AlertDialog, so the latest one is the field's
        // input box.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) ((ViewGroup) shadowOf(alert).getView()).getChildAt(0)).setText(text);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String save(DialogFragment result) {
        result.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        // The message is looked up in the dialog's own window, since the lookup there is what
        // finds the snackbar text; returns its text, such as the saved or refused message.
        return text(result.getDialog().getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    /**
     * Enters one vertical the way a user does: the add button starts NewSpeedLineActivity for a
     * result, its three fields are filled and confirmed, and the returned code and intent are
     * handed back to the main screen.
     */
    private void addVertical(String dis, String deep, String speed) {
        main.findViewById(R.id.btn_start).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        NewSpeedLineActivity line = Robolectric.buildActivity(NewSpeedLineActivity.class, request.intent).setup().get();
        ((TextView) line.findViewById(R.id.materialEditText)).setText(dis);
        ((TextView) line.findViewById(R.id.editText2)).setText(deep);
        ((TextView) line.findViewById(R.id.editText4)).setText(speed);
        line.findViewById(R.id.btn_start4).performClick();
        // Checked before the result is delivered, so an entry the screen refuses fails here
        // instead of as a missing table row later.
        assertTrue(line.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        // Two seconds of looper time let the main screen's delayed work after the result update
        // the table.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void twoVerticalsFromNewSpeedLineEndInTheComputedDischarge() throws Exception {
        station("清溪站");
        main = start();
        addVertical("6", "2", "1");
        addVertical("4", "2", "1");
        SmartTable<?> table = main.findViewById(R.id.table_speed);
        // Row 0 is the 4 m vertical although it was entered second, so the table lists verticals
        // by distance; columns 0 to 2 hold distance, depth and speed.
        assertEquals("4.00", table.getCellView(0, 0).getText().toString());
        assertEquals("2.00", table.getCellView(0, 1).getText().toString());
        assertEquals("1.00", table.getCellView(0, 2).getText().toString());
        assertEquals("6.0", table.getCellView(1, 0).getText().toString());

        View result = endRun(main).requireView();
        assertEquals("9.25", text(result, R.id.tv_q));
        assertEquals("11.0", text(result, R.id.tv_XSA));
        // The water level is a vertical's bed plus its depth: 8 + 2 = 10.00 at both the 4 m and
        // the 6 m vertical.
        assertEquals("10.00", text(result, R.id.tv_water));
    }

    /**
     * Section (0, 10) (2, 9) (4, 8.2) (6, 8) (8, 8.6) (10, 10); the vertical at 5 m lies between
     * two section points, so its bed is 8.1 and the water 9.6: edges at 0.8 and 9.43 m, parts
     * 0.36, 3.45, 4.15, 0.71 m² at 0.29, 0.66, 0.72, 0.44 m/s give Q ≈ 5.69 over 8.67 m².
     */
    @Test
    public void aVerticalBetweenSectionPointsGetsItsBedOnTheLineBetweenThem() throws Exception {
        station("插值站", 10f, 9f, 8.2f, 8f, 8.6f, 10f);
        main = start();
        // Each vertical gives the same water level: 9 + 0.6 at 2 m, 8.1 + 1.5 at 5 m and 8.6 + 1.0
        // at 8 m are all 9.6.
        addVertical("2", "0.6", "0.42");
        addVertical("5", "1.5", "0.90");
        addVertical("8", "1.0", "0.55");

        View result = endRun(main).requireView();
        // Only Q is compared within 0.05, so its exact rounding in the text is not pinned down.
        assertEquals(5.69, Double.parseDouble(text(result, R.id.tv_q)), 0.05);
        assertEquals("8.67", text(result, R.id.tv_XSA));
        assertEquals("9.60", text(result, R.id.tv_water));
        // the mean of the three measured speeds; the water edges are no measured points
        assertEquals("0.62", text(result, R.id.tv_velavg));
        SmartTable<?> table = result.findViewById(R.id.table);
        List<String> row = new ArrayList<>();
        // getCellView returns null past the last row, which ends the scan; the row whose distance
        // cell starts with 5.0 is kept.
        for (int r = 0; table.getCellView(r, 0) != null; r++) {
            if (table.getCellView(r, 1).getText().toString().startsWith("5.0")) {
                for (int c = 1; c < 5; c++) row.add(table.getCellView(r, c).getText().toString());
            }
        }
        // Columns 1 to 4 hold distance, water, depth and bed, and 9.60 − 1.50 gives the 8.10 bed.
        assertEquals("[5.0, 9.60, 1.50, 8.10]", row.toString());
    }

    /** A vertical beyond the section's last point gives no rows: no discharge, and still saved. */
    @Test
    public void aVerticalOutsideTheSectionEndsWithoutDischargeAndSaves() throws Exception {
        station("外站");
        // The default section ends at x = 10, so a vertical at 12 m lies past its last point.
        main = start(line("2025-06-01 08:30:00", "12.0"));
        DialogFragment result = endRun(main);
        View view = result.requireView();
        // With no rows the discharge text stays empty.
        assertEquals("", text(view, R.id.tv_q));
        input(view.findViewById(R.id.tv_weather), "晴");
        input(view.findViewById(R.id.tv_times), "1");
        assertEquals("已保存", save(result));
        // The run is stored with a null discharge rather than being refused.
        assertNull(AppDatabase.singleInstance().timesEntityDao().getTimesEntity("外站", "1").getFlowCalculation().getQ());
    }

    @Test
    public void sameDistanceAsksBeforeOverwritingAndRowsDeleteAndClear() throws Exception {
        // Two verticals at 4 and 6 m are preloaded, so adding another one at 4 m hits an existing
        // distance.
        main = start(line("2025-06-01 08:30:00", "4.00"), line("2025-06-01 08:40:00", "6.0"));
        addVertical("4", "3", "1");
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("垂线已存在,是否覆盖?", ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        SmartTable<?> table = main.findViewById(R.id.table_speed);
        // Confirming the prompt replaced the 4 m vertical: its depth is now the newly entered
        // 3.00.
        assertEquals("3.00", table.getCellView(0, 1).getText().toString());

        // Column 3 of a row is the delete cell; row 1 is the 6.0 m vertical.
        table.getCellView(1, 3).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除垂线(起点距):6.0m", shadowOf(confirm).getMessage().toString());
        // In this confirm dialog the negative button is the one that deletes, as the shrunken
        // preference list below shows.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The kept verticals are written back to LAST_LINES after a change, so they can be checked
        // without reading the table.
        List<SpeedPoint> kept = GsonUtils.fromJson(SPUtils.getInstance().getString("LAST_LINES"), GsonUtils.getListType(SpeedPoint.class));
        assertEquals(1, kept.size());
        assertEquals(new BigDecimal("3.00"), kept.get(0).getDeep());

        // The search is scoped to the cl_times pane; here the end button opens an alert first, and
        // its negative button clears the run.
        main.findViewById(R.id.cl_times).findViewById(R.id.btn_start2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(table.getCellView(0, 0));
        // Clearing writes an empty JSON list, the same value start() stores when given no
        // verticals.
        assertEquals("[]", SPUtils.getInstance().getString("LAST_LINES"));
    }

    @Test
    public void saveNeedsTimesAndWeatherThenHistoryListsTheRunReadOnly() throws Exception {
        station("保存站");
        main = start(line("2025-06-01 08:30:00", "4.00"), line("2025-06-01 08:40:00", "6.0"));
        DialogFragment result = endRun(main);
        View view = result.requireView();
        input(view.findViewById(R.id.tv_weather), "晴");
        // With weather set but no run number the save is refused with a message.
        assertEquals("请输入编号和天气", save(result));
        // Nothing was written under an empty run number.
        assertNull(AppDatabase.singleInstance().timesEntityDao().getTimesEntity("保存站", ""));

        input(view.findViewById(R.id.tv_times), "7");
        assertEquals("已保存", save(result));
        TimesEntity saved = AppDatabase.singleInstance().timesEntityDao().getTimesEntity("保存站", "7");
        // BigDecimal.equals also compares scale, so the stored discharge must be exactly 9.25 with
        // two decimals.
        assertEquals(new BigDecimal("9.25"), saved.getFlowCalculation().getQ());
        assertEquals("晴", saved.getWether());
        // After a save the save button is disabled, so the same dialog cannot store the run twice.
        assertFalse(view.findViewById(R.id.btn_save).isEnabled());

        view.findViewById(R.id.btn_close).performClick();
        idle();
        // A second result dialog for the same run, given the same number 7 at the same station, is
        // refused as a duplicate.
        DialogFragment again = endRun(main);
        input(again.requireView().findViewById(R.id.tv_weather), "阴");
        input(again.requireView().findViewById(R.id.tv_times), "7");
        assertEquals("该站点下已存在相同测次", save(again));

        main.findViewById(R.id.tv_more).performClick();
        idle();
        // Item 1 of the sheet opened from the more view shows the history list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Fragment history = main.getSupportFragmentManager().findFragmentByTag("TimesSearchDialogFragment");
        RecyclerView list = history.requireView().findViewById(R.id.rv_search_result);
        View row = null;
        // Rows are matched by station name, since the list can hold runs of other stations.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("保存站".equals(text(list.getChildAt(i), R.id.tv_station_name))) row = list.getChildAt(i);
        }
        assertEquals("9.25", text(row, R.id.tv_q));
        assertEquals("测次: 7", text(row, R.id.tv_times));
        row.performClick();
        idle();
        // The detail opened from history lives in the history fragment's child manager, and its
        // disabled save button makes it read-only.
        DialogFragment detail = (DialogFragment) history.getChildFragmentManager().findFragmentByTag("TimesDialogFragment");
        assertFalse(detail.requireView().findViewById(R.id.btn_save).isEnabled());

        // A long press asks to delete, and confirming removes the run from the database.
        row.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertNull(AppDatabase.singleInstance().timesEntityDao().getTimesEntity("保存站", "7"));
    }
}
