/*
 * Implements TagPromptDao over the constructor's RoomDatabase, running each call through Room's
 * performSuspending. getPromptsByIds builds its IN list at call time, binds the ids, and maps rows
 * to PromptEntity by column name. getPromptsByTag hands a one-key map to loadPromptsByTags on the
 * same connection. replacePrompt upserts the prompt and, when a tag is given, links the tag to the
 * prompt's id inside the same transaction.
 */
package storeline.ardal.ardal.data

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import app.followup.MultiLambdaDispatcher
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.database.PromptWriteCallable
import app.data.database.TagPromptDao
import app.data.models.PromptEntity
import app.data.models.TagPromptCrossReference

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PromptDao_Impl(
    __db: RoomDatabase,
) : TagPromptDao(__db) {

    public override suspend fun getAllPrompts(): List<PromptEntity> =
        performSuspending(__db, true, false, MultiLambdaDispatcher(12)) as List<PromptEntity>

    public override suspend fun getPromptsByIds(ids: List<Int>): List<PromptEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM prompt WHERE promptId IN (")
        // One "?" per id, so three ids give "IN (?,?,?)"; an empty list gives "IN ()", which
        // matches no row.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters are numbered from 1, so the index starts at 1 and rises with
                // each id, matching the placeholders in order.
                var _argIndex: Int = 1
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // The column indices are looked up by name once, before the loop, and
                // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch
                // fails before any row is read.
                val _columnIndexOfPromptId: Int = getColumnIndexOrThrow(_stmt, "promptId")
                val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUserGenerated: Int = getColumnIndexOrThrow(_stmt, "userGenerated")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                val _result: MutableList<PromptEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        PromptEntity(
                            prompt = _stmt.getText(_columnIndexOfPrompt),
                            description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
                            userGenerated = _stmt.getLong(_columnIndexOfUserGenerated).toInt() != 0,
                            promptId = _stmt.getLong(_columnIndexOfPromptId).toInt(),
                            isFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0,
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getPromptsByTag(tag: String): List<PromptEntity> =
        performSuspending(__db, true, true) { _connection ->
            val _map: ArrayMap<String, MutableList<PromptEntity>> = ArrayMap()
            // The map starts with the tag mapped to an empty list and is handed to
            // loadPromptsByTags with the same connection; the list held under the tag afterwards
            // is returned, within one transaction.
            _map.put(tag, mutableListOf())
            loadPromptsByTags(_connection, _map)
            _map.getValue(tag)
        }

    public override suspend fun replacePrompt(tag: String?, prompt: PromptEntity) {
        performSuspending(__db, false, true) { _connection ->
            // A new prompt (id 0) gets its id from the insert; the link needs that id.
            val _rowId: Long = promptUpsertAdapter.upsertAndReturnId(_connection, prompt)
            // With a null tag the prompt is saved without any link row.
            if (tag != null) {
                // A new prompt with id 0 that is inserted as row 57 is linked as 57, while an
                // existing prompt with id 12 is linked as 12, whatever row id the upsert returns.
                val _promptId: Int = if (prompt.promptId != 0) prompt.promptId else _rowId.toInt()
                upsertAdapter.upsert(_connection, TagPromptCrossReference(tag, _promptId))
            }
        }
    }

    public override suspend fun deletePrompt(prompt: PromptEntity) {
        performSuspending(__db, false, true, PromptWriteCallable(this, prompt, 0))
    }
}
