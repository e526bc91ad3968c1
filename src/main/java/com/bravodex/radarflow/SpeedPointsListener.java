package com.bravodex.radarflow;

import com.bravodex.radarflow.cs2java.FlowCalculation;
import com.bravodex.radarflow.mesure.SpeedPointsUpdateListener;

import java.math.BigDecimal;
import java.util.List;

// Serves as a FlowCalculation value consumer or a MainActivity speed point listener, depending on the target.
public final class SpeedPointsListener implements SpeedPointsUpdateListener, h6.e_2 {
    /**
     * Must be a FlowCalculation when accept is used and a MainActivity when onSpeedPointsUpdate is
     * used; a mismatch throws ClassCastException.
     */
    public final Object target;

    public SpeedPointsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        FlowCalculation.updateDEPTHMAX((FlowCalculation) this.target, (BigDecimal) obj);
    }

    @Override
    public final void onSpeedPointsUpdate(List list) {
        MainActivity.handleSpeedPointsUpdate((MainActivity) this.target, list);
    }
}
