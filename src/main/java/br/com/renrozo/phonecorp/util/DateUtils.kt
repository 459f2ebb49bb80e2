package br.com.renrozo.phonecorp.util

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter
import java.text.DateFormat
import java.util.Date

object DateUtils {
    @JvmStatic
    fun dateToString(date: Date?): String? = DateTimeConverter.dateToString(date)

    /** The date and time as the screens show them, in the device's short format. */
    @JvmStatic
    fun dateToFormattedString(date: Date?): String? =
        date?.let { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(it) }
}
