/*
 * Takes counts of cards, fingerprints and passwords, with code and message.
 */
package com.brarolia.library.callback;

public interface KeyCountCallback {
    void onResult(int code, String msg, int cards, int fingerprints, int passwords);
}
