/*
 * Hosts the measuring screen: four fragments fill the station, section, verticals and device
 * containers, and the verticals fragment pushes every change in its list to the section fragment
 * through the callback given to its constructor. A new vertical comes back from
 * NewSpeedLineActivity under request code 100 and is handed to the verticals fragment. Ending a
 * run reads the selected station, the section the DAO returns for it and the current verticals. It
 * then derives each vertical's water level from the section bed and passes the resulting
 * FlowCalculation to TimesDialogFragment. The menus dispatch on item position, so each list's
 * order is part of its behaviour.
 */
package com.bravodex.radarflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.cs2java.FlowCalculation;
import com.bravodex.radarflow.cs2java.MathHelper;
import com.bravodex.radarflow.cs2java.SpeedPoint;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.SectionPoint;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.databinding.ActivityMeasureBinding;
import com.bravodex.radarflow.device.DeviceFragment;
import com.bravodex.radarflow.dialogfragment.EditCoeDialogFragment;
import com.bravodex.radarflow.dialogfragment.EditSectionDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesSearchDialogFragment;
import com.bravodex.radarflow.mesure.MesureFragment;
import com.bravodex.radarflow.other.AboutActivity;
import com.bravodex.radarflow.other.FileSearchActivity;
import com.bravodex.radarflow.other.HelpActivity;
import com.bravodex.radarflow.section.SectionFragment;
import com.bravodex.radarflow.station.StationFragment;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.syvoria.common.rxComponet.RxActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: station, section, verticals and device panes, with the buttons that add a
 * vertical and end the run.
 */
