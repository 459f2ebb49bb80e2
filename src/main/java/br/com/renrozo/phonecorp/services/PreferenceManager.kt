package br.com.renrozo.phonecorp.services

/**
 * App settings kept in the preference file.
 */
object PreferenceManager {
    private const val KEY_LIBRARY_DESCRIPTION = "KEY_LIBRARY_DESCRIPTION"

    @JvmStatic
    fun setLibraryDescription(description: String?) = Preferences.setString(KEY_LIBRARY_DESCRIPTION, description)

    @JvmStatic
    fun getLibraryDescription(): String? = Preferences.getString(KEY_LIBRARY_DESCRIPTION, null)
}
