package app.data.database

import androidx.collection.LongSparseArray
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.models.PromptEntity as Prompt
import app.data.relations.JournalEntryWithPrompt
import app.data.models.JournalEntryEntity
import app.data.models.UserTagJournalEntryCrossReference

/**
 * The journal DAO: entries of the `journal` table with their prompts. JournalDao_Impl supplies
 * the queries.
 */
abstract class PromptDao (
	val __db: RoomDatabase,
) {

	val converters: Converters = Converters()

	val journalUpsertAdapter = EntityUpsertAdapter(EntityInsertAdapter2(this, 3), EntityUpdateAdapter2(this, 2))

	val recordUpsertAdapter = EntityUpsertAdapter(EntityInsertAdapter(1), EntityUpdateAdapter(2))

	/** The number of journal entries. */
	abstract suspend fun getJournalCount(): Int

	/** Every journal entry with its prompt. */
	abstract suspend fun getAllJournals(): List<JournalEntryWithPrompt>

	/** The journal entries whose id is in `ids`, with their prompts. */
	abstract suspend fun getJournalsByIds(ids: List<Int>): List<JournalEntryWithPrompt>

	/** Removes the entry `id` from every user tag. */
	abstract suspend fun removeJournalFromAllCollections(id: Int)

	/** Deletes the journal entry `id`. */
	abstract suspend fun deleteJournalEntry(id: Int)

	/** Inserts or replaces the entry and returns its row id. */
	abstract suspend fun upsertJournal(entry: JournalEntryEntity): Long

	/** Links the entry to a user tag. */
	abstract suspend fun upsertRecord(record: UserTagJournalEntryCrossReference)

	/**
	 * Fills in the value for each key already in `map` and never adds keys. Keys without a
	 * matching prompt keep null.
	 */
	fun loadPromptsByIds(connection: SQLiteConnection, map: LongSparseArray<Prompt?>) {
		if (map.size() == 0) {
			return
		}
		// Keeps each IN list at no more than 999 bound parameters. For example, 2500 keys run as
		// batches of 999, 999 and 502.
		if (map.size() > 999) {
			// Too many keys for a single query: load them in batches of 999 and copy the results back
			val tmpMap = LongSparseArray<Prompt?>(999)
			var count: Int = 0
			var index: Int = 0
			val limit: Int = map.size()
			while (index < limit) {
				tmpMap.put(map.keyAt(index), null)
				++index
				++count
				if (count == 999) {
					loadPromptsByIds(connection = connection, map = tmpMap)
					val tmpSize: Int = tmpMap.size()
					for (tmpIndex in 0 until tmpSize) {
						// The recursive call fills `tmpMap`, so its results must be copied back
						// into `map`.
						map.put(tmpMap.keyAt(tmpIndex), tmpMap.valueAt(tmpIndex))
					}
					// Clears the batch so the next 999 keys start from empty.
					tmpMap.clear()
					count = 0
				}
			}
			if (count > 0) {
				loadPromptsByIds(connection = connection, map = tmpMap)
				val tmpSize: Int = tmpMap.size()
				for (tmpIndex in 0 until tmpSize) {
					map.put(tmpMap.keyAt(tmpIndex), tmpMap.valueAt(tmpIndex))
				}
			}
			return
		}
		val sb = StringBuilder()
		sb.append("SELECT `promptId`,`prompt`,`description`,`userGenerated`,`isFavorite` FROM `prompt` WHERE `promptId` IN (")
		val _inputSize: Int = map.size()
		appendPlaceholders(sb, _inputSize)
		sb.append(")")
		val _sql: String = sb.toString()
		val _statement: SQLiteStatement = connection.prepare(_sql)
		var _argIndex: Int = 1
		var _item: Long
		for (_tmpIndex in 0 until map.size()) {
			_item = map.keyAt(_tmpIndex)
			_statement.bindLong(_argIndex, _item)
			_argIndex++
		}
		try {
			val _stmtIndex: Int = getColumnIndex(_statement, "promptId")
			// If the result has no promptId column, all values stay null. The statement is still
			// closed by the finally block.
			if (_stmtIndex == -1) {
				return
			}
			while (_statement.step()) {
				val _tmpKey: Long
				_tmpKey = _statement.getLong(_stmtIndex)
				// Only keys that were requested are written back.
				if (map.indexOfKey(_tmpKey) >= 0) {
					val _tmpPromptId: Int
					// The other columns are read by position and must match the SELECT order:
					// promptId, prompt, description, userGenerated, isFavorite.
					_tmpPromptId = _statement.getLong(0).toInt()
					val _tmpPrompt: String
					_tmpPrompt = _statement.getText(1)
					val _tmpDescription: String?
					if (_statement.isNull(2)) {
						_tmpDescription = null
					} else {
						_tmpDescription = _statement.getText(2)
					}
					val _tmpUserGenerated: Boolean
					_tmpUserGenerated = _statement.getLong(3).toInt() != 0
					val _tmpIsFavorite: Boolean
					_tmpIsFavorite = _statement.getLong(4).toInt() != 0
					_item = _tmpKey
					map.put(
						_item,
						Prompt(
							promptId = _tmpPromptId,
							prompt = _tmpPrompt,
							description = _tmpDescription,
							userGenerated = _tmpUserGenerated,
							isFavorite = _tmpIsFavorite,
						),
					)
				}
			}
		} finally {
			_statement.close()
		}
	}
}
