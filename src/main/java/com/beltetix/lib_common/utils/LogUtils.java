/*
 * Forwards debug, info and error messages to utilcode's LogUtils under the same method names.
 */
package com.beltetix.lib_common.utils;

public class LogUtils {

    public static void d(String msg) {
        com.blankj.utilcode.util.LogUtils.d(msg);
    }

    public static void i(String msg) {
        com.blankj.utilcode.util.LogUtils.i(msg);
    }

    public static void e(String msg) {
        com.blankj.utilcode.util.LogUtils.e(msg);
    }
}
