/*
 * Implements PromptDao over the RoomDatabase given to the constructor, running each query or write
 * through Room's performSuspending(db, isReadOnly, inTransaction, block). Reads pass true as the
 * read-only flag and writes pass false. The list reads and all writes run inside a transaction,
 * while the count does not. The id-list query is built at call time with one bound placeholder per
 * id.
 */
package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import app.followup.MultiLambdaDispatcher
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.data.database.PromptDao
import app.data.database.QueryFunction
import app.data.database.QueryResultLoader
import app.data.relations.JournalEntryWithPrompt
import app.data.models.JournalEntryEntity
import app.data.models.UserTagJournalEntryCrossReference

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class JournalDao_Impl(
    __db: RoomDatabase,
) : PromptDao(__db) {

    /**
     * performSuspending returns whatever its block returns, so the cast to Int relies on that
     * block producing the count.
     */
    public override suspend fun getJournalCount(): Int =
        performSuspending(__db, true, false, MultiLambdaDispatcher(11)) as Int

    public override suspend fun getAllJournals(): List<JournalEntryWithPrompt> {
        val _sql: String = "SELECT * FROM journal"
        // Read inside a transaction, so the query and anything the loader reads alongside it see
        // one consistent state of the database.
        return performSuspending(__db, true, true, QueryResultLoader(_sql, emptyList(), this, 0)) as List<JournalEntryWithPrompt>
    }

    public override suspend fun getJournalsByIds(ids: List<Int>): List<JournalEntryWithPrompt> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM journal WHERE id IN (")
        // appendPlaceholders writes one comma-separated "?" per id, so ids [4, 9] give "... WHERE
        // id IN (?,?)", and an empty list gives "IN ()", which SQLite accepts and which matches no
        // row.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The ids travel with the SQL to the loader, so the number of placeholders always equals
        // ids.size.
        return performSuspending(__db, true, true, QueryResultLoader(_sql, ids, this, 0)) as List<JournalEntryWithPrompt>
    }

    public override suspend fun removeJournalFromAllCollections(id: Int) {
        performSuspending(__db, false, true, QueryFunction(id, 1))
    }

    public override suspend fun deleteJournalEntry(id: Int) {
        performSuspending(__db, false, true, QueryFunction(id, 2))
    }

    /**
     * The Long returned is whatever the upsert adapter gives back for this entry.
     */
    public override suspend fun upsertJournal(entry: JournalEntryEntity): Long =
        performSuspending(__db, false, true) { _connection -> journalUpsertAdapter.upsertAndReturnId(_connection, entry) }

    public override suspend fun upsertRecord(record: UserTagJournalEntryCrossReference) {
        performSuspending(__db, false, true) { _connection -> recordUpsertAdapter.upsert(_connection, record) }
    }
}
