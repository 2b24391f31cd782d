/*
 * Receives the code and message of the card reader key request.
 */
package com.brarolia.library.api;

public interface OnGetCardReaderPublicKeyCallback {
    void onGetCardReaderPublicKeyCallback(int what, String message);
}
