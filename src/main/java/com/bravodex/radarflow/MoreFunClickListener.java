package com.bravodex.radarflow;

import android.text.InputType;

import com.blankj.utilcode.util.SPUtils;

import h5.d_2;
import listener.ItemClickListener;
import m5.i_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles the two settings entries by position: 0 sets the sampling time and 1 sets the value
 * type. Other positions open nothing.
 */
class MoreFunClickListener extends ItemClickListener {

    private final NewSpeedLineActivity activity;

    public MoreFunClickListener(NewSpeedLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CharSequence name, int pos) {
        i_2.a_2 builder;
        switch (pos) {
            case 0:
                builder = new i_2.a_2(activity);
                builder.b = "设置测量时间(s)";
                builder.P = InputType.TYPE_CLASS_NUMBER;
                String time = activity.time + "";
                // The new time is used by the next sampling run and is persisted under the key
                // read in onCreate.
                builder.N = (dialog, input) -> {
                    activity.time = Integer.parseInt(input.toString());
                    SPUtils.getInstance().put("NewSpeedLineActivity_time", activity.time);
                };
                builder.M = "";
                builder.L = time;
                builder.O = false;

                // input length range with its error color
                builder.Q = 0;
                builder.R = 3;
                builder.S = d_2.f(activity, com.bravodex.radarflow2.R.attr.xui_config_color_error_text, 0);
                if (builder.Q > 0) {
                    builder.O = false;
                }

                builder.m = "确定";
                builder.n = "取消";
                builder.t = (dialog, which) -> {
                };
                builder.w = false;
                builder.x_3 = false;
                break;
            case 1:
                ArrayList<CharSequence> charSequences;
                charSequences = new ArrayList<>();
                Collections.addAll(charSequences, activity.getResources().getTextArray(R.array.lead_name_choice_entry));
                builder = new i_2.a_2(activity);
                builder.b = "取值类型";
                builder.l = charSequences;
                // The current type is preselected. Only indexes 0 and 1 change and persist
                // typeIndex, while any other index leaves it as is.
                int finalIndex = activity.typeIndex;
                builder.y = finalIndex;
                builder.v = (dialog, itemView, which, text) -> {
                    switch (which) {
                        case 0:
                            activity.typeIndex = 0;
                            break;
                        case 1:
                            activity.typeIndex = 1;
                            break;
                        default:
                            return true;
                    }
                    SPUtils.getInstance().put("NewSpeedLineActivity_typeIndex", activity.typeIndex);
                    return true;
                };
                builder.m = "确定";
                builder.n = "取消";
                break;
            default:
                return;
        }
        builder.a();
    }
}
