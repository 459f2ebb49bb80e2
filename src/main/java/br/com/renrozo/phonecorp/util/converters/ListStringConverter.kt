package br.com.renrozo.phonecorp.util.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter: section ids as JSON text, e.g. ["1","7"]. Each id stands in quotes, so a
 * `LIKE '%"7"%'` filter finds section 7 and not 17.
 */
object ListStringConverter {
    @JvmStatic
    fun listToString(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @JvmStatic
    fun stringToList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
