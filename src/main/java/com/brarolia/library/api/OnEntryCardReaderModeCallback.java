/*
 * Receives the code and message of entering card reader mode.
 */
package com.brarolia.library.api;

public interface OnEntryCardReaderModeCallback {
    void onEntryCardReaderModeCallback(int what, String message);
}
