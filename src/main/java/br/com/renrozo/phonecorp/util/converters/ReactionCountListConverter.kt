package br.com.renrozo.phonecorp.util.converters

import br.com.renrozo.phonecorp.data.domain.ReactionCount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter: an item's top reactions as JSON text; a NULL column reads back as an empty list.
 */
object ReactionCountListConverter {
    fun listToString(list: List<ReactionCount>?): String? = list?.let { Gson().toJson(it) }

    fun stringToList(value: String?): List<ReactionCount> =
        value?.let { Gson().fromJson<List<ReactionCount>>(it, object : TypeToken<List<ReactionCount>>() {}.type) }
            ?: arrayListOf()
}
