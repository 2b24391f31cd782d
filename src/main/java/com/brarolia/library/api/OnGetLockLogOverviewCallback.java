/*
 * Receives the log count and the latest log time, with code and message.
 */
package com.brarolia.library.api;

public interface OnGetLockLogOverviewCallback {
    void onGetLockLogOverviewCallback(int code, String msg, long logCount, long latestLogTime);
}
