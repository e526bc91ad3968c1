package com.bravodex.radarflow.dialogfragment;

import callback.OnDatePickListener;

import com.google.gson.internal.e_2;

import model.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the start date and offers the parameter types. Their order defines pickKind: the first
 * item is 0 (Ewl) and the second is 1 (Q).
 */
class EndTimePickListener extends OnDatePickListener {
    final StartTimePickListener parent;
    final String start;

    public EndTimePickListener(StartTimePickListener parent, String start) {
        this.parent = parent;
        this.start = start;
    }

    @Override
    public void onSaveSelectedDate(int dateIndex, String date) {


        List<PickerItem> list = new ArrayList<>();
        list.add(new PickerItem("水位"));
        list.add(new PickerItem("流量"));

        e_2.o(
                parent.parent.fragment.getActivity(), list, "请选择参数类型",
                new ParamTypePickListener(this, date)
        ).b();
    }
}
