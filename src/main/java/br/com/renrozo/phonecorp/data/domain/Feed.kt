package br.com.renrozo.phonecorp.data.domain

import br.com.renrozo.phonecorp.models.PollAnswer
import java.util.ArrayList
import java.util.Date

/**
 * One card of the feed: a news item, a video or a poll, as `modulo` says ("noticias", "videos",
 * "enquetes"), with the server's id. The reaction fields change in place when the user reacts.
 */
data class Feed(
    val id: Int,
    val titulo: String?,
    val noticia: String?,
    val datahora: Date?,
    val status: String?,
    val autor: String?,
    val legenda: String?,
    var likes: Int,
    val usuarios_like: Boolean,
    val comentarios: Int,
    val imagem: Media?,
    val pergunta: String?,
    val exibir_resultados: Boolean?,
    val votou: Boolean?,
    val respostas: ArrayList<PollAnswer>?,
    val url: String?,
    val share: String?,
    val origem: String?,
    val ordem: Int,
    val usuarios_id: Int,
    val destacado: Boolean,
    val modulo: String?,
    var userReacted: Reaction?,
    var topReactions: List<ReactionCount>,
)
