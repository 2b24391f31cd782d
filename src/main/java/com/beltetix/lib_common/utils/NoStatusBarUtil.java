/*
 * Makes an activity's status bar transparent so content can draw behind it, and chooses light or
 * dark status-bar styling. Both setStatusBar overloads call isBackgroundLight first and then set
 * window flags by API level. The one-argument form behaves like passing true.
 */
package com.beltetix.lib_common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.lib_common.base.BaseActivity;

public class NoStatusBarUtil {

    public static void setStatusBar(Activity activity) {
        isBackgroundLight(true, activity);
        // The translucent flag is added first; from Lollipop the bar background is drawn with a
        // transparent color. From M the translucent flag is cleared again unless
        // BaseActivity.isEmui3_1() is true, so only the transparent color applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!BaseActivity.isEmui3_1() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public static void setStatusBar(Activity activity, boolean isBackgroundLight) {
        isBackgroundLight(isBackgroundLight, activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!BaseActivity.isEmui3_1() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Acts only above API 23. setSystemUiVisibility replaces all earlier flags: true sets only the
     * light-status-bar flag (dark icons), and false sets a stable fullscreen layout with no light
     * flag.
     */
    public static void isBackgroundLight(boolean isLight, Activity act) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isLight) {
                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
