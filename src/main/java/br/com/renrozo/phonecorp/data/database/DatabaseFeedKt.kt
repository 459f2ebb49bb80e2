@file:JvmName("DatabaseFeedKt")

package br.com.renrozo.phonecorp.data.database

import br.com.renrozo.phonecorp.data.domain.Feed

// The domain model is keyed by the server-side id, not the local row id.
fun DatabaseFeed.asDomainModel(): Feed = Feed(
    id = this.remoteId,
    titulo = this.titulo,
    noticia = this.noticia,
    datahora = this.datahora,
    status = this.status,
    autor = this.autor,
    legenda = this.legenda,
    likes = this.likes,
    usuarios_like = this.usuarios_like,
    comentarios = this.comentarios,
    imagem = this.imagem?.asDomainObject(),
    pergunta = this.pergunta,
    exibir_resultados = this.exibir_resultados,
    votou = this.votou,
    respostas = this.respostas,
    url = this.url,
    share = this.share,
    origem = this.origem,
    ordem = this.ordem,
    usuarios_id = this.usuarios_id,
    destacado = this.destacado,
    modulo = this.modulo,
    userReacted = this.userReacted,
    topReactions = this.topReactions,
)
