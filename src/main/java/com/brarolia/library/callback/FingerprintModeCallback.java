/*
 * Takes the result code, message and a value of a fingerprint mode change.
 */
package com.brarolia.library.callback;

public interface FingerprintModeCallback {
    void onResult(int code, String msg, int value);
}
