/*
 * Receives each lock found while scanning, one call per scan result.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.Device;

public interface OnFoundDeviceListener {
    void onFoundDevice(Device device);
}
