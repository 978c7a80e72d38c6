package app.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `tag` table: a journal type or collection, keyed by its name. color holds a
 * packed Compose Color value, or null for none.
 */
@Entity(tableName = "tag")
data class TagEntity(
    @PrimaryKey
    val tag: String,
    val order: Int,
    val description: String,
    val promptHint: String? = null,
    @ColumnInfo(defaultValue = "0")
    val userGenerated: Boolean = false,
    @ColumnInfo(defaultValue = "1")
    val showCollection: Boolean = true,
    @ColumnInfo(defaultValue = "0")
    val requirePremium: Boolean = false,
    val color: Long? = null,
){
    companion object {
        /** The blank collection the editor starts from when creating one (StateUpdater's default kind). */
        @JvmField
        val NONE = TagEntity(tag = "", order = 0, description = "")
    }
}
