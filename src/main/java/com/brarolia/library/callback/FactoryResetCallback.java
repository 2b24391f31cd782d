/*
 * Takes the result code and message of a factory reset.
 */
package com.brarolia.library.callback;

public interface FactoryResetCallback {
    void onResult(int code, String msg);
}
