/*
 * Implements RelationDao over the constructor's RoomDatabase, with each method run through Room's
 * performSuspending. Some methods hand their work to adapters, and getAllTemplates and deleteAll
 * prepare and close their own statements. insertSequence chains its inserts within one
 * transaction: the generated id of the sequence input is written into every journal entry, and
 * each new entry id is then linked to every given user tag.
 */
package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import app.followup.MultiLambdaDispatcher
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.database.QueryFunction
import app.data.database.RelationDao
import app.data.database.SingleEntityLoader
import app.data.models.JournalEntryEntity
import app.data.models.PackEntity
import app.data.models.SequenceInputEntity
import app.data.models.UserTagEntity
import app.data.models.UserTagJournalEntryCrossReference
import app.journal.state.PackWithDateInfo
import java.time.LocalDateTime

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PackDao_Impl(
    __db: RoomDatabase,
) : RelationDao(__db) {

    /**
     * The same pack insert adapter serves both this single insert and the list insert below.
     */
    public override suspend fun saveSequenceInput(pack: PackEntity) {
        performSuspending(__db, false, true) { _connection ->
            packInsertAdapter.insert(_connection, pack)
        }
    }

    public override suspend fun getSequenceInputById(packId: Int): PackEntity? =
        performSuspending(__db, true, false, SingleEntityLoader(packId, this, 1)) as PackEntity?

    public override suspend fun getSequenceInput(id: Int): SequenceInputEntity =
        performSuspending(__db, true, false, SingleEntityLoader(id, this, 0)) as SequenceInputEntity

    public override suspend fun deleteSequenceInputCrossRefs(id: Int) {
        performSuspending(__db, false, true, QueryFunction(id, 4))
    }

    public override suspend fun insertSequenceChoices(packs: List<PackEntity>) {
        performSuspending(__db, false, true) { _connection ->
            packInsertAdapter.insert(_connection, packs)
        }
    }

    public override suspend fun getAllTemplates(): List<PackWithDateInfo> {
        // The correlated subquery gives, for each pack, the latest date among sequenceInput rows
        // whose sequenceId equals its packId, or NULL when the pack has none.
        val _sql: String = "SELECT packId, packName, (SELECT MAX(date) FROM sequenceInput WHERE sequenceId = packId) AS lastDate FROM packEntity"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<PackWithDateInfo> = mutableListOf()
                // step returns true once per result row and false at the end, so an empty
                // packEntity table yields an empty list.
                while (_stmt.step()) {
                    _result.add(
                        PackWithDateInfo(
                            id = _stmt.getLong(0).toInt(),
                            name = _stmt.getText(1),
                            lastDate = if (_stmt.isNull(2)) null else LocalDateTime.parse(_stmt.getText(2)),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun hasSequenceInputs(): Boolean =
        performSuspending(__db, true, false, MultiLambdaDispatcher(16)) as Boolean

    public override suspend fun insertSequence(relationList: List<JournalEntryEntity>, inputEntity: SequenceInputEntity, entryList: List<UserTagEntity>) {
        performSuspending(__db, false, true) { _connection ->
            val _sequenceId = sequenceInsertAdapter.insertAndReturnId(_connection, inputEntity).toInt()
            for (_entry in relationList) {
                // copy leaves the caller's entities untouched, and each copy receives its own
                // generated entry id from the insert.
                val _entryId = journalInsertAdapter.insertAndReturnId(_connection, _entry.copy(sequenceInputId = _sequenceId)).toInt()
                // Every tag is linked to every inserted entry, so 3 entries and 2 tags give 6 link
                // rows; since all of this runs in one transaction, a failure part-way rolls back
                // the whole sequence.
                for (_tag in entryList) {
                    userTagLinkInsertAdapter.insert(_connection, UserTagJournalEntryCrossReference(_entryId, _tag.userId))
                }
            }
        }
    }

    public override suspend fun deleteAll() {
        // Only packs with a packId above 22 are removed, and packs with ids 22 and below stay.
        val _sql: String = "DELETE FROM packEntity WHERE packId > 22"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
