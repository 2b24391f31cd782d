/*
 * Receives the code and message of an open-tone or use-state change.
 */
package com.brarolia.library.api;

public interface OnChangeOpenToneCallback {
    void onChangeOpenToneCallback(int code, String msg);
}
