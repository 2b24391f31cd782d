/*
 * Takes card status: number, position, lock id and finger index bytes.
 */
package com.brarolia.library.callback;

public interface CardStatusCallback {
    void onResult(int code, String msg, int cardNumber, int cardPosition, byte[] lockId, byte[] fingerIndex);
}
