package app.data.database

import functions.UnaryFunction
import sqlite.SqlConnection
import entities.CollectionRef

class RelayAction(
    val daos: CollectionDao,
    val entity: CollectionRef,
    val kind: Int
) : UnaryFunction {

    override fun invoke(input: Any?): Any? {
        val connection = input as SqlConnection
        // Kind 0 inserts the entity and every other kind updates it, so an unknown kind is handled
        // as an update.
        return when (kind) {
            0 -> {
                daos.insertAdapter.writeRecord(connection, entity)
                Unit
            }
            else -> {
                daos.updateAdapter.updateRecord(connection, entity)
                Unit
            }
        }
    }
}
