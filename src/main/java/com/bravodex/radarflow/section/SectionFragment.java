/*
 * Draws a river cross-section on one line chart. onUpdateSection replaces the chart data with a
 * filled riverbed line, then adds a water-level band and a speed line. That leaves water at index
 * 0, riverbed at 1 and speed at 2. onUpdateStartWater and onSpeedLineChange find their sets by
 * these indexes in the chart's current LineData, so they rely on onUpdateSection having installed
 * data first. initChart, run from onActivityCreated, only styles axes, legend and touch behaviour,
 * and the static methods back the fill and value formatters the chart calls while drawing.
 */
package com.bravodex.radarflow.section;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.MathHelper;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.databinding.FragmentSectionBinding;
import com.bravodex.radarflow.station.FunInterface;
import com.syvoria.common.rxComponet.RxFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ColorUtils;

public class SectionFragment extends RxFragment implements FunInterface {

    FragmentSectionBinding binding;


    //region LIFE_METHOD
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set when the chart is styled.
        initChart();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion

    @Override
    public void showFunMenu() {

    }

    private void initChart() {
        binding.chartSection.setNoDataText("暂无数据");
        binding.chartSection.setDrawGridBackground(false);

        //region PART_X

        var colorAxis = ColorUtils.getColor(R.color.colorMtext);
        binding.chartSection.getXAxis().setTextColor(colorAxis);
        binding.chartSection.getXAxis().setAxisLineColor(colorAxis);
        binding.chartSection.getXAxis().setGridColor(colorAxis);
        binding.chartSection.getXAxis().setPosition(XAxis.XAxisPosition.TOP);

        //endregion

        //region PART_left
        binding.chartSection.getAxisLeft().setTextColor(colorAxis);

        //endregion

        //region PART_Y
        //右竖线
        var yAxisForSpeed = binding.chartSection.getAxisRight();
        // Enabled here, but onUpdateSection turns it off again once data arrives, and every data
        // set is plotted against the left axis.
        yAxisForSpeed.setEnabled(true);//流速标签
        yAxisForSpeed.setTextColor(colorAxis);
        yAxisForSpeed.setAxisLineColor(colorAxis);
        yAxisForSpeed.setGridColor(colorAxis);
        // Adds 90 percent of the axis range as padding above and below.
        yAxisForSpeed.setSpaceTop(90f);
        yAxisForSpeed.setSpaceBottom(90f);
        yAxisForSpeed.setGranularityEnabled(false);
        //endregion

        binding.chartSection.getLegend().setTextColor(colorAxis);
        //隐藏
        binding.chartSection.getDescription().setEnabled(false);
        //双击缩放
        binding.chartSection.setDoubleTapToZoomEnabled(false);
        //y轴不缩放
        binding.chartSection.setScaleYEnabled(false);
        //高亮
        binding.chartSection.setHighlightPerTapEnabled(false);
        binding.chartSection.setHighlightPerDragEnabled(false);

    }


    /**
     * Used by the water band's fill formatter; this and the other two public static methods only
     * forward to the private helpers at the end.
     */
    public static float startWaterMinY(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return minYForStartWater(dataSet, dataProvider);
    }

    public static String formatSpeedLabel(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return formatSpeedLabelText(value, entry, dataSetIndex, viewPortHandler);
    }

    public static float sectionMinY(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return minYForSection(dataSet, dataProvider);
    }

    /**
     * 流速折线
     *
     * @param speeds speedList
     */
    @SuppressLint("CheckResult")
    public void onSpeedLineChange(List<SpeedPoint> speeds) {
        ArrayList<Entry> values = new ArrayList();
        if (speeds != null && !speeds.isEmpty()) {
            for (SpeedPoint speed : speeds) {
                // x comes from getDi() and y from the point's speed.
                values.add(new Entry(speed.getDi().floatValue(), speed.speed.floatValue()));
            }
        } else {
            // A null or empty list still yields one point at (0, 0), so the speed set is never
            // empty.
            values.add(new Entry(0, 0));
        }

        LineDataSet set1 = new LineDataSet(values, "流速");

        int colorGrassGreen = ColorUtils.getColor(com.bravodex.radarflow2.R.color.grassgreen);
        set1.setDrawFilled(false);
        set1.setDrawCircles(true);
        set1.setCircleColor(colorGrassGreen);
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(colorGrassGreen);
        set1.setDrawValues(true);
        // Each point gets a value label drawn at size 10 in the axis text colour, with text from
        // formatSpeedLabel.
        set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatSpeedLabel(value, entry, dataSetIndex, viewPortHandler));

        set1.setValueTextSize(10f);
        set1.setValueTextColor(ColorUtils.getColor(R.color.colorMtext));

