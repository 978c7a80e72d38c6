/*
 * Implements CollectionDao over the constructor's RoomDatabase, running every method through
 * Room's performSuspending. Reads are read-only and run outside a transaction, and each write runs
 * in its own transaction. Some writes go to Room's insert and delete adapters, while
 * deleteLinksForCollection prepares, binds and steps its own DELETE statement.
 */
package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import app.followup.MultiLambdaDispatcher
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.database.CollectionDao
import app.data.database.QueryFunction
import app.data.database.RelayAction
import app.data.models.TagEntity
import app.data.models.TagPromptCrossReference

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class JournalTagDao_Impl(
    __db: RoomDatabase,
) : CollectionDao(__db) {

    public override suspend fun getAllEntries(): List<TagPromptCrossReference> =
        performSuspending(__db, true, false, MultiLambdaDispatcher(10)) as List<TagPromptCrossReference>

    public override suspend fun deleteLinksForPrompt(promptId: Int) {
        performSuspending(__db, false, true, QueryFunction(promptId, 0))
    }

    public override suspend fun deleteCollection(tag: TagEntity) {
        performSuspending(__db, false, true) { _connection ->
            deleteAdapter.handle(_connection, tag)
        }
    }

    public override suspend fun deleteLinksForCollection(tag: String) {
        // The tag is bound as a parameter rather than joined into the SQL, and every link row
        // whose tag column equals it is removed; a tag with no links changes nothing.
        val _sql: String = "DELETE FROM TagPromptCrossReference WHERE tag = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even if binding or stepping throws, so it
            // never outlives this block.
            try {
                _stmt.bindText(1, tag)
                // One step runs the DELETE; there are no result rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The whole list goes through in one transaction, so an insert that throws rolls back the tags
     * inserted before it in the same call.
     */
    public override suspend fun insertTags(tags: List<TagEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, tags)
        }
    }

    public override suspend fun insertTag(tag: TagEntity) {
        performSuspending(__db, false, true, RelayAction(this, tag, 0))
    }

    public override suspend fun updateTag(tag: TagEntity) {
        performSuspending(__db, false, true, RelayAction(this, tag, 1))
    }

    /**
     * Read-only and outside a transaction, like getAllEntries.
     */
    public override suspend fun getAllTags(): List<TagEntity> =
        performSuspending(__db, true, false, MultiLambdaDispatcher(14)) as List<TagEntity>
}
