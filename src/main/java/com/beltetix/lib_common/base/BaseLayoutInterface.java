/*
 * Retry callback that BaseActivity runs when its error page is tapped with a network available.
 */
package com.beltetix.lib_common.base;

public interface BaseLayoutInterface {
    void onErrorClickListener();
}
