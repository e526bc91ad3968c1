/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): not served by any registry;
 * only the members this app calls.
 */
package com.github.mikephil.charting.data;

/**
 * One point of a data set.
 */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
