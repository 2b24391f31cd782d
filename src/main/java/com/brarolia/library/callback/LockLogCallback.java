/*
 * Takes one LockLog entry with the result code and message.
 */
package com.brarolia.library.callback;

import com.brarolia.library.module.LockLog;

public interface LockLogCallback {
    void onResult(int code, String msg, LockLog log);
}
