/*
 * Receives the adapter's current and previous state on each change.
 */
package com.brarolia.library.api;

public interface OnBluetoothStateListener {
    void onBluetoothStateChanged(int curStatus, int preStatus);
}
