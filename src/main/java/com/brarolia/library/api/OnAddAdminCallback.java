/*
 * Result of binding an administrator: code, message, key hex and index.
 */
package com.brarolia.library.api;

public interface OnAddAdminCallback {
    void onAddAdminCallback(int code, String msg, String adminKey, int adminIndex);
}
