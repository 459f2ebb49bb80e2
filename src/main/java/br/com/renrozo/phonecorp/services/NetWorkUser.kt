/*
 * Profile payload sent as JSON through Gson, using the keys named in @SerializedName, plus three
 * fixed body fields: package name, OS label and app version. @Keep stops code shrinking from
 * removing or renaming the fields that Gson reads by reflection.
 */
package br.com.renrozo.phonecorp.services

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NetWorkUser (
    @SerializedName("foto") val photo : String?,
    @SerializedName("nome") val name : String?,
    val email : String?,
    @SerializedName("telefone_perfil") val phone : String?,
    @SerializedName("ramal_perfil") val extension : String?,
    @SerializedName("celular_perfil") val mobile : String?,
    @SerializedName("language") val language : String?,
    @SerializedName("descricao_perfil") val description: String?)
{
    @SerializedName("package") val pack: String = "br.com.renrozo.compal"
    /**
     * Read when the object is built; for example, on release "13" this gives "Android 13".
     */
    @SerializedName("os") val os: String = "Android "+ Build.VERSION.RELEASE
    @SerializedName("version") val version: String = "1.29.15"
}
