/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): not served by any registry;
 * only the members this app calls.
 */
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area in the real library; here only a type that value formatters receive
 * (always null, as nothing is rendered).
 */
public class ViewPortHandler {
}
