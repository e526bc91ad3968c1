/*
 * RxJava mapping function that extracts one BigDecimal per item: a SpeedPoint's stage for mode 0,
 * an LradarPointItem's partQ for mode 1, and its distance otherwise.
 */
package com.bravodex.radarflow.cs2java;

import io.reactivex.rxjava3.functions.Function;

public final class ModeMapper implements Function<Object, Object> {
    public final int mode;

    public ModeMapper(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object item) {
        switch (this.mode) {
            case 0:
                return ((SpeedPoint) item).getStage();
            case 1:
                return ((LradarPointItem) item).getPartQ();
            // Negative modes also land here, so the item must be an LradarPointItem.
            default:
                return ((LradarPointItem) item).getDistance();
        }
    }
}
