/*
 * Parses a JSON string into the given class with one shared default Gson.
 */
package com.beltetix.lib_common.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T getResponseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
