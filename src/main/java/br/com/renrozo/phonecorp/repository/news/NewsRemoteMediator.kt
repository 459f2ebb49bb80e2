/*
 * Fills the news table with the server's pages for one section, so Paging can show them from the
 * database. Each page's previous and next offsets are stored per item under its ordem. load reads
 * them back from the first, last or anchor item to find the offset to fetch. One transaction
 * writes the page, its keys and two timestamps, the shared "news" and the section's own
 * "news$sectionId", which initialize compares.
 */
package br.com.renrozo.phonecorp.repository.news

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.database.NewsRemoteKeys
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

/**
 * Loads the news pages from the server into the database, in the shape of VideoRemoteMediator.
 * Keys are server offsets, stored under each item's order (ordem), the table's key.
 */
@OptIn(ExperimentalPagingApi::class)
class NewsRemoteMediator(val sectionId: Int?, private val database: PhonecorpDatabase)
    : RemoteMediator<Int, News>() {

    override suspend fun initialize(): InitializeAction {
        // A refresh replaces every stored news item, so only the section that wrote "news" last is
        // fresh.
        val lastUpdate = database.lastUpdatedDAO().lastUpdated("news$sectionId")

        // Refreshes when CacheCalc finds the section's time stale. It also refreshes when the
        // section's time differs from the shared one, because another section's refresh has since
        // replaced these rows.
        return if (CacheCalc.shouldReload(lastUpdate, "news") || lastUpdate != database.lastUpdatedDAO().lastUpdated("news")) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, News>): MediatorResult {
        val offSet = when (loadType) {
            // Reloads the page around the anchor, whose nextKey minus the page size is its own
            // offset. For example, nextKey 40 with a page size of 20 gives 20. With no anchor, or
            // an anchor on the last page (nextKey null), it starts at 0.
            LoadType.REFRESH -> getRemoteKeyClosestToCurrentPosition(state)?.nextKey?.minus(NewsRepository.PAGE_SIZE) ?: 0
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A stored key with no prevKey means the first page is loaded, so the end is
                // reached. No stored key at all ends this load without ending pagination.
                remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // In the same way, a stored key with a null nextKey marks the last page.
                remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        val apiParams = APIParams()
        apiParams.put("start", offSet)
        apiParams.put("limit", NewsRepository.PAGE_SIZE)
        // Section 0 stands for all sections, so no filter is sent.
        if (sectionId != null && sectionId != 0)
            apiParams.put("editorias_id", sectionId)

        return try {
            val news = PhonecorpApi.retrofitService.getNews(apiParams)
            val endOfPaginationReached = news.size < NewsRepository.PAGE_SIZE

            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.newsRemoteKeysDao().clearRemoteKeys()
                    database.newsDAO().clearNews()
                }

                // prevKey is null at offset 0 and nextKey is null after a short page. Every item
                // of the page gets the same pair.
                val prevKey = if (offSet == 0) null else offSet - NewsRepository.PAGE_SIZE
                val nextKey = if (endOfPaginationReached) null else offSet + NewsRepository.PAGE_SIZE

                database.newsDAO().insertAllNews(news)
                database.newsRemoteKeysDao().insertAll(news.map { NewsRemoteKeys(it.ordem, prevKey, nextKey) })
                val now = System.currentTimeMillis()
                database.lastUpdatedDAO().insert(LastUpdated("news", now))
                database.lastUpdatedDAO().insert(LastUpdated("news$sectionId", now))
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: Exception) {
            MediatorResult.Error(exception)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, News>): NewsRemoteKeys? =
        state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { database.newsRemoteKeysDao().remoteKeysItemId(it.ordem) }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, News>): NewsRemoteKeys? =
        state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { database.newsRemoteKeysDao().remoteKeysItemId(it.ordem) }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, News>): NewsRemoteKeys? =
        state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.ordem?.let { database.newsRemoteKeysDao().remoteKeysItemId(it) }
        }
}
