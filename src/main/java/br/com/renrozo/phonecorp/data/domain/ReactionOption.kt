package br.com.renrozo.phonecorp.data.domain

import com.google.gson.annotations.SerializedName

/**
 * One reaction a user may give (like, love ...), from the server's catalogue.
 */
data class ReactionOption(
    var id: Int = 0,
    @SerializedName("tipo")
    var type: String? = null,
    @SerializedName("nome")
    var name: String? = null
)
