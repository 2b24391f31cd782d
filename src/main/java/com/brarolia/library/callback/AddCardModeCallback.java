/*
 * Single-method callback that takes the code and message of an add-card mode change.
 */
package com.brarolia.library.callback;

public interface AddCardModeCallback {
    void onResult(int code, String msg);
}
