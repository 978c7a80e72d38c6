/*
 * Runs one fixed SQL statement per kind against a connection passed in as the lambda argument,
 * binding the constructor's argument as the only parameter. Kinds 0, 1, 2, 4, 5 and 7, and any
 * kind above 9, delete rows and return Unit. Kind 3 returns one prompt or null, kinds 6 and 9
 * return lists of cross-reference rows, and kind 8 returns a count. Each branch prepares its own
 * statement and closes it in finally, so no statement stays open between calls.
 */
package app.data.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection as SqlConnection
import app.data.models.PromptEntity as Prompt
import app.data.models.UserTagJournalEntryCrossReference as PromptRecord
import java.util.ArrayList

class QueryFunction(
    val argument: Int,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts input to the connection, so a call with anything else throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // deleteTagPromptReference
            val connection = input as SqlConnection
            val statement = connection.prepare("DELETE FROM TagPromptCrossReference WHERE promptId =?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                // A DELETE produces no rows, so a single step runs it to completion. The number of
                // deleted rows is not read.
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        1 -> {
            // deleteUserTagJournalEntryCrossReferenceById
            val connection = input as SqlConnection
            val statement = connection.prepare("DELETE FROM UserTagJournalEntryCrossReference WHERE id = ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        2 -> {
            // deleteJournalEntry
            val connection = input as SqlConnection
            val statement = connection.prepare("DELETE FROM journal WHERE id = ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        3 -> {
            // getPromptOnce
            val connection = input as SqlConnection
            val statement = connection.prepare("SELECT * FROM prompt WHERE promptId = ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                // Column indexes are looked up by name, so the read does not depend on the table's
                // column order. A missing column throws.
                val promptIdIndex = getColumnIndexOrThrow(statement, "promptId")
                val promptIndex = getColumnIndexOrThrow(statement, "prompt")
                val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                val userGeneratedIndex = getColumnIndexOrThrow(statement, "userGenerated")
                val isFavoriteIndex = getColumnIndexOrThrow(statement, "isFavorite")

                if (statement.step()) {
                    val promptId = statement.getLong(promptIdIndex).toInt()
                    val prompt = statement.getText(promptIndex)
                    val description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                    // Booleans come back as integers, and any nonzero value counts as true,
                    // matching the 1 or 0 written by the insert adapter.
                    val userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0
                    val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                    // The constructor takes the columns in a different order from the table, with
                    // prompt first and promptId fourth.
                    Prompt(prompt, description, userGenerated, promptId, isFavorite)
                } else {
                    // When no row has this id the result is null rather than an error, unlike the
                    // single-row journal lookup.
                    null
                }
            } finally {
                statement.close()
            }
        }

        4 -> {
            // deleteSequenceInputItem
            val connection = input as SqlConnection
            val statement = connection.prepare("DELETE FROM sequenceInput WHERE id = ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        5 -> {
            // deleteUserTagJournalEntryCrossReferenceUserId
            val connection = input as SqlConnection
            // The argument is bound as a number and the pattern has no wildcard. LIKE here
            // therefore matches only userTagId values whose text equals that number: 7 matches 7
            // but not 17.
            val statement = connection.prepare("DELETE FROM UserTagJournalEntryCrossReference WHERE userTagId LIKE ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        6 -> {
            // getUserTagJournalEntryCrossReferences
            val connection = input as SqlConnection
            val statement = connection.prepare("SELECT * FROM UserTagJournalEntryCrossReference WHERE id =? ")
            try {
                statement.bindLong(1, argument.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userTagIdIndex = getColumnIndexOrThrow(statement, "userTagId")
                val list = ArrayList<PromptRecord>()

                // Every row with this id is collected, so the result may hold several links, or be
                // an empty list when none exist.
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val userTagId = statement.getLong(userTagIdIndex).toInt()
                    list.add(PromptRecord(id, userTagId))
                }
                list
            } finally {
                statement.close()
            }
        }

        7 -> {
            // deleteUserUserTags
            val connection = input as SqlConnection
            // userId is matched through LIKE, so only rows whose userId text equals the bound
            // number are removed.
            val statement = connection.prepare("DELETE FROM user_tag WHERE userId LIKE ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        8 -> {
            // countUserTagJournalEntryCrossReferenceByUserId
            val connection = input as SqlConnection
            val statement = connection.prepare("SELECT COUNT(*) FROM UserTagJournalEntryCrossReference WHERE userTagId LIKE ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                // COUNT(*) returns one row even when nothing matches, giving 0. The fallback also
                // yields 0 if no row comes back.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

        9 -> {
            // getUserTagJournalEntryCrossReferencesByTagId
            val connection = input as SqlConnection
            // This is the same read as kind 6 but filtered on userTagId, returning every entry
            // link for one user tag.
            val statement = connection.prepare("SELECT * FROM UserTagJournalEntryCrossReference WHERE userTagId =? ")
            try {
                statement.bindLong(1, argument.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userTagIdIndex = getColumnIndexOrThrow(statement, "userTagId")
                val list = ArrayList<PromptRecord>()

                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val userTagId = statement.getLong(userTagIdIndex).toInt()
                    list.add(PromptRecord(id, userTagId))
                }
                list
            } finally {
                statement.close()
            }
        }

        else -> {
            // deleteUserTagJournalEntryCrossReferenceLikeId
            val connection = input as SqlConnection
            // As with the other LIKE deletes, a number with no wildcard matches only ids whose
            // text equals it.
            val statement = connection.prepare("DELETE FROM UserTagJournalEntryCrossReference WHERE id LIKE ?")
            val key = argument.toLong()
            try {
                statement.bindLong(1, key)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }
    }
}
