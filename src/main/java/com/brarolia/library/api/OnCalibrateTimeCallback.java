/*
 * Receives the result code and message of a time calibration.
 */
package com.brarolia.library.api;

public interface OnCalibrateTimeCallback {
    void onCalibrateTimeCallback(int code, String msg);
}
