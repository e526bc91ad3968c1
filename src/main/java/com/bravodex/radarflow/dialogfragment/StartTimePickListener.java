/*
 * Second step of the export chain: after the start date is saved, it opens the end date picker and
 * carries the start date forward in an EndTimePickListener.
 */
package com.bravodex.radarflow.dialogfragment;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.bravodex.radarflow.data.room.bean.StationEntity;

class StartTimePickListener extends DialogUIDateTimeSaveListener {
    final StationPickListener parent;
    final StationEntity station;

    public StartTimePickListener(StationPickListener parent, StationEntity station) {
        this.parent = parent;
        this.station = station;
    }

    @Override
    public void onSaveSelectedDate(int dateIndex, String date) {
        // The picker is given a time 30 days after now from TimeUtils.getMillisByNow; the picked
        // string later reaches the file name and the record query unchanged.
        DialogUIUtils.showDatePick(parent.fragment.getActivity(), "请选择结束时间",
                TimeUtils.getMillisByNow(30, TimeConstants.DAY), 2,
                new EndTimePickListener(this, date)
        ).show();
    }
}
