/*
 * Takes the result code and message of a gateway search.
 */
package com.brarolia.library.callback;

public interface GatewaySearchCallback {
    void onResult(int code, String msg);
}
