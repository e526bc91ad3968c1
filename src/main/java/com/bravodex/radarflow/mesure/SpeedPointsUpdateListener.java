/*
 * Receives the full point list after each MesureFragment table update.
 */
package com.bravodex.radarflow.mesure;

import com.bravodex.radarflow.cs2java.SpeedPoint;

import java.util.List;

public interface SpeedPointsUpdateListener {
    void onSpeedPointsUpdate(List<SpeedPoint> speedPoints);
}
