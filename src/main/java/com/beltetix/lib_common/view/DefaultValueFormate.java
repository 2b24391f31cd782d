/*
 * A chart value formatter that renders each value with a DecimalFormat built from the pattern
 * "###" plus an optional suffix.
 */
package com.beltetix.lib_common.view;

import android.text.TextUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DefaultValueFormate extends ValueFormatter {

    protected DecimalFormat mFormat;

    public DefaultValueFormate() {
        setup("");
    }

    /**
     * Constructor that appends the given suffix to the "###" format pattern.
     *
     * @param digits pattern suffix
     */
    public DefaultValueFormate(String digits) {
        setup(digits);
    }

    private void setup(String digits) {
        // A null or empty suffix gives "###", which drops the fraction, so 3.6f prints "4". The
        // suffix ".#" gives "###.#", which prints 3.14f as "3.1".
        if (TextUtils.isEmpty(digits))
            mFormat = new DecimalFormat("###");
        else
            mFormat = new DecimalFormat("###" + digits);

    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    /**
     * Returns 1 whatever pattern was chosen.
     */
    public int getDecimalDigits() {
        return 1;
    }
}
