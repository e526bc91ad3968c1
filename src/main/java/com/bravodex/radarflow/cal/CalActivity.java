package com.bravodex.radarflow.cal;

import chartformat.ChartFillFormatter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.j_2;
import androidx.fragment.app.q_2;

import base.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bravodex.radarflow.AboutActivity;
import com.bravodex.radarflow.DeviceConnection;
import com.bravodex.radarflow.FileSearchActivity;
import com.bravodex.radarflow.HelpActivity;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow2.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.CoefficientClickListener;
import actions.FinishClickListener;
import actions.HistoryClickListener;
import actions.IndexedCallback;
import actions.IndexedFormatter;
import actions.PermissionResultCallback;
import actions.SectionClickListener;
import actions.SendStartClickListener;
import actions.Speed06Format;
import actions.Speed08Format;
import actions.SpeedValueFormatter;
import actions.StartClickListener;
import actions.StationWatcher;
import actions.VerticalClickListener;

import calhelper.CalIndexedCallback;
import calhelper.DeleteStationListener;
import calhelper.DepthFormat;
import calhelper.MeasureInputCallback;
import calhelper.SizedDrawFormat;
import calhelper.StationCallback;
import calhelper.TableClickListener;

import dialogs.EditStationDialog;
import dialogs.TimesSearchDialog;

import inputdialog.InputDialog;

import measure.FlowCalculator;

import menuitem.ListMenuItem;

import sheetcolumn.SheetColumn;

import sheetdata.SheetData;

import viewbinding.CalBinding;

/**
 * Main measuring screen. The table and chart both show speedPoints, and the last station and
 * measured verticals are restored from SPUtils when the screen is created.
 */
