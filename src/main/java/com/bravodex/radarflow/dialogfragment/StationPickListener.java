package com.bravodex.radarflow.dialogfragment;

import callback.OnItemPickListener;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.internal.e_2;
import com.bravodex.radarflow.data.room.bean.StationEntity;

import java.util.List;

/**
 * First step of the export chain; each later listener keeps its parent to carry the earlier
 * choices forward.
 */
class StationPickListener extends OnItemPickListener {
    final TimesSearchDialogFragment fragment;
    final List<StationEntity> stationEntities;

    public StationPickListener(TimesSearchDialogFragment fragment, List<StationEntity> stationEntities) {
        this.fragment = fragment;
        this.stationEntities = stationEntities;
    }

    @Override
    public void onItemClick(CharSequence item, int checkedId) {
        // checkedId indexes stationEntities, which matches the order of the picker list built in
        // export.
        StationEntity stationEntity = stationEntities.get(checkedId);

        e_2.n(
                fragment.getActivity(), "请选择开始时间", TimeUtils.getMillisByNow(30, TimeConstants.DAY),
                1, new StartTimePickListener(this, stationEntity)
        ).b();
    }
}
