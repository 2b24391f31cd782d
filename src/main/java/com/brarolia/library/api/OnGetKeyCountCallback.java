/*
 * Receives counts of cards, fingerprints and passwords, with code and message.
 */
package com.brarolia.library.api;

public interface OnGetKeyCountCallback {
    void onGetKeyCountCallback(int code, String msg, int cards, int fingerprints, int passwords);
}
