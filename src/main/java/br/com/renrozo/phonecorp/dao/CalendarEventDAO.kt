package br.com.renrozo.phonecorp.dao

import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import java.util.Date

interface CalendarEventDAO {
    suspend fun insertAll(items: List<DatabaseCalendarEvent>)

    /** Deletes the events that start between the two dates. */
    suspend fun clearEvents(startDate: Date, endDate: Date)
}
