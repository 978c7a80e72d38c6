package schedule

import androidx.compose.ui.graphics.Color

/**
 * The colour of each built-in journal type (PromptCatalog.journalTypes), as the packed Compose
 * Color value that the `tag.color` column stores.
 *
 * The tree does not hold the original values; these are chosen to tell the five types apart.
 */
object ReminderSchedule {
    @JvmStatic
    fun morning(): Long = Color(0xFFF6C85F).value.toLong()

    @JvmStatic
    fun mentalHealth(): Long = Color(0xFF8CC5A4).value.toLong()

    @JvmStatic
    fun shadowWork(): Long = Color(0xFF8E7CC3).value.toLong()

    @JvmStatic
    fun evening(): Long = Color(0xFF5B7DB1).value.toLong()

    @JvmStatic
    fun gratitude(): Long = Color(0xFFE89AA8).value.toLong()
}
