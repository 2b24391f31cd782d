/*
 * Receives the code and message of raising or lowering a park lock.
 */
package com.brarolia.library.api;

public interface OnUserOptParkLockCallback {
    void onUserOptParkLockCallback(int code, String msg);
}
