/*
 * Takes a key event's code, message, index and password as strings.
 */
package com.brarolia.library.callback;

public interface KeyEventNotify {
    void onResult(int code, String msg, String index, String pwd);
}
