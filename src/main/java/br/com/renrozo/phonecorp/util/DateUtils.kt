package br.com.renrozo.phonecorp.util

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter
import java.util.Date

object DateUtils {
    @JvmStatic
    fun dateToString(date: Date?): String? = DateTimeConverter.dateToString(date)
}
