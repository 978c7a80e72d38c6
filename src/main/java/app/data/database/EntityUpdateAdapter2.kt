/*
 * Binds the UPDATE statements Room runs for journal entries and packs, and the kind number picks
 * both the SQL in createQuery and the branch in bind. Kind 1 updates packEntity. Kind 0 and every
 * other value update journal through identical branches. Each statement sets all five columns from
 * placeholders 1 to 5 and matches the row by placeholder 6, so bind fills six slots in the order
 * the SQL lists them.
 */
package app.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.data.models.PackEntity
import app.data.models.JournalEntryEntity as PromptEntry

class EntityUpdateAdapter2(
	val owner: Any,
	val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {

	override fun bind(statement: SQLiteStatement, entity: Any) {
		when (kind) {
			0 -> {
				val stash = entity as PromptEntry

				val tmpPromptId = stash.promptId
				if (tmpPromptId == null) {
					statement.bindNull(1)
				} else {
					statement.bindLong(1, tmpPromptId.toLong())
				}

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

				// The id is bound twice, once as the new value of the id column and once for the
				// WHERE clause, so the row is found and kept under its current id.
				statement.bindLong(5, stash.id.toLong())
				statement.bindLong(6, stash.id.toLong())
			}
			1 -> {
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
				// true is stored as 1 and false as 0.
				val _tmpInt_1: Int = if (_tmp) 1 else 0
				statement.bindLong(4, _tmpInt_1.toLong())

				// Bind listOfPromptId as a ';'-separated string
				val _tmp_2: List<Int>? = stash.listOfPromptId
				// A null list binds NULL; otherwise the ids are joined with ';', as in the insert
				// adapter.
				val _tmp_1: String? = _tmp_2?.joinToString(";")
				if (_tmp_1 == null) {
					statement.bindNull(5)
				} else {
					statement.bindText(5, _tmp_1)
				}

				// Slot 6 repeats packId for WHERE `packId` = ?, so the update targets the pack's
				// existing row.
				statement.bindLong(6, stash.packId.toLong())
			}
			else -> {
				val stash = entity as PromptEntry
				val tmpPromptId = stash.promptId
				if (tmpPromptId == null) {
					statement.bindNull(1)
				} else {
					statement.bindLong(1, tmpPromptId.toLong())
				}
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
				statement.bindLong(6, stash.id.toLong())
			}
		}
	}

	override fun createQuery(): String {
		return when(kind) {
			0 -> "UPDATE `journal` SET `promptId` = ?,`date` = ?,`entry` = ?,`sequenceInputId` = ?,`id` = ? WHERE `id` = ?"
			1 -> "UPDATE `packEntity` SET `packId` = ?,`packName` = ?,`hintText` = ?,`userGenerated` = ?,`listOfPromptId` = ? WHERE `packId` = ?"
			else -> "UPDATE `journal` SET `promptId` = ?,`date` = ?,`entry` = ?,`sequenceInputId` = ?,`id` = ? WHERE `id` = ?"
		}
	}
}
