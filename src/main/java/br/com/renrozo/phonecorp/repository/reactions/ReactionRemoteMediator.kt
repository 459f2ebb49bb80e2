package br.com.renrozo.phonecorp.repository.reactions

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import br.com.renrozo.phonecorp.data.database.DatabaseReaction
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.database.ReactionRemoteKeys
import br.com.renrozo.phonecorp.data.network.dto.asDatabaseObject
import br.com.renrozo.phonecorp.data.network.dto.asReactionDto
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

@OptIn(ExperimentalPagingApi::class)
class ReactionRemoteMediator(
    val reactionId : Int?,
    val contentId: Int,
    val module: String,
    private val database: PhonecorpDatabase,
) :
    RemoteMediator<Int, DatabaseReaction>() {

    companion object {
        const val STARTING_PAGE_INDEX = 0
        const val PAGE_SIZE = 20
    }

    override suspend fun initialize(): InitializeAction {
        // Refresh from the web only when the cached reactions are considered stale;
        // otherwise use what is already in the database.
        return if (CacheCalc.shouldReload(database.lastUpdatedDAO().lastUpdated("reactions$module$contentId"), "reactions")) {
            // Begin immediate "silent" refresh of reactions data from the web.
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            // Take no immediate action. Use what data we have in the database from
            // the previous refresh.
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseReaction>
    ): MediatorResult {
        // Work out the offset to request for this load type.
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Offsets in the request start at 0.
                remoteKeys?.nextKey?.minus(PAGE_SIZE) ?: STARTING_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // No keys means nothing is loaded yet, so the end has not been reached. Keys with
                // a null prevKey mean the start of the list.
                remoteKeys?.prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                remoteKeys?.nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
        }

        val params = APIParams()
        params.put("start", page)
        params.put("limit", PAGE_SIZE)
        params.put("modulos_id", contentId)
        params.put("modulo", module)
        if (reactionId != null) {
            params.put("id", reactionId)
        }

        // A failed request returns an error before the database is touched, so cached rows stay in
        // place.
        val reactionsPayload = try {
            PhonecorpApi.retrofitService.getReactions(params)
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }

        return try {
            val downloadedReaction = reactionsPayload.asReactionDto(module, contentId)
            // A short page marks the end. If the final page holds exactly PAGE_SIZE items, one
            // more request comes back empty before paging stops.
            val endOfPaginationReached = downloadedReaction.size < PAGE_SIZE

            // Clearing and inserting in one transaction means the pager never sees an empty or
            // half-written list during a refresh.
            database.withTransaction {
                // clear the remote keys and the cached reactions of this content
                if (loadType == LoadType.REFRESH) {
                    database.reactionRemoteKeysDao().clearRemoteKeys()
                    database.reactionsDAO().clearReactionsByByContent(module, contentId)
                }
                val prevKey = if (page == STARTING_PAGE_INDEX) null else page - PAGE_SIZE
                val nextKey = if (endOfPaginationReached) null else page + PAGE_SIZE

                val databaseReactions = downloadedReaction.asDatabaseObject()
                database.reactionsDAO().insertAll(databaseReactions)

                // Every item of a page gets the same keys, so any loaded item is enough to find
                // the next offset.
                val keys = databaseReactions.map {
                    ReactionRemoteKeys(reactionId = it.id, prevKey = prevKey, nextKey = nextKey)
                }
                database.reactionRemoteKeysDao().insertAll(keys)

                //store database last updated, for this content
                database.lastUpdatedDAO().insert(LastUpdated("reactions$module$contentId", System.currentTimeMillis()))
            }
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: Exception) {
            MediatorResult.Error(exception)
        }
    }

    /**
     * get the last remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, DatabaseReaction>): ReactionRemoteKeys? {
        // Empty pages are skipped so that a trailing empty page does not hide the last loaded
        // item.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { reaction ->
                // Get the remote keys of the last item retrieved
                database.reactionRemoteKeysDao().remoteKeysReactionId(reaction.id)
            }
    }

    /**
     * get the first remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, DatabaseReaction>): ReactionRemoteKeys? {
        return state.pages.firstOrNull() { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { reaction ->
                // Get the remote keys of the first items retrieved
                database.reactionRemoteKeysDao().remoteKeysReactionId(reaction.id)
            }
    }

    /**
     * get the remote key of the item closest to the anchor position
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, DatabaseReaction>
    ): ReactionRemoteKeys? {
        // Before the first load there is no anchor, so REFRESH falls back to offset 0.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.id?.let { reactionId ->
                database.reactionRemoteKeysDao().remoteKeysReactionId(reactionId)
            }
        }
    }
}
