package com.brarolia.library.util;

import android.util.SparseArray;

/**
 * Texts of the result codes: 0 success, -1/-2/-3 connection and key errors of the library, -22..-24 keypad
 * events, -100.. the lock's status bytes (see BleLockController.mapErrorCode).
 */
public class ErrorCodes {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        String[][] m = {{"0", "成功"}, {"-1", "连接失败"}, {"-2", "设备未连接"}, {"-3", "没有此设备的钥匙"},
                {"-22", "密码错误"}, {"-23", "密码已过期"}, {"-24", "键盘已锁定"},
                {"-100", "身份验证失败"}, {"-101", "钥匙无效"}, {"-102", "钥匙未生效"}, {"-103", "权限不足"},
                {"-104", "钥匙过期"}, {"-105", "设备已锁定"}, {"-106", "参数错误"}, {"-107", "设备忙"},
                {"-115", "数据校验失败"}, {"-116", "未知错误"}, {"-117", "绑定失败"}};
        for (String[] e : m) {
            MESSAGES.put(Integer.parseInt(e[0]), e[1]);
        }
    }

    public static String getMessage(int code) {
        return MESSAGES.get(code, "错误码 " + code);
    }
}
