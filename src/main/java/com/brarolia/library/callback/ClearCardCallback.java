/*
 * Takes the result code and message of clearing the lock's cards.
 */
package com.brarolia.library.callback;

public interface ClearCardCallback {
    void onResult(int code, String msg);
}
