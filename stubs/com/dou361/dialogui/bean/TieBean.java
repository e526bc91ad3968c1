/*
 * Stand-in for DialogUI (com.dou361.dialogui): not served by any registry; only the members this
 * app calls.
 */
package com.dou361.dialogui.bean;

/**
 * One row of a sheet: the text shown for it.
 */
public class TieBean {
    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
