/*
 * Turns a poll's answer list into JSON text and back, with a null passing through as null both
 * ways.
 */
package br.com.renrozo.phonecorp.common.converters

import br.com.renrozo.phonecorp.models.PollAnswer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Room converter: a poll's answers as JSON text.
 */
object ListAnswerConverter {
    @JvmStatic
    fun listToString(list: ArrayList<PollAnswer>?): String? = list?.let { Gson().toJson(it) }

    /**
     * The anonymous TypeToken keeps PollAnswer as the element type, which erasure would otherwise
     * drop.
     */
    @JvmStatic
    fun stringToList(value: String?): ArrayList<PollAnswer>? =
        value?.let { Gson().fromJson(it, object : TypeToken<ArrayList<PollAnswer>>() {}.type) }
}
