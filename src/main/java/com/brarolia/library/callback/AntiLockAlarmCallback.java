/*
 * Takes the result code and message of an anti-lock alarm change.
 */
package com.brarolia.library.callback;

public interface AntiLockAlarmCallback {
    void onResult(int code, String msg);
}
