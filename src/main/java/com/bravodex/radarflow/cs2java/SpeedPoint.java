/*
 * Mutable sample holding a time, a distance, an instantaneous speed, a stage and a depth, with
 * plain accessors. The two constructors differ only in whether depth is given. Both store their
 * arguments as given, so passing null replaces the zero defaults of di, speed and stage.
 */
package com.bravodex.radarflow.cs2java;

import java.math.BigDecimal;

public class SpeedPoint {
    /**
     * Unlike the BigDecimal fields, time has no initializer, but both constructors assign it.
     */
    public String time;// 测点时间
    public BigDecimal di = new BigDecimal(0);// 距离
    public BigDecimal speed = new BigDecimal(0);// 瞬时流速
    public BigDecimal stage = new BigDecimal(0);// 液位
    public BigDecimal deep = new BigDecimal(0);// 水深

    /**
     * Leaves deep at the BigDecimal zero from its initializer.
     */
    public SpeedPoint(String time, BigDecimal di, BigDecimal speed, BigDecimal stage) {
        this.time = time;
        this.di = di;
        this.speed = speed;
        this.stage = stage;
    }

    /**
     * Sets all five fields, and a null deep here overrides the zero default.
     */
    public SpeedPoint(String time, BigDecimal di, BigDecimal speed, BigDecimal stage, BigDecimal deep) {
        this.time = time;
        this.di = di;
        this.speed = speed;
        this.stage = stage;
        this.deep = deep;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BigDecimal getDi() {
        return di;
    }

    public void setDi(BigDecimal di) {
        this.di = di;
    }

    public BigDecimal getSpeed() {
        return speed;
    }

    public void setSpeed(BigDecimal speed) {
        this.speed = speed;
    }

    /**
     * Read by ModeMapper, ModeKeyMapper and ModeStageMapper in their stage branches.
     */
    public BigDecimal getStage() {
        return stage;
    }

    public void setStage(BigDecimal stage) {
        this.stage = stage;
    }

    public BigDecimal getDeep() {
        return deep;
    }

    public void setDeep(BigDecimal deep) {
        this.deep = deep;
    }
}
