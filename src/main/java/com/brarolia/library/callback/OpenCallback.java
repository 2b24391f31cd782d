package com.brarolia.library.callback;

public interface OpenCallback {
    void onResult(int code, String msg, int extra);
}
