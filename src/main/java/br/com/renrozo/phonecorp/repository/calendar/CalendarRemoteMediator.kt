/*
 * Pages one month's calendar events from the remote API into the Room database, using numeric
 * offsets as paging keys. initialize checks a stored timestamp to decide whether to refresh at
 * startup. load picks an offset from the remote keys stored for each event, fetches one page, and
 * writes the events, their keys and a new timestamp in one transaction. The three private lookups
 * map the paging state's first, last or anchor item to its stored keys.
 */
package br.com.renrozo.phonecorp.repository.calendar

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import br.com.renrozo.phonecorp.data.database.CalendarEventRemoteKeys
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.network.dto.asDatabaseObject
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.CacheCalc

import java.util.Date

@OptIn(ExperimentalPagingApi::class)
class CalendarRemoteMediator(
    val month: Int,
    val year: Int,
    val startDate: Date,
    val endDate: Date,
    private val database: PhonecorpDatabase
    ) : RemoteMediator<Int, DatabaseCalendarEvent>() {

    /**
     * Month and year are concatenated without a separator, so month 3 of 2024 gives
     * "calendar32024".
     */
    private var cacheKey : String = "calendar".plus(month).plus(year)

    override suspend fun initialize(): InitializeAction {
        val lastUpdated: Long? = database.lastUpdatedDAO().lastUpdated(cacheKey)

        // A null timestamp, meaning this key was never loaded, is passed to CacheCalc unchanged
        // together with the "calendar" category.
        return if (CacheCalc.shouldReload(lastUpdated, "calendar")) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseCalendarEvent>
    ): MediatorResult {
        val start = when (loadType) {
            LoadType.REFRESH ->{
                // Refresh restarts at the page holding the anchored item: with a page size of 20
                // and a stored nextKey of 40, start is 20. If there are no keys, start is 0.
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                ((remoteKeys?.nextKey?.minus(CalendarRepository.PAGE_SIZE)))?: 0
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A null prevKey on an existing key marks the first page, so paging ends. Null
                // keys return success without ending, which allows a later retry.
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

        val loadParams: APIParams = APIParams()
        loadParams["start"] = start
        loadParams["limit"] = CalendarRepository.PAGE_SIZE
        loadParams["mes"] = month
        loadParams["ano"] = year

        try {
            val response = PhonecorpApi.retrofitService.getEventsFrom(loadParams)
            // A page shorter than the limit is taken as the last one.
            val endOfPaginationReached = response.size < CalendarRepository.PAGE_SIZE

            database.withTransaction {
                // On refresh, all remote keys and this date range's events are cleared in the same
                // transaction as the inserts, so readers never see the emptied tables.
                if (loadType == LoadType.REFRESH) {
                    database.calendarEventRemoteKeysDao().clearRemoteKeys()
                    database.calendarEventDAO().clearEvents(startDate, endDate)
                }

                // For start 40 and a page size of 20, prevKey is 20 and nextKey is 60. When start
                // is 0, prevKey is null.
                val prevKey = if (start == 0) null else start - CalendarRepository.PAGE_SIZE
                val nextKey = if (endOfPaginationReached) null else start + CalendarRepository.PAGE_SIZE
                val events: List<DatabaseCalendarEvent> = asDatabaseObject(response)

                val keys = events.map { event ->
                    CalendarEventRemoteKeys(eventId = event.id, prevKey = prevKey, nextKey = nextKey)
                }

                database.calendarEventRemoteKeysDao().insertAll(keys)
                database.calendarEventDAO().insertAll(events)
                // The timestamp is written on every successful load, not only on refresh.
                database.lastUpdatedDAO().insert(LastUpdated(cacheKey, System.currentTimeMillis()))


            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)


        } catch (exception: Exception) {
            // Any failure, network or database, is returned as an error result instead of being
            // thrown.
            return MediatorResult.Error(exception)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, DatabaseCalendarEvent>): CalendarEventRemoteKeys? {
        // Empty pages are skipped, so the lookup uses the last item actually loaded.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { item -> database.calendarEventRemoteKeysDao().remoteKeysEventId(item.id) }
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, DatabaseCalendarEvent>): CalendarEventRemoteKeys? {
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { item -> database.calendarEventRemoteKeysDao().remoteKeysEventId(item.id) }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, DatabaseCalendarEvent>): CalendarEventRemoteKeys? {
        // Before any item is displayed, anchorPosition is null, so refresh falls back to offset 0.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.id?.let { event ->
                database.calendarEventRemoteKeysDao().remoteKeysEventId(event)
            }
        }
    }
}
