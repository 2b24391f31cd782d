/*
 * Shows short toasts through utilcode; show and showToast behave the same, and showOperateToast
 * shows a fixed message.
 */
package com.beltetix.lib_common.utils;

public class ToastUtils {

    public static void show(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void showToast(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void showOperateToast() {
        com.blankj.utilcode.util.ToastUtils.showShort("操作成功");
    }

    public static void cancel() {
        com.blankj.utilcode.util.ToastUtils.cancel();
    }
}
