package br.com.renrozo.phonecorp.repository.calendar

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import br.com.renrozo.phonecorp.data.network.dto.asDatabaseObject
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.util.Calendar

/**
 * The calendar's events: a month's, paged from the server through the database, and one event by
 * id.
 */
class CalendarRepository(val database: PhonecorpDatabase) {

    /** The events of a month (1 to 12) of a year, in date order. */
    @OptIn(ExperimentalPagingApi::class)
    fun getEvents(month: Int, year: Int): Flow<PagingData<DatabaseCalendarEvent>> {
        val first = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        val last = (first.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59)
        }
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            remoteMediator = CalendarRemoteMediator(month, year, first.time, last.time, database),
            pagingSourceFactory = { database.calendarEventDAO().getEvents(first.time, last.time) }
        ).flow
    }

    /** The event from the server, kept in the database; the cached one when the server can't be reached. */
    suspend fun getEvent(id: Int): DatabaseCalendarEvent? = try {
        val params = APIParams()
        params["id"] = id
        asDatabaseObject(listOf(PhonecorpApi.retrofitService.getEvent(params)))
            .also { database.calendarEventDAO().insertAll(it) }[0]
    } catch (e: Exception) {
        Timber.w(e)
        database.calendarEventDAO().findById(id)
    }

    companion object {
        /** The page the mediator asks for. */
        const val PAGE_SIZE = 40
    }
}
