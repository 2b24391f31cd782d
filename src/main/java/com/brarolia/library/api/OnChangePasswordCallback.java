/*
 * Receives the result code and message of a password change.
 */
package com.brarolia.library.api;

public interface OnChangePasswordCallback {
    void onChangePasswordCallback(int code, String msg);
}
