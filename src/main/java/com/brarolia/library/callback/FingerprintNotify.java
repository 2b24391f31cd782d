/*
 * Fingerprint enrolment handler that LockManager passes to each connection's controller.
 */
package com.brarolia.library.callback;

public interface FingerprintNotify {
    void onResult(int code, String msg, int index, int total);
}
