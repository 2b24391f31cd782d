/*
 * Stores boolean flags in the private preferences file "LauchActivity". putBoolean and getBoolean
 * open that file from the given context on each call and never use the static preference set by
 * init. putBoolean commits synchronously and returns whether the write succeeded.
 */
package com.beltetix.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceLauchUtils {
    public static final String PREFERENCE_NAME = "LauchActivity";
    public static SharedPreferences preference;

    public static void init(Context context, String name) {
        preference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefer = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }


    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefer = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return prefer.getBoolean(key, defaultValue);
    }

}
