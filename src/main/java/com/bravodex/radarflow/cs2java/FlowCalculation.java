/*
 * Computes a river discharge measurement from measured points (distance, speed, stage, time) and a
 * cross-section table of distance and bed-elevation pairs. The constructor does all the work. It
 * first takes the highest, lowest and mean stage. It then calls processLradarItem to split the
 * section into sub-sections ending at each measured point, and sums those rows into area, width,
 * partial discharge and depths. processLradarItem walks the table segment by segment, asks
 * getPartArea for each segment's wet area and width, and closes a row when a segment ends at a
 * measured point or crosses the waterline. The RxJava reductions run synchronously on the calling
 * thread, so each field is set before the next step reads it; a reduction over an empty source
 * emits nothing and leaves its field null. Setters only replace one field and recompute nothing.
 */
package com.bravodex.radarflow.cs2java;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Observable;

public class FlowCalculation {
    /**
     * Multiplies the summed partial discharge QSL to give Q.
     */
    BigDecimal radarBouyCoe;//流速仪率定系数
    /**
     * Each entry pairs a distance across the section (key) with the bed elevation there (value);
     * consecutive entries form the segments getPartArea measures, and in the fully wet case a
     * segment's width is end minus start, so ascending distances give positive widths.
     */
    List<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> areaTable;//面积积分表

    /**
     * Rows built by processLradarItem, one per measured point plus water-edge rows; the
     * constructor's area, discharge and width totals are sums over these rows.
     */
    ArrayList<LradarPointItem> rLine;//断面流速线List


    //2.辅助属性
    BigDecimal bvmSum;
    /**
     * Sum of bVmZ over rLine; divided by bvmSum it gives ewl.
     */
    BigDecimal bvmzSum;

    public BigDecimal getRadarBouyCoe() {
        return radarBouyCoe;
    }

    /**
     * Only replaces the coefficient; Q was computed in the constructor and is not updated.
     */
    public void setRadarBouyCoe(BigDecimal radarBouyCoe) {
        this.radarBouyCoe = radarBouyCoe;
    }

    public List<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> getAreaTable() {
        return areaTable;
    }

    public void setAreaTable(List<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> areaTable) {
        this.areaTable = areaTable;
    }

    public BigDecimal getBvmSum() {
        return bvmSum;
    }

    public void setBvmSum(BigDecimal bvmSum) {
        this.bvmSum = bvmSum;
    }

    public BigDecimal getBvmzSum() {
        return bvmzSum;
    }

    public void setBvmzSum(BigDecimal bvmzSum) {
        this.bvmzSum = bvmzSum;
    }


    //1.水文要素属性
    BigDecimal maxZ;//最高水位
    BigDecimal minZ;//最低水位
    BigDecimal avgZ;//平均水位
    BigDecimal VELSL;//平均流速（点流速）
    BigDecimal XSA;//断面积
    BigDecimal XSAVV;//平均流速（面）
    BigDecimal QSL;//单样流量
    BigDecimal VELMAX;//最大流速
    BigDecimal WIDTH;//河宽
    BigDecimal DEPTHAVG;//平均水深=面积/河宽
    BigDecimal DEPTHMAX;//最大水深
    BigDecimal Q;//计算流量
    /**
     * Stage weighted by bVm, computed last in the constructor.
     */
    BigDecimal ewl;
    BigDecimal startCoe;//近岸系数
    BigDecimal endCoe;//对岸系数

