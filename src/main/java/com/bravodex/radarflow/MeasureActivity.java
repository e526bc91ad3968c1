package com.bravodex.radarflow;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.q_2;

import com.bin.david.form.core.TableConfig;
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
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow2.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseActivity;
import column.TableColumn;
import databinding.ActivityMeasureBinding;
import device.DeviceCalDialogFragment;
import dialog.EditStationDialogFragment;
import dialog.TimesSearchDialogFragment;
import inputdialog.InputDialog;
import measure.ChartValueFormatter;
import measure.DataLoader;
import measure.DeleteStationCallback;
import measure.DistanceDrawFormat;
import measure.MeasureInputCallback;
import measure.SelectedCellBackgroundFormat;
import menu.SheetItem;
import model.DeviceReading;
import tabledata.TableModel;
import tablestyle.GridLineStyle;
import theme.ColorStateUtils;

/**
 * Main measuring screen. The table of verticals and the cross-section chart are both built from
 * speedPoints, and station lookups run synchronously in onCreate and in the click handlers.
 */
public class MeasureActivity extends BaseActivity {

    public ActivityMeasureBinding binding;
    public static final int DEFAULT_VALUE = 0;
    //设备连接
    public DeviceConnection deviceConnection;
    //表格列
    public final TableColumn<BigDecimal> distanceSeries = new TableColumn<>("起点距(米)", "di");
    public final TableColumn<BigDecimal> speedSeries = new TableColumn<>("平均流速(m/s)", "speed");
    public final TableColumn<BigDecimal> depthSeries = new TableColumn<>("水深(m)", "deep");
    public final TableColumn<BigDecimal> speedAt02Series = new TableColumn<>("点流速(m,0.2)", "speed2");
    public final TableColumn<BigDecimal> speedAt06Series = new TableColumn<>("点流速(m,0.6)", "speed6");
    public final TableColumn<BigDecimal> speedAt08Series = new TableColumn<>("点流速(m,0.8)", "speed8");
    public List<SpeedPoint> speedPoints = new ArrayList<>();
    public int selectedLine = -1;//选择的垂线
    public int measureMode = -1;//录入类型 1-水深，2-平均流速，3-0.2，4-0.6，5-0.8
    public DeviceReading flowCoefficients = new DeviceReading(1, 2, 3, 4, 5);
    public final DataLoader dataLoader = new DataLoader(
            r -> new ArrayList<SpeedPoint>()
    );
    //菜单
    public ArrayList<SheetItem> moreMenu;
    public ArrayList<SheetItem> deviceMenu;
    public StationEntity currentStation;//当前站点
    public String lastLinesJson;
    public String lastMessage;
    //确认退出返回键两次时间间隔
    public long lastBackPressTime = 0;

