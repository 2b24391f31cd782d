package com.brarolia.library.callback;

public interface TimeCallback {
    void onResult(int code, String msg);
}