    /**
     * The Disposable returned by each subscribe is ignored; every source is a finite list that
     * finishes inside the call.
     */
    @SuppressLint("CheckResult")
    public FlowCalculation(List<SpeedPoint> points, boolean isLeftBank,
                           BigDecimal startCoe, BigDecimal endCoe,
                           ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> areaTable,
                           BigDecimal bouyCoe) {
        //1.设置初始值
        this.radarBouyCoe = bouyCoe;
        this.startCoe = startCoe;
        this.endCoe = endCoe;
        this.areaTable = areaTable;
        //2.最大，小，平均水位
        Observable.fromIterable(points)
                .map(SpeedPoint::getStage)
                .reduce((first, second) -> first.compareTo(second) <= 0 ? second : first)
                .subscribe(max -> maxZ = max.stripTrailingZeros());

        // Same reduction with the comparison reversed keeps the smaller stage; the one above keeps
        // the larger.
        Observable.fromIterable(points)
                .map(SpeedPoint::getStage)
                .reduce((first, second) -> first.compareTo(second) >= 0 ? second : first)
                .subscribe(min -> minZ = min.stripTrailingZeros());

        // Mean stage to 8 decimals before MathHelper.Z: stages 10.1 and 10.3 sum to 20.4, divided
        // by 2 gives 10.2. With no points nothing is emitted, so there is no division by zero,
        // avgZ stays null and DEPTHMAX is left null too.
        Observable.fromIterable(points)
                .map(SpeedPoint::getStage)
                .reduce(BigDecimal::add)
                .subscribe(sum -> avgZ = MathHelper.Z(sum.divide(new BigDecimal(points.size()), 8, RoundingMode.HALF_EVEN)));

        //3.点流速面积法计算流量
        //4.初始化点流速表
        rLine = processLradarItem(points, isLeftBank, startCoe, endCoe, areaTable);

        // 平均点流速：非负测点流速之和 / 这些测点数（水边行不是测点）
        List<LradarPointItem> measured = rLine.stream()
                .filter(item -> item.getPointVel().compareTo(BigDecimal.ZERO) >= 0 && !item.pointTxt.endsWith("水边"))
                .collect(Collectors.toList());
        // Edge rows are dropped by their label suffix and negative point speeds are skipped:
        // speeds 1.2, -0.1, 0.9 average to 2.1 / 2 = 1.05. If nothing passes the filter the reduce
        // emits nothing and VELSL stays null.
        Observable.fromIterable(measured)
                .map(item -> item.pointVel)
                .reduce(BigDecimal::add)
                .subscribe(sum -> VELSL = MathHelper.XSAVV(sum.divide(new BigDecimal(measured.size()), 8, RoundingMode.HALF_EVEN)));

        //计算面积
        Observable.fromIterable(rLine)
                .map(item -> item.xsa)
                .reduce(BigDecimal::add)
                .subscribe(sum -> XSA = MathHelper.XSA(sum));

        // QSL is the sum of each row's partVel × xsa, before the coefficient is applied.
        Observable.fromIterable(rLine)
                .map(item -> item.partQ)
                .reduce(BigDecimal::add)
                .subscribe(sum -> QSL = MathHelper.Q(sum));

        // Q is null when there were no rows; XSAVV then falls back to zero, as it does for a zero
        // area.
        Q = QSL == null ? null : MathHelper.Q(QSL.multiply(radarBouyCoe));
        if (Q == null || XSA == null || XSA.compareTo(BigDecimal.ZERO) == 0) {
            XSAVV = BigDecimal.ZERO;
        } else {
            XSAVV = MathHelper.XSAVV(Q.divide(XSA, 8, RoundingMode.HALF_EVEN));
        }

        // VELMAX comes from the raw point speeds, not the rows. The next steps sum row distances
        // into WIDTH, take DEPTHMAX as the largest avgZ minus bed elevation over every table
        // entry, and divide XSA by WIDTH for DEPTHAVG, using zero when WIDTH is null or zero.
        Observable.fromIterable(points)
                .map(SpeedPoint::getSpeed)
                .reduce((first, second) -> first.compareTo(second) <= 0 ? second : first)
                .subscribe(max -> VELMAX = MathHelper.VEL(max));

        //计算宽度
        Observable.fromIterable(rLine)
                .map(item -> item.distance)
                .reduce(BigDecimal::add)
                .subscribe(sum -> WIDTH = MathHelper.WIDTH(sum));

        //计算最大水深
        Observable.fromIterable(areaTable)
                .filter(entry -> avgZ != null)
                .map(entry -> avgZ.subtract(entry.getValue()))
                .reduce((first, second) -> first.compareTo(second) <= 0 ? second : first)
                .subscribe(max -> DEPTHMAX = MathHelper.DEEP(max));

        //平均水深
        DEPTHAVG = MathHelper.Z(WIDTH != null && WIDTH.compareTo(BigDecimal.ZERO) != 0 ? XSA.divide(WIDTH, 8, RoundingMode.HALF_EVEN) : BigDecimal.ZERO);

        // 每三个相邻点一组，计算中间点的部分宽度及其 bVm、bVmZ
        Observable.fromIterable(rLine)
                .buffer(3, 1)
                .filter(three -> three.size() == 3)
                .subscribe(three -> {
                    // Windows slide by one row, so every row except the first and last is a middle
                    // once; the two end rows keep whatever widthPart, bVm and bVmZ they already
                    // had.
                    BigDecimal eLR = three.get(0).getDistance();
                    BigDecimal eMiddle = three.get(1).getDistance();
                    BigDecimal eRR = three.get(2).getDistance();
                    BigDecimal eWidth;
                    BigDecimal two = new BigDecimal(2);
                    // Middle-row width from its own distance and its right neighbour's: with 4, 6,
                    // 8 it is (6 + 8) / 2 = 7; with 0, 6, 8 it is 6 + 4 = 10; with 4, 6, 0 it is 0
                    // + 3 = 3; with 0, 6, 0 it is 6.
                    if (eLR.compareTo(BigDecimal.ZERO) == 0 && eRR.compareTo(BigDecimal.ZERO) == 0) {
                        eWidth = eMiddle.add(eRR);
                    } else {
                        if (eLR.compareTo(BigDecimal.ZERO) == 0) {
                            eWidth = eMiddle.add(eRR.divide(two, 8, RoundingMode.HALF_EVEN));
                        } else if (eRR.compareTo(BigDecimal.ZERO) == 0) {
                            eWidth = eRR.add(eMiddle.divide(two, 8, RoundingMode.HALF_EVEN));
                        } else {
                            eWidth = eMiddle.add(eRR).divide(two, 8, RoundingMode.HALF_EVEN);
                        }
                    }
                    three.get(1).setWidthPart(MathHelper.WIDTH(eWidth));
                    // bVm is the middle row's partial width times its partial speed; bVmZ further
                    // weights it by the row's stage z.
                    three.get(1).setbVm(three.get(1).getWidthPart().multiply(three.get(1).getPartVel()).stripTrailingZeros());
                    three.get(1).setbVmZ(three.get(1).getbVm().multiply(three.get(1).getZ()).stripTrailingZeros());
                });

        // These sums run over every row, including the first and last, which no window updated.
        Observable.fromIterable(rLine)
                .map(LradarPointItem::getbVm)
                .reduce(BigDecimal::add)
                .subscribe(sum -> bvmSum = sum.stripTrailingZeros());

        Observable.fromIterable(rLine)
                .map(LradarPointItem::getbVmZ)
                .reduce(BigDecimal::add)
                .subscribe(sum -> bvmzSum = sum.stripTrailingZeros());

        // Stage weighted by bVm: bVm 2 and 3 at stages 10 and 12 give (20 + 36) / 5 = 11.2. The
        // result is 0 when either sum is zero or there are no rows.
        ewl = MathHelper.Z(bvmzSum != null && bvmSum != null && bvmzSum.compareTo(BigDecimal.ZERO) != 0 && bvmSum.compareTo(BigDecimal.ZERO) != 0
                ? bvmzSum.divide(bvmSum, 8, RoundingMode.HALF_EVEN)
                : BigDecimal.ZERO);
        // Falls back to a zero stage if MathHelper.Z yields null for the value above.
        if (ewl == null) {
            ewl = MathHelper.Z(BigDecimal.ZERO);
        }
    }

