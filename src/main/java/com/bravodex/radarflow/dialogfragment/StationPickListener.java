/*
 * First step of the export chain: turns the station picked from the sheet into a StationEntity and
 * opens the start date picker for it.
 */
package com.bravodex.radarflow.dialogfragment;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.bravodex.radarflow.data.room.bean.StationEntity;

import java.util.List;

class StationPickListener extends DialogUIItemListener {
    final TimesSearchDialogFragment fragment;
    final List<StationEntity> stationEntities;

    public StationPickListener(TimesSearchDialogFragment fragment, List<StationEntity> stationEntities) {
        this.fragment = fragment;
        this.stationEntities = stationEntities;
    }

    @Override
    public void onItemClick(CharSequence item, int checkedId) {
        // checkedId is the sheet position, which matches this list because export builds the sheet
        // from the same list in the same order.
        StationEntity stationEntity = stationEntities.get(checkedId);

        DialogUIUtils.showDatePick(
                fragment.getActivity(), "请选择开始时间", TimeUtils.getMillisByNow(30, TimeConstants.DAY),
                1, new StartTimePickListener(this, stationEntity)
        ).show();
    }
}
