/*
 * Maps the server's event JSON into CalendarEventDto. asDatabaseObject copies a list of these
 * field by field, keeping their order, into DatabaseCalendarEvent rows for the cache. An empty
 * list gives an empty list.
 */
package br.com.renrozo.phonecorp.data.network.dto

import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A calendar event as the server sends it.
 */
data class CalendarEventDto(
    val id: Int = 0,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("local") val place: String? = null,
    @SerializedName("data_inicio") val startDate: Date? = null,
    @SerializedName("data_fim") val endDate: Date? = null
)

fun asDatabaseObject(list: List<CalendarEventDto>): List<DatabaseCalendarEvent> = list.map {
    DatabaseCalendarEvent(it.id, it.title, it.description, it.place, it.startDate, it.endDate)
}
