/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.format.draw;

/**
 * Like ImageResDrawFormat, but keeps the text and puts the image on one side of it (LEFT, TOP,
 * RIGHT or BOTTOM), drawPadding px away.
 */
public abstract class TextImageDrawFormat<T> extends ImageResDrawFormat<T> {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int direction;
    private final int drawPadding;

    public TextImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        super(imageWidth, imageHeight);
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    public int getDirection() {
        return direction;
    }

    public int getDrawPadding() {
        return drawPadding;
    }
}
