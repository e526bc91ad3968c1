/*
 * Runs the measuring screen: onCreate inflates the station, section and verticals panes into the
 * activity layout, configures the chart and the speed table, then restores the saved station and
 * verticals. The speedPoints list is the shared state: the table and chart draw it through
 * updateChart, the cell dialog edits its entries, and each edit or clear writes it back to SPUtils
 * as JSON under LAST_LINES. The chosen station flows through setCurrentStation, which both fills
 * the station labels and stores its id under LAST_STATION_ID. Bottom-sheet menus send device
 * commands, manage stations and open the other screens.
 */
package com.bravodex.radarflow.cal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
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
import com.bravodex.radarflow.SpKey;
import com.bravodex.radarflow.ExitConfirmListener;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.databinding.ActivityMeasureBinding;
import com.bravodex.radarflow.databinding.FragmentMesureBinding;
import com.bravodex.radarflow.databinding.FragmentSectionBinding;
import com.bravodex.radarflow.databinding.FragmentStationBinding;
import com.bravodex.radarflow.device.BtController;
import com.bravodex.radarflow.device.Cmd;
import com.bravodex.radarflow.dialogfragment.EditStationDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesSearchDialogFragment;
import com.bravodex.radarflow.other.AboutActivity;
import com.bravodex.radarflow.other.FileSearchActivity;
import com.bravodex.radarflow.other.HelpActivity;
import com.bravodex.radarflow.section.SectionFragment;
import com.bravodex.radarflow2.R;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.syvoria.common.rxComponet.RxActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.ColorUtils;

/**
 * Main measuring screen. The table and chart both show speedPoints, and the last station and
 * measured verticals are restored from SPUtils when the screen is created. Its views are today's
 * activity_measure with the station, section and verticals panes inside.
 */
public class CalActivity extends RxActivity {

    /**
     * Index of the vertical whose stage sets the water line in updateChart; the chart takes the
     * stage from this one entry only.
     */
    public static final int DEFAULT_INDEX = 0;
    public ActivityMeasureBinding binding;
    public FragmentStationBinding stationBinding;
    public FragmentSectionBinding sectionBinding;
    public FragmentMesureBinding mesureBinding;
    public TextView stageText;
    /**
     * Only used when non-null; device menu items skip the write and release while it is null.
     */
    public BtController device;
    /**
     * Verticals shown by the table and the chart; a row's table position is its index here, so the
     * cell listeners and showMeasureInputDialog address entries by that position.
     */
    public List<SpeedPoint> speedPoints;
    /**
     * Both start at -1 and hold the row and input mode of the most recent cell click, even when
     * that click is rejected for row 0.
     */
    public int selectedLine, measureMode;
    public String sectionName, timesName;

    /**
     * The second argument is the SpeedPoint field each column reads, for example "deep" for the
     * depth column.
     */
    public final Column<BigDecimal> distanceColumn = new Column<>("起点距(米)", "di"),
            avgSpeedColumn = new Column<>("平均流速(m/s)", "speed"),
            depthColumn = new Column<>("水深(m)", "deep"),
            speedAt02Column = new Column<>("点流速(m,0.2)", "speed2"),
            speedAt06Column = new Column<>("点流速(m,0.6)", "speed6"),
            speedAt08Column = new Column<>("点流速(m,0.8)", "speed8");

    /**
     * Source of the dialog's prefilled value: shuishen for a depth, liusu for any speed mode.
     */
    public ItemData lastReading;
    public StationEntity currentStation;
    public final EditStationDialogFragment.Listener stationListener;
    /**
     * Kept as fields because the sheet listeners pick an action by item index, so the order of
     * these entries is the order the listeners expect.
     */
    public ArrayList<TieBean> deviceMenuItems, moreMenuItems;

    public CalActivity() {
        speedPoints = new ArrayList<>();
        selectedLine = -1;
        measureMode = -1;
        lastReading = new ItemData();
        // stationListener is final, so it has to be built here rather than in onCreate.
        stationListener = new EditStationDialogFragment.Listener() {
            @Override
            public void onStationChange(long id) {
                setCurrentStation(AppDatabase.singleInstance().stationEntityDao().getStationEntityById(id));
            }

            @Override
            public void onStationDelete() {
            }
        };
    }

