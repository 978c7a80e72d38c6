/*
 * Loads one row by id and returns it as an entity: a sequenceInput row for kind 0, or a packEntity
 * row for any other kind. Both paths prepare a fixed SELECT, bind the id to its single
 * placeholder, look up the column indices and read only the first row. The statement is closed in
 * finally on every path. The two paths differ on a missing row: the sequence path throws and the
 * pack path returns null.
 */
package app.data.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.models.PackEntity
import app.data.models.SequenceInputEntity
import java.time.LocalDateTime

class SingleEntityLoader(
	val id: Int,
	val database: RelationDao,
	val kind: Int,
) : (SQLiteConnection) -> Any? {

	override fun invoke(p1: SQLiteConnection): Any? {
		val connection = p1
		return when (kind) {
			0 -> loadSequenceInput(connection)
			else -> loadPack(connection)
		}
	}

	private fun loadSequenceInput(connection: SQLiteConnection): SequenceInputEntity {
		val statement = connection.prepare("SELECT * FROM sequenceInput WHERE id = ?")
		try {
			statement.bindLong(1, id.toLong())

			val idIndex = getColumnIndexOrThrow(statement, "id")
			val dateIndex = getColumnIndexOrThrow(statement, "date")
			val sequenceIdIndex = getColumnIndexOrThrow(statement, "sequenceId")

			// check throws IllegalStateException with this message when no row matches the id.
			check(statement.step()) { "The query result was empty, but expected a single row to return a NON-NULL object of type <app.`data`.models.SequenceInputEntity>." }
			// A NULL date in the row throws through error() instead of producing an entity.
			val mapOfPrompts = SequenceInputEntity(
				id = statement.getLong(idIndex).toInt(),
				date = (if (statement.isNull(dateIndex)) null else statement.getText(dateIndex))
					?.let { LocalDateTime.parse(it) }
					?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
				sequenceId = statement.getLong(sequenceIdIndex).toInt(),
			)

			return mapOfPrompts
		} finally {
			statement.close()
		}
	}

	private fun loadPack(connection: SQLiteConnection): PackEntity? {
		val statement = connection.prepare("SELECT * FROM packEntity WHERE packId = ?")
		try {
			statement.bindLong(1, id.toLong())

			// Get indices for pack columns
			val packIdIndex = getColumnIndexOrThrow(statement, "packId")
			val packNameIndex = getColumnIndexOrThrow(statement, "packName")
			val hintTextIndex = getColumnIndexOrThrow(statement, "hintText")
			val userGeneratedIndex = getColumnIndexOrThrow(statement, "userGenerated")
			val listOfPromptIdIndex = getColumnIndexOrThrow(statement, "listOfPromptId")

			// When no pack has this id, the method returns null instead of throwing.
			if (!statement.step()) {
				return null
			}

			// The stored list text goes through the RelationDao converters, and a null result
			// throws IllegalStateException.
			val convertedListOfPromptId = database.converters.intList(if (statement.isNull(listOfPromptIdIndex)) null else statement.getText(listOfPromptIdIndex))
				?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")

			return PackEntity(
				packId = statement.getLong(packIdIndex).toInt(),
				packName = statement.getText(packNameIndex),
				hintText = if (statement.isNull(hintTextIndex)) null else statement.getText(hintTextIndex),
				userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0,
				listOfPromptId = convertedListOfPromptId,
			)
		} finally {
			statement.close()
		}
	}
}
