/*
 * Wraps BigDecimal.compareTo with the int converted exactly, so callers get -1, 0 or 1.
 */
package com.bravodex.radarflow.cs2java;

import java.math.BigDecimal;

/**
 * Compares a BigDecimal with an int, as ServiceHelper.compareWithInt does.
 */
public final class NumberCompare {
    /**
     * Returns the sign of val minus i; compareTo ignores scale, so 2.00 against 2 gives 0.
     */
    public static int compare(int i, BigDecimal val) {
        return val.compareTo(new BigDecimal(i));
    }
}
