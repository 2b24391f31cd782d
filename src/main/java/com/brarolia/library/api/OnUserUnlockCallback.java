/*
 * Receives an unlock's result code, message and an extra value.
 */
package com.brarolia.library.api;

public interface OnUserUnlockCallback {
    void OnUserUnlockCallback(int code, String msg, int extra);
}
