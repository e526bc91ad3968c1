/*
 * Starts the shared util library for the whole process and holds the relative folder names that
 * the exporting screens resolve against storage roots.
 */
package com.bravodex.radarflow;

import com.blankj.utilcode.util.Utils;

import app.RedirectApplication;

/**
 * The application: sets up the util library and names the folders the exports go to.
 */
public class App extends RedirectApplication {
    /** Flow calculation sheets (.xls), under the external storage root. */
    public static final String DIR_SHEET = "RadarFlow/Sheet";
    /** Z0G exports, under the external storage root. */
    public static final String DIR_Z0G = "RadarFlow/Z0G";
    /** Device test sheets, under the external Documents folder. */
    public static final String DIR_SHEET_POINT = "RadarFlow/SheetPoint";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Utils.getApp call, such as those in FileOpener and
        // LocationPermissionCallback.
        Utils.init(this);
    }
}
