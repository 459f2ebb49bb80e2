package br.com.renrozo.phonecorp.data.domain

import com.google.gson.annotations.SerializedName

/**
 * One of the app's modules (a tab) as the server lists it: its type ("noticias", "colaboracao"
 * ...), its name, and whether users may publish in it.
 */
data class Channel(
    @SerializedName("tipo")
    var type: String? = null,
    @SerializedName("nome")
    var name: String? = null,
    @SerializedName("permite_publicar")
    var enablePost: Boolean? = null
)
