/*
 * Shows one saved measurement run in a row: station, run name, start time and the water level,
 * discharge, velocity and area results. A tap opens the run read-only in a TimesDialogFragment. A
 * long press asks for confirmation, then deletes the run from the database and removes the row
 * from the adapter.
 */
package com.bravodex.radarflow.dialogfragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.TimesEntity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

class SearchResultViewHolder extends BaseViewHolder<TimesEntity> {

    /**
     * Gives the row access to the host fragment for its dialogs and lets a delete remove the row.
     */
    final SearchResultAdapter adapter;
    TextView tv_station_name;
    TextView tv_times;
    TextView tv_time;
    TextView tv_water;
    TextView tv_q;

    TextView tv_vel;
    TextView tv_xsa;

    public SearchResultViewHolder(SearchResultAdapter adapter, ViewGroup parent, int type) {
        super(parent, type);
        this.adapter = adapter;
        this.tv_station_name = itemView.findViewById(R.id.tv_station_name);
        this.tv_times = itemView.findViewById(R.id.tv_times);
        this.tv_time = itemView.findViewById(R.id.tv_time);
        this.tv_water = itemView.findViewById(R.id.tv_water);
        this.tv_q = itemView.findViewById(R.id.tv_q);
        this.tv_vel = itemView.findViewById(R.id.tv_vel);
        this.tv_xsa = itemView.findViewById(R.id.tv_xsa);

        // Kind 0 routes the tap to onDetailClick.
        itemView.setOnClickListener(new SearchItemClickListener(0,this));
        // Long press asks for confirmation, then deletes the record
        itemView.setOnLongClickListener(v -> {

            new MaterialDialog.Builder(adapter.fragment.getActivity())
                    .title("提示")
                    .content("删除此测次？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {


                // itemData is read when the button is pressed, so the record deleted is the one
                // bound at that moment; the DAO call runs directly in the dialog callback.
                AppDatabase.singleInstance().timesEntityDao().delete(itemData);
                ToastUtils.showShort("删除成功");
                // The position is also taken at confirmation time, so one row is removed at the
                // holder's current place in the list.
                adapter.removeItems(getAdapterPosition(), 1);
            })
                    .show();


            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });


    }

    @Override
    public void onBind() {
        tv_station_name.setText(itemData.getStationName());
        tv_times.setText("测次: " + itemData.getName());
        tv_time.setText(itemData.getStartTime());
        // A run with no rows has no Q, VELSL or XSA. A missing value empties its field, so a
        // recycled row shows nothing of the record it showed before.
        tv_q.setText(itemData.getFlowCalculation().getQ() == null ? "" : itemData.getFlowCalculation().getQ().toPlainString());
        tv_vel.setText(itemData.getFlowCalculation().getVELSL() == null ? "" : itemData.getFlowCalculation().getVELSL().toPlainString());
        tv_xsa.setText(itemData.getFlowCalculation().getXSA() == null ? "" : itemData.getFlowCalculation().getXSA().toPlainString());
        // Water level follows the same rule: a null Ewl clears the field instead of leaving a
        // recycled value.
        if (itemData.getFlowCalculation().getEwl() != null)
            tv_water.setText(itemData.getFlowCalculation().getEwl().toPlainString());
        else
            tv_water.setText("");
    }




    /**
     * Opens the bound run in a TimesDialogFragment with saving turned off, filled from the
     * record's flow results, times, names and site fields. It is shown through the host's child
     * fragment manager, so it belongs to the search fragment.
     */
    void onDetailClick(View view) {
        TimesDialogFragment dialogFragment = TimesDialogFragment.newInstance();
        dialogFragment.setFlow(itemData.getFlowCalculation())
                .setEnableSave(false)
                .setTimeStr(itemData.getStartTime(), itemData.getEndTime())
                .setStationName(itemData.getStationName())
                .setWeather(itemData.getWether())
                .setName(itemData.getName())
                .setBasin(itemData.getBasin())
                .setWatershed(itemData.getWatershed())
                .setAddress(itemData.getAddress())
                .setSectionName(itemData.getSectionName())
                .show(adapter.fragment.getChildFragmentManager(), "TimesDialogFragment");

    }
}
