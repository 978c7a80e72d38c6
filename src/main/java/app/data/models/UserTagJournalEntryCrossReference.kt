package app.data.models

import androidx.room.Entity

/**
 * Links a journal entry (id) to a user tag (userTagId).
 */
@Entity(primaryKeys = ["id", "userTagId"])
data class UserTagJournalEntryCrossReference(
    val id: Int,
    val userTagId: Int,
)
