/*
 * Converts dp to pixels and divides integers to a fixed number of decimals.
 */
package com.beltetix.lib_common.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FilterUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** a / b rounded to scale decimals. */
    public static double divInt(int a, int b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
