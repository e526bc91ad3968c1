/*
 * RxJava mapping function that returns each SpeedPoint's speed. Any other item type throws
 * ClassCastException.
 */
package com.bravodex.radarflow.cs2java;

import io.reactivex.rxjava3.functions.Function;

public final class SpeedGetter implements Function<Object, Object> {
    public SpeedGetter() {
    }

    @Override
    public final Object apply(final Object item) {
        return ((SpeedPoint) item).getSpeed();
    }
}
