/*
 * Single shared helper that clears Glide's memory and disk caches through the application context.
 */
package com.beltetix.lib_common.utils.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Clears Glide's memory cache (main thread) and disk cache (a worker thread). */
    public void clearImageAllCache(Context context) {
        if (context == null) return;
        // Using the application context keeps the worker thread from holding on to an activity.
        final Context app = context.getApplicationContext();
        // Memory is cleared only when the call is on the main thread; from any other thread, only
        // the disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) Glide.get(app).clearMemory();
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }
}
