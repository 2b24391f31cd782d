package com.brarolia.library.callback;

public interface OpenToneCallback {
    void onResult(int code, String msg);
}
