/*
 * Last step of the export chain: walks back through the parent listeners for the station and start
 * date, then calls exportFile with this end date and the picked parameter index.
 */
package com.bravodex.radarflow.dialogfragment;

import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.dou361.dialogui.listener.DialogUIItemListener;

class ParamTypePickListener extends DialogUIItemListener {
    final EndTimePickListener parent;
    final String end;

    public ParamTypePickListener(EndTimePickListener parent, String end) {
        this.parent = parent;
        this.end = end;
    }

    @Override
    public void onItemClick(CharSequence item, int checkedId) {
        StartTimePickListener previous = parent.parent;
        StationEntity station = previous.station;
        // The station code goes only into the file header; the station name selects the records
        // and names the file.
        previous.parent.fragment.exportFile(station.getStcp(), station.getName(),
                parent.start, end, checkedId);
    }
}
