/*
 * RxJava mapping function that casts each item to LradarPointItem and returns its bVmZ value. Any
 * other item type throws ClassCastException.
 */
package com.bravodex.radarflow.cs2java;

import io.reactivex.rxjava3.functions.Function;

public final class BottomVelocityZGetter implements Function<Object, Object> {
    public BottomVelocityZGetter() {
    }

    @Override
    public final Object apply(final Object item) {
        return ((LradarPointItem) item).getbVmZ();
    }
}
