/*
 * Receives the code and message after the lock's cards are cleared.
 */
package com.brarolia.library.api;

public interface OnClearCardCallback {
    void onClearCardCallback(int code, String msg);
}
