/*
 * Receives the code and message of an anti-lock alarm change.
 */
package com.brarolia.library.api;

public interface OnChangeAntiLockAlarmCallback {
    void onChangeAntiLockAlarmCallback(int code, String msg);
}
