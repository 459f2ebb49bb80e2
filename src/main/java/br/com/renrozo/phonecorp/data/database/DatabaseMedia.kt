package br.com.renrozo.phonecorp.data.database

/**
 * The image of a feed card as stored in the `feed` table.
 */
data class DatabaseMedia(
    var url: String? = null,
    var largura: Int = 0,
    var altura: Int = 0,
    var descricao: String? = null
)
