@file:JvmName("BaseDao")

package app.shadowjournal.util

import java.time.LocalDateTime

/**
 * Reads a stored "day;…;count" value: the first number is a day of the year, the last a count that
 * only counts on that day. On any other day the count is 0.
 */
fun parseDayCount(text: String): Pair<Int?, Int> {
    val values = text.split(";").map { it.toInt() }
    val day = values.first()
    return Pair(day, if (day == LocalDateTime.now().dayOfYear) values.last() else 0)
}
