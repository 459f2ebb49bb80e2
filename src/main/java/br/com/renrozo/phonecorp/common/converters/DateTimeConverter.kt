package br.com.renrozo.phonecorp.common.converters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Room converter between Date and TEXT. The text is the server's format, which sorts in date
 * order, so `ORDER BY datahora` works on it.
 */
object DateTimeConverter {
    const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun dateToString(date: Date?): String? = date?.let { SimpleDateFormat(PATTERN, Locale.US).format(it) }

    @JvmStatic
    fun stringToDate(value: String?): Date? = value?.let { SimpleDateFormat(PATTERN, Locale.US).parse(it) }
}
