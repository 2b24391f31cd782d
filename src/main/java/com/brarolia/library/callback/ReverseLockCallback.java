package com.brarolia.library.callback;

public interface ReverseLockCallback {
    void onResult(int code, String msg);
}
