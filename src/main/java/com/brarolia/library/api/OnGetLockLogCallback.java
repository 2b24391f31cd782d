/*
 * Receives one LockLog entry along with the result code and message.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.LockLog;

public interface OnGetLockLogCallback {
    void onGetLockLogCallback(int code, String msg, LockLog log);
}
