package br.com.renrozo.phonecorp.data.domain

import com.google.gson.annotations.SerializedName

/**
 * The app's configuration as the server gives it to the signed-in user.
 */
data class Configuration(
    /** Whether the user administers the app's content (e.g. may publish everywhere). */
    @SerializedName("admin")
    var admin: Boolean? = null,
    /** Whether the user must change the password first (the home then opens the password screen). */
    @SerializedName("trocar_senha")
    var requirePasswordChange: Boolean = false
)
