package app.data.models

import androidx.room.Entity
import androidx.room.Index

/**
 * Links a prompt to a tag (journal type or collection).
 */
@Entity(primaryKeys = ["tag", "promptId"], indices = [Index("promptId")])
data class TagPromptCrossReference(
    val tag: String,
    val promptId: Int,
)
