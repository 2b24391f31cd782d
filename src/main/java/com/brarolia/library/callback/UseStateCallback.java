package com.brarolia.library.callback;

public interface UseStateCallback {
    void onResult(int code, String msg);
}
