package br.com.renrozo.phonecorp.data.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A forum topic: who started it and when, how many replies it has, and when and by whom its last
 * message came. The topic's own answer (forum/topico) also carries its messages, oldest first.
 */
data class Topic(
    val id: Int? = null,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("usuarios_id") val authorId: Int = 0,
    @SerializedName("autor") val author: String? = null,
    @SerializedName("datahora") val date: Date? = null,
    @SerializedName("respostas") val replies: Int = 0,
    @SerializedName("ultima_resposta") val lastReply: Date? = null,
    @SerializedName("ultima_resposta_usuarios_id") val lastReplyUserId: Int = 0,
    @SerializedName("mensagens") val messages: List<TopicMessage>? = null
)
