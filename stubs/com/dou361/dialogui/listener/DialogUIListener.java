/*
 * Stand-in for DialogUI (com.dou361.dialogui): not served by any registry; only the members this
 * app calls.
 */
package com.dou361.dialogui.listener;

/**
 * Buttons of an alert made by DialogUIUtils.showAlert: onPositive for the first button,
 * onNegative for the second, and onGetInput after onPositive when the alert has input fields.
 */
public abstract class DialogUIListener {

    public abstract void onPositive();

    public abstract void onNegative();

    /** The texts of the two input fields; a field that is not shown gives "". */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}
