package com.brarolia.library.callback;

public interface OpenDurationCallback {
    void onResult(int code, String msg);
}
