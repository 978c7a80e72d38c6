package app.data.database

import androidx.room.RoomDatabase
import app.data.models.UserTagEntity
import app.data.models.UserTagJournalEntryCrossReference

/**
 * The DAO of the user's own tags (`user_tag`) and their links to journal entries. TagDao_Impl
 * supplies the queries.
 */
abstract class CollectionDao2(
    val __db: RoomDatabase,
) {

    val userTagInsertAdapter = EntityInsertAdapter(5)

    val userTagUpdateAdapter = EntityUpdateAdapter(7)

    abstract suspend fun getAllUserTags(): List<UserTagEntity>

    /** The links of the user tag `userTagId`. */
    abstract suspend fun getEntriesForTag(userTagId: Int): List<UserTagJournalEntryCrossReference>

    /** The links of the journal entry `id`. */
    abstract suspend fun getUserTagsForPrompt(id: Int): List<UserTagJournalEntryCrossReference>

    abstract suspend fun saveUserTag(tag: UserTagEntity)

    abstract suspend fun updateUserTag(tag: UserTagEntity)

    /** Removes every link of the user tag `userTagId`. */
    abstract suspend fun deleteCrossRefsForTag(userTagId: Int)

    abstract suspend fun deleteUserTag(userTagId: Int)
}
