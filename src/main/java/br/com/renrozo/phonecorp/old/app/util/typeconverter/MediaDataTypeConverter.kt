package br.com.renrozo.phonecorp.old.app.util.typeconverter

import br.com.renrozo.phonecorp.old.app.model.Media
import com.google.gson.Gson

/**
 * Room converter: the image of a news item or video as JSON text.
 */
object MediaDataTypeConverter {
    @JvmStatic
    fun mediaToString(media: Media?): String? = media?.let { Gson().toJson(it) }

    @JvmStatic
    fun stringToMedia(value: String?): Media? = value?.let { Gson().fromJson(it, Media::class.java) }
}
