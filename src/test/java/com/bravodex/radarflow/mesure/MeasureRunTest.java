package com.bravodex.radarflow.mesure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.NewSpeedLineActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.FlowCalculation;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/**
 * A run on the main screen: verticals, end of run, result, save, history, .xls and Z0G exports.
 * The station's section has its bed at 11, 9, 8, 8, 9, 11 m (x = 0, 2, ... 10); two verticals at
 * x = 4 and 6, 2 m deep, 1 m/s, put the water at 10 m. Bank coefficients L 0.7, R 0.8, M 1:
 * parts edge..4 (3.5 m², 0.7 m/s), 4..6 (4 m², 1 m/s), 6..edge (3.5 m², 0.8 m/s):
 * Q = 2.45 + 4 + 2.8 = 9.25 m³/s over 11 m².
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureRunTest {
    private static final int[] BED = {11, 9, 8, 8, 9, 11};
    private MainActivity main;

    private static void grantStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a timer on the computation scheduler fire and its main-thread part run. */
    private static void waitFor(long millis) throws InterruptedException {
        Thread.sleep(millis + 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void station(String name) {
        StationEntity station = new StationEntity("60101", name);
        station.setL(0.7f);
        station.setR(0.8f);
        station.setId(AppDatabase.singleInstance().StationEntityDao().insert(station));
        SPUtils.getInstance().put("LAST_STATION_ID", station.getId().longValue(), true);
        SectionEntity section = new SectionEntity();
        section.setStationId(station.getId());
        section.setName("基本断面");
        List<SectionPoint> points = new ArrayList<>();
        for (int i = 0; i < BED.length; i++) points.add(new SectionPoint(2 * i, BED[i]));
        section.setSection(points);
        AppDatabase.singleInstance().SectionEntityDao().insert(section);
    }

    /** Starts the main screen with these verticals saved from the last time. */
    private void start(SpeedPoint... lines) throws InterruptedException {
        SPUtils.getInstance().put("LAST_LINES", GsonUtils.toJson(Arrays.asList(lines)), true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(1000);
    }

    private static SpeedPoint line(String time, String di) {
        return new SpeedPoint(time, new BigDecimal(di), new BigDecimal("1.00"), BigDecimal.ZERO, new BigDecimal("2.0"));
    }

    private DialogFragment endRun() throws InterruptedException {
        main.findViewById(R.id.btn_start2).performClick();
        idle();
        DialogFragment result = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TimesDialogFragment");
        waitFor(2000);
        return result;
    }

    private static void input(String text) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = findEditText(alert.getWindow().getDecorView());
        field.setText(text);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String snackbar(DialogFragment fragment) {
        return text(fragment.getDialog().getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    private void addVertical(String dis, String deep, String speed) {
        main.findViewById(R.id.btn_start).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        NewSpeedLineActivity line = Robolectric.buildActivity(NewSpeedLineActivity.class, request.intent).setup().get();
        ((TextView) line.findViewById(R.id.materialEditText)).setText(dis);
        ((TextView) line.findViewById(R.id.editText2)).setText(deep);
        ((TextView) line.findViewById(R.id.editText4)).setText(speed);
        line.findViewById(R.id.btn_start4).performClick();
        assertTrue(line.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void twoVerticalsFromNewSpeedLineEndInTheComputedDischarge() throws Exception {
        station("清溪站");
        start();
        addVertical("6", "2", "1");
        addVertical("4", "2", "1");
        SmartTable<?> table = main.findViewById(R.id.table_speed);
        assertEquals("4.00", table.getCellView(0, 0).getText().toString());
        assertEquals("2.00", table.getCellView(0, 1).getText().toString());
        assertEquals("1.00", table.getCellView(0, 2).getText().toString());
        assertEquals("6.0", table.getCellView(1, 0).getText().toString());

        View result = endRun().requireView();
        assertEquals("9.25", text(result, R.id.tv_q));
        assertEquals("11.0", text(result, R.id.tv_XSA));
        assertEquals("10.00", text(result, R.id.tv_water));
    }

    @Test
    public void saveNeedsTimesAndWeatherThenHistoryListsTheRunReadOnly() throws Exception {
        station("保存站");
        start(line("2025-06-01 08:30:00", "4.00"), line("2025-06-01 08:40:00", "6.0"));
        DialogFragment result = endRun();
        View view = result.requireView();
        view.findViewById(R.id.tv_weather).performClick();
        input("晴");
        view.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("请输入编号和天气", snackbar(result));
        assertNull(AppDatabase.singleInstance().TimesEntityDao().getTimesEntity("保存站", ""));

        view.findViewById(R.id.tv_times).performClick();
        input("7");
        view.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("已保存", snackbar(result));
        TimesEntity saved = AppDatabase.singleInstance().TimesEntityDao().getTimesEntity("保存站", "7");
        assertEquals(new BigDecimal("9.25"), saved.getFlowCalculation().getQ());
        assertEquals("晴", saved.getWether());
        assertFalse(view.findViewById(R.id.btn_save).isEnabled());

        // a second run with the same 测次 at this station is refused
        view.findViewById(R.id.btn_close).performClick();
        idle();
        View again = endRun().requireView();
        again.findViewById(R.id.tv_weather).performClick();
        input("阴");
        again.findViewById(R.id.tv_times).performClick();
        input("7");
        again.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("该站点下已存在相同测次", snackbar((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TimesDialogFragment")));
        assertEquals(1, AppDatabase.singleInstance().TimesEntityDao().getTimesEntity("保存站", "2025-01-01", "2025-12-31").size());

        main.findViewById(R.id.tv_more).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Fragment history = main.getSupportFragmentManager().findFragmentByTag("TimesSearchDialogFragment");
        RecyclerView list = history.requireView().findViewById(R.id.rv_search_result);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("保存站".equals(text(list.getChildAt(i), R.id.tv_station_name))) row = list.getChildAt(i);
        }
        assertEquals("9.25", text(row, R.id.tv_q));
        assertEquals("测次: 7", text(row, R.id.tv_times));
        row.performClick();
        idle();
        DialogFragment detail = (DialogFragment) history.getChildFragmentManager().findFragmentByTag("TimesDialogFragment");
        assertFalse(detail.requireView().findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void exportWritesTheRunIntoTheTemplateSheets() throws Exception {
        grantStorage();
        station("导出站");
        start(line("2025-06-01 08:30:00", "4.00"), line("2025-06-01 08:40:00", "6.0"));
        endRun().requireView().findViewById(R.id.btn_out).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.endsWith("/RadarFlow/Sheet/导出站流量计算总表2025-06-01_08-30-00.xls"));

        Workbook book = Workbook.getWorkbook(new File(message.substring("路径：".length())));
        Sheet section = book.getSheet(0);
        assertEquals("左岸", section.getCell(1, 2).getContents());
        assertEquals("11", section.getCell(3, 2).getContents());
        assertEquals("右岸", section.getCell(1, 7).getContents());
        Sheet flow = book.getSheet(1);
        assertEquals("导出站流量计算表", flow.getCell(1, 1).getContents());
        jxl.Cell q = flow.findLabelCell("断面流量");
        assertEquals("9.25", flow.getCell(q.getColumn() + 1, q.getRow()).getContents());
        assertEquals("4.00", flow.getCell(2, 9).getContents());
        assertEquals("08:30:00", flow.getCell(4, 9).getContents());
        Sheet level = book.getSheet(2);
        assertEquals("导出站相应水位计算表", level.getCell(0, 0).getContents());
        book.close();
    }

    private static FlowCalculation flow() {
        ArrayList<SimpleEntry<BigDecimal, BigDecimal>> table = new ArrayList<>();
        for (int i = 0; i < BED.length; i++) table.add(new SimpleEntry<>(new BigDecimal(2 * i), new BigDecimal(BED[i])));
        List<SpeedPoint> points = Arrays.asList(new SpeedPoint("", new BigDecimal(4), BigDecimal.ONE, BigDecimal.TEN),
                new SpeedPoint("", new BigDecimal(6), BigDecimal.ONE, BigDecimal.TEN));
        return new FlowCalculation(points, true, new BigDecimal("0.7"), new BigDecimal("0.8"), table, BigDecimal.ONE);
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void z0gExportOfTwoRunsForAStationAndDateRange() throws Exception {
        grantStorage();
        StationEntity station = new StationEntity("60199", "整编站");
        AppDatabase.singleInstance().StationEntityDao().insert(station);
        for (String time : new String[]{"2025-06-01 08:30:00", "2025-06-01 10:00:00"}) {
            TimesEntity run = new TimesEntity();
            run.setStationName("整编站");
            run.setName(time);
            run.setStartTime(time);
            run.setFlowCalculation(flow());
            AppDatabase.singleInstance().TimesEntityDao().insert(run);
        }
        start();
        main.findViewById(R.id.tv_more).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        main.getSupportFragmentManager().findFragmentByTag("TimesSearchDialogFragment").requireView()
                .findViewById(R.id.btn_export).performClick();
        idle();
        List<StationEntity> all = AppDatabase.singleInstance().StationEntityDao().getAll();
        int index = 0;
        while (!"整编站".equals(all.get(index).getName())) index++;
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
        pickDate(2025, 5, 1);
        pickDate(2025, 5, 30);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发送", done.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        String path = shadowOf(done).getMessage().toString().substring("路径：".length());
        assertTrue(path, path.endsWith("/RadarFlow/Z0G/整编站2025-06-01至2025-06-30整编.Z0G"));
        String z0g = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(z0g, z0g.startsWith("Z0G01={   2025        60199       0 }\r\nZ0G0608={ 1\r\n          "));
        assertTrue(z0g, z0g.matches("(?s).*(060108\\.30|060110\\.00) +9\\.25 +(10\\.00|08\\.30) +9\\.25 +}\r\n"));
    }
}
