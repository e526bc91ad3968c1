/*
 * Mutable record for one measurement point: its id and label, position and width, bottom
 * velocities, depth, elevations, area, and the velocity and discharge values saved from
 * calculation. Every BigDecimal field starts at zero, so reading an untouched item never yields
 * null for them, while pointTxt starts null and time starts empty. Fields are public and also
 * reachable through plain accessors, and both routes read and write the same storage. Setters
 * store whatever they receive, null included.
 */
package com.bravodex.radarflow.cs2java;

import java.math.BigDecimal;

public class LradarPointItem {

    /**
     * Defaults to 0, and nothing in this class assigns or checks uniqueness.
     */
    public int id;
    public String pointTxt;
    public BigDecimal startPoint = new BigDecimal(0);
    /**
     * Spelled widthtPart, while its accessors are getWidthPart and setWidthPart, so direct field
     * access must use this spelling.
     */
    public BigDecimal widthtPart = new BigDecimal(0);// 宽度
    public BigDecimal bVm = new BigDecimal(0);     // 底部速度
    public BigDecimal bVmZ = new BigDecimal(0);     // 底部速度Z
    public BigDecimal waterDepth = new BigDecimal(0);// 水深
    public String time = "";
    public BigDecimal z = new BigDecimal(0);// 标高
    public BigDecimal bottomHeight = new BigDecimal(0);// 底部高程
    public BigDecimal avgWaterDepth = new BigDecimal(0);// 平均水深
    /**
     * Read by ModeMapper for every mode other than 0 and 1.
     */
    public BigDecimal distance = new BigDecimal(0);
    public BigDecimal xsa = new BigDecimal(0);// 断面面积

    //保存计算数据
    public BigDecimal pointVel = new BigDecimal(0);// 测点流速
    public BigDecimal partVel = new BigDecimal(0);// 断面流速
    /**
     * Read by ModeMapper in mode 1.
     */
    public BigDecimal partQ = new BigDecimal(0);// 部分流量
    public BigDecimal coe = new BigDecimal(0);     // 底部流速系数
    /**
     * No range check is made, so values outside 0 to 100 are stored as given.
     */
    public BigDecimal batt = new BigDecimal(0);     // 电池电量 %

    /**
     * 测点距岸距离
     */
    public final BigDecimal getStartPoint() {
        return this.startPoint;
    }

    /**
     * 测点距岸距离
     */
    public final void setStartPoint(BigDecimal value) {
        // The reference is kept as passed, and because BigDecimal is immutable the caller cannot
        // alter it afterwards.
        this.startPoint = value;
    }

    /**
     * 宽度
     */
    public BigDecimal getWidthPart() {
        return this.widthtPart;
    }

    /**
     * 宽度
     */
    public void setWidthPart(BigDecimal value) {
        this.widthtPart = value;
    }

    /**
     * 水深
     */
    public final BigDecimal getWaterDepth() {
        return this.waterDepth;
    }

    /**
     * 测点时间
     */
    public final String getTime() {
        return this.time;
    }

    /**
     * 测点时间
     */
    public final void setTime(String value) {
        this.time = value;
    }

    /**
     * 断面面积
     */
    public final BigDecimal getXsa() {
        return this.xsa;
    }

    /**
     * 断面面积
     */
    public final void setXsa(BigDecimal value) {
        this.xsa = value;
    }

    /**
     * 标高
     */
    public final BigDecimal getZ() {
        return this.z;
    }

    /**
     * 标高
     */
    public final void setZ(BigDecimal value) {
        this.z = value;
    }

    /**
     * Read by ModeGetterSupplier in mode 0.
     */
    public BigDecimal getbVm() {
        return this.bVm;
    }

    public void setbVm(BigDecimal value) {
        this.bVm = value;
    }

    /**
     * Read by BottomVelocityZGetter to map items to this value.
     */
    public BigDecimal getbVmZ() {
        return this.bVmZ;
    }

    public void setbVmZ(BigDecimal value) {
        this.bVmZ = value;
    }

    public final BigDecimal getBottomHeight() {
        return this.bottomHeight;
    }

    public final void setBottomHeight(BigDecimal value) {
        this.bottomHeight = value;
    }

    public final BigDecimal getAvgWaterDepth() {
        return this.avgWaterDepth;
    }

    public final void setAvgWaterDepth(BigDecimal value) {
        this.avgWaterDepth = value;
    }

    /**
     * Writes the same field that getWaterDepth returns, and it accepts null, which would replace
     * the zero default.
     */
    public final void setWaterDepth(BigDecimal value) {
        this.waterDepth = value;
    }

    public final BigDecimal getDistance() {
        return this.distance;
    }

    public final void setDistance(BigDecimal value) {
        this.distance = value;
    }

    /**
     * ModeKeyMapper obtains point velocity through FlowCalculation.getPointVel rather than calling
     * this getter.
     */
    public final BigDecimal getPointVel() {
        return this.pointVel;
    }

    public final void setPointVel(BigDecimal value) {
        this.pointVel = value;
    }

    public final BigDecimal getPartVel() {
        return this.partVel;
    }

    public final void setPartVel(BigDecimal value) {
        this.partVel = value;
    }

    public final BigDecimal getPartQ() {
        return this.partQ;
    }

    public final void setPartQ(BigDecimal value) {
        this.partQ = value;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int value) {
        this.id = value;
    }

    public final String getPointTxt() {
        return this.pointTxt;
    }

    public final void setPointTxt(String value) {
        this.pointTxt = value;
    }

    public final BigDecimal getCoe() {
        return this.coe;
    }

    public final void setCoe(BigDecimal value) {
        this.coe = value;
    }

    public final BigDecimal getBatt() {
        return this.batt;
    }

    public final void setBatt(BigDecimal value) {
        this.batt = value;
    }

}
