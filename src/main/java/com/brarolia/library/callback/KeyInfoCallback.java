/*
 * Takes a total and a list of KeyInfo entries, with code and message.
 */
package com.brarolia.library.callback;

import com.brarolia.library.module.KeyInfo;

import java.util.List;

public interface KeyInfoCallback {
    void onResult(int code, String msg, int total, List<KeyInfo> keys);
}
