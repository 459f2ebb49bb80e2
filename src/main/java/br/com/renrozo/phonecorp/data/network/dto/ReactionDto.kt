package br.com.renrozo.phonecorp.data.network.dto

import br.com.renrozo.phonecorp.data.database.DatabaseReaction
import br.com.renrozo.phonecorp.data.domain.Reaction
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the list of who reacted to a content: the total and one page of people.
 */
data class ReactionsPayload(
    val total: Int = 0,
    @SerializedName("reacoes") val reactions: List<UserReaction> = emptyList()
) {
    data class UserReaction(
        val id: Int = 0,
        @SerializedName("usuarios_id") val userId: Int = 0,
        @SerializedName("nome") val name: String? = null,
        @SerializedName("foto") val photo: String? = null,
        @SerializedName("reacao") val reaction: Reaction? = null
    )
}

/**
 * One person's reaction to one content (module + content id).
 */
data class ReactionDto(
    val id: Int,
    val module: String,
    val contentId: Int,
    val userId: Int,
    val userName: String?,
    val userPhoto: String?,
    val reaction: Reaction?
)

fun ReactionsPayload.asReactionDto(module: String, contentId: Int): List<ReactionDto> = reactions.map {
    ReactionDto(it.id, module, contentId, it.userId, it.name, it.photo, it.reaction)
}

fun List<ReactionDto>.asDatabaseObject(): List<DatabaseReaction> = map {
    DatabaseReaction(it.id, it.module, it.contentId, it.userId, it.userName, it.userPhoto, it.reaction?.id ?: 0, it.reaction?.type)
}
