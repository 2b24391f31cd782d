/*
 * Static helpers that read the device's network state. One returns a local IPv4 address found by
 * walking the network interfaces. The other maps the connection type reported by utilcode's
 * NetworkUtils to a small integer.
 */
package com.beltetix.lib_common.utils.network;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetState {

    /** The first non-loopback IPv4 address, "" when none. */
    public static String getIP() {
        // Any exception while listing interfaces is swallowed and ends in the empty result.
        try {
            // Interfaces and their addresses are checked in enumeration order, so that order
            // decides which address is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** 1 Wi-Fi, 2-5 for 2G-5G mobile, 0 unknown or none. */
    public static int getNetWorkClass(Context context) {
        // The context argument is not read. Any type reported other than the five listed maps to
        // 0.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI: return 1;
            case NETWORK_2G: return 2;
            case NETWORK_3G: return 3;
            case NETWORK_4G: return 4;
            case NETWORK_5G: return 5;
            default: return 0;
        }
    }
}
