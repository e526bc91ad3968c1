/*
 * Plain data holder for one point of a section outline: two float distances and a flag, read and
 * written through accessors.
 */
package com.bravodex.radarflow.data.room.bean;

public class SectionPoint {
    private float DI;//横向距离（米）
    private float ZB;//纵深距离（米）
    private boolean isSpeedLine ;//水位线

    /**
     * isSpeedLine is not set here, so each new point starts with it false until setSpeedLine is
     * called.
     */
    public SectionPoint(float distance, float elevation) {
        this.DI = distance;
        this.ZB = elevation;
    }

    public float getDI() {
        return DI;
    }

    public float getZB() {
        return ZB;
    }

    public boolean isSpeedLine() {
        return isSpeedLine;
    }

    public void setDI(float distance) {
        this.DI = distance;
    }

    public void setSpeedLine(boolean isSpeedLine) {
        this.isSpeedLine = isSpeedLine;
    }

    public void setZB(float elevation) {
        this.ZB = elevation;
    }
}
