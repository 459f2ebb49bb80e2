package br.com.renrozo.phonecorp.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A file attached to a post (`arquivos`).
 */
@Parcelize
data class FileOld(
    var id: Int = 0,
    @SerializedName("nome")
    var name: String? = null,
    var url: String? = null,
    @SerializedName("tipo")
    var type: String? = null
) : Parcelable
