/*
 * Takes the result code and message of deleting a key.
 */
package com.brarolia.library.callback;

public interface DeleteKeyCallback {
    void onResult(int code, String msg);
}
