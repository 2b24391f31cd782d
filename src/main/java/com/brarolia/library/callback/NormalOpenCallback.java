package com.brarolia.library.callback;

public interface NormalOpenCallback {
    void onResult(int code, String msg);
}
