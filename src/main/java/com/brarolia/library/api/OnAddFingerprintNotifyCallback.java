/*
 * Receives fingerprint enrolment events: code, message, index and total.
 */
package com.brarolia.library.api;

public interface OnAddFingerprintNotifyCallback {
    void onAddFingerprintNotifyCallback(int code, String msg, int index, int total);
}
