/*
 * Stand-in for DialogUI (com.dou361.dialogui): not served by any registry; only the members this
 * app calls.
 */
package com.dou361.dialogui.listener;

/**
 * A picked row of a sheet or single-choice dialog: its text and its position in the list.
 */
public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);
}
