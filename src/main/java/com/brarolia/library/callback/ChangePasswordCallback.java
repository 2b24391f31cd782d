/*
 * Takes the result code and message of a password change.
 */
package com.brarolia.library.callback;

public interface ChangePasswordCallback {
    void onResult(int code, String msg);
}
