/*
 * Reads device and app identifiers, and each method returns an empty string instead of throwing
 * when a value is missing or unreadable. The result of getIMSI can be passed to getOperator, which
 * maps its first five digits to an operator number.
 */
package com.beltetix.lib_common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

public class CommonUtil {

    /** The app's version name, "" when unknown. */
    public static String getVersionCode(Context context) {
        try {
            // versionName may be null and getPackageInfo can throw NameNotFoundException; either
            // way the result is an empty string.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        try {
            // Without the needed permission this call throws SecurityException, which the catch
            // turns into an empty string.
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown, from the IMSI's MCC+MNC. */
    public static int getOperator(String imsi) {
        // A null IMSI or one shorter than five characters gives 0. Otherwise the first five are
        // matched; for example, "460011234567890" gives "46001" and so 2.
        if (imsi == null || imsi.length() < 5) return 0;
        switch (imsi.substring(0, 5)) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static String getWifiMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 counts. Without it, or on any error, the method
                // falls through to an empty string.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two upper-case hex digits, with colons between them; for
                // example, bytes 0x0A and 0x1B give "0A:1B".
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