        set1.enableDashedLine(10, 15, 0);
        set1.setColor(ColorUtils.getColor(com.bravodex.radarflow2.R.color.grassgreen));
        // Plotted on the left axis because onUpdateSection disables the right one.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        // With water and riverbed present (size 2), the speed set is appended as index 2; any
        // other size replaces index 2, which assumes an earlier speed set is already there.
        if (binding.chartSection.getLineData().getDataSets().size() == 2) {
            binding.chartSection.getLineData().getDataSets().add(set1);
        } else {
            binding.chartSection.getLineData().getDataSets().set(2, set1);
        }
        //切换数据
        binding.chartSection.getLineData().notifyDataChanged();
        // The data and the chart are both notified so axis ranges are recalculated before the
        // redraw.
        binding.chartSection.notifyDataSetChanged();
        binding.chartSection.invalidate();
    }

    /**
     * 断面折线
     *
     * @param speeds speedList
     */
    @SuppressLint("CheckResult")
    public void onUpdateSection(List<SpeedPoint> speeds) {
        ArrayList<Entry> values = new ArrayList<>();
        if (speeds != null && !speeds.isEmpty()) {
            for (SpeedPoint point : speeds) {
                // y is the bed height, stage minus deep; for example, stage 12.5 and deep 3.2 give
                // 9.3.
                values.add(new Entry(point.getDi().floatValue(), point.getStage().subtract(point.getDeep()).floatValue()));
            }
            LineDataSet set1 = new LineDataSet(values, "河床");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setDrawFilled(true);
            // Fully opaque fill. Sets are drawn in list order, so this riverbed, drawn after the
            // water band at index 0, hides the band below the bed.
            set1.setFillAlpha(0xff);
            set1.setColor(ColorUtils.getColor(R.color.colorRiverbed));
            set1.setFillColor(ColorUtils.getColor(R.color.colorRiverbed));
            set1.setMode(LineDataSet.Mode.LINEAR);
            // set the filled area
            set1.setFillFormatter((dataSet, dataProvider) -> sectionMinY(dataSet, dataProvider));
            // A new LineData drops all previous sets, so the water and speed sets are rebuilt
            // below on every call.
            LineData ldSection = new LineData(set1);
            binding.chartSection.getAxisRight().setEnabled(false);
            //灌入数据源
            binding.chartSection.setData(ldSection);
            binding.chartSection.setDrawGridBackground(false);
            ldSection.notifyDataChanged();
            binding.chartSection.notifyDataSetChanged();
            binding.chartSection.invalidate();

            binding.chartSection.animateY(1000);
            binding.chartSection.animateX(1000);

            // Order matters: onUpdateStartWater takes its x range from the data just set, and
            // onSpeedLineChange expects the water and riverbed sets already in place; the first
            // point's stage serves as the water level.
            onUpdateStartWater(speeds.get(0).getStage());//绘制水位
            onSpeedLineChange(speeds);
        } else {
            // Null or empty input empties the chart, which then shows the no-data text set in
            // initChart.
            binding.chartSection.clear();
        }
    }

    /**
     * 起点水位
     *
     * @param stage 水位
     */
    @SuppressLint("CheckResult")
    public void onUpdateStartWater(BigDecimal stage) {

        if (stage != null) {
            ArrayList<Entry> values = new ArrayList<>();
            // The band spans the current x axis at constant height; for example, stage 12.5 over x
            // 0 to 80 gives points (0, 12.5) and (80, 12.5).
            values.add(new Entry(binding.chartSection.getXAxis().getAxisMinimum(), stage.floatValue()));
            values.add(new Entry(binding.chartSection.getXAxis().getAxisMaximum(), stage.floatValue()));
            LineDataSet set1 = new LineDataSet(values, "水位");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setFillAlpha(200);
            set1.setColor(ColorUtils.getColor(com.bravodex.radarflow2.R.color.deepskyblue));
            set1.setFillColor(ColorUtils.getColor(com.bravodex.radarflow2.R.color.deepskyblue));
            set1.setFillFormatter((dataSet, dataProvider) -> startWaterMinY(dataSet, dataProvider));

            // With only the riverbed present, the band is inserted at index 0 and pushes the
            // riverbed to index 1; otherwise index 0 is replaced.
            if (binding.chartSection.getLineData().getDataSets().size() < 2) {
                binding.chartSection.getLineData().getDataSets().add(0, set1);
            } else {
                binding.chartSection.getLineData().getDataSets().set(0, set1);
            }
        } else if (binding.chartSection.getLineData().getDataSets().size() == 2) {
            // A null stage removes index 0 only when exactly two sets exist, which is the water
            // band sitting before the riverbed.
            binding.chartSection.getLineData().getDataSets().remove(0);
        }
        binding.chartSection.notifyDataSetChanged();
        binding.chartSection.invalidate();
    }

    //region STATIC_METHOD
    private static float minYForStartWater(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
        // The fill's lower bound is the chart's minimum y, so the band is shaded from the water
        // line down to the chart bottom; minYForSection gives the riverbed the same bound.
        return lineDataProvider.getYChartMin();
    }

    private static String formatSpeedLabelText(float value, Entry entry, int position, ViewPortHandler viewPortHandler) {
        // The float goes through its string form, so the BigDecimal holds the short decimal rather
        // than the float's full binary expansion; toPlainString avoids exponent notation.
        return MathHelper.Z(new BigDecimal(value + "")).toPlainString();
    }

    private static float minYForSection(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
        return lineDataProvider.getYChartMin();
    }
    //endregion
}