public class CalActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public CalBinding binding;
    public DeviceConnection device;
    /**
     * Shared by the table, the chart and the measure dialog. updateChart replaces it with the list
     * it is given rather than copying it.
     */
    public List<SpeedPoint> speedPoints;
    /**
     * Both stay -1 until showMeasureInputDialog first stores a chosen vertical and mode.
     */
    public int selectedLine, measureMode;
    public String sectionName, timesName;

    /**
     * The keys di, deep and speed match the SpeedPoint properties that updateChart plots. The
     * first argument is the header text the table shows.
     */
    public final SheetColumn<BigDecimal> distanceColumn = new SheetColumn<>("起点距(米)", "di"),
            avgSpeedColumn = new SheetColumn<>("平均流速(m/s)", "speed"),
            depthColumn = new SheetColumn<>("水深(m)", "deep"),
            speedAt02Column = new SheetColumn<>("点流速(m,0.2)", "speed2"),
            speedAt06Column = new SheetColumn<>("点流速(m,0.6)", "speed6"),
            speedAt08Column = new SheetColumn<>("点流速(m,0.8)", "speed8");

    public FlowCalculator flowCalculator;
    public StationEntity currentStation;
    public final StationWatcher helper;
    public ArrayList<ListMenuItem> deviceMenuItems, moreMenuItems;

    public CalActivity() {
        speedPoints = new ArrayList<>();
        selectedLine = -1;
        measureMode = -1;
        flowCalculator = new FlowCalculator();
        // helper is final, so it has to be built here rather than in onCreate.
        helper = new StationWatcher(new StationCallback(this));
    }

    /**
     * Null or empty input empties the table and clears the chart. Otherwise the water stage set,
     * when present, sits at index 0, in front of the riverbed and speed sets.
     */
    public final void updateChart(List<SpeedPoint> speedPoints) {
        this.speedPoints = speedPoints;

        if (speedPoints == null || speedPoints.size() == 0) {
            binding.table.getTableData().setData(new ArrayList<>());
        } else {
            binding.table.getTableData().setData(speedPoints);
        }

        binding.table.notifyDataChanged();
        binding.table.invalidate();

        // Riverbed elevation is stage minus depth, plotted at the start distance. Stage 12.50 m
        // and depth 3.20 m at di 15 gives the point (15, 9.30).
        List<Entry> channelEntries = new ArrayList<>();
        if (this.speedPoints != null && this.speedPoints.size() > 0) {
            for (SpeedPoint sp : this.speedPoints) {
                channelEntries.add(new Entry(sp.getDi().floatValue(), sp.getStage().subtract(sp.getDeep()).floatValue()));
            }
            LineDataSet channelDataSet = new LineDataSet(channelEntries, "河床");
            channelDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            channelDataSet.setDrawValues(false);
            channelDataSet.setDrawCircles(false);
            channelDataSet.setDrawFilled(true);
            // The fill is fully opaque. It is drawn after the half-transparent water fill, so it
            // hides the water below the bed.
            channelDataSet.setFillAlpha(255);
            channelDataSet.setColor(j_2.p(R.color.colorRiverbed));
            channelDataSet.setFillColor(j_2.p(R.color.colorRiverbed));
            channelDataSet.setMode(LineDataSet.Mode.LINEAR);
            channelDataSet.setFillFormatter(new ChartFillFormatter());


            // A fresh LineData holds only the riverbed, so earlier stage and speed sets are
            // dropped here and added again below.
            LineData lineData = new LineData(channelDataSet);
            // Every data set here depends on the left axis, so the right axis that onCreate set up
            // is turned off once data is shown.
            binding.chart.getAxisRight().setEnabled(false);
            binding.chart.setData(lineData);
            binding.chart.setDrawGridBackground(false);
            lineData.notifyDataChanged();
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();

            binding.chart.animateY(1000);
            binding.chart.animateX(1000);

            // data is updated, update stage line
            final BigDecimal stage = this.speedPoints.get(DEFAULT_INDEX).getStage();
            // Only the first point's stage is drawn and shown as text, although each point's own
            // stage is used for its riverbed point.
            if (stage != null) {
                binding.stageText.setText(stage.toPlainString());
                List<Entry> waterStageEntries = new ArrayList<>();
                // The axis minimum and maximum are read after setData and notifyDataSetChanged, so
                // they reflect the new riverbed range. The water line then spans the full width:
                // (0, 12.50) to (40, 12.50) when di runs from 0 to 40.
                waterStageEntries.add(new Entry(binding.chart.getXAxis().getAxisMinimum(), stage.floatValue()));
                waterStageEntries.add(new Entry(binding.chart.getXAxis().getAxisMaximum(), stage.floatValue()));
                LineDataSet waterStageDataSet = new LineDataSet(waterStageEntries, "水位");
                waterStageDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                waterStageDataSet.setDrawFilled(true);
                waterStageDataSet.setDrawCircles(false);
                waterStageDataSet.setDrawValues(false);
                waterStageDataSet.setFillAlpha(200);
                waterStageDataSet.setColor(j_2.p(R.color.deepskyblue));
                waterStageDataSet.setFillColor(j_2.p(R.color.deepskyblue));
                waterStageDataSet.setFillFormatter(new IndexedFormatter(1));
                if (binding.chart.getLineData().getDataSets().size() < 2) {
                    // Inserted at index 0 so it is drawn first and the opaque riverbed fill covers
                    // it.
                    binding.chart.getLineData().getDataSets().add(0, waterStageDataSet);
                } else {
                    binding.chart.getLineData().getDataSets().set(0, waterStageDataSet);
                }
            } else {
                binding.stageText.setText("");
                if (binding.chart.getLineData().getDataSets().size() == 2)
                    binding.chart.getLineData().getDataSets().remove(0);
            }

            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();

            List<Entry> speedEntries = new ArrayList<>();
            if (this.speedPoints != null && this.speedPoints.size() > 0) {
                for (SpeedPoint sp : this.speedPoints) {
                    speedEntries.add(new Entry(sp.getDi().floatValue(), sp.speed.floatValue()));
                }
            } else {
                speedEntries.add(new Entry(0, 0));
            }
            LineDataSet speedDataSet = new LineDataSet(speedEntries, "流速");
            int color = j_2.p(R.color.grassgreen);
            speedDataSet.setDrawFilled(false);
            speedDataSet.setDrawCircles(true);
            speedDataSet.setCircleColor(color);
            speedDataSet.setDrawCircleHole(true);
            speedDataSet.setCircleColorHole(color);
            speedDataSet.setDrawValues(true);
            speedDataSet.setValueFormatter(new SpeedValueFormatter(1));
            speedDataSet.setValueTextSize(10);
            speedDataSet.setValueTextColor(j_2.p(R.color.colorMtext));
            // Dashes of length 10 with gaps of 15, starting at phase 0.
            speedDataSet.enableDashedLine(10, 15, 0);
            speedDataSet.setColor(j_2.p(R.color.grassgreen));
            speedDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            if (binding.chart.getLineData().getDataSets().size() == 2) {
                binding.chart.getLineData().getDataSets().add(speedDataSet);
            } else {
                binding.chart.getLineData().getDataSets().set(2, speedDataSet);
            }
            binding.chart.getLineData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
        } else {
            // clear() drops all data, so the chart falls back to the no-data text set in onCreate.
            binding.chart.clear();
        }
    }

    /**
     * Passing null deselects the station and stores id 0 under LAST_STATION_ID. That is the same
     * default onCreate reads when nothing was stored.
     */
    public final void setCurrentStation(StationEntity stationEntity) {
        currentStation = stationEntity;
        if (stationEntity == null) {
            // The true flag makes SPUtils commit synchronously instead of applying, so the id is
            // written before this returns.
            SPUtils.getInstance().put("LAST_STATION_ID", 0L, true);
            // INVISIBLE rather than GONE keeps the header layout from shifting.
            binding.stationNameText.setVisibility(View.INVISIBLE);
            binding.stationCodeText.setVisibility(View.INVISIBLE);
            binding.stationLText.setText("");
            binding.stationRText.setText("");
            binding.stationMText.setText("");
        } else {
            SPUtils.getInstance().put("LAST_STATION_ID", stationEntity.getId(), true);
            binding.stationNameText.setVisibility(View.VISIBLE);
            binding.stationNameText.setText(stationEntity.getName());
            binding.stationCodeText.setVisibility(View.VISIBLE);
            binding.stationCodeText.setText(stationEntity.getStcp());
            binding.stationLText.setText("" + stationEntity.getL());
            binding.stationRText.setText("" + stationEntity.getR());
            binding.stationMText.setText("" + stationEntity.getM());
        }
    }

    /**
     * Stores the chosen vertical and mode, then opens an input prefilled with the latest reading.
     * Modes are 1 depth, 2 average speed, and 3 to 5 point speed at 0.2, 0.6 and 0.8 of the depth.
     * Any other mode gives an empty tip and a prefill of 0.0. selectedLine must be a valid index
     * into speedPoints.
     */
    public final void showMeasureInputDialog(int selectedLine, int measureMode) {
        this.selectedLine = selectedLine;
        this.measureMode = measureMode;
        binding.table.invalidate();
        // Index 0 is treated as the bank and never measured. selectedLine and measureMode are
        // still updated and the table redrawn before returning.
        if (selectedLine == 0) {
            ToastUtils.showLong("默认第一条垂线为岸边，无需测量");
            return;
        }
        String title = "垂线起点距 " + speedPoints.get(selectedLine).getDi().toPlainString() + " m\r\n";
        String tip = "";
        float value = 0;
        switch (measureMode) {
            case 1:
                value = flowCalculator.depth;
                tip = "请将仪器靠近河底读取水深";
                break;
            case 2:
                value = flowCalculator.speed;
                tip = "平均流速";
                break;
            case 3:
                value = flowCalculator.speed;
                tip = "点流速(0.2)\r\n请将仪器放置到0.2倍水深处";
                break;
            case 4:
                value = flowCalculator.speed;
                tip = "点流速(0.6)\r\n请将仪器放置到0.6倍水深处";
                break;
            case 5:
                value = flowCalculator.speed;
                tip = "点流速(0.8)\r\n请将仪器放置到0.8倍水深处";
                break;
        }

        InputDialog.Builder builder = new InputDialog.Builder(this);
        builder.content = ChartFillFormatter.concat(title, tip);
        builder.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL;
        builder.inputCallback = new MeasureInputCallback(this, selectedLine, measureMode);
        builder.inputHint = "可手动输入";
        // The prefill is the float's string form, so 0.35f becomes "0.35".
        builder.inputPrefill = "" + value;
        builder.allowEmptyInput = false;
        builder.positiveText = "填入";
        builder.negativeText = "取消";
        builder.cancelable = true;
        builder.autoDismiss = true;
        new InputDialog(builder).show();
    }

    /**
     * The station menu lists all stored stations in query order, followed by three fixed actions.
     * The actions are matched from the end of the list. With two stations, indexes 0 and 1 select,
     * 2 edits, 3 deletes and 4 creates a station.
     */
    public void onClStationClick(View view) {
        List<StationEntity> stations = AppDatabase.Holder.INSTANCE.stationDao().getAll();
        ArrayList<ListMenuItem> items = new ArrayList<>();
        for (StationEntity station : stations) {
            items.add(new ListMenuItem(station.getName()));
        }
        items.add(new ListMenuItem("编辑当前站点"));
        items.add(new ListMenuItem("删除当前站点"));
        items.add(new ListMenuItem("新建站点"));
        j_2.J(this, items, "", new q_2() {
            @Override
            public final void q(int index) {
                if (index == items.size() - 1) { // 新建站点
                    IndexedCallback callback = new IndexedCallback(4, this);
                    final EditStationDialog dialog = new EditStationDialog();
                    dialog.callback = callback;
                    // Unlike editing, no stationId is passed.
                    dialog.setArguments(new Bundle());
                    dialog.show(getSupportFragmentManager(), "EditStationDialogFragment");
                } else if (index == items.size() - 2) { // 删除当前站点
                    if (currentStation == null) {
                        ToastUtils.showShort("当前没有选择站点");
                        return;
                    }
                    // The confirmation text warns that the station's sections are deleted with it.
                    // DeleteStationListener receives the outcome.
                    j_2.G(CalActivity.this,
                            "删除站点 " + currentStation.getName(),
                            "删除站点将会同时删除该站点下断面信息",
                            "", "", "确定删除", "取消", true, true, new DeleteStationListener(CalActivity.this)
                    ).c();
                } else if (index == items.size() - 3) { // 编辑当前站点
                    StationEntity cStation = currentStation;
                    if (cStation == null) {
                        ToastUtils.showShort("当前没有选择站点");
                    } else {
                        Long id = cStation.getId();
                        StationCallback callback = new StationCallback(CalActivity.this);
                        final EditStationDialog dialog = new EditStationDialog();
                        dialog.callback = callback;
                        Bundle bundle = new Bundle();
                        bundle.putLong("stationId", id);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "EditStationDialogFragment");
                    }
                } else { // 选择站点
                    // Any index before the three actions maps one-to-one onto stations, because
                    // the menu was built from the same list.
                    StationEntity station = stations.get(index);
                    setCurrentStation(station);
                }
            }
        }).c();
    }

    @SuppressLint({"RestrictedApi", "CheckResult"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound first because every step below reads binding.
        binding = CalBinding.inflate(getLayoutInflater());
        setContentView(binding.root);


        binding.historyButton.setOnClickListener(new HistoryClickListener(2, this));
        binding.sectionButton.setOnClickListener(new SectionClickListener(2, this));
        binding.coefficientButton.setOnClickListener(new CoefficientClickListener(1, this));
        binding.startCollectButton.setOnClickListener(new StartClickListener(1, this));
        binding.verticalButton.setOnClickListener(new VerticalClickListener(2, this));
        binding.sendStartButton.setOnClickListener(new SendStartClickListener(2, this));
        binding.finishButton.setOnClickListener(new FinishClickListener(2, this));

        rootActivity = true;


        moreMenuItems = new ArrayList<>(Arrays.asList(
                new ListMenuItem("已导出表格"),
                new ListMenuItem("历史测次"),
                new ListMenuItem("清除当前垂线记录"),
                new ListMenuItem("帮助"),
                new ListMenuItem("关于")
        ));

        deviceMenuItems = new ArrayList<>(Arrays.asList(
                new ListMenuItem("搜索设备"),
                new ListMenuItem("断开设备"),
                new ListMenuItem("发送开始指令"),
                new ListMenuItem("发送结束指令"),
                new ListMenuItem("仪器校准")
        ));

        ArrayList<ListMenuItem> cPanelMenuItems = new ArrayList<>(Arrays.asList(
                new ListMenuItem("编辑当前断面"),
                new ListMenuItem("设置当前断面流量计算系数"),
                new ListMenuItem("删除当前断面")
        ));

        ArrayList<ListMenuItem> chartControlMenuItems = new ArrayList<>(Arrays.asList(
                new ListMenuItem("开始采集"),
                new ListMenuItem("测速垂线"),
                new ListMenuItem("结束采集(流量计算)")
        ));

        // Shown whenever the chart has no data, including after updateChart clears it.
        binding.chart.setNoDataText("暂无数据");
        binding.chart.setDrawGridBackground(false);
        // x axis
        int colorMtext = j_2.p(R.color.colorMtext);
        binding.chart.getXAxis().setTextColor(colorMtext);
        binding.chart.getXAxis().setAxisLineColor(colorMtext);
        binding.chart.getXAxis().setGridColor(colorMtext);
        binding.chart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        // y axis left
        binding.chart.getAxisLeft().setTextColor(colorMtext);
        // y axis right
        YAxis rightY = binding.chart.getAxisRight();
        rightY.setEnabled(true);
        rightY.setTextColor(colorMtext);
        rightY.setAxisLineColor(colorMtext);
        rightY.setGridColor(colorMtext);
        rightY.setSpaceTop(90);
        rightY.setSpaceBottom(90);
        rightY.setGranularityEnabled(false);
        binding.chart.getLegend().setTextColor(colorMtext);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        // Only horizontal zoom is allowed, and tapping or dragging never highlights a point.
        binding.chart.setScaleYEnabled(false);
        binding.chart.setHighlightPerTapEnabled(false);
        binding.chart.setHighlightPerDragEnabled(false);

        // 表格
        com.bin.david.form.core.b_2 config = binding.table.getConfig();


        config.e = false;
        config.d = false;
        config.c = false;
        config.h = false;
        config.g = false;
        config.j = true;
        config.i = true;


        // One dp in pixels for the current screen, e.g. 3 px at a density of 3.0.
        com.bin.david.form.core.b_2.n.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Utils.getApp().getResources().getDisplayMetrics());
        com.bin.david.form.core.b_2.n.color = j_2.p(R.color.colorMtext);

        com.bin.david.form.core.b_2.m.textColor = j_2.p(R.color.colorMtext);

        distanceColumn.format = new CalIndexedCallback(0, this);
        distanceColumn.drawFormat = new SizedDrawFormat(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));

        depthColumn.format = new DepthFormat(this);

        avgSpeedColumn.format = new IndexedFormatter(2);

        speedAt02Column.format = new IndexedCallback(3, this);

        speedAt06Column.format = new Speed06Format(this);

        speedAt08Column.format = new Speed08Format(this);
        // Rows start empty. updateChart fills them later through getTableData().setData.
        SheetData<SpeedPoint> tableData =
                new SheetData<>("",
                        new ArrayList<>(),
                        distanceColumn, depthColumn, avgSpeedColumn,
                        speedAt02Column, speedAt06Column, speedAt08Column);
        config.f = new TableClickListener(this);
        binding.table.setTableData(tableData);

        // Restores the station saved by setCurrentStation, which then writes the same id back. A
        // missing key falls back to 0, the value stored for no station.
        StationEntity lastStation = AppDatabase.Holder.INSTANCE.stationDao().getStationEntityById(SPUtils.getInstance().getLong("LAST_STATION_ID", 0L));
        setCurrentStation(lastStation);

        // update last data
        List<SpeedPoint> lastLines = (List<SpeedPoint>) GsonUtils.fromJson(SPUtils.getInstance().getString("LAST_LINES", "[]"), GsonUtils.getListType(SpeedPoint.class));

        // LAST_LINES holds the verticals as a JSON array. A missing key parses as "[]", and an
        // empty list leaves the chart on its no-data text.
        if (lastLines != null && lastLines.size() > 0) {
            speedPoints = lastLines;
            updateChart(lastLines);
        }


        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31). Earlier
        // versions have no such permission to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.permission("android.permission.BLUETOOTH_CONNECT")
                    .callback(new PermissionResultCallback(2))
                    .request();
        }
    }

    public void onTableClick(View view) {

    }

    public long lastBackPressTime = 0;

    // a second press within one second exits the app
    @Override
    public final void onBackPressed() {
        long current = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always only shows the toast. A second
        // press exactly 1000 ms later still exits.
        if (current - lastBackPressTime > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            lastBackPressTime = current;
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the navigation bar is hidden again when focus returns
        // from a dialog or another window.
        if (BarUtils.isSupportNavBar())
            BarUtils.setNavBarVisibility(this, false);
    }

    public void onClBtClick(View view) {
        j_2.J(CalActivity.this, deviceMenuItems, "", new q_2() {
            @Override
            public final void q(int i) {
                // Searching starts with a request for the location permission group.
                // LocationPermissionCallback receives the result.
                if (i == 0) { // 搜索设备
                    PermissionUtils.permission("LOCATION")
                            .rationale(new CalIndexedCallback(1, this))
                            .callback(new LocationPermissionCallback(this))
                            .request();
                } else {
                    // Command bytes for each menu item. Index 4 and any unlisted index map to
                    // null.
                    final byte[] sendData = i == 4 ? null :
                            i == 3 ? j_2.h :
                                    i == 2 ? j_2.g :
                                            i == 1 ? j_2.h : null;
                    DeviceConnection dev = device;
                    // When device is null nothing is sent, and a null command is skipped too.
                    if (dev != null) {
                        byte[] ab = sendData;
                        if (ab != null) {
                            dev.send(ab);
                        }
                    }
                    // Disconnecting runs after the send above, so its command goes out while the
                    // connection is still open.
                    if (i == 1) { // 断开设备
                        DeviceConnection connection = device;
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }
        }).c();
    }

    /**
     * Positions follow the order of moreMenuItems built in onCreate.
     */
    public void onMoreClick(View view) {
        j_2.J(CalActivity.this, moreMenuItems, "取消", new q_2() {
            @Override
            public final void q(int position) {
                if (position == 0) { // 已导出表格
                    ActivityUtils.startActivity(FileSearchActivity.class);
                } else if (position == 1) { // 历史测次
                    final TimesSearchDialog historyTimesFragment = new TimesSearchDialog();

                    historyTimesFragment.setArguments(new Bundle());
                    historyTimesFragment.show(getSupportFragmentManager(), "TimesSearchDialogFragment");
                } else if (position == 2) { // 清除当前垂线记录
                    // Drops the in-memory list and removes the saved copy synchronously so it is
                    // not restored on the next start. Redrawing with an empty list then empties
                    // the table and chart.
                    speedPoints = new ArrayList<>();
                    SPUtils.getInstance().remove("LAST_LINES", true);
                    updateChart(speedPoints);
                } else if (position == 3) { // 帮助
                    ActivityUtils.startActivity(HelpActivity.class);
                } else if (position == 4) { // 关于
                    ActivityUtils.startActivity(AboutActivity.class);
                }
            }
        }).c();
    }

    public void onMore2Click(View view) {
        // Confirmation dialog. ExitDialogListener exits the app from s() and does nothing in r().
        j_2.G(this, "警告", "是否退出应用？", "", "", "确定退出", "取消", true, true, new ExitDialogListener()).c();
    }
}
