package br.com.renrozo.phonecorp.services

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The app's language: a language tag ("pt-BR", "en") in the preference file, or the device's
 * language when none is stored.
 */
object LanguageManager {
    const val KEY_LANGUAGE = "k_language"

    /**
     * Makes the stored language the default locale and, given a context, the locale of its
     * resources. Screens built afterwards read their strings in that language.
     */
    @JvmStatic
    fun updateLanguage(context: Context?) {
        val tag = Preferences.getString(KEY_LANGUAGE, null)
        val locale = if (tag.isNullOrBlank()) {
            ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
        } else {
            Locale.forLanguageTag(tag.replace('_', '-'))
        }
        Locale.setDefault(locale)
        context?.resources?.let { resources ->
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
