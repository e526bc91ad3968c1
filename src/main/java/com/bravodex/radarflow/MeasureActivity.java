/*
 * Runs a river-measurement screen: it fills one activity with the station, section and verticals
 * panes, sets up a table and a line chart, then restores the last chosen station and the last list
 * of verticals from SharedPreferences. speedPoints is the state everything shares: tapping a depth
 * or point-speed cell opens an input dialog, the accepted value goes into that vertical, the list
 * is saved as JSON and showSpeedPoints redraws the table and chart from it. Toolbar sheets pick,
 * edit, create or delete stations through the Room DAO and send commands to the Bluetooth
 * connection when one is set. showSpeedPoints uses views configured in onCreate, so onCreate must
 * run first.
 */
package com.bravodex.radarflow;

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
import com.bravodex.radarflow.cal.DeviceCalActivity;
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
 * Main measuring screen. The table of verticals and the cross-section chart are both built from
 * speedPoints, and station lookups run synchronously in onCreate and in the click handlers. Its
 * views are today's activity_measure with the station, section and verticals panes inside.
 */
public class MeasureActivity extends RxActivity {

    /**
     * Root binding; clStation, clSection and clTimes are the containers the three pane bindings
     * below are inflated into.
     */
    public ActivityMeasureBinding binding;
    public FragmentStationBinding stationBinding;
    public FragmentSectionBinding sectionBinding;
    public FragmentMesureBinding mesureBinding;
    /**
     * Stage label inside the section pane; showSpeedPoints writes the first vertical's stage here
     * or clears it.
     */
    public TextView tvStage;
    //设备连接
    public BtController deviceConnection;
    //表格列
    public final Column<BigDecimal> distanceSeries = new Column<>("起点距(米)", "di");
    /**
     * The second constructor argument names the SpeedPoint field each column reads, so "speed"
     * shows each vertical's average speed.
     */
    public final Column<BigDecimal> speedSeries = new Column<>("平均流速(m/s)", "speed");
    public final Column<BigDecimal> depthSeries = new Column<>("水深(m)", "deep");
    public final Column<BigDecimal> speedAt02Series = new Column<>("点流速(m,0.2)", "speed2");
    public final Column<BigDecimal> speedAt06Series = new Column<>("点流速(m,0.6)", "speed6");
    public final Column<BigDecimal> speedAt08Series = new Column<>("点流速(m,0.8)", "speed8");
    /**
     * The table and the chart are both drawn from this list, and table row positions index into
     * it, so row 3 is speedPoints.get(3).
     */
    public List<SpeedPoint> speedPoints = new ArrayList<>();
    /**
     * -1 means no vertical has been chosen yet; showMeasureInputDialog sets it to the tapped row.
     */
    public int selectedLine = -1;//选择的垂线
    public int measureMode = -1;//录入类型 1-水深，2-平均流速，3-0.2，4-0.6，5-0.8
    /**
     * Its shuishen and liusu values are prefilled into the input dialog as the instrument's latest
     * reading.
     */
    public ItemData lastReading = new ItemData();
    //菜单
    public ArrayList<TieBean> moreMenu;
    /**
     * Order matters: onClBtClick switches on the sheet position, so position 0 is search and 4 is
     * depth calibration.
     */
    public ArrayList<TieBean> deviceMenu;
    /**
     * Null when no station is selected; the edit and delete actions check this before using it.
     */
    public StationEntity currentStation;//当前站点
    public String lastLinesJson;
    public String lastMessage;
    /**
     * Passed to both the create and the edit dialog, so after either one the station with the
     * returned id is loaded and becomes the current station.
     */
    public final EditStationDialogFragment.Listener stationListener = new EditStationDialogFragment.Listener() {
        @Override
        public void onStationChange(long id) {
            // The lookup runs on the calling thread and its result, possibly null, goes straight
            // to selectStation.
            selectStation(AppDatabase.singleInstance().stationEntityDao().getStationEntityById(id));
        }

        @Override
        public void onStationDelete() {
        }
    };
    //确认退出返回键两次时间间隔
    public long lastBackPressTime = 0;

