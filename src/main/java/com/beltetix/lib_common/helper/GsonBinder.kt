/*
 * Holds one shared Gson that writes nulls, formats dates as yyyy-MM-dd HH:mm:ss, skips HTML
 * escaping and passes strings through StringConverter. That Gson is exposed as helpers that turn
 * objects into JSON and JSON into objects, lists and maps. Most helpers catch parse failures and
 * return an empty string, null or an empty map. toList, and toMap with a class, let Gson's
 * exceptions reach the caller.
 */
package com.beltetix.lib_common.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

object GsonBinder {
    private val gson: Gson = GsonBuilder()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()
            .registerTypeAdapter(String::class.java, StringConverter())
            .create()

    /**
     * A hand-built ParameterizedType meaning ArrayList of the given element type, so toList can
     * ask Gson for a typed list when the element class is only known at run time.
     */
    private class type(private val type: Type) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(type)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return ArrayList::class.java
        }
    }

    class StringConverter : JsonSerializer<String>, JsonDeserializer<String> {
        /**
         * Numbers and booleans are returned as their text. A JSON object or array is not a
         * primitive, so asJsonPrimitive throws IllegalStateException.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
            return json.asJsonPrimitive.asString
        }

        /**
         * A string whose content is the four letters null is written as an empty JSON string
         * instead.
         */
        override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return if (src == null || src == "null") JsonPrimitive("") else JsonPrimitive(src.toString())
        }

    }

    @JvmStatic
    fun toJsonStr(obj: Any?): String {
        var json = ""
        if (obj != null)
            try {
                json = gson.toJson(obj)
            } catch (e: Exception) {
            }

        return json
    }

    /**
     * A null class or empty JSON gives null without calling Gson; parse errors are swallowed and
     * also give null.
     */
    fun <T> toObj(json: String?, obj: Class<T>?): T? {
        var t: T? = null
        if (obj != null && !TextUtils.isEmpty(json))
            try {
                t = gson.fromJson(json, obj) as T
            } catch (e: Exception) {
            }

        return t
    }

    /**
     * There is no emptiness check here: Gson returns null for null or empty text, and errors are
     * printed and give null.
     */
    fun <T> toObj(jsonStr: String?, type1: Type): T? {
        var t: T? = null
        try {
            t = gson.fromJson(jsonStr, type1) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return t
    }

    /**
     * Gson exceptions from malformed JSON are not caught here and reach the caller.
     */
    fun <T> toList(jsonStr: String?, clz: Class<T>): ArrayList<T> {
        val list: ArrayList<T>
        list = gson.fromJson(jsonStr, type(clz))
        return list
    }

    fun <T> toMap(jsonStr: String?, clz: Class<T>): Map<String, T> {
        val map: Map<String, T>
        map = gson.fromJson(jsonStr, TypeToken.getParameterized(Map::class.java, String::class.java, clz).type)
        return map
    }

    /**
     * Values are untyped, so Gson's default object handling applies; for example, numbers come
     * back as Double, and 1 becomes 1.0. On failure the empty HashMap is returned.
     */
    fun toMap(jsonStr: String?): Map<String, Any> {
        var map: Map<String, Any> = HashMap()
        try {
            val type1 = object : TypeToken<Map<String, Any>>() {

            }.getType()
            map = gson.fromJson(jsonStr, type1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return map
    }

    /**
     * 给定字符串为 “{"key":"value"...}”
     * @param jsonStr
     * @return
     */
    fun toMapStr(jsonStr: String?): Map<String, String> {
        var map: Map<String, String> = HashMap()
        try {
            // Values pass through StringConverter, so {"a":1} yields "1" for a. A nested object
            // value throws, and the empty map is returned.
            val type1 = object : TypeToken<Map<String, String>>() {
            }.getType()
            map = gson.fromJson(jsonStr, type1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return map
    }
}
