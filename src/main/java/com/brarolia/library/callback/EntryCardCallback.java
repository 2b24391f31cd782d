/*
 * Takes a result code, a message and a byte array of returned data.
 */
package com.brarolia.library.callback;

public interface EntryCardCallback {
    void onResult(int code, String msg, byte[] data);
}
