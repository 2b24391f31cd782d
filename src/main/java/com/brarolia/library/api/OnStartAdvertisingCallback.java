/*
 * Receives the code and message when connectionless advertising starts or fails.
 */
package com.brarolia.library.api;

public interface OnStartAdvertisingCallback {
    void onStartAdvertisingCallback(int code, String msg);
}
