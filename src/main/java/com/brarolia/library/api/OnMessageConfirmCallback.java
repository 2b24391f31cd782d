/*
 * Receives the result code and message of a message confirmation.
 */
package com.brarolia.library.api;

public interface OnMessageConfirmCallback {
    void onMessageConfirmCallback(int code, String msg);
}
