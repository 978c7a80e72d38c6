package app.data.database

/**
 * Type conversion for the DAOs: a pack's prompt ids are stored as ';'-separated text, and an
 * empty list as an empty string.
 */
class Converters {

    fun intList(value: String?): List<Int>? =
        value?.let { if (it.isEmpty()) emptyList() else it.split(";").map(String::toInt) }
}
