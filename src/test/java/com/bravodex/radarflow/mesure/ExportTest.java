/*
 * Checks two exports by reading the files they write. The first is the .xls written from a
 * finished run's result dialog. The second is the Z0G file written from the history search for one
 * station over a picked date range. Storage is mounted and the storage permissions are granted
 * before each test; runs come either from MeasureRunTest's helpers or are inserted straight into
 * the database with flow(). Both exports end in an alert whose message carries the saved path,
 * which exportedPath() reads before the file is opened with JExcel or read as UTF-8 text.
 */
package com.bravodex.radarflow.mesure;

import static com.bravodex.radarflow.mesure.MeasureRunTest.BED;
import static com.bravodex.radarflow.mesure.MeasureRunTest.idle;
import static com.bravodex.radarflow.mesure.MeasureRunTest.line;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.FlowCalculation;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/** The result's .xls export and the history's Z0G export (the run of MeasureRunTest). */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String exportedPath() {
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The assertion's message is the whole alert text, so a failure shows what the alert said
        // instead of a path.
        assertTrue(message, message.startsWith("路径："));
        return message.substring("路径：".length());
    }

    @Test
    public void xlsFromTheTemplateHoldsTheRunsFigures() throws Exception {
        MeasureRunTest.station("导出站");
        MainActivity main = MeasureRunTest.start(line("2025-06-01 08:30:00", "4.00"), line("2025-06-01 08:40:00", "6.0"));
        DialogFragment result = MeasureRunTest.endRun(main);
        result.requireView().findViewById(R.id.btn_out).performClick();
        idle();
        // The positive button confirms the export, and the alert that appears next carries the
        // path.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        String path = exportedPath();
        // The negative button is the one that tries to open the file now.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // "现在打开" finds no app for .xls here
        assertEquals("手机上没有打开文件的应用", MeasureRunTest.text(result.getDialog().getWindow().getDecorView(),
                com.google.android.material.R.id.snackbar_text));
        // The file name joins the station name to the run's start time, with dashes and an
        // underscore replacing the separators.
        assertTrue(path, path.endsWith("/RadarFlow/Sheet/导出站流量计算总表2025-06-01_08-30-00.xls"));

        Workbook book = Workbook.getWorkbook(new File(path));
        Sheet section = book.getSheet(0);
        assertEquals("左岸", section.getCell(1, 2).getContents());
        assertEquals("11", section.getCell(3, 2).getContents());
        assertEquals("右岸", section.getCell(1, 7).getContents());
        Sheet flow = book.getSheet(1);
        assertEquals("导出站流量计算表", flow.getCell(1, 1).getContents());
        Cell q = flow.findLabelCell("断面流量");
        // The discharge value is in the cell to the right of its label.
        assertEquals("9.25", flow.getCell(q.getColumn() + 1, q.getRow()).getContents());
        // the first vertical's row, after the left water edge's
        assertEquals("4.00", flow.getCell(2, 9).getContents());
        // Column 4 of the same row holds the reading's time.
        assertEquals("08:30:00", flow.getCell(4, 9).getContents());
        assertEquals("导出站相应水位计算表", book.getSheet(2).getCell(0, 0).getContents());
        book.close();
    }

    @Test
    public void xlsOfARunWithoutRowsLeavesItsDischargeEmpty() throws Exception {
        MeasureRunTest.station("外导站");
        MainActivity main = MeasureRunTest.start(line("2025-06-01 08:30:00", "12.0"));
        DialogFragment result = MeasureRunTest.endRun(main);
        result.requireView().findViewById(R.id.btn_out).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Sheet flow = Workbook.getWorkbook(new File(exportedPath())).getSheet(1);
        Cell q = flow.findLabelCell("断面流量");
        // A run ended after a single line has no rows, so its discharge cell stays empty rather
        // than showing 0.
        assertEquals("", flow.getCell(q.getColumn() + 1, q.getRow()).getContents());
    }

    private static FlowCalculation flow() {
        ArrayList<SimpleEntry<BigDecimal, BigDecimal>> table = new ArrayList<>();
        // The bed points lie at x = 2i, as in FlowCalculationTest, with elevations taken from
        // MeasureRunTest.BED.
        for (int i = 0; i < BED.length; i++) table.add(new SimpleEntry<>(new BigDecimal(2 * i), new BigDecimal(BED[i])));
        // There are two verticals, at x = 4 and x = 6, both with speed 1; the two bank
        // coefficients differ (0.7 and 0.8).
        List<SpeedPoint> points = Arrays.asList(new SpeedPoint("", new BigDecimal(4), BigDecimal.ONE, BigDecimal.TEN),
                new SpeedPoint("", new BigDecimal(6), BigDecimal.ONE, BigDecimal.TEN));
        return new FlowCalculation(points, true, new BigDecimal("0.7"), new BigDecimal("0.8"), table, BigDecimal.ONE);
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the 5 passed below is the sixth month,
        // matching the runs' dates.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void z0gOfTwoRunsForAStationDateRangeAndDischarge() throws Exception {
        AppDatabase.singleInstance().stationEntityDao().insert(new StationEntity("60199", "整编站"));
        // Two runs fall inside the range picked below; the third is a month later and lies outside
        // it.
        for (String time : new String[]{"2025-06-01 08:30:00", "2025-06-01 10:00:00", "2025-07-02 09:00:00"}) {
            TimesEntity run = new TimesEntity();
            run.setStationName("整编站");
            run.setName(time);
            run.setStartTime(time);
            run.setFlowCalculation(flow());
            AppDatabase.singleInstance().timesEntityDao().insert(run);
        }
        MainActivity main = MeasureRunTest.start();
        // The more menu's item 1 opens the history search dialog fragment, which holds the export
        // button.
        main.findViewById(R.id.tv_more).performClick();
        idle();
        pick(1);
        main.getSupportFragmentManager().findFragmentByTag("TimesSearchDialogFragment").requireView()
                .findViewById(R.id.btn_export).performClick();
        idle();
        // The station list can also hold stations inserted by other tests, so the index is found
        // by name instead of being assumed.
        List<StationEntity> all = AppDatabase.singleInstance().stationEntityDao().getAll();
        int index = 0;
        while (!"整编站".equals(all.get(index).getName())) index++;
        pick(index);
        pickDate(2025, 5, 1);
        pickDate(2025, 5, 30);
        pick(1);

        String path = exportedPath();
        // The negative button is the one that shares the file, and the toast then reports that no
        // app can take it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // "发送" finds no app to share with here
        assertEquals(RuntimeEnvironment.getApplication().getString(com.bravodex.radarflow2.R.string.no_app_open),
                MeasureRunTest.text(ShadowToast.getLatestToast().getView(), android.R.id.message));
        assertTrue(path, path.endsWith("/RadarFlow/Z0G/整编站2025-06-01至2025-06-30整编.Z0G"));
        String z0g = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        // The header line carries the year and the station code 60199 from the inserted station.
        assertTrue(z0g, z0g.startsWith("Z0G01={   2025        60199       0 }\r\nZ0G0608={ 1\r\n          "));
        // each time keeps only what changed since the run before it; July is outside the range
        assertTrue(z0g, z0g.matches("(?s).*(060108\\.30|060110\\.00) +9\\.25 +(10\\.00|08\\.30) +9\\.25 +}\r\n"));
    }
}
