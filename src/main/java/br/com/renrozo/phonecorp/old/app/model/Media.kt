package br.com.renrozo.phonecorp.old.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The image of a news item or a video (`imagem`).
 */
@Parcelize
data class Media(
    @JvmField
    var url: String? = null,
    @JvmField @SerializedName("largura")
    var width: Int = 0,
    @JvmField @SerializedName("altura")
    var height: Int = 0,
    @JvmField @SerializedName("descricao")
    var description: String? = null
) : Parcelable
