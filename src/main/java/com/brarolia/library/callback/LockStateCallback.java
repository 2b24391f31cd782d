package com.brarolia.library.callback;

public interface LockStateCallback {
    void onResult(int code, String msg, int normalOpen, int reverseLock, int openSound, int alarm);
}
