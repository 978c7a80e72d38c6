package app.data.database

import androidx.collection.ArrayMap
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.models.PromptEntity as Prompt
import storeline.ardal.ardal.data.firebase_models.FirebasePrompt

/**
 * The prompt DAO: the `prompt` table and the prompts' links to tags. PromptDao_Impl supplies the
 * queries.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "FUNCTION_NAME_INCORRECT_CASE")
abstract class TagPromptDao(
	val __db: RoomDatabase
) {

	val promptDeleteOrUpdateAdapter = EntityUpdateAdapter(3)

	val promptUpsertAdapter = EntityUpsertAdapter(EntityInsertAdapter(2), EntityUpdateAdapter(4))

	val upsertAdapter = EntityUpsertAdapter(EntityInsertAdapter(3), EntityUpdateAdapter(5))

	abstract suspend fun getAllPrompts(): List<Prompt>

	/** The prompts whose id is in `ids`. */
	abstract suspend fun getPromptsByIds(ids: List<Int>): List<Prompt>

	/** The prompts linked to `tag`. */
	abstract suspend fun getPromptsByTag(tag: String): List<Prompt>

	/** Upserts the prompt and, when `tag` is not null, links it to that tag, in one transaction. */
	abstract suspend fun replacePrompt(tag: String?, prompt: Prompt)

	abstract suspend fun deletePrompt(prompt: Prompt)

	/**
	 * Stores catalogue prompts: each is upserted under its id and linked to its category, if it
	 * has one.
	 */
	suspend fun savePrompts(prompts: List<FirebasePrompt>) {
		prompts.forEach { prompt ->
			replacePrompt(
				prompt.tag.ifEmpty { null },
				Prompt(promptId = prompt.promptId, prompt = prompt.prompt, description = prompt.description),
			)
		}
	}

	/**
	 * Appends the prompts linked to each tag to that tag's list. Existing list items are kept, so
	 * calling this twice duplicates them.
	 */
	fun loadPromptsByTags(_connection: SQLiteConnection, map: ArrayMap<String, MutableList<Prompt>>) {
		if (map.keys.isEmpty()) {
			return
		}
		// Keeps each IN list at no more than 999 bound parameters. For example, 1500 tags run as
		// 999 and then 501.
		if (map.size > 999) {
			// Too many tags (> 999) to fit in a single query. Perform multiple queries instead by
			// breaking them down on smaller batches
			val tmpMap = ArrayMap<String, MutableList<Prompt>>(999)
			var count: Int = 0
			var index: Int = 0
			val limit: Int = map.size
			while (index < limit) {
				// The batch shares the list objects with `map`, so prompts appended during the
				// batch land in `map` and need no copy back.
				tmpMap.put(map.keyAt(index), map.valueAt(index))
				++index
				++count
				if (count == 999) {
					loadPromptsByTags(_connection, tmpMap)
					// Only empties the batch map. The lists it shared stay reachable through
					// `map`.
					tmpMap.clear()
					count = 0
				}
			}
			if (count > 0) {
				loadPromptsByTags(_connection, tmpMap)
			}
			return
		}
		val _stringBuilder: StringBuilder = StringBuilder()
		_stringBuilder.append("SELECT `prompt`.`promptId` AS `promptId`,`prompt`.`prompt` AS `prompt`,`prompt`.`description` AS `description`,`prompt`.`userGenerated` AS `userGenerated`,`prompt`.`isFavorite` AS `isFavorite`,_junction.`tag` FROM `TagPromptCrossReference` AS _junction")
		_stringBuilder.append(" INNER JOIN `prompt` ON (_junction.`promptId` = `prompt`.`promptId`)")
		_stringBuilder.append(" WHERE _junction.`tag` IN (")
		val _inputSize: Int = map.keys.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _statement: SQLiteStatement = _connection.prepare(_sql)
		var _argIndex: Int = 1
		for (_item: String in map.keys) {
			_statement.bindText(_argIndex, _item)
			_argIndex++
		}
		try {
			// _junction.tag;
			while (_statement.step()) {
				val _tmpKey: String
				// Column 5 is `_junction.tag`, the sixth selected column, which identifies the
				// list this row belongs to.
				_tmpKey = _statement.getText(5)
				val _mapItem: MutableList<Prompt>? = map[_tmpKey]
				// A row whose tag is not a key in `map` is skipped.
				if (_mapItem != null) {
					val _item_1: Prompt
					val _tmpPromptId: Int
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
					_item_1 = Prompt(
						promptId = _tmpPromptId,
						prompt = _tmpPrompt,
						description = _tmpDescription,
						userGenerated = _tmpUserGenerated,
						isFavorite = _tmpIsFavorite,
					)
					_mapItem.add(_item_1)
				}
			}
		} finally {
			_statement.close()
		}
	}

	/**
	 * Upserts the prompt (kind 1) as a write that runs inside a transaction.
	 */
	suspend fun insertPrompt(prompt: Prompt) {
		performSuspending(
			__db,
			false,
			true,
			PromptWriteCallable(this, prompt, 1),
		)
	}
}
