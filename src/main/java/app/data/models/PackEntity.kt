package app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `packEntity` table: a named series of prompts, given by id in the order they are
 * asked. The id list is stored as ';'-separated text.
 */
@Entity(tableName = "packEntity")
data class PackEntity(
    @PrimaryKey(autoGenerate = true)
    val packId: Int = 0,
    val packName: String,
    val hintText: String? = null,
    @ColumnInfo(defaultValue = "0")
    val userGenerated: Boolean = false,
    val listOfPromptId: List<Int>,
)
