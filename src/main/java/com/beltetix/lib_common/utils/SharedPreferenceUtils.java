/*
 * Static wrapper around a private SharedPreferences file. init must run before most methods, which
 * use the static preference directly, while removeString and clearInfo do nothing until it is set.
 * The Context-taking putBoolean and getBoolean open the fixed "BaseConfig" file instead, which is
 * a separate store unless init was given that same name.
 */
package com.beltetix.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    public static final String PREFERENCE_NAME = "BaseConfig";
    public static SharedPreferences preference;

    public static void init(Context context, String name) {
        preference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    /**
     * 保存数据
     */
    public static void saveData(String key, int data) {
        // saveData uses commit, which blocks until the value is written, while the put* methods
        // use apply, which returns at once and writes in the background.
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    /**
     * 获取数据
     */
    public static boolean getBooleanData(String key) {
        return preference.getBoolean(key, false);
    }

    /**
     * 获取数据
     */
    public static String getStringData(String key) {
        return preference.getString(key, "");
    }

    /**
     * 获取数据
     */
    public static int getIntData(String key) {
        // Returns -1 when the key is missing or getInt throws, for example a ClassCastException
        // when the key holds a value of another type.
        int skinResId = -1;
        try {
          skinResId = preference.getInt(key, -1);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return skinResId;
    }

    public static long getLongData(String key) {
        return preference.getLong(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefer = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        preference.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        preference.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preference.edit().putInt(key, value).apply();
    }

    public static void putShort(String key, Short value) {
        // Shorts are stored as ints, which is how getShort reads them back.
        preference.edit().putInt(key, value.intValue()).apply();
    }

    public static void putLong(String key, long value) {
        preference.edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        return preference.getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return preference.getInt(key, defValue);
    }

    public static Short getShort(String key, Short defValue) {
        // The default is widened to int for the lookup and the stored int is narrowed by
        // shortValue, so 70000 written with putInt reads back as 4464.
        int shortInt = preference.getInt(key, defValue.shortValue());
        try {
            return Integer.valueOf(shortInt).shortValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getBoolean(String key) {
        return preference.getBoolean(key, false);
    }

    /**
     * Reads from "BaseConfig" through the context, not from the preference set by init.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefer = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return prefer.getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * Does nothing before init, and prints any exception from the edit instead of throwing it.
     */
    public static void removeString(String key) {
        try {
            if (preference != null) {
                preference.edit().remove(key).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearInfo() {
        if (preference != null) {
            preference.edit().clear().apply();
        }
    }

}
