/*
 * Logs a tag followed by the bytes in hex, at info level, under the fixed tag SunLock.
 */
package com.brarolia.library.ble;

import android.util.Log;

import com.brarolia.library.http.util.BytesUtil;

public class HexLogger {
    public static void log(String tag, byte[] data) {
        Log.i("SunLock", tag + " " + BytesUtil.toHexString(data));
    }
}
