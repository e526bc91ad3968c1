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
import com.google.gson.internal.x_2;
import com.bravodex.radarflow.App;
import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.databinding.ActivityDeviceTestBinding;
import com.bravodex.radarflow2.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import f3.o_2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import k7.j_2;

import m7.f_2;
import m7.k_2;

import n7.b3_2;
import n7.c3_2;

import app.collect.a1_2;

/**
 * Shows incoming ItemData readings in a table, newest first, and exports them to an .xls file
 * named through a dialog.
 */
public class DeviceTestActivity extends AppCompatActivity {

    ActivityDeviceTestBinding binding;

    /**
     * The second argument of each column matches the ItemData field of the same name that
     * saveExcelTime reads. There is no time column here; only the export adds one.
     */
    final o1.b_2<Float> column_liusu = new o1.b_2<>("流速", "liusu");
    final o1.b_2<Float> column_shuishen = new o1.b_2<>("水深", "shuishen");
    final o1.b_2<Float> column_shuishen_1 = new o1.b_2<>("未补偿水深", "shuishen_1");
    final o1.b_2<Float> column_diandao = new o1.b_2<>("电导", "diandao");
    final o1.b_2<Float> column_shuiwen = new o1.b_2<>("水温", "shuiwen");
    final o1.b_2<Float> column_shuiya = new o1.b_2<>("水压", "shuiya");
    final o1.b_2<Float> column_jiaozhuangshuiya = new o1.b_2<>("参考水压", "jiaozhuangshuiya");
    final o1.b_2<Float> column_shuiwei = new o1.b_2<>("水位", "shuiwei");
    final o1.b_2<Float> column_jiaozhuangshuiwei = new o1.b_2<>("参考水位", "jiaozhuangshuiwei");

    /**
     * The newest reading is at index 0. This same list is handed to the table on every update, and
     * it is what gets exported.
     */
    List<ItemData> datas = new ArrayList<>();

    // Entry points used by the shared listener classes
    public static void dispatchDeviceData(DeviceTestActivity activity, ItemData data) {
        activity.onDeviceDataReceived(data);
    }

    public static void dispatchSearchClick(DeviceTestActivity activity, View view) {
        activity.onSearchClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot_2());

        // Moves the toolbar below the status bar so it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        BarUtils.setNavBarVisibility(this, false);

        binding.serach.setOnClickListener(this::onSearchClick);
        initTable();

