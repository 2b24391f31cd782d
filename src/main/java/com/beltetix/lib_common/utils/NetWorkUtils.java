/*
 * Checks connectivity through the app context's ConnectivityManager; isNetworkToast also shows the
 * error_network string.
 */
package com.beltetix.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.beltetix.lib_common.R;

public class NetWorkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Counts as online only when there is an active network and it reports isConnected.
        return info != null && info.isConnected();
    }

    /** Shows the no-network toast when offline. */
    public static boolean isNetworkToast() {
        boolean available = isNetworkAvailable();
        if (!available) ToastUtils.showShort(R.string.error_network);
        return available;
    }
}
