/*
 * Receives the code and message once adding cards finishes or fails.
 */
package com.brarolia.library.api;

public interface OnAddCardCallback {
    void onAddCardCallback(int code, String msg);
}
