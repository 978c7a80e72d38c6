/*
 * Runs one write for a prompt on the given connection: kind 0 hands it to the update or delete
 * adapter, and any other kind upserts it.
 */
package app.data.database

import androidx.sqlite.SQLiteConnection
import app.data.models.PromptEntity as Prompt

class PromptWriteCallable(
	val dao: TagPromptDao, val prompt: Prompt, val kind: Int
) : (SQLiteConnection) -> Unit {
	override fun invoke(p1: SQLiteConnection) {
		when(kind) {
			0 -> dao.promptDeleteOrUpdateAdapter.handle(p1, prompt)
			else -> dao.promptUpsertAdapter.upsert(p1, prompt)
		}
	}
}
