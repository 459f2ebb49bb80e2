package br.com.renrozo.phonecorp.data.network.dto

import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import com.google.gson.annotations.SerializedName

/**
 * An item's reactions after the user reacted: its total, top reactions and the user's own.
 */
data class ReactionResultDto(
    @SerializedName("likes") val totalReactions: Int = 0,
    @SerializedName("top_reacoes") val topReactions: List<ReactionCount> = emptyList(),
    @SerializedName("usuarios_reacao") val userReacted: Reaction? = null
)
