package br.com.renrozo.phonecorp.repository.reactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.data.database.DatabaseReaction
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.data.network.dto.ReactionResultDto
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * The reactions of the app's items: the catalogue of reaction options, the user's reaction to an
 * item, and who reacted to it.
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

    /**
     * Records the user's reaction (option id) to an item of a module; 0 removes it.
     */
    suspend fun react(module: String, contentId: Int, optionId: Int): ReactionResultDto {
        val params = APIParams()
        params["modulo"] = module
        params["modulos_id"] = contentId
        params["reacoes_id"] = optionId
        return PhonecorpApi.retrofitService.react(params)
    }

    /** Who reacted to an item, newest first, loaded from the server into the database. */
    @OptIn(ExperimentalPagingApi::class)
    fun getReactions(module: String, contentId: Int): Flow<PagingData<DatabaseReaction>> = Pager(
        config = PagingConfig(pageSize = ReactionRemoteMediator.PAGE_SIZE),
        remoteMediator = ReactionRemoteMediator(null, contentId, module, database),
        pagingSourceFactory = { database.reactionsDAO().getReactions(module, contentId) }
    ).flow
}
