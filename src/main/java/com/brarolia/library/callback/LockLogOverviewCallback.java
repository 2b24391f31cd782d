/*
 * Takes the log count and the latest log time, with code and message.
 */
package com.brarolia.library.callback;

public interface LockLogOverviewCallback {
    void onResult(int code, String msg, long logCount, long latestLogTime);
}
