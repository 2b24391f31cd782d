/*
 * Gathers device and app details once into a lazily built singleton and prints them as a JSON-like
 * string. Field initializers run before the constructor body, so imsi is already read when the
 * constructor derives mcc, mnc and the operator type from it. The constructor fills in the
 * remaining fields from CommonUtil and the display metrics.
 */
package com.beltetix.lib_common.utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.beltetix.lib_common.utils.network.NetState;

public class MobileInfoUtils {
    public String osVersion = Build.VERSION.RELEASE;// 手机的操作系统版本
    public String appVersion = CommonUtil.getVersionCode(Utils.getApp());// 手机中安装app的版本
    public String mobileModel = Build.MODEL;// 手机的型号
    public String vendor = Build.BOARD;// 主板名称
    public String imei = CommonUtil.getIMEI(Utils.getApp());// 手机的IMEI号
    public String imsi = CommonUtil.getIMSI(Utils.getApp());// 手机IMSI号
    public int connectionType = NetState.getNetWorkClass(Utils.getApp());// 手机当前的联网类型
    public String mcc;// imsi包函mcc信息 中国地区为460
    public String mnc;// imsi包函的网络所属运营商的型号
    public int operatorType;// 运营商类型
    public String androidId;
    public String mac;// mac地址
    public int osType;// 操作系统类型 0--Android
    public int screenWidth;// 手机屏幕宽度
    public int screenHeight;// 手机屏幕高度


    /**
     * The holder class loads only on the first call, so the instance is built lazily; JVM class
     * initialization runs that construction once, even with several threads.
     */
    public static MobileInfoUtils getInstance() {
        return MobileInfoUtils.Inner.instance;
    }

    private static class Inner {
        private static MobileInfoUtils instance = new MobileInfoUtils();
    }

    private MobileInfoUtils() {
        if (imsi != null && imsi.length() > 0) {
            // mcc takes the first three IMSI characters and mnc only the fourth; a null or empty
            // imsi leaves both null.
            mcc = imsi.substring(0, 3);
            mnc = imsi.substring(3, 4);
        }
        operatorType = CommonUtil.getOperator(imsi);
        // androidId holds this fixed literal; nothing is read from the device for it.
        androidId = "android_id";
        mac = CommonUtil.getWifiMacAddress();
        osType = 0;
        DisplayMetrics metric = Utils.getApp().getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
    }

    @Override
    public String toString() {
        // Zero screen sizes and null mcc or mnc are left out, and null imsi or imei print as empty
        // strings; any other null field prints as "null".
        return "{" +
                "osVersion:'" + osVersion + '\'' +
                ", appVersion:'" + appVersion + '\'' +
                ", mobileModel:'" + mobileModel + '\'' +
                ", vendor:'" + vendor + '\'' +
                ", connectionType:" + connectionType +
                ", operatorType:" + operatorType +
                ", imsi:'" + (imsi == null ? "" : imsi) + '\'' +
                ", imei:'" + (imei == null ? "" : imei) + '\'' +
                ", androidId:'" + androidId + '\'' +
                ", mac:'" + mac + '\'' +
                ", osType:" + osType +
                (screenWidth == 0 ? "" : ", screenWidth:" + screenWidth) +
                (screenHeight == 0 ? "" : ", screenHeight:" + screenHeight) +
                (mcc == null ? "" : ", mcc:'" + mcc + "'") +
                (mnc == null ? "" : ", mnc:'" + mnc + "'") +
                '}';
    }

}
