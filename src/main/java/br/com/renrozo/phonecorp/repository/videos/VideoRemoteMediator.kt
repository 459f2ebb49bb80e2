/*
 * Pages the video list for an optional section from the remote API by offset and caches each page
 * in the Room database for paging. `initialize` compares stored timestamps to decide whether to
 * start with a refresh. `load` works out an offset from the stored keys of the anchor item, the
 * first item or the last item, then fetches one page. In a single transaction it then stores the
 * videos, one prev/next offset key row per video, and the new timestamps. Each call reads and
 * writes only the shared database.
 */
package br.com.renrozo.phonecorp.repository.videos

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.database.VideoRemoteKeys
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

@OptIn(ExperimentalPagingApi::class)
class VideoRemoteMediator(val sectionId: Int?, private val database: PhonecorpDatabase)
    : RemoteMediator<Int, Video>() {

    override suspend fun initialize(): InitializeAction {

        // A refresh replaces every stored video, so only the section that wrote "videos" last is
        // fresh.
        val lastUpdate = database.lastUpdatedDAO().lastUpdated("videos$sectionId")

        // A stale cache per CacheCalc triggers a refresh, and so does a mismatch with the global
        // timestamp. For example, if section 3 writes at t1 and section 5 at t2, then "videos" is
        // t2 and "videos3" is t1, so reopening section 3 refreshes.
        if (CacheCalc.shouldReload(lastUpdate, "videos") || lastUpdate != database.lastUpdatedDAO().lastUpdated("videos"))
            return InitializeAction.LAUNCH_INITIAL_REFRESH

        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Video>): MediatorResult {

        val offSet = when (loadType) {

            REFRESH -> {
                // Reload the page holding the item closest to the anchor, or start from the beginning
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // nextKey is one page past the item's own page: with PAGE_SIZE 20 and nextKey 40,
                // the refresh reloads offset 20. A missing anchor, key row or nextKey restarts at
                // 0.
                remoteKeys?.nextKey?.minus(VideosRepository.PAGE_SIZE) ?: 0
            }
            PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // No key row gives endOfPaginationReached false. A row whose prevKey is null means
                // the first page is already loaded.
                val prevKey = remoteKeys?.prevKey ?:
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                prevKey
            }
            APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // No key row gives endOfPaginationReached false. A null nextKey means the last
                // stored page was short.
                val nextKey = remoteKeys?.nextKey ?:
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                nextKey
            }
        }

        val apiParams = APIParams()
        apiParams.put("start", offSet)
        apiParams.put("limit", VideosRepository.PAGE_SIZE)

        if(sectionId != null)
            apiParams.put("editorias_id", sectionId)

        val videos:List<Video>
        try {
            videos = PhonecorpApi.retrofitService.getVideos(apiParams)
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }

        // A page shorter than PAGE_SIZE is taken as the last one, and an empty result also counts.
        val endOfPaginationReached = videos.size < VideosRepository.PAGE_SIZE

        try {
            // Clearing and inserting in one transaction keeps the cached list from ever showing a
            // half-replaced state.
            database.withTransaction {
                if (loadType == REFRESH) {
                    database.videosRemoteKeysDao().clearRemoteKeys()
                    database.videosDAO().clearVideos()
                }

                // Every video on a page shares the same keys: offset 20 with PAGE_SIZE 20 gives
                // prevKey 0 and nextKey 40.
                val prevKey = if (offSet == 0) null else offSet - VideosRepository.PAGE_SIZE
                val nextKey = if (endOfPaginationReached) null else offSet + VideosRepository.PAGE_SIZE

                val remoteKeys = videos.map { video ->
                    VideoRemoteKeys(
                        video.id,
                        prevKey,
                        nextKey
                    )
                }

                database.videosDAO().insertAllVideos(videos)
                database.videosRemoteKeysDao().insertAll(remoteKeys)
                // These timestamps are what initialize reads to decide whether to refresh.
                val now = System.currentTimeMillis()
                database.lastUpdatedDAO().insert(LastUpdated("videos", now))
                database.lastUpdatedDAO().insert(LastUpdated("videos$sectionId", now))
            }
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }

        return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
    }

    /**
     * Looks up the stored keys of the last item in the last non-empty loaded page, or returns null
     * if nothing is loaded.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, Video>): VideoRemoteKeys? {
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { video ->
                database.videosRemoteKeysDao().remoteKeysItemId(video.id)
            }
    }

    /**
     * Looks up the stored keys of the first item in the first non-empty loaded page, or returns
     * null if nothing is loaded.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, Video>): VideoRemoteKeys? {
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { video ->
                database.videosRemoteKeysDao().remoteKeysItemId(video.id)
            }
    }

    /**
     * Returns null when there is no anchor position or no item near it, so the refresh falls back
     * to offset 0.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, Video>): VideoRemoteKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.id?.let { remoteID ->
                database.videosRemoteKeysDao().remoteKeysItemId(remoteID)
            }
        }
    }
}
