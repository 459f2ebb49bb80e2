package br.com.renrozo.phonecorp.data.database

import java.util.Date

/**
 * A calendar event as cached in the `eventos` table.
 */
data class DatabaseCalendarEvent(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var place: String? = null,
    var startDate: Date? = null,
    var endDate: Date? = null
)
