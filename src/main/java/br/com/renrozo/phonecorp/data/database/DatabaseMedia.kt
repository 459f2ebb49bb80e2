package br.com.renrozo.phonecorp.data.database

import br.com.renrozo.phonecorp.data.domain.Media

/**
 * The image of a feed card as stored in the `feed` table.
 */
data class DatabaseMedia(
    var url: String? = null,
    var largura: Int = 0,
    var altura: Int = 0,
    var descricao: String? = null
)

fun DatabaseMedia.asDomainObject(): Media = Media(url, largura, altura, descricao)
