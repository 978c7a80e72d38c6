package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.models.TagEntity
import app.data.models.TagPromptCrossReference

/**
 * The DAO of the `tag` table (journal types and collections) and of the tags' links to prompts.
 * JournalTagDao_Impl supplies the queries.
 */
abstract class CollectionDao(
    val __db: RoomDatabase,
) {

    val insertAdapter = EntityInsertAdapter(0)

    val updateAdapter = EntityUpdateAdapter(1)

    val deleteAdapter = EntityUpdateAdapter(0)

    /** Every tag-prompt link. */
    abstract suspend fun getAllEntries(): List<TagPromptCrossReference>

    /** Removes every link of the prompt `promptId`. */
    abstract suspend fun deleteLinksForPrompt(promptId: Int)

    abstract suspend fun deleteCollection(tag: TagEntity)

    /** Removes every link of the tag named `tag`. */
    abstract suspend fun deleteLinksForCollection(tag: String)

    abstract suspend fun insertTags(tags: List<TagEntity>)

    abstract suspend fun insertTag(tag: TagEntity)

    abstract suspend fun updateTag(tag: TagEntity)

    /** Every tag (journal types and collections), by `order`. */
    abstract suspend fun getAllTags(): List<TagEntity>
}
