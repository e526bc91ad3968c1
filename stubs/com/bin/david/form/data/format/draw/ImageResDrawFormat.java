/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.format.draw;

import android.content.Context;

/**
 * Shows a drawable resource (imageWidth x imageHeight px) in the cell instead of its text;
 * getResourceID 0 shows nothing.
 */
public abstract class ImageResDrawFormat<T> {
    private final int imageWidth;
    private final int imageHeight;

    public ImageResDrawFormat(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public abstract Context getContext();

    public abstract int getResourceID(T t, String value, int position);

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
