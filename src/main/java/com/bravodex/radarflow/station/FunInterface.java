/*
 * Contract letting a host ask a screen to open its function menu.
 */
package com.bravodex.radarflow.station;

public interface FunInterface {
    void showFunMenu();
}
