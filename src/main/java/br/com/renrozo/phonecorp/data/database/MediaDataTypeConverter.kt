package br.com.renrozo.phonecorp.data.database

import com.google.gson.Gson

/**
 * Room converter of the feed table: a card's image as JSON text.
 */
class MediaDataTypeConverter {
    fun databaseMediaToString(media: DatabaseMedia?): String? = media?.let { Gson().toJson(it) }

    fun stringToDatabaseMedia(value: String?): DatabaseMedia? = value?.let { Gson().fromJson(it, DatabaseMedia::class.java) }
}
