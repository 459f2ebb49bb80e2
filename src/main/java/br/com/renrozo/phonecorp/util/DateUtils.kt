package br.com.renrozo.phonecorp.util

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private val BRAZIL = Locale("pt", "BR")

    @JvmStatic
    fun dateToString(date: Date?): String? = DateTimeConverter.dateToString(date)

    /** The date as the app shows it, "10/03/2025 09:00"; empty for no date. */
    @JvmStatic
    fun dateToFormattedString(date: Date?): String =
        date?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", BRAZIL).format(it) } ?: ""
}
