/*
 * Card event handler that LockManager hands to each connection's controller.
 */
package com.brarolia.library.callback;

public interface CardNotify {
    void onResult(int code, String msg, int index);
}
