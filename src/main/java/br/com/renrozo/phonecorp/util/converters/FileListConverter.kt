/*
 * Converts a list of FileOld to Gson JSON text and back, keeping null as null.
 */
package br.com.renrozo.phonecorp.util.converters

import br.com.renrozo.phonecorp.models.FileOld
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Room converter: a post's files as JSON text.
 */
object FileListConverter {
    @JvmStatic
    fun ListToString(list: ArrayList<FileOld>?): String? = list?.let { Gson().toJson(it) }

    /**
     * The TypeToken supplies the element type, so the entries decode as FileOld.
     */
    @JvmStatic
    fun stringToList(value: String?): ArrayList<FileOld>? =
        value?.let { Gson().fromJson(it, object : TypeToken<ArrayList<FileOld>>() {}.type) }
}
