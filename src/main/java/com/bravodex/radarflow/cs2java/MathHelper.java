package com.bravodex.radarflow.cs2java;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding helpers. Every public method except toSignificantDigits returns null unchanged for null input. setScale
 * pads as well as rounds, so 3 at scale 2 becomes 3.00.
 */
public class MathHelper {

    /**
     * 根据流速小数位公式计算精度，水深精度
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal DEEP(BigDecimal val) {
        // Picks 0, 1 or 2 decimals from the comparisons with 100 and 5.
        if (val != null) {
            int len = NumberCompare.compare(100, val) > 0 ? 0 : (NumberCompare.compare(5, val) >= 0 ? 1 : 2);
            val = val.setScale(len, RoundingMode.HALF_EVEN);// 四舍六入五凑偶
        }
        return val;
    }

    /**
     * 根据流速小数位公式计算精度，流量精度
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal Q(BigDecimal val) {
        // A value that fails the ±1000000 band check becomes zero, not null.
        if (val != null) {
            if (NumberCompare.compare(-1000000, val) > 0 && NumberCompare.compare(1000000, val) < 0) {
                if (NumberCompare.compare(100, val) < 0 && NumberCompare.compare(-100, val) > 0) {
                    int len = NumberCompare.compare(10, val) < 0 && NumberCompare.compare(-10, val) > 0
                            ? (NumberCompare.compare(1, val) < 0 && NumberCompare.compare(-1, val) > 0 ? 3 : 2)
                            : 1;
                    val = val.setScale(len, RoundingMode.HALF_EVEN);
                } else {
                    val = toSignificantDigits(val, 3);
                }
            } else
                val = BigDecimal.ZERO;
        }
        return val;
    }

    /**
     * 根据流速小数位公式计算精度，宽度
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal WIDTH(BigDecimal val) {
        // One band keeps three significant digits through toSignificantDigits; the other two use fixed decimals.
        if (val != null) {
            if (NumberCompare.compare(100, val) >= 0)
                val = toSignificantDigits(val, 3);
            else {
                int len = NumberCompare.compare(5, val) >= 0 ? 1 : 2;
                val = val.setScale(len, RoundingMode.HALF_EVEN);// 四舍六入五凑偶
            }
        }
        return val;
    }

    /**
     * 根据流速小数位公式计算精度，断面面积
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal XSA(BigDecimal val) {
        // Unlike Q, XSAVV and Z, a value outside the ±1000000 band yields null, so callers must
        // accept null even for non-null input.
        if (val != null)
            if (NumberCompare.compare(1000000, val) >= 0 || NumberCompare.compare(-1000000, val) <= 0)
                val = null;
            else if (NumberCompare.compare(100, val) >= 0)
                val = toSignificantDigits(val, 3);
            else {
                int len = NumberCompare.compare(10, val) >= 0 ? 1 : 2;
                val = val.setScale(len, RoundingMode.HALF_EVEN);// 四舍六入五凑偶
            }
        return val;
    }

    /**
     * 根据流速小数位公式计算精度，断面面积，流速，标高
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal XSAVV(BigDecimal val) {
        // A value outside the ±100 band becomes zero. Inside it, values strictly between -0.1 and
        // 0.1 get 3 decimals, so 0.0456 becomes 0.046.
        if (val != null) {
            if (NumberCompare.compare(-100, val) <= 0 || NumberCompare.compare(100, val) >= 0) {
                val = BigDecimal.ZERO;
            } else {
                int len = NumberCompare.compare(10, val) < 0 && NumberCompare.compare(-10, val) > 0 ?
                        (val.compareTo(new BigDecimal("0.1")) < 0 && val.compareTo(new BigDecimal("-0.1")) > 0 ? 3 : 2)
                        : 1;
                val = val.setScale(len, RoundingMode.HALF_EVEN);
            }
        }
        return val;
    }

    /**
     * 标高处理
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal Z(BigDecimal val) {
        // A value outside the ±10000 band becomes zero; otherwise it gets 2 decimals.
        if (val != null) {
            if (NumberCompare.compare(10000, val) >= 0 || NumberCompare.compare(-10000, val) <= 0)
                val = BigDecimal.ZERO;
            else {
                val = val.setScale(2, RoundingMode.HALF_EVEN);
            }
        }
        return val;
    }

    /**
     * 根据流速小数位公式计算精度,高度
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal HEIGHT(BigDecimal val) {
        if (val != null) {
            // Has no range check, so any magnitude keeps 2 decimals.
            val = val.setScale(2, RoundingMode.HALF_EVEN);
        }
        return val;
    }

    /**
     * 根据流速小数位公式计算精度,流速
     *
     * @param val 待修饰数据
     * @return 返回处理结果
     */
    public static BigDecimal VEL(BigDecimal val) {
        // Only values above 1 get four significant digits, so 2.34567 becomes 2.346. Everything
        // else, negatives included, is cut to 3 decimals and then to 3 significant digits:
        // 0.012345 becomes 0.012, then 0.0120.
        if (val != null) {
            if (val.compareTo(BigDecimal.ONE) > 0)
                val = toSignificantDigits(val, 4);
            else {
                val = toSignificantDigits(val.setScale(3, RoundingMode.HALF_EVEN), 3);
            }
        }
        return val;
    }

    /**
     * Rounds value to digits significant digits, so 45.678 at 3 becomes 45.7. value must not be
     * null. Zero returns BigDecimal.ZERO at scale 0.
     */
    public static BigDecimal toSignificantDigits(BigDecimal value, int digits) {
        //如果值超过digits位数，先转成科学计数
        if (value.abs().compareTo(new BigDecimal(Math.pow(10, digits))) > 0) {
            value = value.divide(new BigDecimal(Math.pow(10, digits)), digits - 1, RoundingMode.HALF_EVEN).scaleByPowerOfTen(digits);
        }

        if (value.compareTo(BigDecimal.ZERO) == 0)
            return BigDecimal.ZERO;
        int fscale;
        if (value.compareTo(BigDecimal.ONE) <= 0 && value.compareTo(BigDecimal.ONE.negate()) >= 0)
        {
            // For 0.1, 1/0.1 is 10, so fscale is 3 and the result is 0.100; 1 gives 1.00.
            fscale = digits + (int) Math.ceil(Math.log10(BigDecimal.ONE.divide(value.abs(), 8, RoundingMode.HALF_EVEN).doubleValue())) - 1;
        } else {
            fscale = digits - (int) Math.log10(value.abs().doubleValue()) - 1;
        }

        // A negative scale would print in exponent form. This branch instead rounds to a whole
        // multiple of 10^-fscale, so 123456 at 3 becomes 123000 and 123600 becomes 124000, at
        // scale 0.
        if (fscale < 0) {
            value = BigDecimal.ONE.scaleByPowerOfTen(0 - fscale).multiply(
                    value.divide(
                            BigDecimal.ONE.scaleByPowerOfTen(0 - fscale), 8, RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_EVEN));
            fscale = 0;
        }
        return value.setScale(fscale, RoundingMode.HALF_EVEN);
    }


}