    @Override
    @SuppressLint({"RestrictedApi", "CheckResult"})
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the activity is set up before the bindings inflate
        // views into it.
        super.onCreate(savedInstanceState);

        // The activity binding must exist before the three panes, which are inflated into its
        // containers and attached at once (the final true).
        binding = ActivityMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stationBinding = FragmentStationBinding.inflate(getLayoutInflater(), binding.clStation, true);
        sectionBinding = FragmentSectionBinding.inflate(getLayoutInflater(), binding.clSection, true);
        mesureBinding = FragmentMesureBinding.inflate(getLayoutInflater(), binding.clTimes, true);
        // Looked up by id from the pane root rather than read off sectionBinding.
        tvStage = sectionBinding.getRoot().findViewById(R.id.tv_stage);

        //工具栏
        binding.clStation.setOnClickListener(v -> onClStationClick(v));
        // Opens the device sheet built from deviceMenu.
        binding.clBt.setOnClickListener(v -> onClBtClick(v));

        //底部工具栏
        binding.tvMore.setOnClickListener(v -> onMoreClick(v));
        // Asks for confirmation before exiting the app.
        binding.tvMore2.setOnClickListener(v -> onMore2Click(v));

        // A flag declared on the RxActivity base class.
        allowClickBlankHideKeyboard = true;
        //更多的菜单列表
        moreMenu = new ArrayList<>(
                Arrays.asList(new TieBean("已导出表格"),
                        new TieBean("历史测次"), new TieBean("清除当前垂线记录"),
                        new TieBean("帮助"), new TieBean("关于"))
        );
        //蓝牙设备的菜单列表
        deviceMenu = new ArrayList<>(
                Arrays.asList(new TieBean("搜索设备"),
                        new TieBean("断开设备"), new TieBean("发送采集指令(1s)"),
                        new TieBean("发送采集指令(10S)"),new TieBean("水深标定"))
        );
        //断面菜单列表
        new ArrayList<>(
                Arrays.asList(new TieBean("编辑当前断面"),
                        new TieBean("设置当前断面流量计算系数"), new TieBean("删除当前断面"))
        );
        //点测流速菜单列表
        new ArrayList<>(
                Arrays.asList(new TieBean("开始采集"), new TieBean("测速垂线"),
                        new TieBean("结束采集(流量计算)"))
        );

        //流速图表-----------------------------------------------------
        sectionBinding.chartSection.setNoDataText("暂无数据");
        // Shown when the chart has no data, which is the state after chart.clear() in
        // showSpeedPoints.
        sectionBinding.chartSection.setDrawGridBackground(false);
        //图表的字体颜色，与App主题的colorMtext一致
        final int gridLabelTxtColor = ColorUtils.getColor(R.color.colorMtext);
        // Axes, grid lines and the legend all share one theme colour so they read on the same
        // background.
        sectionBinding.chartSection.getXAxis().setTextColor(gridLabelTxtColor);
        sectionBinding.chartSection.getXAxis().setAxisLineColor(gridLabelTxtColor);
        sectionBinding.chartSection.getXAxis().setGridColor(gridLabelTxtColor);
        // The distance axis is drawn at the top, leaving the filled riverbed area at the bottom.
        sectionBinding.chartSection.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        sectionBinding.chartSection.getAxisLeft().setTextColor(gridLabelTxtColor);
        final YAxis rightAxis = sectionBinding.chartSection.getAxisRight();
        // The right axis starts enabled with wide padding, but showSpeedPoints disables it as soon
        // as there are verticals to draw.
        rightAxis.setEnabled(true);
        rightAxis.setTextColor(gridLabelTxtColor);
        rightAxis.setAxisLineColor(gridLabelTxtColor);
        rightAxis.setGridColor(gridLabelTxtColor);
        // These values are percentages of the axis range, so 90 adds almost the full range again
        // above and below the data.
        rightAxis.setSpaceTop(90);
        rightAxis.setSpaceBottom(90);
        rightAxis.setGranularityEnabled(false);
        sectionBinding.chartSection.getLegend().setTextColor(gridLabelTxtColor);
        sectionBinding.chartSection.getDescription().setEnabled(false);
        // Taps and drags neither zoom vertically nor highlight points, so the section keeps its
        // scale while the user scrolls sideways.
        sectionBinding.chartSection.setDoubleTapToZoomEnabled(false);//双击缩放
        sectionBinding.chartSection.setScaleYEnabled(false);//Y轴缩放
        sectionBinding.chartSection.setHighlightPerTapEnabled(false);//点击选择
        sectionBinding.chartSection.setHighlightPerDragEnabled(false);//拖动选择

