package com.bravodex.radarflow.cs2java;

/**
 * Behaviour is fixed by mode at construction. Mode 0 expects a SpeedPoint, and every other mode
 * expects an LradarPointItem. A mismatched item throws ClassCastException.
 */
public final class ModeMapper implements io.reactivex.rxjava3.functions.Function<java.lang.Object, java.lang.Object> {
    public final int mode;

    public ModeMapper(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        switch (this.mode) {
            case 0:
                return ((com.bravodex.radarflow.cs2java.SpeedPoint) item).getStage();
            case 1:
                return ((com.bravodex.radarflow.cs2java.LradarPointItem) item).getpartQ();
            default:
                return ((com.bravodex.radarflow.cs2java.LradarPointItem) item).getdistance();
        }
    }
}
