/*
 * Receives card status: number, position, lock id and finger index bytes.
 */
package com.brarolia.library.api;

public interface OnCardStatusCallback {
    void onCardStatusCallback(int code, String msg, int cardNumber, int cardPosition, byte[] lockId, byte[] fingerIndex);
}