    /**
     * Replaces the list, refreshes the table, then rebuilds the chart. The list must already be
     * non-null in the table branch only; a null or empty list empties the table and clears the
     * chart.
     */
    public final void updateChart(List<SpeedPoint> speedPoints) {
        this.speedPoints = speedPoints;

        if (speedPoints == null || speedPoints.size() == 0) {
            mesureBinding.tableSpeed.getTableData().setData(new ArrayList<>());
        } else {
            mesureBinding.tableSpeed.getTableData().setData(speedPoints);
        }

        mesureBinding.tableSpeed.notifyDataChanged();
        mesureBinding.tableSpeed.invalidate();

        // Each bed point is at x = distance and y = stage minus depth; stage 12.5 and depth 3.2 at
        // distance 20 give the point (20, 9.3).
        List<Entry> channelEntries = new ArrayList<>();
        if (this.speedPoints != null && this.speedPoints.size() > 0) {
            for (SpeedPoint sp : this.speedPoints) {
                // A point without a stage has no bed elevation to plot.
                if (sp.getStage() != null)
                    channelEntries.add(new Entry(sp.getDi().floatValue(), sp.getStage().subtract(sp.getDeep()).floatValue()));
            }
            LineDataSet channelDataSet = new LineDataSet(channelEntries, "河床");
            channelDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            channelDataSet.setDrawValues(false);
            channelDataSet.setDrawCircles(false);
            channelDataSet.setDrawFilled(true);
            channelDataSet.setFillAlpha(255);
            channelDataSet.setColor(ColorUtils.getColor(R.color.colorRiverbed));
            channelDataSet.setFillColor(ColorUtils.getColor(R.color.colorRiverbed));
            channelDataSet.setMode(LineDataSet.Mode.LINEAR);
            // Filling down to the chart's lowest y shades the whole area under the bed line, and
            // alpha 255 makes that fill opaque.
            channelDataSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());


            LineData lineData = new LineData(channelDataSet);
            // setData installs a fresh LineData holding only the bed set, so every call starts
            // from one data set before the water and speed sets are added; the right axis enabled
            // in onCreate is hidden here.
            sectionBinding.chartSection.getAxisRight().setEnabled(false);
            sectionBinding.chartSection.setData(lineData);
            sectionBinding.chartSection.setDrawGridBackground(false);
            lineData.notifyDataChanged();
            sectionBinding.chartSection.notifyDataSetChanged();
            sectionBinding.chartSection.invalidate();

            // Both animations run on every refresh, including after each dialog entry.
            sectionBinding.chartSection.animateY(1000);
            sectionBinding.chartSection.animateX(1000);

            // data is updated, update stage line
            final BigDecimal stage = this.speedPoints.get(DEFAULT_INDEX).getStage();
            // The water line is a two-point horizontal segment at the stage height spanning the
            // x-axis range computed from the bed data, so it must be built after the chart has
            // taken the bed data.
            if (stage != null) {
                stageText.setText(stage.toPlainString());
                List<Entry> waterStageEntries = new ArrayList<>();
                waterStageEntries.add(new Entry(sectionBinding.chartSection.getXAxis().getAxisMinimum(), stage.floatValue()));
                waterStageEntries.add(new Entry(sectionBinding.chartSection.getXAxis().getAxisMaximum(), stage.floatValue()));
                LineDataSet waterStageDataSet = new LineDataSet(waterStageEntries, "水位");
                waterStageDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                waterStageDataSet.setDrawFilled(true);
                waterStageDataSet.setDrawCircles(false);
                waterStageDataSet.setDrawValues(false);
                waterStageDataSet.setFillAlpha(200);
                waterStageDataSet.setColor(ColorUtils.getColor(R.color.deepskyblue));
                waterStageDataSet.setFillColor(ColorUtils.getColor(R.color.deepskyblue));
                waterStageDataSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());
                // With only the bed set present, the water set is inserted at index 0, which
                // pushes the bed set to index 1 and keeps the water layer first in the list.
                if (sectionBinding.chartSection.getLineData().getDataSets().size() < 2) {
                    sectionBinding.chartSection.getLineData().getDataSets().add(0, waterStageDataSet);
                } else {
                    sectionBinding.chartSection.getLineData().getDataSets().set(0, waterStageDataSet);
                }
            } else {
                stageText.setText("");
                // Without a stage the water set is dropped only when exactly two sets exist,
                // leaving the bed set alone.
                if (sectionBinding.chartSection.getLineData().getDataSets().size() == 2)
                    sectionBinding.chartSection.getLineData().getDataSets().remove(0);
            }

