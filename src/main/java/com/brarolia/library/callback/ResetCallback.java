package com.brarolia.library.callback;

public interface ResetCallback {
    void onResult(int code, String msg);
}
