package app.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `user_tag` table: a tag the user attaches to journal entries. A userId of 0 lets
 * the table generate the key.
 */
@Entity(tableName = "user_tag")
data class UserTagEntity(
    @PrimaryKey(autoGenerate = true)
    val userId: Int = 0,
    val tag: String,
)
