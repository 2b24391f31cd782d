/*
 * Captures the WebView default user-agent and the address from NetState.getIP() once, when
 * constructed, and prints both with ipType in a brace-wrapped form.
 */
package com.beltetix.lib_common.utils.network;

import android.content.Context;
import android.webkit.WebSettings;

public class NetworkInfo {
    public String ua;
    public String ip;
    public int ipType;

    public NetworkInfo(Context context) {
        ua = WebSettings.getDefaultUserAgent(context);
        ip = NetState.getIP();
        // The constructor always starts this at 0.
        ipType = 0;
    }

    @Override
    public String toString() {
        return "{" +
                "ua:'" + ua + '\'' +
                ", ip:'" + ip + '\'' +
                ", ipType:" + ipType +
                '}';
    }
}
