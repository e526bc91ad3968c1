package com.bravodex.radarflow;

import com.bravodex.radarflow.data.pointDevice.ItemData;

import java.util.function.ToDoubleFunction;

public final class ItemDataThirdValueFunction implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object obj) {
        // Input must be an ItemData; the value comes from
        // NewSpeedLineActivity.getFlowRateForAverage.
        return NewSpeedLineActivity.getFlowRateForAverage((ItemData) obj);
    }
}
