/*
 * Keeps the local Room cache of polls filled from the network for a Paging pager that reads its
 * pages from the database. initialize decides from the stored "polls" timestamp whether a refresh
 * runs at startup. load turns the load type into a row offset, fetches one page of PAGE_SIZE
 * polls, and in one transaction stores the polls, one remote key per poll and a new timestamp. The
 * three private helpers look up the stored key of the first, last or anchor-nearest poll by its
 * order, which tells the next load where to start.
 */
package br.com.renrozo.phonecorp.repository.polls

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.database.PollRemoteKeys
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

@OptIn(ExperimentalPagingApi::class)
class PollRemoteMediator(private val database: PhonecorpDatabase) :
        RemoteMediator<Int, Poll>() {

    override suspend fun initialize(): InitializeAction {
        // The timestamp row is looked up under the same "polls" key that load writes after each
        // successful fetch.
        val lastUpdated = database.lastUpdatedDAO().lastUpdated("polls")

        return if (CacheCalc.shouldReload(lastUpdated, "polls")) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, Poll>
    ): MediatorResult {
        // start is a row offset, not a page index: keys step by PAGE_SIZE, so the pages begin at
        // 0, 15, 30 and so on.
        val start: Int = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                val nextKey = remoteKeys?.nextKey

                // Reload the page holding the item closest to the anchor, or the first page
                nextKey?.minus(PollsRepository.PAGE_SIZE) ?: 0
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // With a stored key but no prevKey, the first page (offset 0) is already loaded,
                // so prepending ends; with no key at all, Success(false) is returned without a
                // fetch.
                prevKey
                        ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                // A null nextKey on a stored key means the last fetch came back short, so nothing
                // more is appended.
                nextKey
                        ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }

        }

        var params = APIParams()
        params.put("start", start)
        params.put("limit", PollsRepository.PAGE_SIZE)

        try {
            val response = PhonecorpApi.retrofitService.getPolls(params)
            // A short page marks the end: asking for 15 rows and getting 9 means there is no next
            // page.
            val endOfPaginationReached = response.size < PollsRepository.PAGE_SIZE

            database.withTransaction {
                // A refresh drops all cached polls and keys in the same transaction as the inserts
                // that replace them.
                if (loadType == LoadType.REFRESH) {
                    database.pollsRemoteKeysDao().clearRemoteKeys()
                    database.pollsDAO().clearPolls()
                }

                // Every poll in a page gets the same keys: for start 30, prevKey is 15 and nextKey
                // is 45, or null if the page was short.
                val prevKey = if (start == 0) null else start - PollsRepository.PAGE_SIZE
                val nextKey = if (endOfPaginationReached) null else start + PollsRepository.PAGE_SIZE

                val remoteKeys = response.map {
                    PollRemoteKeys(
                            id = it.order,
                            prevKey = prevKey,
                            nextKey = nextKey
                    )
                }

                database.pollsDAO().insertAllPolls(response)
                database.pollsRemoteKeysDao().insertAll(remoteKeys)
                database.lastUpdatedDAO().insert(LastUpdated("polls", System.currentTimeMillis()))
            }

            return MediatorResult.Success(endOfPaginationReached)
        } catch (e: Exception) {
            // A failure in the request or in the transaction is returned as an Error result rather
            // than thrown.
            return MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, Poll>): PollRemoteKeys? {
        // Trailing empty pages are skipped, so the key comes from the last poll that is actually
        // loaded.
        return state.pages.lastOrNull {
            it.data.isNotEmpty()
        }?.data?.lastOrNull()?.let { poll ->
            database.pollsRemoteKeysDao().remoteKeysItemId(poll.order)
        }
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, Poll>): PollRemoteKeys? {
        return state.pages.firstOrNull() { it.data.isNotEmpty() }?.data?.firstOrNull()
                ?.let { poll ->
                    database.pollsRemoteKeysDao().remoteKeysItemId(poll.order)
                }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
            state: PagingState<Int, Poll>
    ): PollRemoteKeys? {
        // With no anchor yet, this gives null and REFRESH starts at offset 0.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.let { poll ->
                database.pollsRemoteKeysDao().remoteKeysItemId(poll.order)
            }
        }
    }
}
