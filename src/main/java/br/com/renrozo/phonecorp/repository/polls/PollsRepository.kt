/*
 * Builds the paged stream of polls and edits single cached polls. loadPolls makes a new Pager on
 * each call, reading pages from the DAO through one shared factory while PollRemoteMediator fills
 * the database, and keeps the latest flow in pager. updateItem rewrites the reaction fields of one
 * stored poll on the IO dispatcher.
 */
package br.com.renrozo.phonecorp.repository.polls

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalPagingApi::class)
class PollsRepository(val database: PhonecorpDatabase) {

    var pager: Flow<PagingData<Poll>>? = null

    /**
     * Held as a field, so every Pager made by loadPolls uses this same factory.
     */
    private val pagingSourceFactory =
            InvalidatingPagingSourceFactory<Int, Poll> { database.pollsDAO().getAll() }

    fun loadPolls(): Flow<PagingData<Poll>> {
        // prefetchDistance is 15 / 3 = 5, so a load is triggered within 5 items of the edge; the
        // first load asks for 10 rows.
        val newPager = Pager<Int, Poll>(
                config = PagingConfig(
                        pageSize = PAGE_SIZE,
                        prefetchDistance = PAGE_SIZE / 3,
                        enablePlaceholders = true,
                        initialLoadSize = 10
                ),
                remoteMediator = PollRemoteMediator(database),
                pagingSourceFactory = pagingSourceFactory
        ).flow

        pager = newPager
        return pager as Flow<PagingData<Poll>>
    }

    suspend fun updateItem(
            reaction: Reaction?,
            topReactions: List<ReactionCount>,
            itemId: Int,
            totalReactions: Int
    ) {
        withContext(Dispatchers.IO) {
            val poll = database.pollsDAO().findById(itemId)

            // An id with no stored poll leaves the database unchanged.
            poll?.let {
                it.userReacted = reaction
                it.totalReactions = totalReactions
                it.topReactions = topReactions

                database.pollsDAO().update(it)
            }
        }
    }

    companion object {
        const val STARTING_PAGE_INDEX = 0
        /**
         * The mediator's offset arithmetic also uses PAGE_SIZE, so keys already stored with
         * another size would point to the wrong offsets.
         */
        const val PAGE_SIZE = 15
    }
}
