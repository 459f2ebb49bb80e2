/*
 * Holds one feed entry for the local database layer: article text and metadata, an optional image,
 * poll fields such as the question, answers and vote state, and like and reaction data for the
 * current user.
 */
package br.com.renrozo.phonecorp.data.database

import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.PollAnswer

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Date

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. id and
 * remoteId are separate fields, and topReactions starts as an empty list, unlike the nullable
 * reference fields.
 */
data class DatabaseFeed(
    var id: Long = 0,
    var titulo: String? = null,
    var noticia: String? = null,
    var datahora: Date? = null,
    var status: String? = null,
    var autor: String? = null,
    var legenda: String? = null,
    var likes: Int = 0,
    var usuarios_like: Boolean = false,
    var comentarios: Int = 0,
    var editorias_ids: String? = null,
    var imagem: DatabaseMedia? = null,
    var pergunta: String? = null,
    var exibir_resultados: Boolean? = null,
    var votou: Boolean? = null,
    var respostas: ArrayList<PollAnswer>? = null,
    var url: String? = null,
    @SerializedName("share")
    var share: String? = null,
    var origem: String? = null,
    var ordem: Int = 0,
    var usuarios_id: Int = 0,
    var destacado: Boolean = false,
    var modulo: String? = null,
    var topReactions: List<ReactionCount> = ArrayList(),
    var userReacted: Reaction? = null,
    var remoteId: Int = 0,
)
