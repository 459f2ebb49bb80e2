package br.com.renrozo.phonecorp.data.network.dto

import br.com.renrozo.phonecorp.data.database.DatabaseFeed
import br.com.renrozo.phonecorp.data.database.DatabaseMedia
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.PollAnswer
import br.com.renrozo.phonecorp.util.converters.ListStringConverter
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * A feed card as the server sends it: a news item, a video or a poll, named by `modulo`.
 */
data class FeedDto(
    val id: Int = 0,
    val titulo: String? = null,
    val noticia: String? = null,
    val datahora: Date? = null,
    val status: String? = null,
    val autor: String? = null,
    val legenda: String? = null,
    val likes: Int = 0,
    val usuarios_like: Boolean = false,
    val comentarios: Int = 0,
    val editorias_ids: List<String>? = null,
    val imagem: DatabaseMedia? = null,
    val pergunta: String? = null,
    val exibir_resultados: Boolean? = null,
    val votou: Boolean? = null,
    val respostas: ArrayList<PollAnswer>? = null,
    val url: String? = null,
    val share: String? = null,
    val origem: String? = null,
    val ordem: Int = 0,
    val usuarios_id: Int = 0,
    val destacado: Boolean = false,
    val modulo: String? = null,
    @SerializedName("top_reacoes") val topReactions: List<ReactionCount>? = null,
    @SerializedName("usuarios_reacao") val userReacted: Reaction? = null,
)

/** The row of the `feed` table; its local id comes from the insert, in the server's order. */
fun FeedDto.asDatabaseModel(): DatabaseFeed = DatabaseFeed(
    titulo = titulo, noticia = noticia, datahora = datahora, status = status, autor = autor,
    legenda = legenda, likes = likes, usuarios_like = usuarios_like, comentarios = comentarios,
    editorias_ids = ListStringConverter.listToString(editorias_ids), imagem = imagem,
    pergunta = pergunta, exibir_resultados = exibir_resultados, votou = votou, respostas = respostas,
    url = url, share = share, origem = origem, ordem = ordem, usuarios_id = usuarios_id,
    destacado = destacado, modulo = modulo, topReactions = topReactions ?: ArrayList(),
    userReacted = userReacted, remoteId = id,
)
