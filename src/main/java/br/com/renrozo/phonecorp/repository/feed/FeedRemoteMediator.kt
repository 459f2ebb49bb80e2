/*
 * Fills the `feed` table with the server's cards for one section, page by page, so Paging can show
 * them from the database. initialize asks CacheCalc whether the time stored under "feed" calls for
 * a reload. load turns the load type into a server offset, fetches a page and, in one transaction,
 * clears the table on a refresh, inserts the cards and stamps the time. Offsets come from what the
 * pager already holds, not from stored keys.
 */
package br.com.renrozo.phonecorp.repository.feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import br.com.renrozo.phonecorp.data.database.DatabaseFeed
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.network.dto.asDatabaseModel
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

/**
 * Loads the feed's pages from the server into the `feed` table, in the server's order (the rows'
 * local ids). The table holds only the current section's cards, so the next page starts after the
 * cards already loaded.
 */
@OptIn(ExperimentalPagingApi::class)
class FeedRemoteMediator(private val sectionId: Int?, private val database: PhonecorpDatabase) :
    RemoteMediator<Int, DatabaseFeed>() {

    override suspend fun initialize(): InitializeAction =
        if (CacheCalc.shouldReload(database.lastUpdatedDAO().lastUpdated(KEY), KEY)) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, DatabaseFeed>): MediatorResult {
        val start = when (loadType) {
            LoadType.REFRESH -> 0
            // Pages only grow at the end; a refresh always starts at offset 0.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // The next offset is the rows counted before the first loaded page plus every loaded
            // row. For example, itemsBefore 0 and two pages of 20 give start 40. An undefined
            // (negative) itemsBefore is taken as 0.
            LoadType.APPEND -> (state.pages.firstOrNull()?.itemsBefore?.coerceAtLeast(0) ?: 0) +
                    state.pages.sumOf { it.data.size }
        }
        val params = APIParams()
        params.put("start", start)
        params.put("limit", PAGE_SIZE)
        // Section 0 stands for every section.
        if (sectionId != null && sectionId != 0) params.put("editorias_id", sectionId)

        return try {
            val cards = PhonecorpApi.retrofitService.getFeed(params)
            // The clear, the insert and the timestamp commit together, so a failed write leaves
            // the old cards and the old time.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) database.feedDao().clearFeed()
                database.feedDao().insertAll(cards.map { it.asDatabaseModel() })
                database.lastUpdatedDAO().insert(LastUpdated(KEY, System.currentTimeMillis()))
            }
            // A short page, such as 7 cards against PAGE_SIZE 20, means the server has nothing
            // more.
            MediatorResult.Success(endOfPaginationReached = cards.size < PAGE_SIZE)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        const val KEY = "feed"
    }
}
