/*
 * Takes the result code and message of enabling a gateway.
 */
package com.brarolia.library.callback;

public interface GatewayEnableCallback {
    void onResult(int code, String msg);
}
