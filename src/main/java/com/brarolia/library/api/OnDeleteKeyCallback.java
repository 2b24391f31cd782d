/*
 * Receives the result code and message after a key is deleted.
 */
package com.brarolia.library.api;

public interface OnDeleteKeyCallback {
    void onDeleteKeyCallback(int code, String msg);
}
