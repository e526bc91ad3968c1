/*
 * Stand-in for DialogUI (com.dou361.dialogui): not served by any registry; only the members this
 * app calls.
 */
package com.dou361.dialogui;

import android.content.Context;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.List;

/**
 * Each method only collects its arguments; the returned BuildBean's show() makes the dialog.
 */
public final class DialogUIUtils {

    private DialogUIUtils() {
    }

    /**
     * Title, message, an input field for each non-empty hint, and up to two buttons: firstTxt
     * (positive: onPositive, then onGetInput) and secondTxt (negative: onNegative).
     */
    public static BuildBean showAlert(Context context, CharSequence title, CharSequence msg,
                                      CharSequence hint1, CharSequence hint2,
                                      CharSequence firstTxt, CharSequence secondTxt,
                                      boolean cancelable, boolean outsideTouchable,
                                      DialogUIListener listener) {
        BuildBean bean = new BuildBean();
        bean.type = BuildBean.TYPE_ALERT;
        bean.context = context;
        bean.title = title;
        bean.msg = msg;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.text1 = firstTxt;
        bean.text2 = secondTxt;
        bean.cancelable = cancelable;
        bean.outsideTouchable = outsideTouchable;
        bean.listener = listener;
        return bean;
    }

    /** A list of the items; bottomTxt (when not empty) is a close button under it. */
    public static BuildBean showSheet(Context context, List<TieBean> items, CharSequence bottomTxt,
                                      DialogUIItemListener listener) {
        BuildBean bean = new BuildBean();
        bean.type = BuildBean.TYPE_SHEET;
        bean.context = context;
        bean.items = items;
        bean.bottomTxt = bottomTxt;
        bean.itemListener = listener;
        return bean;
    }

    /** A date picker starting at date (millis); the listener gets tag and "yyyy-MM-dd". */
    public static BuildBean showDatePick(Context context, CharSequence title, long date, int tag,
                                         DialogUIDateTimeSaveListener listener) {
        BuildBean bean = new BuildBean();
        bean.type = BuildBean.TYPE_DATE_PICK;
        bean.context = context;
        bean.title = title;
        bean.date = date;
        bean.tag = tag;
        bean.dateTimeListener = listener;
        return bean;
    }

    /** A radio list with defaultChosen checked; picking a row closes it. */
    public static BuildBean showSingleChoose(Context context, CharSequence title, int defaultChosen,
                                             CharSequence[] words, DialogUIItemListener listener) {
        BuildBean bean = new BuildBean();
        bean.type = BuildBean.TYPE_SINGLE_CHOOSE;
        bean.context = context;
        bean.title = title;
        bean.defaultChosen = defaultChosen;
        bean.words = words;
        bean.itemListener = listener;
        return bean;
    }
}
