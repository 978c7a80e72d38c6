package app.journal.state

import java.time.LocalDateTime

/**
 * A pack (a row of packEntity) by id and name, with the date its sequence was last written, or
 * null when it never was.
 */
data class PackWithDateInfo(
    val id: Int,
    val name: String,
    val lastDate: LocalDateTime? = null,
)
