/*
 * Hands out one shared instance, created on the first getInstance call and reused by every later
 * call.
 */
package com.beltetix.lib_common.utils;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** Hands taps on ClickableSpans to the spans. */
public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) sInstance = new LinkMovementClickMethod();
        return sInstance;
    }
}
