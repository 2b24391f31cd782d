/*
 * Estimates distance from signal strength as 10^((|rssi| - 59) / 20); an rssi of -59 gives 1.0 and
 * -79 gives 10.0.
 */
package com.beltetix.lib_common.utils;

/**
 * 测距
 */
public class RssiUtil {
    private static final double A_Value = 59;
    private static final double n_Value = 2.0;
    /**
     * 通过rssi值算出距离 d = 1.0 * Math.pow(10, (abs(rssi) - A) / (10 * n));
     */
    public static double getDistance(int rssi) {
        return Math.pow(10, (Math.abs(rssi) - A_Value) / (10 * n_Value));
    }
}