public class MainActivity extends RxActivity {
    ActivityMeasureBinding binding;
    /**
     * The fragments are created once in onCreate; the click handlers and endRun call into them
     * directly.
     */
    StationFragment stationFragment;
    SectionFragment sectionFragment;
    MesureFragment mesureFragment;
    DeviceFragment deviceFragment;
    /**
     * The entry order is the position order that onMoreClick switches on; inserting or reordering
     * an entry changes which action each position runs.
     */
    List<TieBean> moreMenu = new ArrayList<>(Arrays.asList(new TieBean("已导出表格"),
            new TieBean("历史测次"), new TieBean("清除当前垂线记录"),
            new TieBean("帮助"), new TieBean("关于")));
    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stationFragment = new StationFragment();
        sectionFragment = new SectionFragment();
        // The lambda reads sectionFragment when it runs, so vertical changes reach the instance
        // created on the line before.
        mesureFragment = new MesureFragment(speedPoints -> sectionFragment.onUpdateSection(speedPoints));
        deviceFragment = new DeviceFragment();
        // commit only schedules the transaction, so the fragments' views exist after onCreate
        // returns, not during it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.cl_station, stationFragment)
                .replace(R.id.cl_section, sectionFragment)
                .replace(R.id.cl_times, mesureFragment)
                .replace(R.id.cl_bt, deviceFragment)
                .commit();
        binding.clStation.setOnClickListener(v -> stationFragment.showFunMenu());
        binding.clBt.setOnClickListener(v -> deviceFragment.showFunMenu());
        binding.tvMore3.setOnClickListener(v -> showSectionMenu());
        // Request code 100 is the one onActivityResult accepts.
        binding.btnStart.setOnClickListener(v -> startActivityForResult(new Intent(this, NewSpeedLineActivity.class), 100));
        binding.btnStart2.setOnClickListener(v -> endRun());
        binding.tvMore.setOnClickListener(new ViewClickRouter(0, this));
        binding.tvMore2.setOnClickListener(v -> onMore2Click(v));
    }

    /**
     * The vertical NewSpeedLineActivity returns (result code 100, extras dis, deep and speed).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100 and data must be present; a cancelled or different result adds
        // nothing.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            // Each extra is cast to BigDecimal, and an absent one arrives as null; addSpeedLine
            // takes distance, speed, then depth.
            mesureFragment.addSpeedLine((BigDecimal) data.getSerializableExtra("dis"),
                    (BigDecimal) data.getSerializableExtra("speed"), (BigDecimal) data.getSerializableExtra("deep"));
        }
    }

    /**
     * Ends the run: the flow over the verticals with the current station's coefficients (L near
     * the left bank, R near the right bank, M for the whole discharge) and its section.
     */
    private void endRun() {
        // Both inputs are read up front, but the checks below run station first, then section,
        // then verticals, each showing a toast and returning at the first miss.
        StationEntity station = stationFragment.getCurrentStationEntity();
        List<SpeedPoint> speedPoints = mesureFragment.getSpeedPoints();
        if (station == null) {
            ToastUtils.showShort("当前没有选择站点");
            return;
        }
        // Only the section the DAO returns as last for this station is used.
        SectionEntity section = AppDatabase.singleInstance().sectionEntityDao().getLastSectionEntity(station.getId());
        if (section == null) {
            ToastUtils.showShort("当前站点没有断面");
            return;
        }
        if (speedPoints == null || speedPoints.isEmpty()) {
            ToastUtils.showShort("没有垂线数据");
            return;
        }
        // Distances are rounded as the verticals' are, so a vertical on a section point matches it.
        ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> areaTable = new ArrayList<>();
        // Each section point becomes a (distance, bed elevation) pair. Going through
        // String.valueOf keeps the double's printed value, so 0.1 becomes 0.1 rather than its long
        // binary expansion.
        for (SectionPoint point : section.getSection()) {
            areaTable.add(new AbstractMap.SimpleEntry<>(MathHelper.WIDTH(new BigDecimal(String.valueOf(point.getDI()))),
                    new BigDecimal(String.valueOf(point.getZB()))));
        }
        // A vertical's water level is the bed elevation at its distance plus its depth. Between
        // two section points the bed lies on the straight line between them, and that point goes
        // into the area table.
        List<SpeedPoint> verticals = new ArrayList<>();
        // The walk relies on the table being in ascending distance order and stops at the first
        // entry whose distance is not below the vertical's. The stored stage is kept when the
        // vertical lies before the first point (i is 0) or beyond the last (no entry reached).
        for (SpeedPoint point : speedPoints) {
            BigDecimal stage = point.getStage();
            for (int i = 0; i < areaTable.size(); i++) {
                AbstractMap.SimpleEntry<BigDecimal, BigDecimal> entry = areaTable.get(i);
                int side = entry.getKey().compareTo(point.getDi());
                // On an exact match, the section point's elevation is the bed under the vertical.
                if (side == 0) {
                    stage = entry.getValue().add(point.getDeep());
                } else if (side > 0 && i > 0) {
                    // Entry i-1 was passed, so its distance is below the vertical's and the
                    // divisor is positive. Example: points (0 m, 10) and (10 m, 8) with a vertical
                    // at 5 m and depth 1.5 give a bed of 10 + (8 - 10) * 5 / 10 = 9 and a stage of
                    // 10.5.
                    AbstractMap.SimpleEntry<BigDecimal, BigDecimal> before = areaTable.get(i - 1);
                    BigDecimal bed = MathHelper.HEIGHT(before.getValue().add(entry.getValue().subtract(before.getValue())
                            .multiply(point.getDi().subtract(before.getKey()))
                            .divide(entry.getKey().subtract(before.getKey()), 8, RoundingMode.HALF_EVEN)));
                    // Inserting the interpolated point at i keeps the table ordered, lets a later
                    // vertical at the same distance take the exact-match branch, and gives
                    // FlowCalculation the bed under every vertical. The break that follows means
                    // the shifted indexes are never walked.
                    areaTable.add(i, new AbstractMap.SimpleEntry<>(point.getDi(), bed));
                    stage = bed.add(point.getDeep());
                }
                if (side >= 0) break;
            }
            // The new SpeedPoint carries the derived stage; the fragment's own points are not
            // modified.
            verticals.add(new SpeedPoint(point.getTime(), point.getDi(), point.getSpeed(), stage, point.getDeep()));
        }
        // The coefficient for the bank the run started from goes first: starting left gives (L, R)
        // and starting right gives (R, L).
        boolean startLeft = mesureFragment.isStartLeft();
        BigDecimal left = new BigDecimal(String.valueOf(station.getL()));
        BigDecimal right = new BigDecimal(String.valueOf(station.getR()));
        FlowCalculation flow = new FlowCalculation(verticals, startLeft, startLeft ? left : right, startLeft ? right : left,
                areaTable, new BigDecimal(String.valueOf(station.getM())));
        // Picks the earliest start by string order, which matches time order for fixed-width
        // timestamps; the list was checked non-empty, so get finds a value.
        String startTime = speedPoints.stream().map(SpeedPoint::getTime).min(String::compareTo).get();
        // The dialog shows the result with saving enabled, covers the span from the earliest
        // vertical's time to now, and carries the station's and section's details.
        TimesDialogFragment.newInstance().setFlow(flow).setEnableSave(true)
                .setTimeStr(startTime, TimeUtils.getNowString())
                .setStationName(station.getName()).setBasin(station.getBasin())
                .setWatershed(station.getWatershed()).setAddress(station.getAddress())
                .setSectionName(section.getName())
                .show(getSupportFragmentManager(), "TimesDialogFragment");
    }

    /**
     * The main menu: exported tables, history, clear the verticals, help, about.
     */
    public void onMoreClick(View view) {
        // Positions follow moreMenu; the clicked view is passed on to the clear confirmation.
        DialogUIUtils.showSheet(this, moreMenu, "取消", new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 0:
                        ActivityUtils.startActivity(FileSearchActivity.class);
                        break;
                    case 1:
                        TimesSearchDialogFragment.newInstance().show(getSupportFragmentManager(), "TimesSearchDialogFragment");
                        break;
                    case 2:
                        mesureFragment.showClearConfirm(view);
                        break;
                    case 3:
                        ActivityUtils.startActivity(HelpActivity.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity(AboutActivity.class);
                        break;
                }
            }
        }).show();
    }

    public void onMore2Click(View view) {
        // Asks for confirmation before exiting; the answer is handled by ExitConfirmListener.
        DialogUIUtils.showAlert(this, "警告", "是否退出应用？", "", "", "确定退出", "取消", true, true,
                new ExitConfirmListener()).show();
    }

    /**
     * Section menu (SectionFragment.showFunMenu is empty): edit or create the current station's
     * section, or set its flow calculation coefficients.
     */
    private void showSectionMenu() {
        // The station is read once here and captured by the sheet's listener, so both choices act
        // on the station selected when the sheet opened.
        StationEntity station = stationFragment.getCurrentStationEntity();
        if (station == null) {
            ToastUtils.showShort("当前没有选择站点");
            return;
        }
        List<TieBean> items = Arrays.asList(new TieBean("编辑当前断面"), new TieBean("设置流量计算系数"));
        DialogUIUtils.showSheet(this, items, "取消", new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // The section is looked up at click time: with none, the editor creates one for
                // the station id, otherwise it edits the existing section by its id.
                SectionEntity section = AppDatabase.singleInstance().sectionEntityDao().getLastSectionEntity(station.getId());
                if (position == 0) {
                    (section == null ? EditSectionDialogFragment.newInstance(station.getId(), null)
                            : EditSectionDialogFragment.editInstance(section.getId(), null))
                            .show(getSupportFragmentManager(), "EditSectionDialogFragment");
                } else {
                    // The station's coefficients: the station pane shows them and the run uses them.
                    EditCoeDialogFragment.editInstance(station.getL(), station.getR(), station.getM(), (l, r, m) -> {
                        // The entity is changed in place, saved, then handed to the station pane
                        // so that it shows the new values.
                        station.setL(l);
                        station.setR(r);
                        station.setM(m);
                        AppDatabase.singleInstance().stationEntityDao().update(station);
                        stationFragment.onUpdateStation(station);
                    }).show(getSupportFragmentManager(), "EditCoeDialogFragment");
                }
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // A second press within 1000 ms exits. Example: a press at 5000 shows the toast and
        // records 5000; a press at 5800 (800 ms later) exits, while one at 6200 (1200 ms later)
        // shows the toast again and records 6200.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            lastBackPressTime = currentTime;
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the navigation bar is hidden again whenever a dialog or
        // another screen hands focus back.
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }
}
