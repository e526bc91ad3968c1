package com.bravodex.radarflow.cs2java;

/**
 * Mapper with no state; item must be an LradarPointItem.
 */
public final class BottomVelocityZGetter implements io.reactivex.rxjava3.functions.Function<java.lang.Object, java.lang.Object> {
    public BottomVelocityZGetter(
            ) {
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        return ((com.bravodex.radarflow.cs2java.LradarPointItem) item).getbVmZ();
    }
}
