package br.com.renrozo.phonecorp.models

import com.google.gson.annotations.SerializedName

/**
 * A content category ("editoria") of one module: noticias, videos or biblioteca. Id 0 stands for
 * "all sections".
 */
data class Section(
    @JvmField @SerializedName("id")
    var sectionId: Int = 0,
    @JvmField @SerializedName("nome")
    var name: String? = null,
    @JvmField @SerializedName("modulo")
    var module: String? = null
)
