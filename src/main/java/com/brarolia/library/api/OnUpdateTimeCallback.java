/*
 * Receives the result code and message of a disconnect-time update.
 */
package com.brarolia.library.api;

public interface OnUpdateTimeCallback {
    void onUpdateTimeCallback(int code, String msg);
}
