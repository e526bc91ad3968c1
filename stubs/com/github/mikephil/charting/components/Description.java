/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): not served by any registry;
 * only the members this app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text (only kept, not drawn).
 */
public class Description extends ComponentBase {
}
