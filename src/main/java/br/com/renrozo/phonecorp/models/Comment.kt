package br.com.renrozo.phonecorp.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A comment on a news item, video, poll or post.
 */
data class Comment(
    var id: Int = 0,
    @SerializedName("usuarios_id") var authorId: Int = 0,
    @SerializedName("nome") var author: String? = null,
    @SerializedName("texto") var text: String? = null,
    @SerializedName("datahora") var date: Date? = null
)
