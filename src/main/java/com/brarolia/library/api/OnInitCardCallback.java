/*
 * Receives the result code and message of a card initialisation.
 */
package com.brarolia.library.api;

public interface OnInitCardCallback {
    void onInitCardCallback(int code, String msg);
}
