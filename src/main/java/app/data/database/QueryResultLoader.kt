/*
 * Runs a prepared SELECT on a connection and turns its rows into journal entries with their
 * prompts, or into packs, depending on queryKind. The query text must hold one placeholder per
 * element of ids, bound in list order starting at 1. Kind 0 casts owner to PromptDao and reads the
 * journal rows twice. The first pass gathers prompt ids, PromptDao.loadPromptsByIds fills them in,
 * and the second pass builds the results. Any other kind casts owner to RelationDao and uses its
 * converters to decode each pack's id list.
 */
package app.data.database

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.models.PackEntity
import app.data.models.PromptEntity as Prompt
import app.data.models.JournalEntryEntity as PromptEntry
import app.data.relations.JournalEntryWithPrompt
import java.time.LocalDateTime

class QueryResultLoader(
	val query: String,
	val ids: List<Int>,
	val owner: Any,
	val queryKind: Int,
) : (SQLiteConnection) -> Any? {

	override fun invoke(p1: SQLiteConnection): Any? {
		return when (queryKind) {
			0 -> loadJournal(p1)
			else -> loadPacks(p1)
		}
	}

	fun loadJournal(connection: SQLiteConnection): List<JournalEntryWithPrompt> {
		val promptDao = owner as PromptDao

		val statement = connection.prepare(query)
		try {
			var argIndex = 1
			for (id in ids) {
				statement.bindLong(argIndex++, id.toLong())
			}
			// Get indices for journal columns
			val promptIdIndex = getColumnIndexOrThrow(statement, "promptId")
			val dateIndex = getColumnIndexOrThrow(statement, "date")
			val entryIndex = getColumnIndexOrThrow(statement, "entry")
			val sequenceInputIdIndex = getColumnIndexOrThrow(statement, "sequenceInputId")
			val idIndex = getColumnIndexOrThrow(statement, "id")

			// Collect the prompt keys of all rows, then load the prompts in one pass
			val mapOfPrompts = LongSparseArray<Prompt?>()
			// Keys go into a LongSparseArray, so rows that share a prompt id yield one key and
			// that prompt is loaded once.
			while (statement.step()) {
				val key = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex)
				if (key != null) {
					mapOfPrompts.put(key, null)
				}
			}
			// reset rewinds the statement to its first row and keeps the bound ids, so the second
			// loop sees the same rows again.
			statement.reset()
			promptDao.loadPromptsByIds(connection = connection, map = mapOfPrompts)
			val entries = mutableListOf<JournalEntryWithPrompt>()
			while (statement.step()) {
				val key = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex)
				// relation stays null when the row has no promptId or when no prompt with that id
				// was found.
				val relation = if (key != null) mapOfPrompts.get(key) else null
				// A NULL date makes error() throw IllegalStateException, which aborts the whole
				// load.
				entries.add(
					JournalEntryWithPrompt(
						PromptEntry(
							promptId = if (statement.isNull(promptIdIndex)) null else statement.getLong(promptIdIndex).toInt(),
							id = statement.getLong(idIndex).toInt(),
							entry = statement.getText(entryIndex),
							date = (if (statement.isNull(dateIndex)) null else statement.getText(dateIndex))
								?.let { LocalDateTime.parse(it) }
								?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
							sequenceInputId = if (statement.isNull(sequenceInputIdIndex)) null else statement.getLong(sequenceInputIdIndex).toInt(),
						),
						prompt = relation
					)
				)
			}
			return entries
		} finally {
			statement.close()
		}
	}

	fun loadPacks(connection: SQLiteConnection): List<PackEntity> {
		val database = owner as RelationDao

		val statement = connection.prepare(query)
		try {
			var argIndex = 1
			for (id in ids) {
				statement.bindLong(argIndex++, id.toLong())
			}
			// Get indices for pack columns
			val packIdIndex = getColumnIndexOrThrow(statement, "packId")
			val packNameIndex = getColumnIndexOrThrow(statement, "packName")
			val hintTextIndex = getColumnIndexOrThrow(statement, "hintText")
			val userGeneratedIndex = getColumnIndexOrThrow(statement, "userGenerated")
			val listOfPromptIdIndex = getColumnIndexOrThrow(statement, "listOfPromptId")

			val packs = mutableListOf<PackEntity>()
			while (statement.step()) {
				// A NULL listOfPromptId, or a null result from intList, throws
				// IllegalStateException.
				val convertedListOfPromptId = database.converters.intList(if (statement.isNull(listOfPromptIdIndex)) null else statement.getText(listOfPromptIdIndex))
					?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
				packs.add(
					PackEntity(
						packId = statement.getLong(packIdIndex).toInt(),
						packName = statement.getText(packNameIndex),
						hintText = if (statement.isNull(hintTextIndex)) null else statement.getText(hintTextIndex),
						userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0,
						listOfPromptId = convertedListOfPromptId
					)
				)
			}
			return packs
		} finally {
			statement.close()
		}
	}
}
