/*
 * Lets ObjectBox store a List<Int> property as a JSON array string and read it back; for example,
 * [1, 2, 3] is stored as "[1,2,3]".
 */
package com.beltetix.lib_common.helper

import io.objectbox.converter.PropertyConverter
import org.json.JSONArray

class KotlinListHelper : PropertyConverter<List<Int>?, String?> {

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String {
        // Null and empty lists are both stored as "[]", so both read back as an empty list.
        if (entityProperty == null || entityProperty.isEmpty()) {
            return "[]"
        }

        val jsonArray = JSONArray()
        for (i in entityProperty) {
            jsonArray.put(i)
        }

        return jsonArray.toString()
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<Int> {
        val ints = mutableListOf<Int>()

        return if (!databaseValue.isNullOrEmpty()) {
            val jsonArray = JSONArray(databaseValue)

            for (i in 0 until jsonArray.length()) {
                // Each element must parse as an Int. A value like 1.5 or 3000000000 parses to a
                // Double or Long, and the cast throws ClassCastException.
                ints.add(jsonArray[i] as Int)
            }

            ints
        } else ints
    }
}