    /**
     * Walks the area table segment by segment and emits one row per measured point plus rows for
     * the water edges. An empty points list gives an empty result.
     */
    public final ArrayList<LradarPointItem> processLradarItem(List<SpeedPoint> points, boolean leftBank, BigDecimal startCoefficient, BigDecimal endCoefficient, ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> areaTable) {

        ArrayList<LradarPointItem> resultList = new ArrayList<>();
        int listSize = points.size();
        ArrayList<BigDecimal> velList = new ArrayList<>();
        ArrayList<BigDecimal> stageList = new ArrayList<>();
        if (listSize > 0) {
            // Builds listSize + 1 partial speeds and stages, one per sub-section: the first uses
            // the start coefficient times the first speed, the last the end coefficient times the
            // last speed, and each between is the mean of two neighbouring points. Speeds 1.0,
            // 2.0, 3.0 with coefficients 0.7 and 0.8 give 0.7, 1.5, 2.5, 2.4.
            for (int count = 0; count <= listSize; count++) {
                BigDecimal stage;
                if (count == 0) {
                    velList.add(MathHelper.XSAVV(startCoefficient.multiply(points.get(count).getSpeed())));
                    stage = points.get(count).getStage();
                } else if (count == listSize) {
                    velList.add(MathHelper.XSAVV(endCoefficient.multiply(points.get(count - 1).getSpeed())));
                    stage = points.get(count - 1).getStage();
                } else {
                    velList.add(MathHelper.XSAVV(points.get(count).getSpeed().add(points.get(count - 1).getSpeed()).divide(new BigDecimal(2), 8, RoundingMode.HALF_EVEN)));
                    stage = points.get(count).getStage().add(points.get(count - 1).getStage()).divide(new BigDecimal(2), 8, RoundingMode.HALF_EVEN);
                }
                stageList.add(MathHelper.Z(stage));
            }
        }

        if (listSize > 0) {
            List<BigDecimal> distances = new ArrayList<>();
            points.forEach(point -> distances.add(point.getDi()));
            // newList holds the same entries as areaTable; a table with fewer than two entries
            // gives no segments, so the loop does not run and the result is empty.
            ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> newList = addVelDisToTable(areaTable, distances);
            // Area and wet width gathered since the last row was closed; both are reset to zero
            // whenever a row takes them.
            BigDecimal xsa = new BigDecimal(0);
            BigDecimal width = new BigDecimal(0);
            // The water level each segment is tested against. It moves to the next stageList entry
            // after every measured point.
            BigDecimal waterLevel = stageList.get(0);

            // BigDecimal keys match by equals, which includes scale, so 1.0 and 1.00 differ; a
            // table distance must equal a point's distance exactly for that point to close a row.
            // Points sharing a distance keep the last speed.
            Map<BigDecimal, BigDecimal> speedByDistance = new HashMap<>();
            points.forEach(point -> speedByDistance.put(point.getDi(), point.getSpeed()));
            // velIndex counts closed measured rows and indexes velList, stageList and points in
            // step.
            for (int indexCount = 1, velIndex = 0; indexCount < newList.size(); indexCount++) {
                // Holders carry the running width into getPartArea and bring back the cut
                // positions and the crossing flag.
                RefObject<BigDecimal> widthRef = new RefObject<>(width);
                OutObject<BigDecimal> newLeft = new OutObject<>();
                OutObject<BigDecimal> newRight = new OutObject<>();
                OutObject<Boolean> isStartPointOut = new OutObject<>();
                xsa = xsa.add(getPartArea(newList.get(indexCount - 1).getKey(), newList.get(indexCount).getKey(),
                        newList.get(indexCount - 1).getValue(), newList.get(indexCount).getValue(),
                        waterLevel, widthRef, newLeft, newRight, isStartPointOut));
                boolean isStartPoint = isStartPointOut.argValue;
                BigDecimal leftPos = newLeft.argValue;
                BigDecimal rightPos = newRight.argValue;
                width = widthRef.argValue;
                // A segment crossing the waterline starts a near-edge row, or a far-edge row once
                // as many measured rows have closed as there are distinct point distances.
                if (isStartPoint) {
                    LradarPointItem row = new LradarPointItem();
                    row.pointTxt = leftBank ? "左水边" : "右水边";
                    row.id = indexCount;
                    row.startPoint = MathHelper.Z(leftPos);
                    row.waterDepth = MathHelper.DEEP(BigDecimal.ZERO);
                    row.time = points.get(0).getTime();
                    row.z = waterLevel;
                    row.bottomHeight = waterLevel;
                    row.coe = startCoefficient;

                    // 所有测点都已处理，此处为对岸水边
                    if (speedByDistance.size() == velIndex) {
                        // The far-edge row takes the area and width after the last point and the
                        // last partial speed, end coefficient × last speed, then resets the
                        // accumulators.
                        BigDecimal widthTemp = MathHelper.Z(width);
                        BigDecimal xsaTemp = MathHelper.XSA(xsa);
                        BigDecimal vel = velList.get(velList.size() - 1);
                        BigDecimal partQ = MathHelper.Q(vel.multiply(xsaTemp));

                        row.z = waterLevel;
                        row.bottomHeight = waterLevel;
                        row.pointTxt = leftBank ? "右水边" : "左水边";
                        row.startPoint = MathHelper.Z(rightPos);
                        row.time = points.get(points.size() - 1).getTime();
                        row.avgWaterDepth = MathHelper.DEEP(widthTemp.compareTo(BigDecimal.ZERO) > 0 ? xsaTemp.divide(widthTemp, 8, RoundingMode.HALF_EVEN) : BigDecimal.ZERO);
                        row.distance = widthTemp;
                        row.xsa = xsaTemp;
                        row.partVel = vel;
                        row.partQ = partQ;
                        row.coe = endCoefficient;
                        xsa = new BigDecimal(0);
                        width = new BigDecimal(0);
                    }
                    // A near-edge row is given only position, zero depth, stage and the start
                    // coefficient; its area stays with the accumulators for the first measured
                    // row.
                    resultList.add(row);
                }


                // A segment ending at a measured distance closes the sub-section there.
                if (speedByDistance.containsKey(newList.get(indexCount).getKey())) {
                    BigDecimal widthTemp = MathHelper.Z(width);
                    BigDecimal xsaTemp = MathHelper.XSA(xsa);
                    // The partial speed of this sub-section: start coefficient × first speed for
                    // the first point, otherwise the mean of this point's speed and the previous
                    // one's.
                    BigDecimal vel = velList.get(velIndex);
                    BigDecimal partQ = MathHelper.Q(vel.multiply(xsaTemp));
                    LradarPointItem row = new LradarPointItem();
                    row.pointTxt = String.valueOf(indexCount);
                    row.id = indexCount;
                    row.startPoint = rightPos;
                    // Depth uses the water level of the sub-section just closed, before it
                    // advances below.
                    row.waterDepth = waterLevel.subtract(newList.get(indexCount).getValue());
                    row.time = points.get(velIndex).getTime();
                    row.z = MathHelper.Z(points.get(velIndex).getStage());
                    row.bottomHeight = newList.get(indexCount).getValue();
                    // Mean depth is area over width, so 6 over 4 gives 1.5, or zero when the width
                    // is not positive.
                    row.avgWaterDepth = MathHelper.DEEP(widthTemp.compareTo(BigDecimal.ZERO) > 0 ? xsaTemp.divide(widthTemp, 8, RoundingMode.HALF_EVEN) : BigDecimal.ZERO);

                    row.distance = widthTemp;
                    row.xsa = xsaTemp;
                    row.pointVel = speedByDistance.get(newList.get(indexCount).getKey());
                    row.partVel = vel;
                    row.partQ = partQ;
                    // Measured rows have coefficient 1; only edge rows carry the start or end
                    // coefficient.
                    row.coe = BigDecimal.ONE;
                    resultList.add(row);
                    xsa = new BigDecimal(0);
                    width = new BigDecimal(0);
                    velIndex += 1;
                    // Advances to the next sub-section's level; the clamp keeps the index inside
                    // stageList, which holds listSize + 1 entries.
                    if (velIndex < stageList.size()) {
                        waterLevel = stageList.get(velIndex);
                    } else {
                        waterLevel = stageList.get(stageList.size() - 1);
                    }
                }
            }
        }
        return resultList;
    }