            sectionBinding.chartSection.notifyDataSetChanged();
            sectionBinding.chartSection.invalidate();

            // Speed points use the same distance axis as the bed, for example distance 20 and
            // speed 0.45 give (20, 0.45).
            List<Entry> speedEntries = new ArrayList<>();
            if (this.speedPoints != null && this.speedPoints.size() > 0) {
                for (SpeedPoint sp : this.speedPoints) {
                    // The outer check already guarantees a non-empty list, so every vertical
                    // becomes a point and each must carry a speed.
                    speedEntries.add(new Entry(sp.getDi().floatValue(), sp.speed.floatValue()));
                }
            } else {
                speedEntries.add(new Entry(0, 0));
            }
            LineDataSet speedDataSet = new LineDataSet(speedEntries, "流速");
            int color = ColorUtils.getColor(R.color.grassgreen);
            speedDataSet.setDrawFilled(false);
            speedDataSet.setDrawCircles(true);
            speedDataSet.setCircleColor(color);
            speedDataSet.setDrawCircleHole(true);
            speedDataSet.setCircleColorHole(color);
            speedDataSet.setDrawValues(true);
            speedDataSet.setValueFormatter(SectionFragment::formatSpeedLabel);
            speedDataSet.setValueTextSize(10);
            speedDataSet.setValueTextColor(ColorUtils.getColor(R.color.colorMtext));
            speedDataSet.enableDashedLine(10, 15, 0);
            speedDataSet.setColor(ColorUtils.getColor(R.color.grassgreen));
            speedDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            // The speed set is appended after the other sets, so it is at index 2 with a water
            // line and index 1 without one.
            if (sectionBinding.chartSection.getLineData().getDataSets().size() < 3) {
                sectionBinding.chartSection.getLineData().getDataSets().add(speedDataSet);
            } else {
                sectionBinding.chartSection.getLineData().getDataSets().set(2, speedDataSet);
            }
            sectionBinding.chartSection.getLineData().notifyDataChanged();
            sectionBinding.chartSection.notifyDataSetChanged();
            sectionBinding.chartSection.invalidate();
        } else {
            // clear() removes the data so the chart shows its no-data text again.
            sectionBinding.chartSection.clear();
        }
    }

    /**
     * A null station hides the name and code labels, blanks the three side values and stores 0 as
     * the last station id; onCreate looks that id up on the next start.
     */
    public final void setCurrentStation(StationEntity stationEntity) {
        currentStation = stationEntity;
        if (stationEntity == null) {
            // The true flag asks SPUtils to commit the write at once rather than apply it in the
            // background.
            SPUtils.getInstance().put(SpKey.LAST_STATION_ID, 0L, true);
            stationBinding.tvStationName.setVisibility(View.INVISIBLE);
            stationBinding.tvStationStcp.setVisibility(View.INVISIBLE);
            stationBinding.tvLeft3.setText("");
            stationBinding.tvRight3.setText("");
            stationBinding.tvMid3.setText("");
        } else {
            SPUtils.getInstance().put(SpKey.LAST_STATION_ID, stationEntity.getId(), true);
            stationBinding.tvStationName.setVisibility(View.VISIBLE);
            stationBinding.tvStationName.setText(stationEntity.getName());
            stationBinding.tvStationStcp.setVisibility(View.VISIBLE);
            stationBinding.tvStationStcp.setText(stationEntity.getStcp());
            // The concatenation turns the numeric side values into text for the labels.
            stationBinding.tvLeft3.setText("" + stationEntity.getL());
            stationBinding.tvRight3.setText("" + stationEntity.getR());
            stationBinding.tvMid3.setText("" + stationEntity.getM());
        }
    }

    /**
     * Stores the clicked row and mode before any check so the table can be redrawn for them, then
     * builds a numeric input dialog. Mode 1 is depth and 2 to 5 are speeds; selectedLine must be a
     * valid index into speedPoints.
     */
    public final void showMeasureInputDialog(int selectedLine, int measureMode) {
        this.selectedLine = selectedLine;
        this.measureMode = measureMode;
        mesureBinding.tableSpeed.invalidate();
        // Row 0 is treated as the bank, so clicks on it only show a toast and no dialog opens.
        if (selectedLine == 0) {
            ToastUtils.showLong("默认第一条垂线为岸边，无需测量");
            return;
        }
        // The title shows the vertical's start distance, for example "垂线起点距 15.5 m", followed by
        // the tip for the mode.
        String title = "垂线起点距 " + speedPoints.get(selectedLine).getDi().toPlainString() + " m\r\n";
        String tip = "";
        float value = 0;
        // An unlisted mode keeps the value 0 and an empty tip.
        switch (measureMode) {
            case 1:
                value = lastReading.shuishen;
                tip = "请将仪器靠近河底读取水深";
                break;
            case 2:
                value = lastReading.liusu;
                tip = "平均流速";
                break;
            case 3:
                value = lastReading.liusu;
                tip = "点流速(0.2)\r\n请将仪器放置到0.2倍水深处";
                break;
            case 4:
                value = lastReading.liusu;
                tip = "点流速(0.6)\r\n请将仪器放置到0.6倍水深处";
                break;
            case 5:
                value = lastReading.liusu;
                tip = "点流速(0.8)\r\n请将仪器放置到0.8倍水深处";
                break;
        }

        // The input is not optional, and the dialog closes on either button or on touch outside.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(title.concat(tip));
        builder.inputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The prefill is the float's string form, so 0.35f becomes "0.35". A depth goes into the
        // vertical's deep, an average speed into its speed.
        builder.input("可手动输入", "" + value, false, (dialog, input) -> {
            if (measureMode == 1) {
                speedPoints.get(selectedLine).setDeep(new BigDecimal(input.toString()));
            } else if (measureMode == 2) {
                speedPoints.get(selectedLine).setSpeed(new BigDecimal(input.toString()));
            }
            // The whole list is saved after each entry so onCreate can restore it, and the redraw
            // then shows the new depth or speed in both table and chart.
            SPUtils.getInstance().put(SpKey.LAST_LINES, GsonUtils.toJson(speedPoints));
            updateChart(speedPoints);
        });
        builder.positiveText("填入");
        builder.negativeText("取消");
        builder.cancelable(true);
        builder.autoDismiss(true);
        builder.show();
    }

    /**
     * Builds a sheet of all stations followed by three fixed actions, so the clicked index is
     * resolved from the end of the list first.
     */
    public void onClStationClick(View view) {
        List<StationEntity> stations = AppDatabase.singleInstance().stationEntityDao().getAll();
        ArrayList<TieBean> items = new ArrayList<>();
        for (StationEntity station : stations) {
            items.add(new TieBean(station.getName()));
        }
        // With two stations the indices are 0 and 1 for the stations, 2 for edit, 3 for delete and
        // 4 for new.
        items.add(new TieBean("编辑当前站点"));
        items.add(new TieBean("删除当前站点"));
        items.add(new TieBean("新建站点"));
        DialogUIUtils.showSheet(this, items, "", new DialogUIItemListener() {
            @Override
            public final void onItemClick(CharSequence text, int index) {
                if (index == items.size() - 1) { // 新建站点
                    final EditStationDialogFragment dialog = EditStationDialogFragment.newInstance(stationListener);
                    dialog.show(getSupportFragmentManager(), "EditStationDialogFragment");
                } else if (index == items.size() - 2) { // 删除当前站点
                    if (currentStation == null) {
                        ToastUtils.showShort("当前没有选择站点");
                        return;
                    }
                    // The confirmation text warns that the station's sections are deleted with it.
                    // The first button deletes the station.
                    DialogUIUtils.showAlert(CalActivity.this,
                            "删除站点 " + currentStation.getName(),
                            "删除站点将会同时删除该站点下断面信息",
                            "", "", "确定删除", "取消", true, true, new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                    // The dialog captured currentStation when it opened, so the
                                    // delete acts on the station shown in its title;
                                    // setCurrentStation(null) then clears the labels and stored
                                    // id.
                                    AppDatabase.singleInstance().stationEntityDao().delete(currentStation);
                                    setCurrentStation(null);
                                }

                                @Override
                                public void onNegative() {
                                }
                            }
                    ).show();
                } else if (index == items.size() - 3) { // 编辑当前站点
                    if (currentStation == null) {
                        ToastUtils.showShort("当前没有选择站点");
                    } else {
                        // The edit dialog gets the station id and the shared listener, whose
                        // onStationChange reloads the station from the database.
                        Long id = currentStation.getId();
                        final EditStationDialogFragment dialog = EditStationDialogFragment.editInstance(id, stationListener);
                        dialog.show(getSupportFragmentManager(), "EditStationDialogFragment");
                    }
                } else { // 选择站点
                    // Any remaining index is below the station count and maps straight onto the
                    // list loaded for this sheet.
                    StationEntity station = stations.get(index);
                    setCurrentStation(station);
                }
            }
        }).show();
    }

    @SuppressLint({"RestrictedApi", "CheckResult"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything below must run in this order: the bindings exist before any view is
        // configured, and the table data exists before updateChart sets rows on it.
        super.onCreate(savedInstanceState);

        binding = ActivityMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each pane binding attaches its view into its container, so the pane fields can be used
        // directly without separate fragments.
        stationBinding = FragmentStationBinding.inflate(getLayoutInflater(), binding.clStation, true);
        sectionBinding = FragmentSectionBinding.inflate(getLayoutInflater(), binding.clSection, true);
        mesureBinding = FragmentMesureBinding.inflate(getLayoutInflater(), binding.clTimes, true);
        // The stage label is looked up in the section pane's view tree, since updateChart writes
        // the water stage there.
        stageText = sectionBinding.getRoot().findViewById(R.id.tv_stage);


        binding.clStation.setOnClickListener(v -> onClStationClick(v));
        binding.clBt.setOnClickListener(v -> onClBtClick(v));
        binding.tvMore.setOnClickListener(v -> onMoreClick(v));
        binding.tvMore2.setOnClickListener(v -> onMore2Click(v));

        allowClickBlankHideKeyboard = true;


        // The order here is the order of the positions handled in onMoreClick.
        moreMenuItems = new ArrayList<>(Arrays.asList(
                new TieBean("已导出表格"),
                new TieBean("历史测次"),
                new TieBean("清除当前垂线记录"),
                new TieBean("帮助"),
                new TieBean("关于")
        ));

        deviceMenuItems = new ArrayList<>(Arrays.asList(
                new TieBean("搜索设备"),
                new TieBean("断开设备"),
                new TieBean("发送开始指令"),
                new TieBean("发送结束指令"),
                new TieBean("仪器校准")
        ));

        ArrayList<TieBean> cPanelMenuItems = new ArrayList<>(Arrays.asList(
                new TieBean("编辑当前断面"),
                new TieBean("设置当前断面流量计算系数"),
                new TieBean("删除当前断面")
        ));

        ArrayList<TieBean> chartControlMenuItems = new ArrayList<>(Arrays.asList(
                new TieBean("开始采集"),
                new TieBean("测速垂线"),
                new TieBean("结束采集(流量计算)")
        ));

        // Shown whenever the chart has no data, such as on a first start or after clearing the
        // verticals.
        sectionBinding.chartSection.setNoDataText("暂无数据");
        sectionBinding.chartSection.setDrawGridBackground(false);
        // x axis
        int colorMtext = ColorUtils.getColor(R.color.colorMtext);
        sectionBinding.chartSection.getXAxis().setTextColor(colorMtext);
        sectionBinding.chartSection.getXAxis().setAxisLineColor(colorMtext);
        sectionBinding.chartSection.getXAxis().setGridColor(colorMtext);
        sectionBinding.chartSection.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        // y axis left
        sectionBinding.chartSection.getAxisLeft().setTextColor(colorMtext);
        // y axis right
        YAxis rightY = sectionBinding.chartSection.getAxisRight();
        rightY.setEnabled(true);
        rightY.setTextColor(colorMtext);
        rightY.setAxisLineColor(colorMtext);
        rightY.setGridColor(colorMtext);
        // Large top and bottom spacing on the right axis keeps its data band well away from the
        // chart edges.
        rightY.setSpaceTop(90);
        rightY.setSpaceBottom(90);
        rightY.setGranularityEnabled(false);
        sectionBinding.chartSection.getLegend().setTextColor(colorMtext);
        sectionBinding.chartSection.getDescription().setEnabled(false);
        // Only horizontal scaling and panning stay enabled, and taps or drags do not highlight
        // points.
        sectionBinding.chartSection.setDoubleTapToZoomEnabled(false);
        sectionBinding.chartSection.setScaleYEnabled(false);
        sectionBinding.chartSection.setHighlightPerTapEnabled(false);
        sectionBinding.chartSection.setHighlightPerDragEnabled(false);

        // 表格
        TableConfig config = mesureBinding.tableSpeed.getConfig();


        // Column titles stay visible and fixed while the row and column sequence numbers are
        // hidden.
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setFixedYSequence(false);
        config.setFixedXSequence(false);
        config.setFixedTitle(true);
        config.setShowColumnTitle(true);


        // The line width converts 1 dp to pixels, for example 3 pixels on a screen with density 3.
        LineStyle.setDefaultLineSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Utils.getApp().getResources().getDisplayMetrics()));
        LineStyle.setDefaultLineColor(ColorUtils.getColor(R.color.colorMtext));

        // These are static defaults of the form library, so they apply to any table drawn after
        // this point.
        FontStyle.setDefaultTextColor(ColorUtils.getColor(R.color.colorMtext));

        // A cell click opens the input for that vertical: 1 depth, 3 to 5 the point speeds.
        distanceColumn.setOnColumnItemClickListener((column, value, point, position) -> {
        });

        depthColumn.setOnColumnItemClickListener((column, value, point, position) -> showMeasureInputDialog(position, 1));

        avgSpeedColumn.setOnColumnItemClickListener((column, value, point, position) -> {
        });

        speedAt02Column.setOnColumnItemClickListener((column, value, point, position) -> showMeasureInputDialog(position, 3));

        speedAt06Column.setOnColumnItemClickListener((column, value, point, position) -> showMeasureInputDialog(position, 4));

        speedAt08Column.setOnColumnItemClickListener((column, value, point, position) -> showMeasureInputDialog(position, 5));
        // Starts with an empty row list; updateChart later supplies the verticals through
        // getTableData().setData.
        TableData<SpeedPoint> tableData =
                new TableData<>("",
                        new ArrayList<>(),
                        distanceColumn, depthColumn, avgSpeedColumn,
                        speedAt02Column, speedAt06Column, speedAt08Column);
        mesureBinding.tableSpeed.setTableData(tableData);

        // The stored id defaults to 0 when nothing was saved, and setCurrentStation accepts a null
        // lookup result by clearing the station pane.
        StationEntity lastStation = AppDatabase.singleInstance().stationEntityDao().getStationEntityById(SPUtils.getInstance().getLong(SpKey.LAST_STATION_ID, 0L));
        setCurrentStation(lastStation);

        // update last data
        List<SpeedPoint> lastLines = GsonUtils.fromJson(SPUtils.getInstance().getString(SpKey.LAST_LINES, "[]"), GsonUtils.getListType(SpeedPoint.class));

        // The default "[]" parses to an empty list, so a first start skips updateChart and the
        // chart keeps its no-data text.
        if (lastLines != null && lastLines.size() > 0) {
            speedPoints = lastLines;
            updateChart(lastLines);
        }


        // The Bluetooth connect permission is only requested on Android 12 and above, where it is
        // a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.permission("android.permission.BLUETOOTH_CONNECT")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied() {
                        }
                    })
                    .request();
        }
    }

    public void onTableClick(View view) {

    }

    /**
     * Starting at 0 makes the first press always show the toast, since the elapsed time is far
     * above one second.
     */
    public long lastBackPressTime = 0;

    // a second press within one second exits the app
    @Override
    public final void onBackPressed() {
        long current = System.currentTimeMillis();
        // Presses at 0 ms and 800 ms exit the app; presses at 0 ms and 1500 ms show the toast
        // again and restart the window from the second press.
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
        // Runs on every focus change, so the navigation bar is hidden again after dialogs and
        // other windows return focus.
        if (BarUtils.isSupportNavBar())
            BarUtils.setNavBarVisibility(this, false);
    }

    /**
     * Device actions are chosen by sheet index in the order of deviceMenuItems.
     */
    public void onClBtClick(View view) {
        DialogUIUtils.showSheet(CalActivity.this, deviceMenuItems, "", new DialogUIItemListener() {
            @Override
            public final void onItemClick(CharSequence text, int i) {
                // Searching starts with a request for the location permission group.
                if (i == 0) { // 搜索设备
                    PermissionUtils.permission("LOCATION")
                            .rationale((activity, shouldRequest) -> ToastUtils.showShort("必须允许定位权限，否则无法使用流速仪"))
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                }

                                @Override
                                public void onDenied() {
                                }
                            })
                            .request();
                } else {
                    // Index 1 and 3 map to the stop command, 2 to the start command, and 4 to no
                    // command, so calibration sends nothing here.
                    final byte[] sendData = i == 4 ? null :
                            i == 3 ? Cmd.INSTANCE.getSTOP_CMD() :
                                    i == 2 ? Cmd.INSTANCE.getSTART_CMD() :
                                            i == 1 ? Cmd.INSTANCE.getSTOP_CMD() : null;
                    BtController dev = device;
                    if (dev != null) {
                        byte[] ab = sendData;
                        if (ab != null) {
                            dev.write(ab);
                        }
                    }
                    // Disconnect first writes the stop command, then releases the connection, in
                    // that order.
                    if (i == 1) { // 断开设备
                        BtController connection = device;
                        if (connection != null) {
                            connection.release();
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * Positions follow the order of moreMenuItems; the sheet's cancel text closes it without an
     * action.
     */
    public void onMoreClick(View view) {
        DialogUIUtils.showSheet(CalActivity.this, moreMenuItems, "取消", new DialogUIItemListener() {
            @Override
            public final void onItemClick(CharSequence text, int position) {
                if (position == 0) { // 已导出表格
                    ActivityUtils.startActivity(FileSearchActivity.class);
                } else if (position == 1) { // 历史测次
                    final TimesSearchDialogFragment historyTimesFragment = new TimesSearchDialogFragment();

                    historyTimesFragment.setArguments(new Bundle());
                    historyTimesFragment.show(getSupportFragmentManager(), "TimesSearchDialogFragment");
                } else if (position == 2) { // 清除当前垂线记录
                    // A fresh list, a removed LAST_LINES entry and an empty redraw together empty
                    // the table and clear the chart, so the next start restores nothing.
                    speedPoints = new ArrayList<>();
                    SPUtils.getInstance().remove(SpKey.LAST_LINES, true);
                    updateChart(speedPoints);
                } else if (position == 3) { // 帮助
                    ActivityUtils.startActivity(HelpActivity.class);
                } else if (position == 4) { // 关于
                    ActivityUtils.startActivity(AboutActivity.class);
                }
            }
        }).show();
    }

    /**
     * Asks for confirmation before leaving the app, with the confirm button first and cancel
     * second.
     */
    public void onMore2Click(View view) {
        // Confirmation dialog. ExitConfirmListener exits the app from onPositive() and does nothing
        // in onNegative().
        DialogUIUtils.showAlert(this, "警告", "是否退出应用？", "", "", "确定退出", "取消", true, true, new ExitConfirmListener()).show();
    }
}
