/*
 * No-argument listener that LockManager posts to the main thread once it is set.
 */
package com.brarolia.library.callback;

public interface InitSuccessListener {
    void onInitSuccess();
}
