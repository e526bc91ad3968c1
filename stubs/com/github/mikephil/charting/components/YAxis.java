/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): not served by any registry;
 * only the members this app calls.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis; its range is the data's y range plus spaceTop / spaceBottom percent of it.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency axisDependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** Percent of the data range left empty above it. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    /** Percent of the data range left empty below it. */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        float range = Math.abs(axisMaximum - axisMinimum);
        axisMinimum -= range / 100f * spaceBottom;
        axisMaximum += range / 100f * spaceTop;
    }
}
