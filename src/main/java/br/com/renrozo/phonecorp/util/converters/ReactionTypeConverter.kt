package br.com.renrozo.phonecorp.util.converters

import br.com.renrozo.phonecorp.data.domain.Reaction
import com.google.gson.Gson

/**
 * Room converter: the user's own reaction as JSON text.
 */
object ReactionTypeConverter {
    fun reactionToString(reaction: Reaction?): String? = reaction?.let { Gson().toJson(it) }

    fun stringToReaction(value: String?): Reaction? = value?.let { Gson().fromJson(it, Reaction::class.java) }
}
