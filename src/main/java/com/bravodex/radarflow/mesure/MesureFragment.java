/*
 * Shows and edits a table of measured verticals, each a SpeedPoint keyed by its start-point
 * distance di and holding depth and mean speed. Points arrive through addSpeedLine and are kept
 * sorted by di. Each change goes through onUpdateSpeedTable, which stores the list as JSON in
 * shared preferences, refreshes the table and passes the list to the SpeedPointsUpdateListener. A
 * second after onActivityCreated, restoreSavedLines builds the table and reloads the stored list,
 * so the table's columns exist before any refresh. Deleting one row or clearing all rows is
 * confirmed in a dialog first.
 */
package com.bravodex.radarflow.mesure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.TextImageDrawFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.SpKey;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.databinding.FragmentMesureBinding;
import com.bravodex.radarflow.station.FunInterface;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.syvoria.common.rxComponet.RxFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.blankj.utilcode.util.ColorUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MesureFragment extends RxFragment implements FunInterface {
    /**
     * Last accepted click time per row position for the delete column; it is static, so every
     * instance of this fragment shares it.
     */
    static final HashMap<Integer, Long> clickTimes = new HashMap<>();
    private SpeedPointsUpdateListener speedPointsUpdateListener;
    FragmentMesureBinding binding;
    final Column<BigDecimal> column_DI = new Column<>("起点距(米)", "di");
    final Column<BigDecimal> column_speed = new Column<>("平均流速(m/s)", "speed");
    final Column<BigDecimal> column_depth = new Column<>("河底水深(m)", "deep");
    /**
     * Bound to the di field as well, but drawn as a delete icon; its click handler works from the
     * row position, not from this value.
     */
    final Column<BigDecimal> column_delete = new Column<>("删除", "di");

    String startTime;
    String endTime;
    /**
     * Current list, sorted ascending by di; null until a point is added or a saved list is
     * restored.
     */
    List<SpeedPoint> speedPoints;
    /**
     * Styles the table and installs an empty TableData with the four columns; onUpdateSpeedTable
     * later puts data into this TableData, so this must run before it.
     */
    private void initTable() {
        final TableConfig config = binding.tableSpeed.getConfig();
        config.setShowTableTitle(false);
        config.setShowYSequence(true);
        config.setShowXSequence(false);
        config.setFixedYSequence(false);
        config.setShowColumnTitle(true);
        config.setFixedTitle(true);
        config.setVerticalPadding(ConvertUtils.dp2px(15));
        config.setFixedXSequence(true);
        LineStyle lineStyle = binding.tableSpeed.getConfig().getContentGridStyle();
        Context app = Utils.getApp();
        lineStyle.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, app.getResources().getDisplayMetrics()));
        lineStyle.setColor(ColorUtils.getColor(R.color.colorMtext));
        binding.tableSpeed.getConfig().getContentStyle().setTextColor(ColorUtils.getColor(R.color.colorMtext));
        column_delete.setOnColumnItemClickListener((column, value, row, position) -> showDeleteConfirm(column, value, row, position));
        column_delete.setDrawFormat(new TextImageDrawFormat<BigDecimal>(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), 2, 0) {
            @Override
            public Context getContext() {
                return Utils.getApp();
            }

            @Override
            public int getResourceID(BigDecimal o, String value, int position) {
                return R.mipmap.icon_delete;
            }
        });
        // The delete column shows only its icon, no text
        column_delete.setFormat(row -> "");
        List<SpeedPoint> objList = new ArrayList<>();
        TableData<SpeedPoint> tableData = new TableData<>("", objList, column_DI, column_depth, column_speed, column_delete);
        tableData.setYSequenceFormat(new ISequenceFormat() {
            @Override
            public String format(Integer integer) {
                // Sequence 1 is the title row, so it shows a header label and data rows are
                // shifted down by one: sequence 3 shows "2".
                if (integer == 1) {
                    return "序号";
                } else {
                    return String.valueOf(integer - 1);
                }
            }
        });
        binding.tableSpeed.setTableData(tableData);
    }

    /**
     * Drops any point whose di equals the new one's by compareTo, then appends the new point and
     * re-sorts; with di 0, 5, 10, replacing 5 leaves 0, 5, 10 with the new 5 in the middle.
     */
    private void replaceSpeedLine(SpeedPoint speedPoint, MaterialDialog dialog, DialogAction action) {
     this.speedPoints = this.speedPoints.stream().filter(row->
         row.getDi().compareTo(speedPoint.getDi()) != 0
        ).collect(Collectors.toList());
     this.speedPoints.add(speedPoint);
     this.speedPoints = this.speedPoints.stream().sorted(Comparator.comparing(row-> row.getDi())).collect(Collectors.toList());
     onUpdateSpeedTable(speedPoints);
    }

    private void showDeleteConfirm(Column<BigDecimal> delete, String value, BigDecimal row, int position) {
        // Ignore repeated clicks on the same row within 500 ms
        long currentTimeMillis = System.currentTimeMillis();
        Long lastClick = clickTimes.get(position);
        boolean isNewClick;
        // Example: after an accepted click at 1000 ms, a click at 1300 is ignored and one at 1600
        // is accepted, because the stored time moves only on accepted clicks.
        if (lastClick != null && currentTimeMillis - lastClick <= 500L) {
            isNewClick = false;
        } else {
            // Keeps the map small: once it holds five positions, it is emptied before the next one
            // is stored.
            if (clickTimes.size() == 5) {
                clickTimes.clear();
            }
            clickTimes.put(position, currentTimeMillis);
            isNewClick = true;
        }
        if (isNewClick) {
            // The position indexes both the di column's data and speedPoints, so this relies on
            // the table rows being in the list's order.
            DialogUIUtils.showAlert(getActivity(), "删除", "确认删除垂线(起点距):" + column_DI.getDatas().get(position).toPlainString() + "m", null, null, "取消", "确定", true, true, new DialogUIListener() {

                @Override
                public void onNegative() {
                    // Removal runs in this dialog's negative callback; the positive callback does
                    // nothing.
                    speedPoints.remove(position);
                    onUpdateSpeedTable(speedPoints);
                }

                @Override
                public void onPositive() {

                }
            }).show();
        }
    }


    public void addSpeedLine(BigDecimal di, BigDecimal speed, BigDecimal depth) {
        // The point is stamped with the current time, and its fourth value is zero.
        SpeedPoint speedPoint = new SpeedPoint(TimeUtils.getNowString(), di, speed, BigDecimal.ZERO, depth);
        if (speedPoints == null || speedPoints.isEmpty()) {
            speedPoints = new ArrayList<>();
            speedPoints.add(speedPoint);
        } else {
            // Matching uses compareTo, so a differing scale such as 2 and 2.00 counts as the same
            // vertical.
            boolean exists = speedPoints.stream().anyMatch(row -> row.getDi().compareTo(speedPoint.getDi()) == 0);
            if (exists) {
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("垂线已存在,是否覆盖?")
                        .positiveText("覆盖")
                        .negativeText("取消")
                        .onPositive((dialog, action) -> replaceSpeedLine(speedPoint, dialog, action))
                        .show();
            } else {
                speedPoints.add(speedPoint);
                speedPoints = speedPoints.stream().sorted(Comparator.comparing(row -> row.getDi())).collect(Collectors.toList());
            }
        }

        // Runs at once, even while the overwrite dialog is open, so the table shows the list as it
        // was; choosing to overwrite refreshes again through replaceSpeedLine.
        onUpdateSpeedTable(speedPoints);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Waits one second on the computation scheduler, then restores on the main thread, where
        // the table view may be touched.
        Observable.timer(1L, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> restoreSavedLines(time), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    /** For the system's re-creation; the screen replaces such a fragment with a new one. */
    public MesureFragment() {
    }

    public MesureFragment(SpeedPointsUpdateListener speedPointsUpdateListener) {
        this.speedPointsUpdateListener = speedPointsUpdateListener;
    }

    /**
     * Stores the list as JSON with a synchronous commit and widens the table to at least the width
     * of the cl_times view. It shows the list, or an empty one for null or empty input, redraws,
     * and then hands the list to the listener.
     */
    public void onUpdateSpeedTable(List<SpeedPoint> objList) {
        speedPoints = objList;
        String json = GsonUtils.toJson(objList);
        SPUtils.getInstance().put(SpKey.LAST_LINES, json, true);
        binding.tableSpeed.getConfig().setMinTableWidth(getActivity().findViewById(R.id.cl_times).getWidth());
        if (objList != null && objList.size() > 0) {
            binding.tableSpeed.getTableData().setData(objList);
        } else {
            binding.tableSpeed.getTableData().setData(new ArrayList<>());
        }
        binding.tableSpeed.notifyDataChanged();
        binding.tableSpeed.invalidate();
        speedPointsUpdateListener.onSpeedPointsUpdate(speedPoints);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True while the rb1 radio button is checked; other code reads it through isStartLeft.
     */
    boolean startLeft = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMesureBinding.inflate(inflater, container, false);
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            startLeft = checkedId == R.id.rb1;
        });
        // Clearing the table asks for confirmation first.
        binding.btnStart2.setOnClickListener(view -> showClearConfirm(view));
        
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    private void restoreSavedLines(Long time) {
        initTable();
        // A missing key yields "[]", so a first launch restores nothing and leaves speedPoints
        // unset, though initTable has still run.
        String json = SPUtils.getInstance().getString(SpKey.LAST_LINES, "[]");
        List<SpeedPoint> speedPoints = GsonUtils.fromJson(json, GsonUtils.getListType(SpeedPoint.class));
        if (speedPoints != null && !speedPoints.isEmpty()) {
            MesureFragment.this.speedPoints = speedPoints;
            onUpdateSpeedTable(MesureFragment.this.speedPoints);
        }

    }

    public void showClearConfirm(View view) {
        DialogUIUtils.showAlert(getActivity(), "警告", "删除表格中的数据？", "", "", "取消", "确定删除", true, true, new DialogUIListener() {

            @Override
            public void onNegative() {
                clearLines();
            }

            @Override
            public void onPositive() {

            }
        }).show();
    }

    public void clearLines() {
        // The key is removed here, but onUpdateSpeedTable then writes the empty list back as "[]".
        speedPoints = new ArrayList<>();
        SPUtils.getInstance().remove(SpKey.LAST_LINES, true);
        onUpdateSpeedTable(speedPoints);
    }

    public List<SpeedPoint> getSpeedPoints() {
        // Returns the field itself, which each update replaces with a new list.
        return speedPoints;
    }

    public boolean isStartLeft() {
        return startLeft;
    }

    @Override
    public void showFunMenu() {
    }
}