        //BigDecimal表格---------------------------------------------------------------------
        //表格配置
        TableConfig config = mesureBinding.tableSpeed.getConfig();
        // Only the column titles are shown and they stay fixed while rows scroll; row and column
        // sequence numbers are turned off.
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setFixedYSequence(false);
        config.setFixedXSequence(false);
        config.setFixedTitle(true);
        config.setShowColumnTitle(true);
        //表格的分割线，与App主题的colorMtext一致
        // Converts 1 dip to pixels for the current density, so at density 3.0 the grid lines are 3
        // px wide.
        LineStyle.setDefaultLineSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, Utils.getApp().getResources().getDisplayMetrics()));
        // These are static defaults of the table library, so they apply to every table drawn after
        // this point, not only tableSpeed.
        LineStyle.setDefaultLineColor(ColorUtils.getColor(R.color.colorMtext));
        // Cell text uses the same theme colour as the grid lines.
        FontStyle.setDefaultTextColor(ColorUtils.getColor(R.color.colorMtext));
        //表格列的点击
        distanceSeries.setOnColumnItemClickListener((column, value, point, position) -> {
        });
        // The mode number passed here is the one the input dialog switches on: 1 depth, 3, 4 and 5
        // the speeds at 0.2, 0.6 and 0.8 of the depth.
        depthSeries.setOnColumnItemClickListener((column, value, point, position) ->
                showMeasureInputDialog(position, 1));
        // Tapping a distance or average-speed cell does nothing.
        speedSeries.setOnColumnItemClickListener((column, value, point, position) -> {
        });

        speedAt02Series.setOnColumnItemClickListener((column, value, point, position) ->
                showMeasureInputDialog(position, 3));
        speedAt06Series.setOnColumnItemClickListener((column, value, point, position) ->
                showMeasureInputDialog(position, 4));
        speedAt08Series.setOnColumnItemClickListener((column, value, point, position) ->
                showMeasureInputDialog(position, 5));

        // Starts empty; showSpeedPoints later replaces the rows. The column order here is the
        // display order, which differs from the field order above.
        TableData<SpeedPoint> tableData = new TableData<>("", new ArrayList<>(),
                distanceSeries, depthSeries, speedSeries,
                speedAt02Series, speedAt06Series, speedAt08Series);
        // The table must hold this TableData before showSpeedPoints runs, because that method
        // calls getTableData() on it.
        mesureBinding.tableSpeed.setTableData(tableData);

        //初始数据---------------------------------------------------
        //切换站点
        selectStation(AppDatabase.singleInstance().stationEntityDao().getStationEntityById(
                SPUtils.getInstance().getLong(SpKey.LAST_STATION_ID, 0L)));
        //load&update显示流速曲线表格数据
        List<SpeedPoint> lastSpeedPoints = GsonUtils.fromJson(
                SPUtils.getInstance().getString(SpKey.LAST_LINES, "[]"),
                GsonUtils.getListType(SpeedPoint.class));
        // The default "[]" gives an empty list, so a first launch or a cleared list skips this and
        // leaves the table empty.
        if ((lastSpeedPoints != null && lastSpeedPoints.size() > 0)) {
            // Points restored this way keep whatever values were saved last time, including depths
            // and speeds entered before.
            speedPoints = lastSpeedPoints;
            showSpeedPoints(lastSpeedPoints);
        }

        //android 12上申请蓝牙连接权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (S) on, connecting to Bluetooth devices needs this runtime
            // permission; both callbacks are empty, so denial is not handled here.
            PermissionUtils.permission("android.permission.BLUETOOTH_CONNECT")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied() {
                        }
                    }).request();
        }
    }

    /**
     * Replaces speedPoints and rebuilds the table and the chart. Null or empty input gives an
     * empty table and a cleared chart. Every point needs a non-null di, deep and speed.
     */
    public final void showSpeedPoints(List<SpeedPoint> speedPoints ) {
        // The list is kept by reference, not copied, so later edits to it also change what the
        // table holds.
        this.speedPoints = speedPoints;
        //1-更新表格
        if(speedPoints!=null&&speedPoints.size()!=0) {
            // The table gets the same list the chart is built from, so the rows stay aligned with
            // the chart points.
            mesureBinding.tableSpeed.getTableData().setData(speedPoints);
        }else {
            mesureBinding.tableSpeed.getTableData().setData(new ArrayList<>());
        }
        // Notify recomputes the table layout and invalidate redraws it; both are needed after new
        // data.
        mesureBinding.tableSpeed.notifyDataChanged();
        mesureBinding.tableSpeed.invalidate();
        //2-更新图表
        ArrayList<Entry> bedEntries = new ArrayList<>();//河底
        // Bed points are only built when verticals exist; otherwise the whole chart is cleared in
        // the else branch at the end.
        if(this.speedPoints!=null&&this.speedPoints.size()>0) {
            //河床
            for (SpeedPoint point : this.speedPoints) {
                // Bed elevation is stage minus depth. For example, stage 12.50 and depth 3.20 put
                // the bed at 9.30 at that distance. A point without a stage has none.
                if (point.getStage() != null)
                    bedEntries.add(new Entry(point.getDi().floatValue(), point.getStage().subtract(point.getDeep()).floatValue()));
            }
            // Filled in the riverbed colour so the area under the bed line reads as ground.
            LineDataSet bedSet = new LineDataSet(bedEntries, "河床");
            YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
            bedSet.setAxisDependency(axisDependency);
            bedSet.setDrawValues(false);
            bedSet.setDrawCircles(false);
            bedSet.setDrawFilled(true);
            bedSet.setFillAlpha(255);
            bedSet.setColor(ColorUtils.getColor(R.color.colorRiverbed));
            bedSet.setFillColor(ColorUtils.getColor(R.color.colorRiverbed));
            bedSet.setMode(LineDataSet.Mode.LINEAR);
            // The fill goes down to the chart's lowest y value, not to zero, so the ground stays
            // filled even when elevations are far above zero.
            bedSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());
            // A new LineData holding only the bed set replaces the chart data on every call, so
            // the dataset list starts with one entry each time.
            LineData lineData = new LineData(bedSet);

            sectionBinding.chartSection.getAxisRight().setEnabled(false);
            // setData and notifyDataSetChanged must run before the water line is built, because
            // its ends take the x-axis minimum and maximum worked out from the bed points.
            sectionBinding.chartSection.setData(lineData);
            sectionBinding.chartSection.setDrawGridBackground(false);
            lineData.notifyDataChanged();
            sectionBinding.chartSection.notifyDataSetChanged();
            sectionBinding.chartSection.invalidate();
            sectionBinding.chartSection.animateY(1000);
            sectionBinding.chartSection.animateX(1000);
            //水位线，取第一条垂线的水位
            BigDecimal stage = this.speedPoints.get(0).getStage();
            if (stage != null) {
                tvStage.setText(stage.toPlainString());
                ArrayList<Entry> stageEntries = new ArrayList<>();
                // Two points at the axis ends draw a flat water line across the full width; with
                // bed distances 0 to 40, the line runs from x 0 to 40 at the stage height.
                stageEntries.add(new Entry(sectionBinding.chartSection.getXAxis().getAxisMinimum(),
                        stage.floatValue()));
                stageEntries.add(new Entry(sectionBinding.chartSection.getXAxis().getAxisMaximum(),
                        stage.floatValue()));
                LineDataSet stageSet = new LineDataSet(stageEntries, "水位");
                stageSet.setAxisDependency(axisDependency);
                stageSet.setDrawFilled(true);
                stageSet.setDrawCircles(false);
                stageSet.setDrawValues(false);
                // Slightly transparent and filled down to the chart minimum, so it spans the area
                // from the water line down, with the opaque bed drawn over it.
                stageSet.setFillAlpha(200);
                stageSet.setColor(ColorUtils.getColor(R.color.deepskyblue));
                stageSet.setFillColor(ColorUtils.getColor(R.color.deepskyblue));
                stageSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());
                //更新第一个水位线，如果已存在
                if (sectionBinding.chartSection.getLineData().getDataSets().size() < 2) {
                    sectionBinding.chartSection.getLineData().getDataSets().add(0, stageSet);
                } else {
                    sectionBinding.chartSection.getLineData().getDataSets().set(0, stageSet);
                }
            } else {
                // Without a stage, no water line is drawn and the label is emptied.
                tvStage.setText("");
                //删除第一个水位线，如果已存在
                if (sectionBinding.chartSection.getLineData().getDataSets().size() == 2) {
                    sectionBinding.chartSection.getLineData().getDataSets().remove(0);
                }
            }
            // Notified again so the chart picks up the dataset added to or removed from the list
            // directly.
            sectionBinding.chartSection.notifyDataSetChanged();
            sectionBinding.chartSection.invalidate();
            //3-流速曲线（绿色）
            ArrayList<Entry> speedEntries = new ArrayList<>();
            if (this.speedPoints != null && this.speedPoints.size() > 0) {
                for (SpeedPoint point : this.speedPoints) {
                    speedEntries.add(new Entry(point.getDi().floatValue(),
                            point.speed.floatValue()));
                }
            } else {//默认没有
                speedEntries.add(new Entry(0, 0));
            }

            // Green dashed line (dashes of 10, gaps of 15) with circles at each vertical and value
            // labels, all on the left axis like the bed.
            LineDataSet speedSet = new LineDataSet(speedEntries, "流速");
            int color = ColorUtils.getColor(R.color.grassgreen);
            speedSet.setDrawFilled(false);
            speedSet.setDrawCircles(true);
            speedSet.setCircleColor(color);
            speedSet.setDrawCircleHole(true);
            speedSet.setCircleColorHole(color);
            speedSet.setDrawValues(true);
            speedSet.setValueFormatter(SectionFragment::formatSpeedLabel);
            speedSet.setValueTextSize(10);
            speedSet.setValueTextColor(ColorUtils.getColor(R.color.colorMtext));
            speedSet.enableDashedLine(10f, 15f, 0f);
            speedSet.setColor(ColorUtils.getColor(R.color.grassgreen));
            speedSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //更新最后一个流速线，如果已存在
            if (sectionBinding.chartSection.getLineData().getDataSets().size() < 3) {
                sectionBinding.chartSection.getLineData().getDataSets().add(speedSet);
            } else {
                sectionBinding.chartSection.getLineData().getDataSets().set(2, speedSet);
            }
            // The data is notified before the chart so the chart recalculates its ranges from the
            // updated sets before redrawing.
            sectionBinding.chartSection.getLineData().notifyDataChanged();
            sectionBinding.chartSection.notifyDataSetChanged();
            sectionBinding.chartSection.invalidate();
        } else {
            // With no verticals the chart shows its no-data text.
            sectionBinding.chartSection.clear();//清空流速图表
        }
    }

    //选择站点
    public final void selectStation(StationEntity stationEntity) {
        // Stored before the null check, so passing null clears the current station.
        currentStation = stationEntity;
        if (stationEntity == null) {
            // Written with commit so the stored id is saved at once; onCreate reads it back on the
            // next launch.
            SPUtils.getInstance().put(SpKey.LAST_STATION_ID, 0L, true);
            stationBinding.tvStationName.setVisibility(View.INVISIBLE);
            stationBinding.tvStationStcp.setVisibility(View.INVISIBLE);
            stationBinding.tvLeft3.setText("");
            stationBinding.tvRight3.setText("");
            stationBinding.tvMid3.setText("");
        } else {
            // The stored id is the one onCreate passes to getStationEntityById to restore this
            // station.
            SPUtils.getInstance().put(SpKey.LAST_STATION_ID, stationEntity.getId().longValue(), true);
            stationBinding.tvStationName.setVisibility(View.VISIBLE);
            stationBinding.tvStationName.setText(stationEntity.getName());
            stationBinding.tvStationStcp.setVisibility(View.VISIBLE);
            stationBinding.tvStationStcp.setText(stationEntity.getStcp());
            // The empty string prefix turns the values into text, so a null value shows as "null".
            stationBinding.tvLeft3.setText("" + stationEntity.getL());
            stationBinding.tvRight3.setText("" + stationEntity.getR());
            stationBinding.tvMid3.setText("" + stationEntity.getM());
        }
    }

    @Override
    public final void onBackPressed() {
        // Two presses within one second exit; for example presses at 5000 ms and 5800 ms exit,
        // while a second press at 6200 ms only shows the toast again and restarts the interval.
        long currentTime = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always gets the toast.
        if (currentTime - lastBackPressTime > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            lastBackPressTime = currentTime;
        } else {
            AppUtils.exitApp();
        }
    }

    //选中垂线和录入类型，弹出录入窗口
    public final void showMeasureInputDialog(int selectedLine, int measureMode) {
        // Both fields are set before the early return, so even a tap on the first row records it
        // as selected.
        this.selectedLine = selectedLine;//选择的垂线
        this.measureMode = measureMode;//选择的测量类型
        // The redraw happens after both fields are updated, so anything drawn from them sees the
        // new selection.
        mesureBinding.tableSpeed.invalidate();
        // The first vertical is treated as the bank and takes no measurement.
        if(selectedLine==0){//第一条垂线为岸边
            ToastUtils.showLong("默认第一条垂线为岸边，无需测量");
            return;
        }

        // selectedLine must be a valid index into speedPoints and that vertical must have a
        // distance, or this line throws.
        StringBuilder message = new StringBuilder(
                "垂线起点距 " + speedPoints.get(selectedLine).getDi().toPlainString() + " m\r\n");
        // Stays 0 and the hint stays empty for a mode outside 1 to 5.
        float checkedNumber = 0;
        String hint = "";
        // Depth mode prefills the latest depth reading; the four speed modes all prefill the
        // latest speed reading and differ only in the button text.
        switch (measureMode) {
            case 1:
                message.append("仪器最近读取的水深为");
                checkedNumber = lastReading.shuishen;
                hint = "录入水深";
                break;
            case 2:
                message.append("仪器最近读取的流速为");
                checkedNumber = lastReading.liusu;
                hint = "录入平均流速";
                break;
            case 3:
                message.append("仪器最近读取的流速为");
                checkedNumber = lastReading.liusu;
                hint = "录入点流速(0.2倍水深)";
                break;
            case 4:
                message.append("仪器最近读取的流速为");
                checkedNumber = lastReading.liusu;
                hint = "录入点流速(0.6倍水深)";
                break;
            case 5:
                message.append("仪器最近读取的流速为");
                checkedNumber = lastReading.liusu;
                hint = "录入点流速(0.8倍水深)";
                break;
        }

        // The input type flag allows decimal values.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.inputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The line and mode are captured now, so a later change to the fields does not redirect
        // this entry: a depth goes into the vertical's deep, an average speed into its speed.
        // A float prints with at least one decimal, so 1.5f gives "1.5" and 2f gives "2.0".
        builder.input("可手动输入", "" + checkedNumber, false, (dialog, input) -> {
            // Input that is not a plain decimal number makes the BigDecimal constructor throw
            // NumberFormatException; the false argument above keeps empty input from being
            // submitted.
            if (measureMode == 1) {
                speedPoints.get(selectedLine).setDeep(new BigDecimal(input.toString()));
            } else if (measureMode == 2) {
                speedPoints.get(selectedLine).setSpeed(new BigDecimal(input.toString()));
            }
            // Saved before redrawing, so the edit survives a restart and onCreate restores it.
            SPUtils.getInstance().put(SpKey.LAST_LINES, GsonUtils.toJson(speedPoints));
            showSpeedPoints(speedPoints);
        });
        builder.content(message.toString());
        builder.negativeColor(ColorUtils.getColor(R.color.colorAccent));
        builder.positiveColor(ColorUtils.getColor(R.color.colorPrimary));
        builder.negativeText("取消");
        // The positive button carries the hint text, so its label names what is being entered.
        builder.positiveText(hint);
        builder.show();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The base call must run so normal focus handling still happens.
        super.onWindowFocusChanged(hasFocus);
        // 隐藏虚拟按键
        if (BarUtils.isSupportNavBar()){
            // Applied on every focus change because the navigation bar can come back after a
            // dialog or another window takes focus.
            BarUtils.setNavBarVisibility(this,false);
        }
    }

    /**
     * Sends the one-second collection command, or shows a not-connected toast when no device is
     * set.
     */
    public final void sendCollectCommand(){
        //采集流速
        if(deviceConnection!=null){
            deviceConnection.write(Cmd.INSTANCE.getSTART_1s_CMD());
        }else {
            ToastUtils.showShort("未连接设备");
        }
    }

    /**
     * Reads every station from the DAO on the calling thread each time the sheet opens, so the
     * list reflects the latest changes.
     */
    public void onClStationClick(View view) {
        List<StationEntity> allStations = AppDatabase.singleInstance().stationEntityDao().getAll();
        ArrayList<TieBean> items = new ArrayList<>();
        for (StationEntity allStation : allStations) {
            items.add(new TieBean(allStation.getName()));
        }
        // The three actions come after the stations, so a list of 4 stations has 7 items:
        // positions 0 to 3 pick stations, 4 edits, 5 deletes and 6 creates.
        items.add(new TieBean("编辑当前站点"));
        items.add(new TieBean("删除当前站点"));
        items.add(new TieBean("新建站点"));
        DialogUIUtils.showSheet(this, items, "", new DialogUIItemListener() {
            @Override
            public final void onItemClick(CharSequence text, int position) {
                // The last three positions are checked before falling through, so any smaller
                // position is a station index.
                if (position==items.size()-1) {
                    //新建站点
                    EditStationDialogFragment fragment = EditStationDialogFragment.newInstance(stationListener);
                    // Built with no id, so the dialog creates a station; stationListener selects
                    // it afterwards.
                    fragment.show(MeasureActivity.this.getSupportFragmentManager(), "EditStationDialogFragment");
                } else if (position==items.size()-2) {
                    //删除站点
                    if(currentStation==null){
                        ToastUtils.showShort("当前没有选择站点");
                    }else {
                        // This only asks for confirmation; the first button performs the deletion.
                        DialogUIUtils.showAlert(MeasureActivity.this,
                                        "删除站点 " + currentStation.getName(),
                                        "删除站点将会同时删除该站点下断面信息",
                                        "", "",
                                        "确定删除", "取消",
                                        true, true,
                                        new DialogUIListener() {
                                            @Override
                                            public void onPositive() {
                                                // The station is removed through the DAO, then
                                                // selectStation(null) clears the fields and resets
                                                // the stored id to 0.
                                                AppDatabase.singleInstance().stationEntityDao().delete(currentStation);
                                                selectStation(null);
                                            }

                                            @Override
                                            public void onNegative() {
                                            }
                                        })
                                .show();
                    }
                } else if (position==items.size()-3) {
                    //编辑站点
                    if(currentStation==null){
                        ToastUtils.showShort("当前没有选择站点");
                    }else {
                        // The current id is passed so the dialog edits that station;
                        // stationListener reloads it afterwards.
                        Long id = currentStation.getId();
                        EditStationDialogFragment fragment = EditStationDialogFragment.editInstance(id, stationListener);
                        fragment.show(MeasureActivity.this.getSupportFragmentManager(), "EditStationDialogFragment");
                    }
                } else {
                    // Items 0 to allStations.size()-1 were built in the same order as allStations,
                    // so the position indexes it directly.
                    StationEntity selectedStation = allStations.get(position);
                    selectStation(selectedStation); //选择站点
                }
            }
        }).show();
    }

    /**
     * Each position matches the order of deviceMenu built in onCreate.
     */
    public void onClBtClick(View view) {
        DialogUIUtils.showSheet(this, deviceMenu, "",
                new DialogUIItemListener() {
                    @Override
                    public final void onItemClick(CharSequence text, int position) {
                        // Every command case checks deviceConnection first and shows a toast when
                        // it is null.
                        switch (position) {
                            case 0:
                                //定位权限
                                PermissionUtils.permission("LOCATION")
                                        .rationale((activity, shouldRequest) ->{
                                            ToastUtils.showShort("必须允许定位权限，否则无法使用流速仪");
                                        }).callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                            }
                                            @Override
                                            public void onDenied() {
                                            }
                                        }).request();
                                break;
                            case 1:
                                //断开设备
                                if(deviceConnection!=null){
                                    // The stop command is written before the connection is
                                    // released.
                                    deviceConnection.write(Cmd.INSTANCE.getSTOP_CMD());
                                }else {
                                    ToastUtils.showShort("未连接设备");
                                }
                                if(deviceConnection!=null){
                                    deviceConnection.release();
                                }
                                break;
                            case 2:
                                // Same one-second command as sendCollectCommand, including its
                                // null check.
                                sendCollectCommand();
                                break;
                            case 3:
                                if(deviceConnection!=null){
                                    // Ten-second collection command.
                                    deviceConnection.write(Cmd.INSTANCE.getSTART_10s_CMD());
                                }else {
                                    ToastUtils.showShort("未连接设备");
                                }
                                break;
                            case 4:
                                if(deviceConnection!=null){
                                    // Calibration needs a connected device, so it only opens when
                                    // deviceConnection is set.
                                    ActivityUtils.startActivity(DeviceCalActivity.class);
                                }else {
                                    ToastUtils.showLong("请先链接设备");
                                }
                                break;
                        }
                    }
                }
        ).show();
    }

    /**
     * Exiting only happens through the listener's positive button.
     */
    public void onMore2Click(View view) {
        DialogUIUtils.showAlert(MeasureActivity.this,
                        "警告", "是否退出应用？",
                        "", "", "确定退出", "取消", true, true,
                        new ExitConfirmListener())
                .show();
    }

    /**
     * Positions follow the order of moreMenu: exported tables, past runs, clear verticals, help,
     * about.
     */
    public void onMoreClick(View view) {
        DialogUIUtils.showSheet(this, moreMenu, "取消", new DialogUIItemListener() {
            @Override
            public final void onItemClick(CharSequence text, int position) {
                // Cases that open a screen set this and break; cases that show their own dialog
                // return, so startActivity only runs with a class set.
                Class<? extends android.app.Activity> targetClass = null;
                switch (position) {
                    case 0:
                        targetClass = FileSearchActivity.class;
                        break;
                    case 1:
                        // Shown with an empty argument bundle.
                        TimesSearchDialogFragment fragment = new TimesSearchDialogFragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        fragment.show(MeasureActivity.this.getSupportFragmentManager(), "TimesSearchDialogFragment");
                        return;
                    case 2:
                        DialogUIUtils.showAlert(MeasureActivity.this,
                                        "警告", "删除表格中的数据？",
                                        "", "", "确定删除", "取消", true, true,
                                        new DialogUIListener() {
                                            @Override
                                            public void onPositive() {
                                                // A new empty list replaces the old one, the saved
                                                // JSON is removed so the next launch starts empty,
                                                // then the table and chart are redrawn empty.
                                                speedPoints = new ArrayList<>();
                                                SPUtils.getInstance().remove(SpKey.LAST_LINES, true);
                                                showSpeedPoints(speedPoints);
                                            }

                                            @Override
                                            public void onNegative() {
                                            }
                                        })
                                .show();
                        return;
                    case 3:
                        targetClass = HelpActivity.class;
                        break;
                    case 4:
                        targetClass = AboutActivity.class;
                        break;
                    default:
                        // Any other position, such as the cancel entry, opens nothing.
                        return;
                }
                // Starts the chosen screen.
                ActivityUtils.startActivity(targetClass);
            }
        }).show();
    }
}
