package br.com.renrozo.phonecorp.util.firebase

import android.content.Context
import timber.log.Timber

/**
 * The app's crash reports. The crash-reporting service can't be had here, so what it is given goes
 * to the app's log through Timber, and nothing more.
 */
object CrashlyticsUtil {
    @JvmStatic
    fun init(context: Context) = Timber.d("Crash reports for %s", context.packageName)

    @JvmStatic
    fun setAdditionalDetails(details: String) = Timber.i("Crash report details: %s", details)

    @JvmStatic
    fun setScreen(screen: String) = Timber.i("Crash report screen: %s", screen)

    @JvmStatic
    fun addLog(message: String?) = Timber.w("Crash report log: %s", message)
}
