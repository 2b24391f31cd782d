package com.brarolia.library.callback;

public interface MessageConfirmCallback {
    void onResult(int code, String msg);
}
