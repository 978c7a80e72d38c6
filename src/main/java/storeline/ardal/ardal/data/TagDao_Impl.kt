/*
 * Implements CollectionDao2 over the constructor's RoomDatabase, with each call run through Room's
 * performSuspending. Reads are read-only and outside a transaction, and each write runs in its own
 * transaction. Inserting and updating a user tag use separate adapters, and the two delete methods
 * are independent calls.
 */
package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import app.followup.MultiLambdaDispatcher
import androidx.room.util.performSuspending
import app.data.database.CollectionDao2
import app.data.database.QueryFunction
import app.data.models.UserTagEntity
import app.data.models.UserTagJournalEntryCrossReference

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TagDao_Impl(
    __db: RoomDatabase,
) : CollectionDao2(__db) {

    public override suspend fun getAllUserTags(): List<UserTagEntity> =
        performSuspending(__db, true, false, MultiLambdaDispatcher(17)) as List<UserTagEntity>

    /**
     * getEntriesForTag and getUserTagsForPrompt differ only in the id passed and the query kind
     * chosen, and both return cross-reference rows.
     */
    public override suspend fun getEntriesForTag(userTagId: Int): List<UserTagJournalEntryCrossReference> =
        performSuspending(__db, true, false, QueryFunction(userTagId, 9)) as List<UserTagJournalEntryCrossReference>

    public override suspend fun getUserTagsForPrompt(id: Int): List<UserTagJournalEntryCrossReference> =
        performSuspending(__db, true, false, QueryFunction(id, 6)) as List<UserTagJournalEntryCrossReference>

    /**
     * The insert adapter is used for new tags, and updateUserTag below changes an existing row
     * through the update adapter.
     */
    public override suspend fun saveUserTag(tag: UserTagEntity) {
        performSuspending(__db, false, true) { _connection ->
            userTagInsertAdapter.insert(_connection, tag)
        }
    }

    public override suspend fun updateUserTag(tag: UserTagEntity) {
        performSuspending(__db, false, true) { _connection ->
            userTagUpdateAdapter.handle(_connection, tag)
        }
    }

    /**
     * Removing a tag's links and removing the tag itself are separate calls, each in its own
     * transaction, so a caller doing both can fail between them with only the first done.
     */
    public override suspend fun deleteCrossRefsForTag(userTagId: Int) {
        performSuspending(__db, false, true, QueryFunction(userTagId, 5))
    }

    public override suspend fun deleteUserTag(userTagId: Int) {
        performSuspending(__db, false, true, QueryFunction(userTagId, 7))
    }
}
