package br.com.renrozo.phonecorp.data.domain

/**
 * The image of a feed card.
 */
data class Media(
    val url: String?,
    val width: Int,
    val height: Int,
    val description: String?,
)

/** The same image as the news and videos models hold it. */
fun Media.asOldMedia(): br.com.renrozo.phonecorp.old.app.model.Media =
    br.com.renrozo.phonecorp.old.app.model.Media(url, width, height, description)
