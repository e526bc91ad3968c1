package com.bravodex.radarflow.cs2java;

/**
 * Mapper with no state; item must be a SpeedPoint.
 */
public final class SpeedGetter implements io.reactivex.rxjava3.functions.Function<java.lang.Object, java.lang.Object> {
    public SpeedGetter(
            ) {
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        return ((com.bravodex.radarflow.cs2java.SpeedPoint) item).getSpeed();
    }
}
