/*
 * Takes the result code, message and index of an added password.
 */
package com.brarolia.library.callback;

public interface AddPasswordCallback {
    void onResult(int code, String msg, int index);
}
