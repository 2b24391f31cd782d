/*
 * Single-method callback through which a dialog passes its result back to the caller.
 */
package com.beltetix.lib_common.helper;

public interface IDialogResultListener<T> {

    void onDataResult(T data);
}
