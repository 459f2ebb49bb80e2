package br.com.renrozo.phonecorp.data.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A message of a forum topic: the one that opened it or a reply.
 */
data class TopicMessage(
    val id: Int = 0,
    @SerializedName("usuarios_id") val authorId: Int = 0,
    @SerializedName("nome") val author: String? = null,
    @SerializedName("texto") val text: String? = null,
    @SerializedName("datahora") val date: Date? = null
)
