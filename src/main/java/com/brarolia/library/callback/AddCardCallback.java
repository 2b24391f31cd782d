/*
 * Single-method callback that takes the code and message of adding a card.
 */
package com.brarolia.library.callback;

public interface AddCardCallback {
    void onResult(int code, String msg);
}
