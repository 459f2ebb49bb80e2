/*
 * Fills the post table with the server's posts, page by page, for the posts tab's Pager.
 * initialize refreshes when CacheCalc finds the time under "collab" stale. load turns the load
 * type into a server offset from the keys stored per post id and fetches a page. In one
 * transaction it clears on a refresh, writes the posts and their keys, and stamps the time. The
 * three key helpers find the stored keys of the first, last or anchor item.
 */
package br.com.renrozo.phonecorp.repository.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.database.PostRemoteKeys
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

/**
 * Loads the server's posts, newest first, page by page into the post table. Paging keys are server
 * offsets, kept per post id; the cache key is "collab", which a new or edited post resets.
 */
@OptIn(ExperimentalPagingApi::class)
class PostRemoteMediator(private val database: PhonecorpDatabase) : RemoteMediator<Int, Post>() {

    override suspend fun initialize(): InitializeAction {
        val lastUpdated = database.lastUpdatedDAO().lastUpdated(KEY)

        return if (CacheCalc.shouldReload(lastUpdated, KEY)) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Post>): MediatorResult {
        val start: Int = when (loadType) {
            // The page holding the item closest to the anchor, or the first page.
            LoadType.REFRESH -> getRemoteKeyClosestToCurrentPosition(state)?.nextKey?.minus(PostRepository.PAGE_SIZE) ?: 0

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // When the first shown post has a stored key with no prevKey, the top is reached.
                // When it has no stored key, the load ends without ending pagination.
                remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // In the same way, a stored key with no nextKey on the last shown post means the
                // last page is loaded.
                remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        val params = APIParams()
        params.put("start", start)
        params.put("limit", PostRepository.PAGE_SIZE)

        try {
            val response = PhonecorpApi.retrofitService.getPosts(params)
            val endOfPaginationReached = response.size < PostRepository.PAGE_SIZE

            // Clearing and writing in one transaction keeps posts, keys and time together; a
            // failure rolls all of it back.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.postRemoteKeysDao().clearRemoteKeys()
                    database.postDAO().clearPosts()
                }

                // For example, with a page size of 15, start 30 stores prevKey 15 and nextKey 45.
                // It stores a null nextKey when fewer than 15 posts came back.
                val prevKey = if (start == 0) null else start - PostRepository.PAGE_SIZE
                val nextKey = if (endOfPaginationReached) null else start + PostRepository.PAGE_SIZE

                database.postDAO().insertAllPosts(response)
                database.postRemoteKeysDao().insertAll(response.map { PostRemoteKeys(it.id, prevKey, nextKey) })
                database.lastUpdatedDAO().insert(LastUpdated(KEY, System.currentTimeMillis()))
            }

            // The same short-page flag that ends pagination here also went into the stored
            // nextKey.
            return MediatorResult.Success(endOfPaginationReached)
        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, Post>): PostRemoteKeys? =
        state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let {
            database.postRemoteKeysDao().remoteKeysItemId(it.id)
        }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, Post>): PostRemoteKeys? =
        state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let {
            database.postRemoteKeysDao().remoteKeysItemId(it.id)
        }

    /**
     * anchorPosition is null before any page has been shown, so the first refresh starts at 0.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, Post>): PostRemoteKeys? =
        state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.let { database.postRemoteKeysDao().remoteKeysItemId(it.id) }
        }

    companion object {
        const val KEY = "collab"
    }
}
