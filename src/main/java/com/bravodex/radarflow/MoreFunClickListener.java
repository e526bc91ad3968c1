/*
 * Handles taps in the two-entry settings sheet that NewSpeedLineActivity shows. Position 0 opens a
 * numeric input dialog for the measuring time in seconds, and position 1 opens a single-choice
 * list for how samples are combined. Each choice is written straight into the activity's fields
 * and also stored with SPUtils under the keys that the activity's onCreate reads back, so it
 * persists. Any other position returns without showing a dialog.
 */
package com.bravodex.radarflow;

import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.xuexiang.xui.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.Collections;

class MoreFunClickListener extends DialogUIItemListener {

    /**
     * Activity whose package-visible time and typeIndex fields this listener edits directly.
     */
    private final NewSpeedLineActivity activity;

    public MoreFunClickListener(NewSpeedLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CharSequence name, int pos) {
        MaterialDialog.Builder builder;
        switch (pos) {
            case 0:
                builder = new MaterialDialog.Builder(activity);
                builder.title("设置测量时间(s)");
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                String time = activity.time + "";
                // Runs on confirm. The input is digits only and may not be empty, and inputRange
                // below caps it at three characters, so the stored time stays within 0 to 999
                // seconds.
                builder.input("", time, false, (dialog, input) -> {
                    activity.time = Integer.parseInt(input.toString());
                    SPUtils.getInstance().put("NewSpeedLineActivity_time", activity.time);
                });

                // input length range with its error color
                builder.inputRange(0, 3, ThemeUtils.resolveColor(activity, com.bravodex.radarflow2.R.attr.xui_config_color_error_text, 0));

                builder.positiveText("确定");
                builder.negativeText("取消");
                // The value is already applied by the input callback, so this handler has nothing
                // left to do.
                builder.onPositive((dialog, which) -> {
                });
                // The dialog closes only through its buttons.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                break;
            case 1:
                ArrayList<CharSequence> typeNames = new ArrayList<>();
                Collections.addAll(typeNames, activity.getResources().getTextArray(R.array.lead_name_choice_entry));
                builder = new MaterialDialog.Builder(activity);
                builder.title("取值类型");
                builder.items(typeNames);
                // Preselects the current typeIndex, where 0 is average and 1 is median in
                // getValue. Returning true keeps the selection. An index outside 0..1 leaves both
                // the field and the stored value unchanged.
                builder.itemsCallbackSingleChoice(activity.typeIndex, (dialog, itemView, which, text) -> {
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
                });
                builder.positiveText("确定");
                builder.negativeText("取消");
                break;
            default:
                return;
        }
        builder.show();
    }
}
