/*
 * Takes a card total, two version strings and a battery value, with code and message.
 */
package com.brarolia.library.callback;

public interface LockInfoCallback {
    void onResult(int code, String msg, int cardTotal, String systemVersion, String softwareVersion, int battery);
}
