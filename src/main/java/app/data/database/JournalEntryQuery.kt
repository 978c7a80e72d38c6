/*
 * Reads journal rows with their linked prompt over one SQL connection: every row for a given
 * sequenceInputId when kind is 0, or otherwise the single row with a given id. The statement is
 * stepped twice. A first pass gathers each row's promptId as a key in a sparse map, and the DAO's
 * loadPromptsByIds is given that map on the same connection. After a reset, a second pass builds
 * each JournalEntryEntity and pairs it with the prompt looked up by that key. The statement is
 * closed in finally whether the read succeeds or throws.
 */
package app.data.database

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection as SqlConnection
import app.data.models.JournalEntryEntity as EntityRecord
import app.data.models.PromptEntity as Prompt
import app.data.relations.JournalEntryWithPrompt
import java.time.LocalDateTime
import java.util.ArrayList

class JournalEntryQuery(
    val argument: Int,
    val sequenceInput: PromptDao,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val connection = input as SqlConnection
        val statement = connection.prepare(
            if (kind == 0) "SELECT * FROM journal WHERE sequenceInputId =?" else "SELECT * FROM journal WHERE id = ?"
        )
        return try {
            statement.bindLong(1, argument.toLong())
            val promptIdIndex = getColumnIndexOrThrow(statement, "promptId")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val entryIndex = getColumnIndexOrThrow(statement, "entry")
            val sequenceInputIdIndex = getColumnIndexOrThrow(statement, "sequenceInputId")
            val idIndex = getColumnIndexOrThrow(statement, "id")

            // Collect the referenced prompt ids first, then load the prompts in one pass
            val promptMap = LongSparseArray<Prompt?>()
            // Rows with a NULL promptId add no key, so they get a null prompt later. A repeated id
            // just overwrites the same key.
            while (statement.step()) {
                val pid = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex)
                if (pid != null) promptMap.put(pid, null)
            }
            // Rewinds the statement to its first row while keeping the bound argument, so the
            // second loop sees the same rows.
            statement.reset()
            sequenceInput.loadPromptsByIds(connection, promptMap)

            if (kind == 0) {
                val list = ArrayList<JournalEntryWithPrompt>()
                while (statement.step()) {
                    val promptId = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex).toInt()
                    val dateStr = if (statement.isNull(dateIndex)) null else statement.getText(dateIndex)
                    // The date is stored as ISO-8601 text. A NULL date aborts the whole read with
                    // IllegalStateException instead of producing a partial entry.
                    val date = dateStr?.let { LocalDateTime.parse(it) }
                        ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    val entry = statement.getText(entryIndex)
                    val sequenceInputId = if (statement.isNull(sequenceInputIdIndex)) null else statement.getLong(sequenceInputIdIndex).toInt()
                    val id = statement.getLong(idIndex).toInt()
                    val entryObj = EntityRecord(promptId, date, entry, sequenceInputId, id)
                    // The promptId is read again as a Long because the map is keyed by Long, while
                    // the entity holds it as an Int.
                    val promptKey = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex)
                    val prompt = if (promptKey != null) promptMap.get(promptKey) else null
                    list.add(JournalEntryWithPrompt(entryObj, prompt))
                }
                list
            } else {
                // Only the first matching row is used. An empty result is an error here, not a
                // null result.
                if (statement.step()) {
                    val promptId = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex).toInt()
                    val dateStr = if (statement.isNull(dateIndex)) null else statement.getText(dateIndex)
                    val date = dateStr?.let { LocalDateTime.parse(it) }
                        ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    val entry = statement.getText(entryIndex)
                    val sequenceInputId = if (statement.isNull(sequenceInputIdIndex)) null else statement.getLong(sequenceInputIdIndex).toInt()
                    val id = statement.getLong(idIndex).toInt()
                    val entryObj = EntityRecord(promptId, date, entry, sequenceInputId, id)
                    val promptKey = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex)
                    val prompt = if (promptKey != null) promptMap.get(promptKey) else null
                    JournalEntryWithPrompt(entryObj, prompt)
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <storeline.ardal.ardal.`data`.relations.JournalEntryWithPrompt>.")
                }
            }
        } finally {
            statement.close()
        }
    }
}