    public BigDecimal getQ() {
        return Q;
    }

    public void setQ(BigDecimal Q) {
        this.Q = Q;
    }

    public BigDecimal getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(BigDecimal WIDTH) {
        this.WIDTH = WIDTH;
    }

    public BigDecimal getDEPTHAVG() {
        return DEPTHAVG;
    }

    public void setDEPTHAVG(BigDecimal DEPTHAVG) {
        this.DEPTHAVG = DEPTHAVG;
    }

    public BigDecimal getDEPTHMAX() {
        return DEPTHMAX;
    }

    public void setDEPTHMAX(BigDecimal DEPTHMAX) {
        this.DEPTHMAX = DEPTHMAX;
    }

    public BigDecimal getVELMAX() {
        return VELMAX;
    }

    public void setVELMAX(BigDecimal VELMAX) {
        this.VELMAX = VELMAX;
    }

    public BigDecimal getVELSL() {
        return VELSL;
    }

    public void setVELSL(BigDecimal VELSL) {
        this.VELSL = VELSL;
    }

    public BigDecimal getXSA() {
        return XSA;
    }

    public void setXSA(BigDecimal XSA) {
        this.XSA = XSA;
    }

    public BigDecimal getXSAVV() {
        return XSAVV;
    }

    public void setXSAVV(BigDecimal XSAVV) {
        this.XSAVV = XSAVV;
    }

