/*
 * Signals, without arguments, that initialisation has finished.
 */
package com.brarolia.library.api;

public interface OnInitSuccessCallback {
    void initSuccess();
}
