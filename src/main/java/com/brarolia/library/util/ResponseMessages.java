/*
 * Maps the lock's event codes to display texts in a sparse array that the static block fills once;
 * getMessage gives a generic text for any code not listed.
 */
package com.brarolia.library.util;

import android.util.SparseArray;

/**
 * Texts of the lock's event codes (fingerprint and card enrolment, card status).
 */
public class ResponseMessages {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        String[] m = {"读卡器空闲", "检测到卡片", "卡片已移除", "指纹录入失败", "指纹已存在", "指纹录入超时",
                "添加卡失败", "卡片已存在", "卡片已满", "添加卡超时", "卡片无效"};
        for (int i = 0; i < m.length; i++) {
            // Index i gets code -11 - i, so the eleven texts cover -11 down to -21.
            MESSAGES.put(-11 - i, m[i]);
        }
        MESSAGES.put(0, "成功");
        MESSAGES.put(-25, "读卡成功");
        MESSAGES.put(-26, "指纹验证失败");
        MESSAGES.put(-27, "指纹验证成功");
    }

    public static String getMessage(int code) {
        return MESSAGES.get(code, "事件 " + code);
    }
}
