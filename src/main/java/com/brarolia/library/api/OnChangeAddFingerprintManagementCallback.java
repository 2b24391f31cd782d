/*
 * Receives code, message and a value after fingerprint management changes.
 */
package com.brarolia.library.api;

public interface OnChangeAddFingerprintManagementCallback {
    void onChangeAddFingerprintManagementCallback(int code, String msg, int value);
}
