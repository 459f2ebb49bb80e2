package br.com.renrozo.phonecorp.services

import br.com.renrozo.phonecorp.models.user.User
import com.google.gson.Gson

/**
 * The signed-in user, kept in the preference file; null when nobody is signed in.
 */
class UserService {
    fun getUser(): User? = Preferences.getString(KEY_USER, null)?.let { Gson().fromJson(it, User::class.java) }

    fun setUser(user: User?) = Preferences.setString(KEY_USER, user?.let { Gson().toJson(it) })

    companion object {
        private const val KEY_USER = "k_user"
    }
}
