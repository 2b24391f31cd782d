/*
 * Receives a lock's card total, versions and battery, with code and message.
 */
package com.brarolia.library.api;

public interface OnGetLockInfoCallback {
    void onGetLockInfoCallback(int code, String msg, int cardTotal, String systemVersion, String softwareVersion, int battery);
}
