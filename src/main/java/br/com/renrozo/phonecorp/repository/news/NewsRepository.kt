/*
 * Builds a paged stream of news items read from the local database, with a NewsRemoteMediator
 * attached to the Pager, and writes reaction changes back to stored items. loadNews creates the
 * Pager and takes its source factory from getFactory, which picks a query by section. It also
 * keeps the newest flow in pager. updateItem runs on the IO dispatcher and edits a single stored
 * row in place.
 */
package br.com.renrozo.phonecorp.repository.news

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.repository.polls.InvalidatingPagingSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class NewsRepository(val database: PhonecorpDatabase) {
    companion object {
        const val STARTING_PAGE_INDEX = 0
        const val PAGE_SIZE = 30
    }

    var pager: Flow<PagingData<News>>? = null

    @ExperimentalPagingApi
    fun loadNews(sectionId: Int?): Flow<PagingData<News>> {
        // Each page holds 30 items, but the first load asks for only 10. With prefetchDistance 1,
        // the next page is requested once the list comes within one item of the loaded edge.
        val result = Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            remoteMediator = NewsRemoteMediator(sectionId, database),
            pagingSourceFactory = getFactory(sectionId)
        ).flow
        // Only the flow from the latest call is kept; each call replaces the one before.
        pager = result

        return result
    }

    private fun getFactory(sectionId: Int?): InvalidatingPagingSourceFactory<Int, News> {
        // Null and 0 both select every news item; any other id becomes a LIKE pattern, e.g. 7
        // gives "%\"7\"%", which matches the quoted id in the stored list and not 17.
        return if (sectionId == null || sectionId == 0) {
            InvalidatingPagingSourceFactory { database.newsDAO().getAllNews() }
        } else {
            InvalidatingPagingSourceFactory {
                database.newsDAO().getAllBySection("%\"$sectionId\"%")
            }
        }
    }

    /**
     * Overwrites the item's reaction fields with the given values, and a null reaction is stored
     * as null.
     */
    suspend fun updateItem(
        reaction: Reaction?,
        topReactions: List<ReactionCount>,
        itemId: Int,
        totalReactions: Int
    ) {
        withContext(Dispatchers.IO) {
            // If no item has this id, nothing is written.
            val news = database.newsDAO().findById(itemId)
            news?.let {
                news.userReacted = reaction
                news.totalReactions = totalReactions
                news.topReactions = topReactions
                database.newsDAO().update(news)
            }
        }
    }
}
