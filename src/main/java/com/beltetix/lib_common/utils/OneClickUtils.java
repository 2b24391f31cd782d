/*
 * Debounces taps with one shared timestamp: isFastClick returns true within 1000 ms of the last
 * accepted tap, and only accepted taps update it. After a tap accepted at 5000 ms, a tap at 5600
 * is rejected and one at 6000 is accepted.
 */
package com.beltetix.lib_common.utils;

public class OneClickUtils {
    private static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 1000; // 频繁点击的时间间隔
    public synchronized static boolean isFastClick() {
        long currentClickTime=System.currentTimeMillis();
        if((currentClickTime-lastClickTime)<MIN_CLICK_DELAY_TIME){
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
