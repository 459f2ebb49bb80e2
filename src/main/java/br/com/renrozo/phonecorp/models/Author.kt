package br.com.renrozo.phonecorp.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The author of a post, stored inside the post row (autor_id, autor_nome, autor_url).
 */
@Parcelize
data class Author(
    @JvmField
    var id: Int = 0,
    @JvmField @SerializedName("nome")
    var name: String? = null,
    @JvmField @SerializedName("foto")
    var photoUrl: String? = null
) : Parcelable
