package app.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * A row of the `journal` table: one written entry, with the prompt it answers and the pack
 * session (sequenceInput) it belongs to, if any. The date is stored as ISO-8601 text.
 */
@Entity(tableName = "journal")
data class JournalEntryEntity(
    val promptId: Int?,
    val date: LocalDateTime,
    val entry: String,
    val sequenceInputId: Int? = null,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
)
