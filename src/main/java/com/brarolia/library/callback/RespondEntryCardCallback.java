package com.brarolia.library.callback;

public interface RespondEntryCardCallback {
    void onResult(int code, String msg);
}
