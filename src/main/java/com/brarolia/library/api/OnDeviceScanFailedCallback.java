/*
 * Receives the scanner's error code when a Bluetooth scan fails.
 */
package com.brarolia.library.api;

public interface OnDeviceScanFailedCallback {
    void onDeviceScanFailedCallback(int errorCode);
}
