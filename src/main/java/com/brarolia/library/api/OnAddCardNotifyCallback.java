/*
 * Receives card events from connected locks: code, message and index.
 */
package com.brarolia.library.api;

public interface OnAddCardNotifyCallback {
    void onAddCardNotifyCallback(int code, String msg, int index);
}
