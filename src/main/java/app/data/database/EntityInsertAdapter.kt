/*
 * Turns one entity object into a single-row INSERT for one of six tables, chosen by the kind fixed
 * at construction. Room calls createQuery to prepare the statement and then calls bind for each
 * value, so both methods branch on the same kind. The positions set in bind follow the column list
 * in that kind's SQL. Kinds 1 and 4 produce the same statement and the same bindings, and any kind
 * above 4 falls to the user_tag case.
 */
package app.data.database

import androidx.sqlite.SQLiteStatement
import app.data.models.TagEntity as CollectionRef
import app.data.models.TagPromptCrossReference as LinkRecord
import app.data.models.PromptEntity as Prompt
import app.data.models.UserTagJournalEntryCrossReference as PromptRecord
import app.data.models.UserTagEntity as CollectionEvent

/**
 * Insert counterpart to EntityUpdateAdapter. Each kind binds values in the column order listed by
 * createQuery for that kind.
 */
class EntityInsertAdapter(val kind: Int) : androidx.room.EntityInsertAdapter<Any>() {

    /**
     * Each branch casts value to the type its kind expects, so passing another entity type fails
     * with ClassCastException. Booleans are stored as 1 or 0. Nullable fields are written with
     * bindNull rather than skipped, because every placeholder must receive a value.
     */
    override fun bind(statement: SQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                val entity = value as CollectionRef
                statement.bindText(1, entity.tag)
                statement.bindLong(2, entity.order.toLong())
                statement.bindText(3, entity.description)
                if (entity.promptHint == null) statement.bindNull(4) else statement.bindText(4, entity.promptHint!!)
                statement.bindLong(5, if (entity.userGenerated) 1L else 0L)
                statement.bindLong(6, if (entity.showCollection) 1L else 0L)
                statement.bindLong(7, if (entity.requirePremium) 1L else 0L)
                // The colour is read once into a local so the smart cast on the nullable value
                // holds for the bindLong call.
                val color = entity.color
                if (color == null) statement.bindNull(8) else statement.bindLong(8, color.toLong())
            }
            1 -> {
                val entity = value as PromptRecord
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.userTagId.toLong())
            }
            2 -> {
                val entity = value as Prompt
                statement.bindLong(1, entity.promptId.toLong())
                statement.bindText(2, entity.prompt)
                if (entity.description == null) statement.bindNull(3) else statement.bindText(3, entity.description!!)
                statement.bindLong(4, if (entity.userGenerated) 1L else 0L)
                statement.bindLong(5, if (entity.isFavorite) 1L else 0L)
            }
            3 -> {
                val entity = value as LinkRecord
                statement.bindText(1, entity.tag)
                statement.bindLong(2, entity.promptId.toLong())
            }
            4 -> {
                val entity = value as PromptRecord
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.userTagId.toLong())
            }
            else -> {
                val entity = value as CollectionEvent
                statement.bindLong(1, entity.userId.toLong())
                statement.bindText(2, entity.tag)
            }
        }
    }

    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT INTO `tag` (`tag`,`order`,`description`,`promptHint`,`userGenerated`,`showCollection`,`requirePremium`,`color`) VALUES (?,?,?,?,?,?,?,?)"
            1 -> "INSERT INTO `UserTagJournalEntryCrossReference` (`id`,`userTagId`) VALUES (?,?)"
            // nullif turns a bound promptId of 0 into NULL, so an entity whose id is still 0
            // inserts NULL for that column instead of 0. The user_tag case below does the same
            // with userId.
            2 -> "INSERT INTO `prompt` (`promptId`,`prompt`,`description`,`userGenerated`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?)"
            3 -> "INSERT INTO `TagPromptCrossReference` (`tag`,`promptId`) VALUES (?,?)"
            4 -> "INSERT INTO `UserTagJournalEntryCrossReference` (`id`,`userTagId`) VALUES (?,?)"
            else -> "INSERT INTO `user_tag` (`userId`,`tag`) VALUES (nullif(?, 0),?)"
        }
    }
}
