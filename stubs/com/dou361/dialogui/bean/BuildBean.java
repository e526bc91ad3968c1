/*
 * Stand-in for DialogUI (com.dou361.dialogui): not served by any registry; only the members this
 * app calls.
 */
package com.dou361.dialogui.bean;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What DialogUIUtils collected for one dialog; show() builds it as a plain android.app dialog
 * (AlertDialog or DatePickerDialog) and shows it.
 */
public class BuildBean {
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_SHEET = 2;
    public static final int TYPE_DATE_PICK = 3;
    public static final int TYPE_SINGLE_CHOOSE = 4;

    public Context context;
    public int type;
    public CharSequence title;
    public CharSequence msg;
    public CharSequence hint1;
    public CharSequence hint2;
    public CharSequence text1;
    public CharSequence text2;
    public CharSequence bottomTxt;
    public boolean cancelable = true;
    public boolean outsideTouchable = true;
    public List<TieBean> items;
    public CharSequence[] words;
    public int defaultChosen = -1;
    public long date;
    public int tag;
    public DialogUIListener listener;
    public DialogUIItemListener itemListener;
    public DialogUIDateTimeSaveListener dateTimeListener;
    /** The dialog of the last show(). */
    public Dialog dialog;

    public Dialog show() {
        switch (type) {
            case TYPE_SHEET:
                dialog = buildSheet();
                break;
            case TYPE_DATE_PICK:
                dialog = buildDatePick();
                break;
            case TYPE_SINGLE_CHOOSE:
                dialog = buildSingleChoose();
                break;
            default:
                dialog = buildAlert();
                break;
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.show();
        return dialog;
    }

    /**
     * text1 is the positive button (onPositive, then onGetInput when there are inputs), text2 the
     * negative one (onNegative); an empty text leaves its button out. A non-empty hint adds an
     * input field with that hint.
     */
    private Dialog buildAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        final EditText input1 = TextUtils.isEmpty(hint1) ? null : newInput(hint1);
        final EditText input2 = TextUtils.isEmpty(hint2) ? null : newInput(hint2);
        if (input1 != null || input2 != null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            box.setPadding(padding, 0, padding, 0);
            if (input1 != null) {
                box.addView(input1);
            }
            if (input2 != null) {
                box.addView(input2);
            }
            builder.setView(box);
        }
        if (!TextUtils.isEmpty(text1)) {
            builder.setPositiveButton(text1, (d, which) -> {
                if (listener == null) {
                    return;
                }
                listener.onPositive();
                if (input1 != null || input2 != null) {
                    listener.onGetInput(textOf(input1), textOf(input2));
                }
            });
        }
        if (!TextUtils.isEmpty(text2)) {
            builder.setNegativeButton(text2, (d, which) -> {
                if (listener != null) {
                    listener.onNegative();
                }
            });
        }
        return builder.create();
    }

    /** A list of the items' titles; a pick calls onItemClick, bottomTxt is a plain close button. */
    private Dialog buildSheet() {
        int count = items == null ? 0 : items.size();
        final CharSequence[] texts = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            texts[i] = items.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(texts, (d, which) -> {
            if (itemListener != null) {
                itemListener.onItemClick(texts[which], which);
            }
        });
        if (!TextUtils.isEmpty(bottomTxt)) {
            builder.setNegativeButton(bottomTxt, null);
        }
        return builder.create();
    }

    /** Radio list with defaultChosen checked; a pick closes it and calls onItemClick. */
    private Dialog buildSingleChoose() {
        final CharSequence[] texts = words == null ? new CharSequence[0] : words;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(texts, defaultChosen, (d, which) -> {
            d.dismiss();
            if (itemListener != null) {
                itemListener.onItemClick(texts[which], which);
            }
        });
        return builder.create();
    }

    /** Starts at date (millis); confirming passes tag and the date as "yyyy-MM-dd". */
    private Dialog buildDatePick() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(date);
        DatePickerDialog picker = new DatePickerDialog(context, (view, year, month, day) -> {
            if (dateTimeListener != null) {
                dateTimeListener.onSaveSelectedDate(tag,
                        String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (!TextUtils.isEmpty(title)) {
            picker.setTitle(title);
        }
        return picker;
    }

    private EditText newInput(CharSequence hint) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        return input;
    }

    private static CharSequence textOf(EditText input) {
        return input == null ? "" : input.getText().toString();
    }
}
