/*
 * Handles the location-service prompt: the positive button opens the system location settings and
 * the negative button does nothing.
 */
package com.bravodex.radarflow.device;

import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;

import com.dou361.dialogui.listener.DialogUIListener;

class LocationSettingsListener extends DialogUIListener {
    final LocationPermissionCallback outer;
    public LocationSettingsListener(LocationPermissionCallback outer){
        this.outer=outer;
    }
    /**
     * Opens the system location settings. The scan does not restart here; the user has to search
     * again.
     */
    @Override
    public void onPositive() {
        /**
         * 前往GPS开启的界面
         */
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // A plain intent with no result, so this app is not told when the user returns.
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onNegative() {

    }
}
