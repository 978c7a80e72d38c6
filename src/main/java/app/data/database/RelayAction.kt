/*
 * Runs one write of a single tag entity on the given connection: kind 0 inserts it through the
 * DAO's insertAdapter, and any other kind passes it to updateAdapter.handle. Either way the result
 * is Unit.
 */
package app.data.database

import androidx.sqlite.SQLiteConnection as SqlConnection
import app.data.models.TagEntity as CollectionRef

class RelayAction(
    val daos: CollectionDao,
    val entity: CollectionRef,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val connection = input as SqlConnection
        return when (kind) {
            0 -> {
                daos.insertAdapter.insert(connection, entity)
                Unit
            }
            else -> {
                daos.updateAdapter.handle(connection, entity)
                Unit
            }
        }
    }
}
