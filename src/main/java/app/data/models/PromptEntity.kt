package app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `prompt` table. A promptId of 0 lets the table generate the key.
 */
@Entity(tableName = "prompt")
data class PromptEntity(
    val prompt: String,
    val description: String? = null,
    @ColumnInfo(defaultValue = "0")
    val userGenerated: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    val promptId: Int = 0,
    val isFavorite: Boolean = false,
)
