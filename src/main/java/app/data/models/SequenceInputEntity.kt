package app.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * A row of the `sequenceInput` table: one session of answering the pack sequenceId. The journal
 * entries written in it point here through sequenceInputId.
 */
@Entity(tableName = "sequenceInput")
data class SequenceInputEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val date: LocalDateTime,
    val sequenceId: Int,
)
