package br.com.renrozo.phonecorp.repository.reactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * The reactions of the app's items: the catalogue of reaction options.
 */
class ReactionsRepository(val database: PhonecorpDatabase) {

    /** The options from the server; none when it can't be reached. */
    fun getReactionOptions(): LiveData<List<ReactionOption>> = liveData(Dispatchers.IO) {
        emit(
            try {
                PhonecorpApi.retrofitService.getReactionOptions(APIParams())
            } catch (e: Exception) {
                Timber.w(e)
                emptyList()
            }
        )
    }
}
