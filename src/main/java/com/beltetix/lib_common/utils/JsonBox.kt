/*
 * Subclasses implement fromJson and call the filling helpers to fill their ToMany and ToOne
 * relations through Gson's deserialization context.
 */
package com.beltetix.lib_common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/** An ObjectBox entity that reads its relations from JSON itself. */
abstract class JsonBox {
    abstract fun fromJson(jo: JsonObject, context: JsonDeserializationContext)

    protected fun <T> filling(toMany: ToMany<T>, clazz: Class<T>, element: JsonElement?, context: JsonDeserializationContext) {
        // A missing or non-array element leaves the relation as it is; elements are appended to
        // any already present.
        if (element == null || !element.isJsonArray) return
        element.asJsonArray.forEach { toMany.add(context.deserialize(it, clazz)) }
    }

    protected fun <T> filling(toOne: ToOne<T>, clazz: Class<T>, element: JsonElement?, context: JsonDeserializationContext) {
        // Anything but a JSON object, JSON null included, leaves the target unchanged.
        if (element == null || !element.isJsonObject) return
        toOne.target = context.deserialize(element, clazz)
    }
}
