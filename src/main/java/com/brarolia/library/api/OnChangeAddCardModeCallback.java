/*
 * Receives the code and message after the add-card mode changes.
 */
package com.brarolia.library.api;

public interface OnChangeAddCardModeCallback {
    void onChangeAddCardModeCallback(int code, String msg);
}
