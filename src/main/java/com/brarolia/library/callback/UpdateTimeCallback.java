package com.brarolia.library.callback;

public interface UpdateTimeCallback {
    void onResult(int code, String msg);
}
