package com.bravodex.radarflow;

import com.bravodex.radarflow.data.pointDevice.ItemData;

import java.util.function.ToDoubleFunction;

public final class ItemDataFirstValueFunction implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object obj) {
        // Input must be an ItemData; the value comes from NewSpeedLineActivity.getShuishen.
        return NewSpeedLineActivity.getShuishen((ItemData) obj);
    }
}
