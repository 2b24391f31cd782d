package com.brarolia.library.callback;

public interface ResultCallback {
    void onResult(int code, String msg, String s1, String s2, byte[] key, String keyHex, int index);
}
