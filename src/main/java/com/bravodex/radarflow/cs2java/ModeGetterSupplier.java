/*
 * Mapper that returns an LradarPointItem's bVm for mode 0. Any other mode ignores the item and
 * returns a source carrying a ConnectionError built with 1.
 */
package com.bravodex.radarflow.cs2java;

public final class ModeGetterSupplier implements functions.Mapper {
    public final int mode;

    public ModeGetterSupplier(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        switch (this.mode) {
            case 0:
                return ((com.bravodex.radarflow.cs2java.LradarPointItem) item).getbVm();
            default:
                {
                    // A fresh error and a fresh source are created on every call.
                    errors.ConnectionError error = new errors.ConnectionError(1);
                    return new sources.ErrorSource<>(error);
                }
        }
    }
}
