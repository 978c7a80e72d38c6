/*
 * Builds the DELETE or UPDATE statement and its bindings for one entity, choosing among eight
 * table operations by kind. Each UPDATE sets every column and then repeats the key columns in its
 * WHERE clause. The row is therefore found by the key values the object carries and is written
 * back with those same keys plus its other fields. Kinds 0 and 3 delete by primary key, kinds 2
 * and 6 are the same statement, and any kind above 6 targets user_tag.
 */
package app.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.data.models.UserTagEntity as CollectionEvent
import app.data.models.TagEntity as CollectionRef
import app.data.models.TagPromptCrossReference as LinkRecord
import app.data.models.PromptEntity as Prompt
import app.data.models.UserTagJournalEntryCrossReference as PromptRecord

/**
 * Supplies the SQL and bindings for one delete or update per kind. bind and createQuery must use
 * the same kind so the positions line up with the placeholders.
 */
class EntityUpdateAdapter(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * As in the insert adapter, each branch casts value to its kind's entity, so a mismatched
     * object throws ClassCastException before anything is bound.
     */
    override fun bind(statement: SQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                statement.bindText(1, (value as CollectionRef).tag)
            }
            1 -> {
                val entity = value as CollectionRef
                statement.bindText(1, entity.tag)
                statement.bindLong(2, entity.order.toLong())
                statement.bindText(3, entity.description)
                if (entity.promptHint == null) statement.bindNull(4) else statement.bindText(4, entity.promptHint!!)
                statement.bindLong(5, if (entity.userGenerated) 1L else 0L)
                statement.bindLong(6, if (entity.showCollection) 1L else 0L)
                statement.bindLong(7, if (entity.requirePremium) 1L else 0L)
                val color = entity.color
                if (color == null) statement.bindNull(8) else statement.bindLong(8, color.toLong())
                // Position 9 is the WHERE tag, bound from the same tag as position 1. This update
                // therefore cannot rename a tag: a row is matched only when the object's tag is
                // already stored.
                statement.bindText(9, entity.tag)
            }
            2 -> {
                val entity = value as PromptRecord
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.userTagId.toLong())
                // Positions 3 and 4 repeat the two key values for the WHERE clause. Only a row
                // with this exact pair is touched, and its keys stay as they were.
                statement.bindLong(3, entity.id.toLong())
                statement.bindLong(4, entity.userTagId.toLong())
            }
            3 -> {
                statement.bindLong(1, (value as Prompt).promptId.toLong())
            }
            4 -> {
                val entity = value as Prompt
                statement.bindLong(1, entity.promptId.toLong())
                statement.bindText(2, entity.prompt)
                if (entity.description == null) statement.bindNull(3) else statement.bindText(3, entity.description!!)
                statement.bindLong(4, if (entity.userGenerated) 1L else 0L)
                statement.bindLong(5, if (entity.isFavorite) 1L else 0L)
                // Position 6 is the WHERE promptId, again the value just set at position 1.
                statement.bindLong(6, entity.promptId.toLong())
            }
            5 -> {
                val entity = value as LinkRecord
                statement.bindText(1, entity.tag)
                statement.bindLong(2, entity.promptId.toLong())
                statement.bindText(3, entity.tag)
                statement.bindLong(4, entity.promptId.toLong())
            }
            6 -> {
                val entity = value as PromptRecord
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.userTagId.toLong())
                statement.bindLong(3, entity.id.toLong())
                statement.bindLong(4, entity.userTagId.toLong())
            }
            else -> {
                val entity = value as CollectionEvent
                statement.bindLong(1, entity.userId.toLong())
                statement.bindText(2, entity.tag)
                // Only userId reaches the WHERE clause, so the row with this userId has its tag
                // column set to the object's tag.
                statement.bindLong(3, entity.userId.toLong())
            }
        }
    }

    override fun createQuery(): String {
        return when (kind) {
            0 -> "DELETE FROM `tag` WHERE `tag` = ?"
            // Placeholder order here must match the bind positions used for the same kind in
            // bind.
            1 -> "UPDATE `tag` SET `tag` = ?,`order` = ?,`description` = ?,`promptHint` = ?,`userGenerated` = ?,`showCollection` = ?,`requirePremium` = ?,`color` = ? WHERE `tag` = ?"
            2 -> "UPDATE `UserTagJournalEntryCrossReference` SET `id` = ?,`userTagId` = ? WHERE `id` = ? AND `userTagId` = ?"
            3 -> "DELETE FROM `prompt` WHERE `promptId` = ?"
            4 -> "UPDATE `prompt` SET `promptId` = ?,`prompt` = ?,`description` = ?,`userGenerated` = ?,`isFavorite` = ? WHERE `promptId` = ?"
            5 -> "UPDATE `TagPromptCrossReference` SET `tag` = ?,`promptId` = ? WHERE `tag` = ? AND `promptId` = ?"
            6 -> "UPDATE `UserTagJournalEntryCrossReference` SET `id` = ?,`userTagId` = ? WHERE `id` = ? AND `userTagId` = ?"
            else -> "UPDATE `user_tag` SET `userId` = ?,`tag` = ? WHERE `userId` = ?"
        }
    }
}