        // Delivery is tied to this activity's lifecycle. Readings from the bus go through the same
        // onDeviceDataReceived path as those passed to dispatchDeviceData.
        LiveEventBus.get("device_data", ItemData.class).observe(this, this::onDeviceDataReceived);
    }

    private void initTable() {
        final TableConfig config = binding.smartTable.getConfig();
        config.j = false;
        config.i = true;
        config.h = true;
        config.l = true;
        config.k = true;
        config.n = true;
        config.m = true;
        w1.b_2 gridStyle = binding.smartTable.getConfig().a();
        // The int cast truncates the dp-to-pixel width set below. For example, 1dp is 2 px at
        // density 2.0 and 1 px at density 1.5.
        Context app = Utils.getApp();
        // grid line 1dp wide
        gridStyle.a = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, app.getResources().getDisplayMetrics());
        gridStyle.b = a1_2.E(R.color.black);
        binding.smartTable.getConfig().b().a = a1_2.E(R.color.black);
        // The table starts with its own empty list; onDeviceDataReceived later hands it datas.
        x1.b_2<ItemData> tableData = new x1.b_2<>("", new ArrayList<>(),
                column_liusu,
                column_shuishen,
                column_shuishen_1,
                column_diandao,
                column_shuiwen,
                column_shuiya,
                column_jiaozhuangshuiya,
                column_shuiwei,
                column_jiaozhuangshuiwei);
        binding.smartTable.setTableData(tableData);
    }

    /**
     * Runs on a worker thread started from the dialog. It writes ten header labels at 0, then one
     * entry per reading in datas order, so the newest reading comes first.
     */
    private void saveExcelTime(File file) {
        c3_2 writer = null;
        try {
            writer = x_2.g(file);
            b3_2 timeSheet = writer.i("数据记录", 0, true);

            k_2 headerStyle = new k_2();
            headerStyle.A(k7.a_2.d);
            headerStyle.B(j_2.c);

            timeSheet.j(0, 25);
            timeSheet.j(1, 20);
            timeSheet.j(2, 20);
            timeSheet.j(3, 20);
            timeSheet.j(4, 20);
            timeSheet.j(5, 20);
            timeSheet.j(6, 20);
            timeSheet.j(7, 20);
            timeSheet.j(8, 20);
            // The first argument, 0 to 9, pairs each header with the values written under it in
            // the loop. Keep both lists in the same order.
            f_2 liusu = new f_2(0, 0, "流速", headerStyle);
            f_2 shuishen = new f_2(1, 0, "水深", headerStyle);
            f_2 shuishen_1 = new f_2(2, 0, "未补偿水深", headerStyle);
            f_2 diandao = new f_2(3, 0, "电导", headerStyle);
            f_2 shuiwen = new f_2(4, 0, "水温(℃)", headerStyle);
            f_2 shuiya = new f_2(5, 0, "水压", headerStyle);
            f_2 jiaozhuangshuiya = new f_2(6, 0, "参考水压", headerStyle);
            f_2 shuiwei = new f_2(7, 0, "水位", headerStyle);
            f_2 jiaozhuangshuiwei = new f_2(8, 0, "参考水位", headerStyle);
            f_2 time = new f_2(9, 0, "时间", headerStyle);
            timeSheet.h(liusu);
            timeSheet.h(shuishen);
            timeSheet.h(shuishen_1);
            timeSheet.h(diandao);
            timeSheet.h(shuiwen);
            timeSheet.h(shuiya);
            timeSheet.h(jiaozhuangshuiya);
            timeSheet.h(shuiwei);
            timeSheet.h(jiaozhuangshuiwei);
            timeSheet.h(time);

            for (int j = 0; j < datas.size(); j++) {

                final ItemData itemData = datas.get(j);

                // j + 1 keeps values clear of the headers at 0. The header style is reused for
                // every value.
                m7.g_2 liusuData = new m7.g_2(0, j + 1, itemData.liusu, headerStyle);
                m7.g_2 shuishenData = new m7.g_2(1, j + 1, itemData.shuishen, headerStyle);
                m7.g_2 shuishen_1Data = new m7.g_2(2, j + 1, itemData.shuishen_1, headerStyle);
                m7.g_2 diandaoData = new m7.g_2(3, j + 1, itemData.diandao, headerStyle);
                m7.g_2 shuiwenData = new m7.g_2(4, j + 1, itemData.shuiwen, headerStyle);
                m7.g_2 shuiyaData = new m7.g_2(5, j + 1, itemData.shuiya, headerStyle);
                m7.g_2 jiaozhuangshuiyaData = new m7.g_2(6, j + 1, itemData.jiaozhuangshuiya, headerStyle);
                m7.g_2 shuiweiData = new m7.g_2(7, j + 1, itemData.shuiwei, headerStyle);
                m7.g_2 jiaozhuangshuiweiData = new m7.g_2(8, j + 1, itemData.jiaozhuangshuiwei, headerStyle);
                // The time is written as the plain String.valueOf text of the field, with no
                // formatting.
                f_2 timeData = new f_2(9, j + 1, String.valueOf(itemData.time), headerStyle);

                timeSheet.h(liusuData);
                timeSheet.h(shuishenData);
                timeSheet.h(shuishen_1Data);
                timeSheet.h(diandaoData);
                timeSheet.h(shuiwenData);
                timeSheet.h(shuiyaData);
                timeSheet.h(jiaozhuangshuiyaData);
                timeSheet.h(shuiweiData);
                timeSheet.h(jiaozhuangshuiweiData);
                timeSheet.h(timeData);
            }

            // If this throws, the catch shows the failure toast and the finally block still calls
            // writer.h().
            writer.n();

            ToastUtils.showLong("成功保存至" + file.getPath());
        } catch (IOException | m7.q_2 e) {
            e.printStackTrace();
            ToastUtils.showLong("保存异常");
        } finally {
            // writer is null when x_2.g(file) itself failed. Errors from h() are only printed and
            // never change the toast already shown.
            if (writer != null) {
                try {
                    writer.h();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * filename is fixed when the dialog opens, and it is the fallback when the input is left
     * empty.
     */
    private void showFileNameDialog(View v) {
        // This pattern gives 15 characters: eight date digits, an underscore and six time digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = TimeUtils.millis2String(System.currentTimeMillis(), formatter);
        com.google.gson.internal.e_2.m(this, "", "请输入文件名", filename, "", "确定", "取消", true, true, new o_2() {
            // These two callbacks do nothing; all handling is in onGetInput.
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
                if (TextUtils.isEmpty(input1.toString())) {
                    input1 = filename;
                }
                if (SDCardUtils.isSDCardEnableByEnvironment()) {
                    // The target path is the external Documents folder, then App.DIR_SHEET_POINT,
                    // then the name plus .xls. The name is used exactly as typed.
                    File file = new File(PathUtils.getExternalDocumentsPath() + "/" + App.DIR_SHEET_POINT + "/" + input1.toString() + ".xls");
                    // An existing file is never overwritten; the user only gets a message.
                    if (FileUtils.isFileExists(file)) {
                        errMsg = "文件已经存在";
                    } else if (FileUtils.createOrExistsFile(file)) {
                        // Writing happens off the UI thread. Returning here skips the error toast,
                        // because saveExcelTime shows its own result.
                        new Thread(() -> DeviceTestActivity.this.saveExcelTime(file)).start();
                        return;
                    } else {
                        errMsg = "无法创建文件";
                    }
                } else {
                    errMsg = "无法保存文件";
                }

                // This is reached only on failure, so errMsg always holds one of the three
                // messages set above.
                ToastUtils.showLong(errMsg);
            }
        }).b();
    }

    /**
     * runOnUiThread runs the body at once when already on the UI thread and posts it otherwise. So
     * this method changes datas and the table only on the UI thread.
     */
    private void onDeviceDataReceived(ItemData itemData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("device_data", GsonUtils.toJson(itemData));
                datas.add(0, itemData);
                // The same list object is passed every time, then the table is rebuilt and
                // redrawn.
                binding.smartTable.getTableData().b(datas);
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
        switch (item.getItemId()) {
            case android.R.id.home:
                ActivityUtils.finishActivity(this, true);
                return true;
        }
        return false;
    }
}
