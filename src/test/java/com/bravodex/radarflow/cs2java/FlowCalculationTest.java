/*
 * Checks FlowCalculation's velocity-area discharge against the hand-worked six-point cross-section
 * described below, and the rounding done by MathHelper.Q. calculation() builds that fixture;
 * DataTest reuses it to store a calculation and read it back.
 */
package com.bravodex.radarflow.cs2java;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;

public class FlowCalculationTest {

    /**
     * Bed 11, 9, 8, 8, 9, 11 m at x = 0, 2, ... 10, stage 10 m: water edges at x = 1 and 9.
     * Verticals at x = 2, 4, 6, 8 (depths 1, 2, 2, 1) with speeds 0.5, 1, 1, 0.5; bank
     * coefficients 0.7.
     * Parts (edge..2, 2..4, 4..6, 6..8, 8..edge): widths 1, 2, 2, 2, 1 -> WIDTH 8;
     * areas 1*1/2, (1+2)/2*2, (2+2)/2*2, 3, 0.5 -> XSA 11;
     * part speeds 0.7*0.5, (0.5+1)/2, 1, 0.75, 0.35 -> Q = 0.35*0.5*2 + 0.75*3*2 + 1*4 = 8.85;
     * mean velocity 8.85 / 11 = 0.8045 -> 0.80.
     */
    public static FlowCalculation calculation() {
        ArrayList<SimpleEntry<BigDecimal, BigDecimal>> table = new ArrayList<>();
        int[] bed = {11, 9, 8, 8, 9, 11};
        for (int i = 0; i < bed.length; i++) {
            // Bed point i lies at x = 2i with elevation bed[i], which gives x = 0, 2, ... 10.
            table.add(new SimpleEntry<>(new BigDecimal(2 * i), new BigDecimal(bed[i])));
        }
        String[] speeds = {"0.5", "1", "1", "0.5"};
        ArrayList<SpeedPoint> points = new ArrayList<>();
        for (int i = 0; i < speeds.length; i++) {
            // Vertical i lies at x = 2i + 2, which places the four speeds at x = 2, 4, 6, 8.
            points.add(new SpeedPoint("", new BigDecimal(2 * i + 2), new BigDecimal(speeds[i]), BigDecimal.TEN));
        }
        BigDecimal coe = new BigDecimal("0.7");
        // The same 0.7 is passed for both banks, so the two edge parts are symmetric: 0.7 * 0.5 =
        // 0.35 on each side.
        return new FlowCalculation(points, true, coe, coe, table, BigDecimal.ONE);
    }

    @Test
    public void velocityAreaMethod() {
        FlowCalculation calc = calculation();
        // BigDecimal.equals also compares scale, so the area and the width must come back with
        // exactly one decimal; "11" would not match "11.0".
        assertEquals(new BigDecimal("11.0"), calc.getXSA());
        assertEquals(new BigDecimal("8.0"), calc.getWIDTH());
        assertEquals(new BigDecimal("8.85"), calc.getQ());
        assertEquals(new BigDecimal("0.80"), calc.getXSAVV());
        // Rows: left edge, the four verticals, right edge.
        assertEquals(6, calc.getrLine().size());
    }

    @Test
    public void firstVerticalTakesTheEdgePartAndHalfTheNext() {
        // Edge part 1 m + half of the 2 m part to the next vertical.
        assertEquals(new BigDecimal("2.00"), calculation().getrLine().get(1).getWidthPart());
    }

    @Test
    public void dischargeKeepsThreeSignificantDigitsAndAtMostThreeDecimals() {
        // 8.8512 keeps three significant digits, giving 8.85.
        assertEquals(new BigDecimal("8.85"), MathHelper.Q(new BigDecimal("8.8512")));
        // Three significant digits would give 0.0123, but the cap of three decimals cuts it to
        // 0.012.
        assertEquals(new BigDecimal("0.012"), MathHelper.Q(new BigDecimal("0.01234")));
        assertEquals(BigDecimal.ZERO, MathHelper.Q(new BigDecimal("2000000")));
    }
}
