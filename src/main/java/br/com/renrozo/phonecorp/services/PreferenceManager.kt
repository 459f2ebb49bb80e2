package br.com.renrozo.phonecorp.services

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.old.util.PreferenceHelper

/**
 * App settings kept in the preference file.
 */
object PreferenceManager {
    private const val KEY_LIBRARY_DESCRIPTION = "KEY_LIBRARY_DESCRIPTION"
    private const val KEY_LAST_TIME = "KEY_LAST_TIME"

    @JvmStatic
    fun setLibraryDescription(description: String?) = Preferences.setString(KEY_LIBRARY_DESCRIPTION, description)

    @JvmStatic
    fun getLibraryDescription(): String? = Preferences.getString(KEY_LIBRARY_DESCRIPTION, null)

    /** Whether items show reactions rather than likes only: PreferenceHelper's setting. */
    @JvmStatic
    fun getReactionsEnabled(): Boolean = PreferenceHelper.getInstance(PhonecorpApplication.getInstance()).reactionsEnabled

    /** Records now as the time the badges were last brought up to date. */
    @JvmStatic
    fun setLastTime() = Preferences.setString(KEY_LAST_TIME, System.currentTimeMillis().toString())

    /** When the badges were last brought up to date (milliseconds), or null if never. */
    @JvmStatic
    fun getLastTime(): Long? = Preferences.getString(KEY_LAST_TIME, null)?.toLongOrNull()
}
