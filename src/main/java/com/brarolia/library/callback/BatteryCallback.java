/*
 * Takes a result code, a message and a battery value.
 */
package com.brarolia.library.callback;

public interface BatteryCallback {
    void onResult(int code, String msg, int battery);
}
