package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import java.util.Date

interface CalendarEventDAO {
    suspend fun insertAll(items: List<DatabaseCalendarEvent>)

    /** Deletes the events that start between the two dates. */
    suspend fun clearEvents(startDate: Date, endDate: Date)

    /** The events that overlap the two dates (as the server lists a month's), in date order. */
    fun getEvents(startDate: Date, endDate: Date): PagingSource<Int, DatabaseCalendarEvent>

    suspend fun findById(id: Int): DatabaseCalendarEvent?
}
