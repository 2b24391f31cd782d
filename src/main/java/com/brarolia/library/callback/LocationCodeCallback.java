/*
 * Takes the result code and message of a location code operation.
 */
package com.brarolia.library.callback;

public interface LocationCodeCallback {
    void onResult(int code, String msg);
}