    public BigDecimal getQSL() {
        return QSL;
    }

    public void setQSL(BigDecimal QSL) {
        this.QSL = QSL;
    }

    public BigDecimal getEwl() {
        return ewl;
    }

    public void setEwl(BigDecimal ewl) {
        this.ewl = ewl;
    }

    public BigDecimal getStartCoe() {
        return startCoe;
    }

    public void setStartCoe(BigDecimal startCoe) {
        this.startCoe = startCoe;
    }

    public BigDecimal getEndCoe() {
        return endCoe;
    }

    public void setEndCoe(BigDecimal endCoe) {
        this.endCoe = endCoe;
    }

    public ArrayList<LradarPointItem> getrLine() {
        return rLine;
    }

    public void setrLine(ArrayList<LradarPointItem> rLine) {
        this.rLine = rLine;
    }

    /**
     * Returns the area of the wet part of one area-table segment below the water level
     * waterLevel and adds its wet width to width. newLeft and newRight default to the segment
     * ends. isStartPointOut is true only when the segment crosses the waterline.
     */
    public BigDecimal getPartArea(BigDecimal startDistance, BigDecimal endDistance, BigDecimal startElevation, BigDecimal endElevation,
                                  BigDecimal waterLevel,
                                  RefObject<BigDecimal> width, OutObject<BigDecimal> newLeft, OutObject<BigDecimal> newRight, OutObject<Boolean> isStartPointOut
    ) {
        BigDecimal result = new BigDecimal(0);
        // Outputs start as the segment ends with no crossing, and dry or fully wet segments leave
        // them so.
        newLeft.argValue = startDistance;
        newRight.argValue = endDistance;
        isStartPointOut.argValue = false;
        // 两端都在水下
        if (waterLevel.compareTo(startElevation) > 0 && waterLevel.compareTo(endElevation) > 0) {
            // Both ends strictly below the water: a trapezoid of the two depths. Water 10,
            // elevations 8 and 6, distances 0 to 4 give (2 + 4) × 2 = 12, and width grows by 4.
            BigDecimal left = waterLevel.subtract(startElevation);
            BigDecimal right = waterLevel.subtract(endElevation);
            BigDecimal segmentWidth = endDistance.subtract(startDistance);

            width.argValue = width.argValue.add(segmentWidth);
            result = left.add(right).multiply(segmentWidth.divide(new BigDecimal(2), 8, RoundingMode.HALF_EVEN));
            return result;
        }
        // 两端都在水面以上
        if (waterLevel.compareTo(startElevation) <= 0 && waterLevel.compareTo(endElevation) <= 0) {
            // Both ends at or above the water: no area and width unchanged.
            return result;
        }
        //3.如果计算有一部分在河底
        isStartPointOut.argValue = true;
        // Exactly one end is strictly below the water here, so the elevations differ and big −
        // small is never zero.
        BigDecimal small = startElevation.compareTo(endElevation) > 0 ? endElevation : startElevation;
        BigDecimal big = startElevation.compareTo(endElevation) > 0 ? startElevation : endElevation;//大.
        BigDecimal wide = endDistance.subtract(startDistance).abs();
        // Horizontal distance per unit of elevation along the bed; times the depth at the lower
        // end it gives the wet width from that end to the waterline.
        BigDecimal bigSmallDis = wide.divide(big.subtract(small), 8, RoundingMode.HALF_EVEN);
        BigDecimal smalldepth = waterLevel.subtract(small);
        BigDecimal proWidth = bigSmallDis.multiply(smalldepth);

        // Example: distances 0 to 4, elevations 12 and 8, water 10: ratio 4 / 4 = 1, depth 2, wet
        // width 2, area 2 × 1 = 2, and since the start is higher newLeft becomes 4 − 2 = 2. When
        // the end is higher, newRight moves instead.
        width.argValue = width.argValue.add(proWidth);
        if (startElevation.compareTo(endElevation) > 0)
            newLeft.argValue = endDistance.subtract(proWidth);
        else if (startElevation.compareTo(endElevation) < 0)
            newRight.argValue = startDistance.add(proWidth);
        // Triangle between the waterline and the sloping bed: wet width × depth / 2.
        result = proWidth.multiply(smalldepth.divide(new BigDecimal(2), 8, RoundingMode.HALF_EVEN));
        return result;

    }

    // Returns a copy of the area table; the distances are only compared, nothing is inserted.
    private ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> addVelDisToTable(
            ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> listTable,
            List<BigDecimal> distances) {

        // An empty table is returned as the same instance.
        if (listTable.size() == 0) return listTable;

        // The new list copies the order but shares its entry objects with the caller's table.
        ArrayList<AbstractMap.SimpleEntry<BigDecimal, BigDecimal>> table = new ArrayList<>(listTable);

        for (BigDecimal distance : distances) {
            for (AbstractMap.SimpleEntry<BigDecimal, BigDecimal> entry : table) {
                entry.getKey().equals(distance);
            }

            if (distance.compareTo(table.get(0).getKey()) > 0) {
                distance.compareTo(table.get(table.size() - 1).getKey());
            }
        }

        return table;
    }
}
