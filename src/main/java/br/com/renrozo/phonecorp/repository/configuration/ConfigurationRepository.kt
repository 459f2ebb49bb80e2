package br.com.renrozo.phonecorp.repository.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.data.domain.Configuration
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * The app's channels (its modules) and the signed-in user's configuration, from the server. Each
 * LiveData loads once, when first observed.
 */
class ConfigurationRepository private constructor(val database: PhonecorpDatabase) {

    /** The channels in the server's order; none when the server can't be reached. */
    fun getChannels(): LiveData<List<Channel>> = liveData(Dispatchers.IO) {
        emit(
            try {
                PhonecorpApi.retrofitService.getChannels(APIParams())
            } catch (e: Exception) {
                Timber.w(e)
                emptyList()
            }
        )
    }

    /** The configuration; null when the server can't be reached. */
    fun getConfiguration(): LiveData<Configuration?> = liveData(Dispatchers.IO) {
        emit(
            try {
                PhonecorpApi.retrofitService.getConfiguration(APIParams())
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        )
    }

    companion object {
        @Volatile
        private var instance: ConfigurationRepository? = null

        /** One repository per database, so a new database gets a new one. */
        @JvmStatic
        fun getInstance(database: PhonecorpDatabase): ConfigurationRepository =
            instance?.takeIf { it.database === database } ?: ConfigurationRepository(database).also { instance = it }
    }
}
