/*
 * Takes the result code and message of a card initialisation.
 */
package com.brarolia.library.callback;

public interface InitCardCallback {
    void onResult(int code, String msg);
}
