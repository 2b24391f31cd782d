/*
 * Screen and phone number helpers. The bar heights come from the platform's own dimension
 * resources, and the other methods forward to utilcode.
 */
package com.beltetix.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class DeviceUtils {

    public static int getStatusBarHeight(Context context) {
        return dimen(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return dimen(activity.getResources(), "navigation_bar_height");
    }

    private static int dimen(Resources res, String name) {
        // getIdentifier returns 0 when the platform defines no such dimension, and the height is
        // then reported as 0 instead of throwing.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static boolean isMobile(String phone) {
        return RegexUtils.isMobileSimple(phone);
    }
}
