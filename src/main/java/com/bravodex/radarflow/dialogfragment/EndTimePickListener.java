/*
 * Third step of the export chain: once the end date is saved, it shows a sheet of two parameter
 * types and passes the end date on to ParamTypePickListener, which also reads this listener's
 * start date and parent.
 */
package com.bravodex.radarflow.dialogfragment;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

import java.util.ArrayList;
import java.util.List;

class EndTimePickListener extends DialogUIDateTimeSaveListener {
    final StartTimePickListener parent;
    final String start;

    public EndTimePickListener(StartTimePickListener parent, String start) {
        this.parent = parent;
        this.start = start;
    }

    @Override
    public void onSaveSelectedDate(int dateIndex, String date) {


        // The sheet position becomes pickKind in exportFile, so the water level entry must stay at
        // 0 and the discharge entry at 1.
        List<TieBean> list = new ArrayList<>();
        list.add(new TieBean("水位"));
        list.add(new TieBean("流量"));

        DialogUIUtils.showSheet(
                parent.parent.fragment.getActivity(), list, "请选择参数类型",
                new ParamTypePickListener(this, date)
        ).show();
    }
}
