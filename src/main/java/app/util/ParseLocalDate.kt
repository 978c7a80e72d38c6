package app.util

import java.time.LocalDate

/** Reads a stored day (yyyy-MM-dd, as ContextHolder saves it); null while none is stored. */
fun String.parseLocalDate(): LocalDate? = if (isEmpty()) null else LocalDate.parse(this)
