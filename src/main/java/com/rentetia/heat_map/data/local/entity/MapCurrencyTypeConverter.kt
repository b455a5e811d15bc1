/*
 * Converts the currency map to and from a JSON string with Gson, so Room can store it in a single
 * text column.
 */
package com.rentetia.heat_map.data.local.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapCurrencyTypeConverter {

    @TypeConverter
    fun stringToMap(value: String): Map<String, Int> {
        // The anonymous TypeToken subclass keeps the String and Int type arguments, which erasure
        // would otherwise drop.
        val listType = object : TypeToken<Map<String, Int>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun mapToString(value: Map<String, Int>?) =
        if (value == null)
            ""
        else
            Gson().toJson(value)
}