    @Override
    @SuppressLint({"RestrictedApi", "CheckResult"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is set first because every listener below and selectStation write through
        // it.
        binding = ActivityMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        //工具栏
        binding.btnParams.setOnClickListener(v -> ToastUtils.showShort("测量/计算参数设置"));
        binding.clStation.setOnClickListener(v -> onClStationClick(v));
        binding.clBt.setOnClickListener(v -> onClBtClick(v));

        //底部工具栏
        binding.btnMore.setOnClickListener(v -> onMoreClick(v));
        binding.btnMenu2.setOnClickListener(v -> ToastUtils.showShort("更多菜单2"));
        binding.btnMore2.setOnClickListener(v -> onMore2Click(v));
        binding.btnSettings.setOnClickListener(v -> ToastUtils.showShort("设置按钮"));

        initialized = true;
        //更多的菜单列表
        moreMenu = new ArrayList<>(
                Arrays.asList(new SheetItem("已导出表格"),
                        new SheetItem("历史测次"), new SheetItem("清除当前垂线记录"),
                        new SheetItem("帮助"), new SheetItem("关于"))
        );
        //蓝牙设备的菜单列表
        deviceMenu = new ArrayList<>(
                Arrays.asList(new SheetItem("搜索设备"),
                        new SheetItem("断开设备"), new SheetItem("发送采集指令(1s)"),
                        new SheetItem("发送采集指令(10S)"),new SheetItem("水深标定"))
        );
        //断面菜单列表
        new ArrayList<>(
                Arrays.asList(new SheetItem("编辑当前断面"),
                        new SheetItem("设置当前断面流量计算系数"), new SheetItem("删除当前断面"))
        );
        //点测流速菜单列表
        new ArrayList<>(
                Arrays.asList(new SheetItem("开始采集"), new SheetItem("测速垂线"),
                        new SheetItem("结束采集(流量计算)"))
        );

        //流速图表-----------------------------------------------------
        binding.chart.setNoDataText("暂无数据");
        binding.chart.setDrawGridBackground(false);
        //图表的字体颜色，与App主题的colorMtext一致
        final int gridLabelTxtColor = androidx.appcompat.widget.j_2.p(R.color.colorMtext);
        binding.chart.getXAxis().setTextColor(gridLabelTxtColor);
        binding.chart.getXAxis().setAxisLineColor(gridLabelTxtColor);
        binding.chart.getXAxis().setGridColor(gridLabelTxtColor);
        binding.chart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        binding.chart.getAxisLeft().setTextColor(gridLabelTxtColor);
        final YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setTextColor(gridLabelTxtColor);
        rightAxis.setAxisLineColor(gridLabelTxtColor);
        rightAxis.setGridColor(gridLabelTxtColor);
        // Leaves 90 percent of the value range empty above and below the data on the right axis.
        rightAxis.setSpaceTop(90);
        rightAxis.setSpaceBottom(90);
        rightAxis.setGranularityEnabled(false);
        binding.chart.getLegend().setTextColor(gridLabelTxtColor);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDoubleTapToZoomEnabled(false);//双击缩放
        binding.chart.setScaleYEnabled(false);//Y轴缩放
        binding.chart.setHighlightPerTapEnabled(false);//点击选择
        binding.chart.setHighlightPerDragEnabled(false);//拖动选择

        //BigDecimal表格---------------------------------------------------------------------
        //表格配置
        TableConfig config = binding.table.getConfig();
        config.e = false;
        config.d = false;
        config.c = false;
        config.h = false;
        config.g = false;
        config.j = true;
        config.i = true;
        //表格的分割线，与App主题的colorMtext一致
        GridLineStyle digitLineStyle = TableConfig.n;
        // Converts 1 dip to pixels for the current density, so at density 3.0 the grid lines are 3
        // px wide.
        digitLineStyle.width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, Utils.getApp().getResources().getDisplayMetrics());
        digitLineStyle.color = androidx.appcompat.widget.j_2.p(R.color.colorMtext);
        TableConfig.m.color = androidx.appcompat.widget.j_2.p(R.color.colorMtext);
        //表格列的点击
        distanceSeries.onItemClickListener = (column, value, point, position) -> {
        };
        distanceSeries.drawFormat = new DistanceDrawFormat(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        // The table position is used as the vertical index, and the mode number follows the
        // measureMode legend above.
        depthSeries.onItemClickListener = (column, value, point, position) ->
                showMeasureInputDialog(position, 1);
        speedSeries.onItemClickListener = (column, value, point, position) -> {
        };

        speedAt02Series.onItemClickListener = (column, value, point, position) ->
                showMeasureInputDialog(position, 3);
        speedAt06Series.onItemClickListener = (column, value, point, position) ->
                showMeasureInputDialog(position, 4);
        speedAt08Series.onItemClickListener = (column, value, point, position) ->
                showMeasureInputDialog(position, 5);

        // The column order here is the order shown in the table.
        TableModel<SpeedPoint> tableData = new TableModel<>("", new ArrayList<>(),
                distanceSeries, depthSeries, speedSeries,
                speedAt02Series, speedAt06Series, speedAt08Series);
        binding.table.getConfig().f = new SelectedCellBackgroundFormat(this);
        binding.table.setTableData(tableData);

        //初始数据---------------------------------------------------
        //切换站点
        selectStation(AppDatabase.Holder.INSTANCE.stationDao().getStationEntityById(
                SPUtils.getInstance().getLong("LAST_STATION_ID", 0L)));
        //load&update显示流速曲线表格数据
        List<SpeedPoint> lastSpeedPoints = GsonUtils.fromJson(
                SPUtils.getInstance().getString("LAST_LINES", "[]"),
                GsonUtils.getListType(SpeedPoint.class));
        if ((lastSpeedPoints != null && lastSpeedPoints.size() > 0)) {
            speedPoints = lastSpeedPoints;
            showSpeedPoints(lastSpeedPoints);
        }

        //android 12上申请蓝牙连接权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
     * empty table and a cleared chart. Every point needs a non-null di, stage, deep and speed.
     */
    public final void showSpeedPoints(List<SpeedPoint> speedPoints ) {
        this.speedPoints = speedPoints;
        //1-更新表格
        if(speedPoints!=null&&speedPoints.size()!=0) {
            binding.table.getTableData().setData(speedPoints);
        }else {
            binding.table.getTableData().setData(new ArrayList<>());
        }
        binding.table.notifyDataChanged();
        binding.table.invalidate();
        //2-更新图表
        ArrayList<Entry> heBuEntries = new ArrayList<>();//河底
        if(this.speedPoints!=null&&this.speedPoints.size()>0) {
            //河床
            for (SpeedPoint point : this.speedPoints) {
                // Bed elevation is stage minus depth. For example, stage 12.50 and depth 3.20 put
                // the bed at 9.30 at that distance.
                heBuEntries.add(new Entry(point.getDi().floatValue(), point.getStage().subtract(point.getDeep()).floatValue()));
            }
            LineDataSet heBuSet = new LineDataSet(heBuEntries, "河床");
            YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
            heBuSet.setAxisDependency(axisDependency);
            heBuSet.setDrawValues(false);
            heBuSet.setDrawCircles(false);
            heBuSet.setDrawFilled(true);
            heBuSet.setFillAlpha(255);
            heBuSet.setColor(androidx.appcompat.widget.j_2.p(R.color.colorRiverbed));
            heBuSet.setFillColor(androidx.appcompat.widget.j_2.p(R.color.colorRiverbed));
            heBuSet.setMode(LineDataSet.Mode.LINEAR);
            // Fills down to the chart's lowest Y value, so everything under the bed line is solid.
            heBuSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());
            ChartData<ILineDataSet> latitudeData = new LineData(heBuSet);

            // All data sets here use the left axis, so the right axis is hidden once there is
            // data.
            binding.chart.getAxisRight().setEnabled(false);
            // setData replaces the whole LineData with only the riverbed set, so the index checks
            // below start from a single set.
            binding.chart.setData(latitudeData);
            binding.chart.setDrawGridBackground(false);
            latitudeData.notifyDataChanged();
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
            binding.chart.animateY(1000);
            binding.chart.animateX(1000);
            //水位线，取第一条垂线的水位
            BigDecimal stage = this.speedPoints.get(0).getStage();
            if (stage != null) {
                binding.tvStage.setText(stage.toPlainString());
                ArrayList<Entry> stageEntries2 = new ArrayList<>();
                // The axis min and max are read after setData and notifyDataSetChanged, so the
                // level line spans the x range of the newly loaded points.
                stageEntries2.add(new Entry(binding.chart.getXAxis().getAxisMinimum(),
                        stage.floatValue()));
                stageEntries2.add(new Entry(binding.chart.getXAxis().getAxisMaximum(),
                        stage.floatValue()));
                LineDataSet stageSet = new LineDataSet(stageEntries2, "水位");
                stageSet.setAxisDependency(axisDependency);
                stageSet.setDrawFilled(true);
                stageSet.setDrawCircles(false);
                stageSet.setDrawValues(false);
                stageSet.setFillAlpha(200);
                stageSet.setColor(androidx.appcompat.widget.j_2.p(R.color.deepskyblue));
                stageSet.setFillColor(androidx.appcompat.widget.j_2.p(R.color.deepskyblue));
                stageSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());
                //更新第一个水位线，如果已存在
                if (binding.chart.getLineData().getDataSets().size() < 2) {
                    binding.chart.getLineData().getDataSets().add(0, stageSet);
                } else {
                    binding.chart.getLineData().getDataSets().set(0, stageSet);
                }
            } else {
                binding.tvStage.setText("");
                //删除第一个水位线，如果已存在
                if (binding.chart.getLineData().getDataSets().size() == 2) {
                    binding.chart.getLineData().getDataSets().remove(0);
                }
            }
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
            //3-流速曲线（绿色）
            ArrayList<Entry> latitudeEntries = new ArrayList<>();
            if (this.speedPoints != null && this.speedPoints.size() > 0) {
                for (SpeedPoint point : this.speedPoints) {
                    latitudeEntries.add(new Entry(point.getDi().floatValue(),
                            point.speed.floatValue()));
                }
            } else {//默认没有
                latitudeEntries.add(new Entry(0, 0));
            }

            LineDataSet latitudeDataSet = new LineDataSet(latitudeEntries, "流速");
            int color = androidx.appcompat.widget.j_2.p(R.color.grassgreen);
            latitudeDataSet.setDrawFilled(false);
            latitudeDataSet.setDrawCircles(true);
            latitudeDataSet.setCircleColor(color);
            latitudeDataSet.setDrawCircleHole(true);
            latitudeDataSet.setCircleColorHole(color);
            latitudeDataSet.setDrawValues(true);
            latitudeDataSet.setValueFormatter(new ChartValueFormatter(0));
            latitudeDataSet.setValueTextSize(10);
            latitudeDataSet.setValueTextColor(androidx.appcompat.widget.j_2.p(R.color.colorMtext));
            // Dashes are 10 long with 15 gaps, starting at phase 0.
            latitudeDataSet.enableDashedLine(10f, 15f, 0f);
            latitudeDataSet.setColor(androidx.appcompat.widget.j_2.p(R.color.grassgreen));
            latitudeDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //更新最后一个流速线，如果已存在
            if (binding.chart.getLineData().getDataSets().size() == 2) {
                binding.chart.getLineData().getDataSets().add(latitudeDataSet);
            } else {
                binding.chart.getLineData().getDataSets().set(2, latitudeDataSet);
            }
            // The LineData is notified before the chart so the chart recomputes its range from the
            // new sets.
            binding.chart.getLineData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
        } else {
            // Clearing removes the data so the "暂无数据" text is shown.
            binding.chart.clear();//清空流速图表
        }
    }

