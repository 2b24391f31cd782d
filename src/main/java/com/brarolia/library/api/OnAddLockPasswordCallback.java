/*
 * Receives the result code, message and index of an added password.
 */
package com.brarolia.library.api;

public interface OnAddLockPasswordCallback {
    void onAddLockPasswordCallback(int code, String msg, int index);
}
