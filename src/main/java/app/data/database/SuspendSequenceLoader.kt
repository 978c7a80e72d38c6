/*
 * Wraps a database and an id as a suspend lambda that delegates each call to
 * SuspendRunner.loadSequence.
 */
package app.data.database

class SuspendSequenceLoader(
	val database: AppDatabase,
	val id: Int,
) : suspend () -> Any? {

	override suspend fun invoke(): Any? {
		return SuspendRunner.loadSequence(database = database, id = id)
	}

}