    //选择站点
    public final void selectStation(StationEntity stationEntity) {
        // Null means no station. An id of 0 is stored so the next start also restores no station.
        currentStation = stationEntity;
        if (stationEntity == null) {
            // The final true makes SPUtils commit synchronously, so the id is written before this
            // returns.
            SPUtils.getInstance().put("LAST_STATION_ID", 0L, true);
            binding.tvStationName.setVisibility(View.INVISIBLE);
            binding.tvStcp.setVisibility(View.INVISIBLE);
            binding.tvL.setText("");
            binding.tvR.setText("");
            binding.tvM.setText("");
        } else {
            SPUtils.getInstance().put("LAST_STATION_ID", stationEntity.getId().longValue(), true);
            binding.tvStationName.setVisibility(View.VISIBLE);
            binding.tvStationName.setText(stationEntity.getName());
            binding.tvStcp.setVisibility(View.VISIBLE);
            binding.tvStcp.setText(stationEntity.getStcp());
            binding.tvL.setText("" + stationEntity.getL());
            binding.tvR.setText("" + stationEntity.getR());
            binding.tvM.setText("" + stationEntity.getM());
        }
    }

    /**
     * The app exits only on a second press within 1000 ms. Presses at 5000 and 5800 ms exit;
     * presses at 5000 and 6200 ms show the toast again and restart the window. Because
     * lastBackPressTime starts at 0, the first press always shows the toast.
     */
    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            lastBackPressTime = currentTime;
        } else {
            AppUtils.exitApp();
        }
    }

    //选中垂线和录入类型，弹出录入窗口
    public final void showMeasureInputDialog(int selectedLine, int measureMode) {
        this.selectedLine = selectedLine;//选择的垂线
        this.measureMode = measureMode;//选择的测量类型
        // The redraw happens after both fields are updated, so anything drawn from them, such as
        // the SelectedCellBackgroundFormat built with this activity, sees the new selection.
        binding.table.invalidate();
        // Vertical 0 gets no dialog, but the selection set above stays in place.
        if(selectedLine==0){//第一条垂线为岸边
            ToastUtils.showLong("默认第一条垂线为岸边，无需测量");
            return;
        }

        StringBuilder message = new StringBuilder(
                "垂线起点距 " + speedPoints.get(selectedLine).getDi().toPlainString() + " m\r\n");
        float checkedNumber = 0;
        String hint = "";
        // Mode 1 prefills the last read depth; modes 2 to 5 prefill the last read speed. Any other
        // mode leaves a 0.0 prefill and an empty button label.
        switch (measureMode) {
            case 1:
                message.append("仪器最近读取的水深为");
                checkedNumber = flowCoefficients.depth;
                hint = "录入水深";
                break;
            case 2:
                message.append("仪器最近读取的流速为");
                checkedNumber = flowCoefficients.speed;
                hint = "录入平均流速";
                break;
            case 3:
                message.append("仪器最近读取的流速为");
                checkedNumber = flowCoefficients.speed;
                hint = "录入点流速(0.2倍水深)";
                break;
            case 4:
                message.append("仪器最近读取的流速为");
                checkedNumber = flowCoefficients.speed;
                hint = "录入点流速(0.6倍水深)";
                break;
            case 5:
                message.append("仪器最近读取的流速为");
                checkedNumber = flowCoefficients.speed;
                hint = "录入点流速(0.8倍水深)";
                break;
        }

        InputDialog.Builder builder = new InputDialog.Builder(this);
        builder.inputType = 8192;
        float finalCheckedNumber0 = checkedNumber;
        // The line and mode are captured now, so a later change to the fields does not redirect
        // this entry.
        builder.inputCallback = new MeasureInputCallback(this, selectedLine, measureMode);
        builder.inputHint = "可手动输入";
        // A float prints with at least one decimal, so 1.5f gives "1.5" and 2f gives "2.0".
        builder.inputPrefill = ""+ finalCheckedNumber0;
        builder.allowEmptyInput = false;
        builder.content = message.toString();
        builder.negativeColor = ColorStateUtils.fromColor(this, androidx.appcompat.widget.j_2.p(R.color.colorAccent));
        builder.negativeColorSet = true;
        builder.positiveColor = ColorStateUtils.fromColor(this, androidx.appcompat.widget.j_2.p(R.color.colorPrimary));
        builder.positiveColorSet = true;
        builder.negativeText = "取消";
        builder.positiveText = hint;
        new InputDialog(builder).show();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 隐藏虚拟按键
        if (BarUtils.isSupportNavBar()){
            BarUtils.setNavBarVisibility(this,false);
        }
    }

    /**
     * Without a connection, only a toast is shown.
     */
    public final void sendCollectCommand(){
        //采集流速
        if(deviceConnection!=null){
            deviceConnection.send(androidx.appcompat.widget.j_2.e);
        }else {
            ToastUtils.showShort("未连接设备");
        }
    }

    /**
     * The sheet lists the stations in getAll order followed by three fixed rows, and the fixed
     * rows are matched from the end. Any position before them indexes allStations directly. With
     * no stations, only the three fixed rows appear.
     */
    public void onClStationClick(View view) {
        List<StationEntity> allStations = AppDatabase.Holder.INSTANCE.stationDao().getAll();
        ArrayList<SheetItem> items = new ArrayList<>();
        for (StationEntity allStation : allStations) {
            items.add(new SheetItem(allStation.getName()));
        }
        items.add(new SheetItem("编辑当前站点"));
        items.add(new SheetItem("删除当前站点"));
        items.add(new SheetItem("新建站点"));
        androidx.appcompat.widget.j_2.J(this, items, "", new q_2() {
            @Override
            public final void q(int position) {
                // A new station gets a bundle without stationId, while editing passes stationId.
                // In both cases the station returned by the dialog becomes current.
                if (position==items.size()-1) {
                    //新建站点
                    EditStationDialogFragment fragment = new EditStationDialogFragment();
                    fragment.listener = stationEntity -> selectStation(stationEntity);
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    fragment.show(MeasureActivity.this.getSupportFragmentManager(), "EditStationDialogFragment");
                } else if (position==items.size()-2) {
                    //删除站点
                    if(currentStation==null){
                        ToastUtils.showShort("当前没有选择站点");
                    }else {
                        // This only asks for confirmation; DeleteStationCallback performs the
                        // deletion.
                        androidx.appcompat.widget.j_2
                                .G(MeasureActivity.this,
                                        "删除站点 " + currentStation.getName(),
                                        "删除站点将会同时删除该站点下断面信息",
                                        "", "",
                                        "确定删除", "取消",
                                        true, true,
                                        new DeleteStationCallback(MeasureActivity.this))
                                .c();
                    }
                } else if (position==items.size()-3) {
                    //编辑站点
                    if(currentStation==null){
                        ToastUtils.showShort("当前没有选择站点");
                    }else {
                        Long id = currentStation.getId();
                        EditStationDialogFragment fragment = new EditStationDialogFragment();
                        fragment.listener = stationEntity -> selectStation(stationEntity);
                        Bundle bundle = new Bundle();
                        bundle.putLong("stationId", id);
                        fragment.setArguments(bundle);
                        fragment.show(MeasureActivity.this.getSupportFragmentManager(), "EditStationDialogFragment");
                    }
                } else {
                    StationEntity selectedStation = allStations.get(position);
                    selectStation(selectedStation); //选择站点
                }
            }
        }).c();
    }

    public void onClBtClick(View view) {
        androidx.appcompat.widget.j_2.J(this, deviceMenu, "",
                new q_2() {
                    @Override
                    public final void q(int position1) {
                        // The cases follow the order of deviceMenu built in onCreate, so
                        // reordering that list means renumbering these cases.
                        switch (position1) {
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
                                    // The command goes out before disconnect while the link is
                                    // still open. The disconnect runs regardless of the toast
                                    // branch.
                                    deviceConnection.send(androidx.appcompat.widget.j_2.h);
                                }else {
                                    ToastUtils.showShort("未连接设备");
                                }
                                if(deviceConnection!=null){
                                    deviceConnection.disconnect();
                                }
                                break;
                            case 2:
                                sendCollectCommand();
                                break;
                            case 3:
                                if(deviceConnection!=null){
                                    deviceConnection.send(androidx.appcompat.widget.j_2.d);
                                }else {
                                    ToastUtils.showShort("未连接设备");
                                }
                                break;
                            case 4:
                                if(deviceConnection!=null){
                                    // Calibration is offered only with a connected device.
                                    DeviceCalListener listener = new DeviceCalListener(this);
                                    DeviceCalDialogFragment fragment = new DeviceCalDialogFragment();
                                    fragment.listener = listener;
                                    fragment.show(MeasureActivity.this.getSupportFragmentManager(), "DeviceCalDialogFragment");
                                }else {
                                    ToastUtils.showLong("请先链接设备");
                                }
                                break;
                        }
                    }
                }
        ).c();
    }

    public void onMore2Click(View view) {
        androidx.appcompat.widget.j_2
                .G(MeasureActivity.this,
                        "警告", "是否退出应用？",
                        "", "", "确定退出", "取消", true, true,
                        new ExitConfirmListener())
                .c();
    }

    public void onMoreClick(View view) {
        androidx.appcompat.widget.j_2.J(this, moreMenu, "取消", new q_2() {
            @Override
            public final void q(int position) {
                // Only cases 0, 3 and 4 set a class. The other cases return before startActivity
                // is reached with null.
                Class<?> targetClass = null;
                switch (position) {
                    case 0:
                        targetClass = FileSearchActivity.class;
                        break;
                    case 1:
                        TimesSearchDialogFragment fragment = new TimesSearchDialogFragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        fragment.show(MeasureActivity.this.getSupportFragmentManager(), "TimesSearchDialogFragment");
                        return;
                    case 2:
                        androidx.appcompat.widget.j_2
                                .G(MeasureActivity.this,
                                        "警告", "删除表格中的数据？",
                                        "", "", "确定删除", "取消", true, true,
                                        new ClearLinesConfirmCallback(this))
                                .c();
                        // This opens a dialog instead of an activity, so it returns before
                        // startActivity.
                        return;
                    case 3:
                        targetClass = HelpActivity.class;
                        break;
                    case 4:
                        targetClass = AboutActivity.class;
                        break;
                    default:
                        return;
                }
                ActivityUtils.startActivity(targetClass);
            }
        }).c();
    }
}
