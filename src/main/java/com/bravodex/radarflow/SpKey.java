/*
 * Declares string constants that each hold their own name, so the constants can be used as lookup
 * keys.
 */
package com.bravodex.radarflow;

public interface SpKey {
    String ACT_ID = "ACT_ID";
    String LAST_STATION_ID = "LAST_STATION_ID";
    String LAST_LINES = "LAST_LINES";
    String DEVICE_SPEED_COE = "DEVICE_SPEED_COE";
    String DEVICE_UNIT = "DEVICE_UNIT";
}
