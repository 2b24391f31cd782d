/*
 * Receives the server's code and message, or the error of a failed sync.
 */
package com.brarolia.library.api;

public interface OnSyncUserKeysCallback {
    void syncResponse(int code, String message);

    void syncFailed(Throwable throwable);
}
