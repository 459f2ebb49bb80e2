package br.com.renrozo.phonecorp.models.user

import com.google.gson.annotations.SerializedName

/**
 * A person of the company: the signed-in user (with the session token) or a contact.
 */
class User {
    @JvmField
    var id: Int = 0
    @JvmField @SerializedName("nome")
    var name: String? = null
    @JvmField
    var email: String? = null
    @JvmField
    var login: String? = null
    @JvmField @SerializedName("telefone")
    var phone: String? = null
    @JvmField @SerializedName("ramal")
    var extension: String? = null
    @JvmField @SerializedName("celular")
    var mobile: String? = null
    @JvmField @SerializedName("foto")
    var photo: String? = null
    @JvmField @SerializedName("descricao")
    var description: String? = null
    /** The profile's language tag ("pt-BR", "en"). */
    @JvmField @SerializedName("idioma")
    var language: String? = null
    /** How the user signs in: ProfileRules.USUARIO, LDAP, EMAIL or LOGIN. */
    @JvmField @SerializedName("tipo_login")
    var loginType: String? = null
    @JvmField
    var token: String? = null
    @JvmField
    var admin: Boolean = false
    @JvmField @SerializedName("pode_criar_topico")
    var canCreateTopic: Boolean = false
}
