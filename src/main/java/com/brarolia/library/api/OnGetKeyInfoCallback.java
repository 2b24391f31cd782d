/*
 * Receives a total and a list of KeyInfo entries, with code and message.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.KeyInfo;

import java.util.List;

public interface OnGetKeyInfoCallback {
    void onGetKeyInfoCallback(int code, String msg, int total, List<KeyInfo> keys);
}
