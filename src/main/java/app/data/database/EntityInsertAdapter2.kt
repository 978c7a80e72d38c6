/*
 * Supplies Room with the insert SQL and matching parameter binding for three tables, and the kind
 * number fixed at construction picks both. createQuery and bind must agree: each bind branch fills
 * the placeholders of the SQL that createQuery returns for the same kind, in column order. Kind 0
 * writes sequenceInput rows with INSERT OR REPLACE and kind 2 writes packEntity rows. Kind 1 and
 * every other value write journal rows. The entity is cast to the class for its kind, so passing
 * another type throws ClassCastException.
 */
package app.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.data.models.PackEntity
import app.data.models.JournalEntryEntity as PromptEntry
import app.data.models.SequenceInputEntity

class EntityInsertAdapter2(
	val owner: Any,
	val kind: Int,
) : EntityInsertAdapter<Any>() {

	override fun createQuery(): String {
		return when(kind) {
			// nullif(?, 0) turns a bound id of 0 into NULL, so a new entity with id 0 is not
			// stored under the literal key 0.
			0 -> "INSERT OR REPLACE INTO `sequenceInput` (`id`,`date`,`sequenceId`) VALUES (nullif(?, 0),?,?)"
			1 -> "INSERT INTO `journal` (`promptId`,`date`,`entry`,`sequenceInputId`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
			2 -> "INSERT INTO `packEntity` (`packId`,`packName`,`hintText`,`userGenerated`,`listOfPromptId`) VALUES (nullif(?, 0),?,?,?,?)"
			else -> "INSERT INTO `journal` (`promptId`,`date`,`entry`,`sequenceInputId`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
		}
	}

	override fun bind(statement: SQLiteStatement, entity: Any) {
		when (kind) {
			0 -> {
				val stash = entity as SequenceInputEntity

				statement.bindLong(1, stash.id.toLong())

				val tmp = owner as RelationDao
				// The date goes in as its toString text, and the loaders read it back with
				// LocalDateTime.parse, so the two forms must stay in step.
				val tmpDateString: String? = stash.date?.toString()
				if (tmpDateString == null) {
					statement.bindNull(2)
				} else {
					statement.bindText(2, tmpDateString)
				}
				statement.bindLong(3, stash.sequenceId.toLong())
			}
			1 -> {
				val stash = entity as PromptEntry

				val tmpPromptId = stash.promptId
				if (tmpPromptId == null) {
					statement.bindNull(1)
				} else {
					statement.bindLong(1, tmpPromptId.toLong())
				}

				val tmp = owner as RelationDao
				val tmpDateString: String? = stash.date?.toString()
				if (tmpDateString == null) {
					statement.bindNull(2)
				} else {
					statement.bindText(2, tmpDateString)
				}
				statement.bindText(3, stash.entry)
				val tmpSequenceInputId = stash.sequenceInputId
				if (tmpSequenceInputId == null) {
					statement.bindNull(4)
				} else {
					statement.bindLong(4, tmpSequenceInputId.toLong())
				}
				// Placeholder 5 is the id, bound last because the journal SQL lists id as its last
				// column.
				statement.bindLong(5, stash.id.toLong())
			}
			2 -> {
				val stash = entity as PackEntity

				statement.bindLong(1, stash.packId.toLong())
				statement.bindText(2, stash.packName)

				val tmpPackId = stash.hintText
				if (tmpPackId == null) {
					statement.bindNull(3)
				} else {
					statement.bindText(3, tmpPackId)
				}

				val _tmp = stash.userGenerated
				// Booleans are stored as integers: true binds 1 and false binds 0.
				val _tmpInt_1: Int = if (_tmp) 1 else 0
				statement.bindLong(4, _tmpInt_1.toLong())

				// Bind listOfPromptId as a ';'-separated string
				val _tmp_2: List<Int>? = stash.listOfPromptId
				// For example, [3, 7, 12] binds the text "3;7;12", and a null list binds NULL.
				val _tmp_1: String? = _tmp_2?.joinToString(";")
				if (_tmp_1 == null) {
					statement.bindNull(5)
				} else {
					statement.bindText(5, _tmp_1)
				}
			}
			else -> {
				val stash = entity as PromptEntry
				val tmpPromptId = stash.promptId
				if (tmpPromptId == null) {
					statement.bindNull(1)
				} else {
					statement.bindLong(1, tmpPromptId.toLong())
				}
				val tmp = owner as PromptDao
				val tmpDateString: String? = stash.date?.toString()
				if (tmpDateString == null) {
					statement.bindNull(2)
				} else {
					statement.bindText(2, tmpDateString)
				}
				statement.bindText(3, stash.entry)
				val tmpSequenceInputId = stash.sequenceInputId
				if (tmpSequenceInputId == null) {
					statement.bindNull(4)
				} else {
					statement.bindLong(4, tmpSequenceInputId.toLong())
				}
				statement.bindLong(5, stash.id.toLong())
			}
		}
	}
}
