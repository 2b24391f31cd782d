/*
 * Receives the Device, GATT status and new state after a disconnection.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.Device;

public interface OnDisconnectCallback {
    void onDisconnect(Device device, int status, int newState);
}
