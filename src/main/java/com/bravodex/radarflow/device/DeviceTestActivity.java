/*
 * Shows live device readings in a SmartTable and exports them to an .xls file. Readings arrive
 * through the LiveEventBus key "device_data" or through dispatchDeviceData. They are posted to the
 * UI thread and inserted at the front of datas, which becomes the table's data list. The search
 * button opens a name dialog, and onGetInput checks storage and the target file before handing a
 * copy of datas to saveExcelTime on a new thread. initTable must run before the observer is
 * registered, because each reading calls getTableData().
 */
package com.bravodex.radarflow.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bravodex.radarflow.App;
import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.databinding.ActivityDeviceTestBinding;
import com.bravodex.radarflow2.R;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import com.blankj.utilcode.util.ColorUtils;

public class DeviceTestActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any other member uses it.
     */
    ActivityDeviceTestBinding binding;

    /**
     * The second argument names the ItemData field each column reads. The same nine fields, in
     * this order, fill spreadsheet columns 0 to 8 in saveExcelTime.
     */
    final Column<Float> speedColumn = new Column<>("流速", "liusu");
    final Column<Float> depthColumn = new Column<>("水深", "shuishen");
    final Column<Float> uncompensatedDepthColumn = new Column<>("未补偿水深", "shuishen_1");
    final Column<Float> conductanceColumn = new Column<>("电导", "diandao");
    final Column<Float> waterTempColumn = new Column<>("水温", "shuiwen");
    final Column<Float> pressureColumn = new Column<>("水压", "shuiya");
    final Column<Float> refPressureColumn = new Column<>("参考水压", "jiaozhuangshuiya");
    final Column<Float> waterLevelColumn = new Column<>("水位", "shuiwei");
    final Column<Float> refWaterLevelColumn = new Column<>("参考水位", "jiaozhuangshuiwei");

    /**
     * Holds the newest reading first. It is modified only inside runOnUiThread, and it is copied
     * before export so the writer thread works on its own list.
     */
    List<ItemData> datas = new ArrayList<>();

    // Entry points used by the shared listener classes
    public static void dispatchDeviceData(DeviceTestActivity activity, ItemData data) {
        // Used by the shared listener classes. It delegates to the same handler as the
        // LiveEventBus observer, and that handler posts to the UI thread itself.
        activity.onDeviceDataReceived(data);
    }

    /**
     * Called by DeviceClickListener with type 0, and does the same as the search button's own
     * listener.
     */
    public static void dispatchSearchClick(DeviceTestActivity activity, View view) {
        activity.onSearchClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pushes the toolbar below the status bar before it becomes the action bar. The empty
        // title keeps the bar's text blank.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        BarUtils.setNavBarVisibility(this, false);

        // Opens the file name dialog for export.
        binding.serach.setOnClickListener(this::onSearchClick);
        // Must come before the observer below, because onDeviceDataReceived calls getTableData()
        // and needs the TableData set here.
        initTable();

        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        LiveEventBus.get("device_data", ItemData.class).observe(this, this::onDeviceDataReceived);
    }

    private void initTable() {
        final TableConfig config = binding.smartTable.getConfig();
        config.setShowTableTitle(false);
        // Row and column sequence headers stay visible and fixed while the content scrolls.
        config.setShowYSequence(true);
        config.setShowXSequence(true);
        config.setFixedYSequence(true);
        config.setShowColumnTitle(true);
        config.setFixedTitle(true);
        config.setFixedXSequence(true);
        LineStyle gridStyle = binding.smartTable.getConfig().getContentGridStyle();
        Context app = Utils.getApp();
        // grid line 1dp wide
        gridStyle.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, app.getResources().getDisplayMetrics()));
        gridStyle.setColor(ColorUtils.getColor(R.color.black));
        binding.smartTable.getConfig().getContentStyle().setTextColor(ColorUtils.getColor(R.color.black));
        // Starts with an empty list, and onDeviceDataReceived later swaps in datas itself.
        TableData<ItemData> tableData = new TableData<>("", new ArrayList<>(),
                speedColumn,
                depthColumn,
                uncompensatedDepthColumn,
                conductanceColumn,
                waterTempColumn,
                pressureColumn,
                refPressureColumn,
                waterLevelColumn,
                refWaterLevelColumn);
        binding.smartTable.setTableData(tableData);
    }

    /**
     * Runs on a worker thread started from the dialog. It writes ten header labels at 0, then one
     * entry per reading in datas order, so the newest reading comes first. datas is a copy taken on
     * the UI thread, so readings that arrive meanwhile don't shift it.
     */
    private void saveExcelTime(File file, List<ItemData> datas) {
        // Declared outside the try so finally can close it.
        WritableWorkbook writer = null;
        try {
            writer = Workbook.createWorkbook(file);
            // A single sheet at index 0 holds both the headers and the rows.
            WritableSheet timeSheet = writer.createSheet("数据记录", 0);

            // One centred format serves the header labels and every data cell.
            WritableCellFormat headerStyle = new WritableCellFormat();
            headerStyle.setAlignment(Alignment.CENTRE);
            headerStyle.setVerticalAlignment(VerticalAlignment.CENTRE);

            // Widths are in characters, and column 9, the time column, keeps the default width.
            timeSheet.setColumnView(0, 25);
            timeSheet.setColumnView(1, 20);
            timeSheet.setColumnView(2, 20);
            timeSheet.setColumnView(3, 20);
            timeSheet.setColumnView(4, 20);
            timeSheet.setColumnView(5, 20);
            timeSheet.setColumnView(6, 20);
            timeSheet.setColumnView(7, 20);
            timeSheet.setColumnView(8, 20);
            Label speedLabel = new Label(0, 0, "流速", headerStyle);
            Label depthLabel = new Label(1, 0, "水深", headerStyle);
            Label uncompensatedDepthLabel = new Label(2, 0, "未补偿水深", headerStyle);
            Label conductanceLabel = new Label(3, 0, "电导", headerStyle);
            Label waterTempLabel = new Label(4, 0, "水温(℃)", headerStyle);
            Label pressureLabel = new Label(5, 0, "水压", headerStyle);
            Label refPressureLabel = new Label(6, 0, "参考水压", headerStyle);
            Label waterLevelLabel = new Label(7, 0, "水位", headerStyle);
            Label refWaterLevelLabel = new Label(8, 0, "参考水位", headerStyle);
            Label timeLabel = new Label(9, 0, "时间", headerStyle);
            timeSheet.addCell(speedLabel);
            timeSheet.addCell(depthLabel);
            timeSheet.addCell(uncompensatedDepthLabel);
            timeSheet.addCell(conductanceLabel);
            timeSheet.addCell(waterTempLabel);
            timeSheet.addCell(pressureLabel);
            timeSheet.addCell(refPressureLabel);
            timeSheet.addCell(waterLevelLabel);
            timeSheet.addCell(refWaterLevelLabel);
            timeSheet.addCell(timeLabel);

            // Each reading goes on row j + 1 because row 0 holds the headers: the third reading, j
            // = 2, lands on sheet row 3.
            for (int j = 0; j < datas.size(); j++) {

                final ItemData itemData = datas.get(j);

                jxl.write.Number speedValue = new jxl.write.Number(0, j + 1, itemData.liusu, headerStyle);
                jxl.write.Number depthValue = new jxl.write.Number(1, j + 1, itemData.shuishen, headerStyle);
                jxl.write.Number uncompensatedDepthValue = new jxl.write.Number(2, j + 1, itemData.shuishen_1, headerStyle);
                jxl.write.Number conductanceValue = new jxl.write.Number(3, j + 1, itemData.diandao, headerStyle);
                jxl.write.Number waterTempValue = new jxl.write.Number(4, j + 1, itemData.shuiwen, headerStyle);
                jxl.write.Number pressureValue = new jxl.write.Number(5, j + 1, itemData.shuiya, headerStyle);
                jxl.write.Number refPressureValue = new jxl.write.Number(6, j + 1, itemData.jiaozhuangshuiya, headerStyle);
                jxl.write.Number waterLevelValue = new jxl.write.Number(7, j + 1, itemData.shuiwei, headerStyle);
                jxl.write.Number refWaterLevelValue = new jxl.write.Number(8, j + 1, itemData.jiaozhuangshuiwei, headerStyle);
                // The time goes in as text built with String.valueOf, not as a number cell.
                Label timeValue = new Label(9, j + 1, String.valueOf(itemData.time), headerStyle);

                timeSheet.addCell(speedValue);
                timeSheet.addCell(depthValue);
                timeSheet.addCell(uncompensatedDepthValue);
                timeSheet.addCell(conductanceValue);
                timeSheet.addCell(waterTempValue);
                timeSheet.addCell(pressureValue);
                timeSheet.addCell(refPressureValue);
                timeSheet.addCell(waterLevelValue);
                timeSheet.addCell(refWaterLevelValue);
                timeSheet.addCell(timeValue);
            }

            // If this throws, the catch shows the failure toast and the finally block still calls
            // writer.close().
            writer.write();

            // Reached only when write() succeeded.
            ToastUtils.showLong("成功保存至" + file.getPath());
        } catch (IOException | WriteException e) {
            e.printStackTrace();
            ToastUtils.showLong("保存异常");
        } finally {
            // writer is null when createWorkbook(file) itself failed. Errors from close() are only
            // printed and never change the toast already shown.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showFileNameDialog(View v) {
        // The default file name is the current time as yyyyMMdd_HHmmss. It is shown in the dialog
        // and reused when the input is empty.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = TimeUtils.millis2String(System.currentTimeMillis(), formatter);
        DialogUIUtils.showAlert(this, "", "请输入文件名", filename, "", "确定", "取消", true, true, new DialogUIListener() {
            // Both buttons do nothing here, and the export runs from onGetInput.
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {
                super.onGetInput(input1, input2);
                String errMsg = "";
                // Empty input falls back to the timestamp name, so the file is never named just
                // .xls.
                if (TextUtils.isEmpty(input1.toString())) {
                    input1 = filename;
                }
                // Each failing branch sets errMsg and falls through to the toast at the end, and
                // only a started export returns early.
                if (SDCardUtils.isSDCardEnableByEnvironment()) {
                    File file = new File(PathUtils.getExternalDocumentsPath() + "/" + App.DIR_SHEET_POINT + "/" + input1.toString() + ".xls");
                    // An existing file is never overwritten, so the user must choose another name.
                    if (FileUtils.isFileExists(file)) {
                        errMsg = "文件已经存在";
                    } else if (FileUtils.createOrExistsFile(file)) {
                        List<ItemData> rows = new ArrayList<>(datas);
                        // File I/O runs off the UI thread, and saveExcelTime shows its own success
                        // or failure toast.
                        new Thread(() -> DeviceTestActivity.this.saveExcelTime(file, rows)).start();
                        return;
                    } else {
                        errMsg = "无法创建文件";
                    }
                } else {
                    errMsg = "无法保存文件";
                }

                ToastUtils.showLong(errMsg);
            }
        }).show();
    }

    private void onDeviceDataReceived(ItemData itemData) {
        // Posts to the UI thread so datas and the table change only there, whatever thread
        // delivered the reading.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("device_data", GsonUtils.toJson(itemData));
                // Inserting at index 0 makes the newest reading the table's first row.
                datas.add(0, itemData);
                // Passes datas itself, then asks the table to recompute and redraw.
                binding.smartTable.getTableData().setData(datas);
                binding.smartTable.notifyDataChanged();
                binding.smartTable.invalidate();
            }
        });
    }

    private void onSearchClick(View v) {
        showFileNameDialog(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled, and other items return false without calling
        // super.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this activity with its transition animation.
                ActivityUtils.finishActivity(this, true);
                return true;
        }
        return false;
    }
}
