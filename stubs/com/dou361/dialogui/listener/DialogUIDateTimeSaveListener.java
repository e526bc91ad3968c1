/*
 * Stand-in for DialogUI (com.dou361.dialogui): not served by any registry; only the members this
 * app calls.
 */
package com.dou361.dialogui.listener;

/**
 * The date confirmed in a date pick dialog, as "yyyy-MM-dd", with the tag the dialog was opened
 * with.
 */
public abstract class DialogUIDateTimeSaveListener {

    public abstract void onSaveSelectedDate(int tag, String selectedDate);
}
